/*
 * Exposes the views of the fragment_release_classification layout as typed public fields: a run of
 * ViewLineItem_1 rows, an OnMeasureGridView, left and right content fields, textRealPrice, a
 * checkbox row with tvRegisterProtocol, and the butNets TextView. The static inflate overloads
 * inflate R.layout.fragment_release_classification and return through bind or
 * DataBindingUtil.inflate, and bind rejects views with the wrong root tag. The constructor maps 24
 * slots into the fields, stores the binding on the root and marks it dirty. executeBindings only
 * clears mDirtyFlags, which hasPendingBindings reads under the same lock.
 */
package com.garsaria.prl_app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.prl_app.R;

public class FragmentReleaseClassificationBinding extends ViewDataBinding {

    /**
     * Null, because the layout includes no other binding layouts.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Twenty-three view ids, each paired with a slot from 1 to 23 in the order of the static
     * block; slot 0 is left for the LinearLayout in mboundView0.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Slots 1 to 5 hold the rows from item_provinceName to item_uplode_img, and the
        // constructor reads them back by these same numbers.
        sViewsWithIds.put(R.id.item_provinceName, 1);
        sViewsWithIds.put(R.id.item_cityName, 2);
        sViewsWithIds.put(R.id.item_countyName, 3);
        sViewsWithIds.put(R.id.item_townName, 4);
        sViewsWithIds.put(R.id.item_uplode_img, 5);
        sViewsWithIds.put(R.id.omgv_content, 6);
        sViewsWithIds.put(R.id.item_infoSubType, 7);
        // tv_left_content at slot 8 is read as a TextView, while tv_right_content at slot 9 is
        // read as an EditText.
        sViewsWithIds.put(R.id.tv_left_content, 8);
        sViewsWithIds.put(R.id.tv_right_content, 9);
        sViewsWithIds.put(R.id.row_space_line, 10);
        sViewsWithIds.put(R.id.item_buyDays, 11);
        sViewsWithIds.put(R.id.item_isFree, 12);
        sViewsWithIds.put(R.id.item_isHouseHaveRight, 13);
        sViewsWithIds.put(R.id.item_totalAmount, 14);
        sViewsWithIds.put(R.id.text_hyyh, 15);
        sViewsWithIds.put(R.id.text_qbkc, 16);
        sViewsWithIds.put(R.id.layout_sjje, 17);
        sViewsWithIds.put(R.id.text_realPrice, 18);
        sViewsWithIds.put(R.id.item_pay_type, 19);
        // ll_cb, cb_register_protocol and tv_register_protocol take slots 20 to 22, and but_nets
        // at 23 is the highest slot.
        sViewsWithIds.put(R.id.ll_cb, 20);
        sViewsWithIds.put(R.id.cb_register_protocol, 21);
        sViewsWithIds.put(R.id.tv_register_protocol, 22);
        sViewsWithIds.put(R.id.but_nets, 23);
    }
    // views
    @NonNull
    public final android.widget.TextView butNets;
    @NonNull
    public final android.widget.CheckBox cbRegisterProtocol;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemBuyDays;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemCityName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemCountyName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemInfoSubType;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemIsFree;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemIsHouseHaveRight;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemPayType;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemProvinceName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemTotalAmount;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemTownName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemUplodeImg;
    @NonNull
    public final android.widget.LinearLayout layoutSjje;
    @NonNull
    public final android.widget.LinearLayout llCb;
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
    /**
     * Typed as EditText even though its name follows the TextView fields, so code using it gets
     * the EditText type.
     */
    @NonNull
    public final android.widget.EditText tvRightContent;

    public FragmentReleaseClassificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 24 is the highest slot, 23 for but_nets, plus one; a slot above 23 in the
        // static block would not fit this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Fields are assigned in alphabetical order, so the slot numbers jump around; each cast
        // throws ClassCastException if the layout has another view type at that id.
        this.butNets = (android.widget.TextView) bindings[23];
        this.cbRegisterProtocol = (android.widget.CheckBox) bindings[21];
        this.itemBuyDays = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[11];
        this.itemCityName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[2];
        this.itemCountyName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[3];
        this.itemInfoSubType = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[7];
        this.itemIsFree = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[12];
        this.itemIsHouseHaveRight = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[13];
        this.itemPayType = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[19];
        this.itemProvinceName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[1];
        this.itemTotalAmount = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[14];
        this.itemTownName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[4];
        this.itemUplodeImg = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[5];
        this.layoutSjje = (android.widget.LinearLayout) bindings[17];
        this.llCb = (android.widget.LinearLayout) bindings[20];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the plain tag of this LinearLayout is cleared.
        this.mboundView0.setTag(null);
        this.omgvContent = (com.garsaria.prl_app.widget.OnMeasureGridView) bindings[6];
        this.rowSpaceLine = (android.view.View) bindings[10];
        this.textHyyh = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[15];
        this.textQbkc = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[16];
        this.textRealPrice = (android.widget.TextView) bindings[18];
        this.tvLeftContent = (android.widget.TextView) bindings[8];
        this.tvRegisterProtocol = (android.widget.TextView) bindings[22];
        this.tvRightContent = (android.widget.EditText) bindings[9];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll sets it to
        // 1 and schedules a rebind, so the binding starts pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only value written here, and hasPendingBindings treats any non-zero
                // value as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock: 1 after construction gives true, and 0 after executeBindings
            // gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable fields exist, so every id is answered with true and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so it never asks to be rebound from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags in one locked step; none of the 23 mapped views is
            // updated from the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentReleaseClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then runs bind with the given component;
        // the new root is expected to carry the layout tag.
        return bind(inflater.inflate(R.layout.fragment_release_classification, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentReleaseClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates into the optional parent, attaches only if attachToRoot
        // is true, and returns the typed binding.
        return DataBindingUtil.<FragmentReleaseClassificationBinding>inflate(inflater, R.layout.fragment_release_classification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReleaseClassificationBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseClassificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be exactly layout/fragment_release_classification_0; a missing or
        // different tag, such as one from fragment_release, throws a RuntimeException naming what
        // was found before any field is set.
        if (!"layout/fragment_release_classification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReleaseClassificationBinding(bindingComponent, view);
    }
}
