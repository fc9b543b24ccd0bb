/*
 * Binds the fragment_release_fast layout to typed view fields, so callers reach its 21 identified
 * widgets without looking them up. A binding is built through bind or one of the inflate
 * overloads. Those check the root's layout tag, then mapBindings fills a 22-slot array that the
 * constructor casts into the final fields. There are no variables or observed fields, so the
 * dirty-flag methods only record whether a rebind is pending, and executeBindings clears that
 * record without touching any view. mDirtyFlags is the only mutable state, and it is read and
 * written under the instance lock.
 */
package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

public class FragmentReleaseFastBinding extends android.databinding.ViewDataBinding  {

    /**
     * Left null so mapBindings maps no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each widget's resource id to its slot in the array mapBindings returns. Slot 0 holds
     * the root, so these indices run from 1 to 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must match a cast in the constructor. For example, R.id.but_nets goes to
        // 21, and bindings[21] becomes butNets.
        sViewsWithIds.put(R.id.item_provinceName, 1);
        sViewsWithIds.put(R.id.item_cityName, 2);
        sViewsWithIds.put(R.id.item_countyName, 3);
        sViewsWithIds.put(R.id.item_townName, 4);
        sViewsWithIds.put(R.id.item_uplode_img, 5);
        sViewsWithIds.put(R.id.omgv_content, 6);
        sViewsWithIds.put(R.id.tv_left_content, 7);
        sViewsWithIds.put(R.id.tv_right_content, 8);
        sViewsWithIds.put(R.id.row_space_line, 9);
        sViewsWithIds.put(R.id.item_redpacketCount, 10);
        sViewsWithIds.put(R.id.item_totalAmount, 11);
        sViewsWithIds.put(R.id.text_hyyh, 12);
        sViewsWithIds.put(R.id.text_qbkc, 13);
        sViewsWithIds.put(R.id.text_realPrice, 14);
        sViewsWithIds.put(R.id.item_Name, 15);
        sViewsWithIds.put(R.id.item_phone, 16);
        sViewsWithIds.put(R.id.item_pay_type, 17);
        sViewsWithIds.put(R.id.ll_cb, 18);
        sViewsWithIds.put(R.id.cb_register_protocol, 19);
        sViewsWithIds.put(R.id.tv_register_protocol, 20);
        // The highest index, 21, is why 22 is passed to mapBindings. A new id would take index 22
        // and need that count raised to 23.
        sViewsWithIds.put(R.id.but_nets, 21);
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
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemPayType;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemPhone;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemProvinceName;
    @NonNull
    public final android.widget.EditText itemRedpacketCount;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemTotalAmount;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemTownName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemUplodeImg;
    @NonNull
    public final android.widget.LinearLayout llCb;
    /**
     * The root LinearLayout, taken from slot 0 rather than from an id in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.garsaria.prl_app.widget.OnMeasureGridView omgvContent;
    @NonNull
    public final android.view.View rowSpaceLine;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 textHyyh;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 textQbkc;
    @NonNull
    public final android.widget.TextView textRealPrice;
    @NonNull
    public final android.widget.TextView tvLeftContent;
    @NonNull
    public final android.widget.TextView tvRegisterProtocol;
    @NonNull
    public final android.widget.EditText tvRightContent;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it
     * exists. invalidateAll then narrows it to flag 0 (0x1).
     */
    private long mDirtyFlags = -1;
    /**
     * Passing 0 to super registers no observable fields, which matches onFieldChange always
     * returning false.
     */
    public FragmentReleaseFastBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns 22 slots, each holding the view whose id or
        // root tag maps to that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Each cast assumes the widget type declared in the layout. If item_redpacketCount were no
        // longer an EditText, for example, construction would fail with a ClassCastException.
        this.butNets = (android.widget.TextView) bindings[21];
        this.cbRegisterProtocol = (android.widget.CheckBox) bindings[19];
        this.itemCityName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[2];
        this.itemCountyName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[3];
        this.itemName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[15];
        this.itemPayType = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[17];
        this.itemPhone = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[16];
        this.itemProvinceName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[1];
        this.itemRedpacketCount = (android.widget.EditText) bindings[10];
        this.itemTotalAmount = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[11];
        this.itemTownName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[4];
        this.itemUplodeImg = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[5];
        this.llCb = (android.widget.LinearLayout) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/fragment_release_fast_0" tag that bind checked on this same root. A
        // second bind on this view therefore throws instead of building another binding.
        this.mboundView0.setTag(null);
        this.omgvContent = (com.garsaria.prl_app.widget.OnMeasureGridView) bindings[6];
        this.rowSpaceLine = (android.view.View) bindings[9];
        this.textHyyh = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[12];
        this.textQbkc = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[13];
        this.textRealPrice = (android.widget.TextView) bindings[14];
        this.tvLeftContent = (android.widget.TextView) bindings[7];
        this.tvRegisterProtocol = (android.widget.TextView) bindings[20];
        this.tvRightContent = (android.widget.EditText) bindings[8];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass of executeBindings.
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
    public static FragmentReleaseFastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseFastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentReleaseFastBinding>inflate(inflater, R.layout.fragment_release_fast, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReleaseFastBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseFastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind, so the tag check guards this path too.
        return bind(inflater.inflate(R.layout.fragment_release_fast, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentReleaseFastBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseFastBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry exactly this tag. A view from another layout, or one whose tag an
        // earlier binding already cleared, ends here with an exception that names the tag it had.
        if (!"layout/fragment_release_fast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReleaseFastBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
