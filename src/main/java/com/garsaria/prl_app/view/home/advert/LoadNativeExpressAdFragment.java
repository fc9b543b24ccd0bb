/*
 * Packs an ad list and a type string into the arguments under the same keys AdvertCsjFragment
 * uses. Every lifecycle hook is empty, so nothing here reads those arguments.
 */
package com.garsaria.prl_app.view.home.advert;

import android.os.Bundle;
import android.view.View;

import com.garsaria.lib_common.base.DataBindingLazyFragment;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.prl_app.modes.home.GetAdvList;
import com.garsaria.prl_app.view.home.HomeItemFragment;

public class LoadNativeExpressAdFragment extends DataBindingLazyFragment {

    /**
     * The listener argument is not stored anywhere.
     */
    public static LoadNativeExpressAdFragment getAdvertCsjFragment(GetAdvList getAdvList, String type, HomeItemFragment.ILoadListener mILoadListener) {
        LoadNativeExpressAdFragment fragment = new LoadNativeExpressAdFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", getAdvList);
        bundle.putString("type", type);//0投放轮播广告
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View rootView) {

    }


    @Override
    protected void onFragmentFirst() {

    }






    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelpe) {

    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onFragmentResume() {

    }

    @Override
    protected void onFragmentPause() {

    }
}
