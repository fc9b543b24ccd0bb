/*
 * Binds the fragment_release_home layout to typed view fields, giving callers its 20 identified
 * widgets plus the root. The inflate overloads and bind all end in the constructor after the
 * root's layout tag is checked. In the constructor, mapBindings fills a 21-slot array, and each
 * slot is cast to the field's widget type. No variables or observed fields exist, so the only
 * state is mDirtyFlags, guarded by the instance lock. That flag records a pending rebind, which
 * executeBindings clears without changing any view.
 */
package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

public class FragmentReleaseHomeBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot index for every widget exposed as a field. Slot 0 is the root, so
     * indices here run from 1 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices must agree with the constructor's casts. For example, R.id.item_isHouseHaveRight
        // maps to 1, and bindings[1] becomes itemIsHouseHaveRight.
        sViewsWithIds.put(R.id.item_isHouseHaveRight, 1);
        sViewsWithIds.put(R.id.item_h5Url, 2);
        sViewsWithIds.put(R.id.item_provinceName, 3);
        sViewsWithIds.put(R.id.item_cityName, 4);
        sViewsWithIds.put(R.id.item_countyName, 5);
        sViewsWithIds.put(R.id.item_position, 6);
        sViewsWithIds.put(R.id.item_uplode_img, 7);
        sViewsWithIds.put(R.id.omgv_content, 8);
        sViewsWithIds.put(R.id.item_publishMonth, 9);
        sViewsWithIds.put(R.id.item_tradeMoney, 10);
        sViewsWithIds.put(R.id.text_hyyh, 11);
        sViewsWithIds.put(R.id.text_qbkc, 12);
        sViewsWithIds.put(R.id.text_realPrice, 13);
        sViewsWithIds.put(R.id.item_Name, 14);
        sViewsWithIds.put(R.id.item_phone, 15);
        sViewsWithIds.put(R.id.item_pay_type, 16);
        sViewsWithIds.put(R.id.ll_cb, 17);
        sViewsWithIds.put(R.id.cb_register_protocol, 18);
        sViewsWithIds.put(R.id.tv_register_protocol, 19);
        // Index 20 is the highest, so mapBindings is asked for 21 slots. Adding an id means using
        // 21 and raising that count to 22.
        sViewsWithIds.put(R.id.but_nets, 20);
    }
    // views
    @NonNull
    public final android.widget.TextView butNets;
    @NonNull
    public final android.widget.CheckBox cbRegisterProtocol;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemCityName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemCountyName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemH5Url;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemIsHouseHaveRight;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemPayType;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemPhone;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemPosition;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemProvinceName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemPublishMonth;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemTradeMoney;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemUplodeImg;
    @NonNull
    public final android.widget.LinearLayout llCb;
    /**
     * The root LinearLayout from slot 0, which is found through the layout tag rather than an id.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.garsaria.prl_app.widget.OnMeasureGridView omgvContent;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 textHyyh;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 textQbkc;
    @NonNull
    public final android.widget.TextView textRealPrice;
    @NonNull
    public final android.widget.TextView tvRegisterProtocol;
    /**
     * Every bit is set at first, so the binding reports pending work even before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;
    /**
     * The 0 passed to super means no fields are observed, which is consistent with onFieldChange
     * returning false.
     */
    public FragmentReleaseHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // A single walk of the hierarchy under root fills slots 0 to 20 with the matching views.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // The casts rely on the widget types in fragment_release_home. All twelve item_ ids are
        // cast to ViewLineItem_1, so changing one of them in the layout to another widget type
        // would throw a ClassCastException here.
        this.butNets = (android.widget.TextView) bindings[20];
        this.cbRegisterProtocol = (android.widget.CheckBox) bindings[18];
        this.itemCityName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[4];
        this.itemCountyName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[5];
        this.itemH5Url = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[2];
        this.itemIsHouseHaveRight = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[1];
        this.itemName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[14];
        this.itemPayType = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[16];
        this.itemPhone = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[15];
        this.itemPosition = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[6];
        this.itemProvinceName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[3];
        this.itemPublishMonth = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[9];
        this.itemTradeMoney = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[10];
        this.itemUplodeImg = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[7];
        this.llCb = (android.widget.LinearLayout) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind matched. Calling bind again on this root then fails its
        // tag check instead of creating a duplicate binding.
        this.mboundView0.setTag(null);
        this.omgvContent = (com.garsaria.prl_app.widget.OnMeasureGridView) bindings[8];
        this.textHyyh = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[11];
        this.textQbkc = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[12];
        this.textRealPrice = (android.widget.TextView) bindings[13];
        this.tvRegisterProtocol = (android.widget.TextView) bindings[19];
        // Attaches this binding to the root so it can be recovered from the view later.
        setRootTag(root);
        // Sets the dirty flag and requests the first executeBindings pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentReleaseHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentReleaseHomeBinding>inflate(inflater, R.layout.fragment_release_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReleaseHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_release_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentReleaseHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_release_home_0" passes. A root from
        // fragment_release_fast, or one already bound (its tag is cleared), throws with the tag it
        // carried.
        if (!"layout/fragment_release_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReleaseHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
