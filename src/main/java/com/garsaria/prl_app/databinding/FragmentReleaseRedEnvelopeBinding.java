/*
 * Binds the fragment_release_red_envelope layout to typed view fields, covering 18 identified
 * widgets and the root. bind checks the root's layout tag and then calls the constructor, which
 * has mapBindings fill 19 slots and casts each one to its field. The inflate overloads all reach
 * the constructor through DataBindingUtil or bind. With no variables or observed fields, the
 * dirty-flag methods only track whether a rebind is pending. mDirtyFlags is shared between
 * invalidateAll, hasPendingBindings and executeBindings, and each reads or writes it under the
 * instance lock.
 */
package com.garsaria.prl_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garsaria.prl_app.R;

public class FragmentReleaseRedEnvelopeBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null, telling mapBindings there are no included layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot index for each exposed widget. Slot 0 goes to the root, so these indices
     * run from 1 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These indices pair with the constructor's casts. For example, R.id.omgv_content maps to
        // 6, and bindings[6] is cast to OnMeasureGridView.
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
        sViewsWithIds.put(R.id.item_Name, 12);
        sViewsWithIds.put(R.id.item_phone, 13);
        sViewsWithIds.put(R.id.item_pay_type, 14);
        sViewsWithIds.put(R.id.ll_cb, 15);
        sViewsWithIds.put(R.id.cb_register_protocol, 16);
        sViewsWithIds.put(R.id.tv_register_protocol, 17);
        // The top index, 18, fixes the slot count of 19 given to mapBindings. A new id would take
        // 19 and need 20 slots.
        sViewsWithIds.put(R.id.but_nets, 18);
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
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemRedpacketCount;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemTotalAmount;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemTownName;
    @NonNull
    public final com.garsaria.prl_app.widget.ViewLineItem_1 itemUplodeImg;
    @NonNull
    public final android.widget.LinearLayout llCb;
    /**
     * The root LinearLayout, filled from slot 0 through the layout tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.garsaria.prl_app.widget.OnMeasureGridView omgvContent;
    @NonNull
    public final android.view.View rowSpaceLine;
    @NonNull
    public final android.widget.TextView tvLeftContent;
    @NonNull
    public final android.widget.TextView tvRegisterProtocol;
    @NonNull
    public final android.widget.EditText tvRightContent;
    /**
     * -1 sets every bit, so a fresh binding already reports pending work. invalidateAll then
     * reduces the value to flag 0x1.
     */
    private long mDirtyFlags = -1;
    /**
     * Passing 0 to super declares no observed fields, matching onFieldChange always returning
     * false.
     */
    public FragmentReleaseRedEnvelopeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree under root fills all 19 slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.butNets = (android.widget.TextView) bindings[18];
        this.cbRegisterProtocol = (android.widget.CheckBox) bindings[16];
        this.itemCityName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[2];
        this.itemCountyName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[3];
        this.itemName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[12];
        this.itemPayType = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[14];
        this.itemPhone = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[13];
        this.itemProvinceName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[1];
        // item_redpacketCount is cast to ViewLineItem_1 here, while FragmentReleaseFastBinding
        // casts the same id to EditText. Each binding must match its own layout, or this line
        // throws a ClassCastException.
        this.itemRedpacketCount = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[10];
        this.itemTotalAmount = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[11];
        this.itemTownName = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[4];
        this.itemUplodeImg = (com.garsaria.prl_app.widget.ViewLineItem_1) bindings[5];
        this.llCb = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so passing this view to bind again fails its check rather
        // than binding twice.
        this.mboundView0.setTag(null);
        this.omgvContent = (com.garsaria.prl_app.widget.OnMeasureGridView) bindings[6];
        this.rowSpaceLine = (android.view.View) bindings[9];
        this.tvLeftContent = (android.widget.TextView) bindings[7];
        this.tvRegisterProtocol = (android.widget.TextView) bindings[17];
        this.tvRightContent = (android.widget.EditText) bindings[8];
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Flags the binding dirty and schedules the first executeBindings pass.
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
    public static FragmentReleaseRedEnvelopeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseRedEnvelopeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentReleaseRedEnvelopeBinding>inflate(inflater, R.layout.fragment_release_red_envelope, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReleaseRedEnvelopeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseRedEnvelopeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_release_red_envelope, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentReleaseRedEnvelopeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReleaseRedEnvelopeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/fragment_release_red_envelope_0". A root from another layout,
        // or one already bound with its tag cleared, throws with the tag it carried.
        if (!"layout/fragment_release_red_envelope_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReleaseRedEnvelopeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
