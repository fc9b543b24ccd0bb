package com.garsaria.lib_common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garsaria.lib_common.util.ToolbarHelper;

/**
 * A fragment that does its work only when the user sees it, e.g. a page of a ViewPager. The view
 * is made from getLayoutRes() (0 gives an empty view) and handed to initView; onFragmentFirst runs
 * the first time the fragment is shown (resumed, visible to the user and not hidden),
 * onFragmentResume each later time, onFragmentPause each time it stops being shown.
 */
public abstract class LazyFragment extends Fragment {

    /**
     * The fragment counts as shown only when resumed, not hidden and with a true user visible
     * hint. mShown is the last state reported, so callbacks fire only when it changes.
     */
    private boolean mResumed;
    private boolean mHidden;
    private boolean mShown;
    private boolean mFirstDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutRes = getLayoutRes();
        // With no layout, an empty FrameLayout gives ToolbarHelper and initView a root.
        View root = layoutRes == 0 ? new FrameLayout(getActivity()) : inflateLayout(inflater, layoutRes, container);
        ToolbarHelper toolbarHelper = new ToolbarHelper(getActivity(), root);
        initToolbar(toolbarHelper);
        initView(root);
        return toolbarHelper.getContentView();
    }

    View inflateLayout(LayoutInflater inflater, int layoutRes, ViewGroup container) {
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can call this before onCreate. mResumed is still false then, so nothing fires.
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        updateShown();
    }

    private void updateShown() {
        boolean shown = mResumed && !mHidden && getUserVisibleHint();
        // A repeated state does nothing. For example, onResume followed by a true hint fires
        // onFragmentFirst once.
        if (shown == mShown) {
            return;
        }
        mShown = shown;
        if (!shown) {
            onFragmentPause();
        } else if (!mFirstDone) {
            // Never reset, so onFragmentFirst runs once per fragment instance, even when its view
            // is made again.
            mFirstDone = true;
            onFragmentFirst();
        } else {
            onFragmentResume();
        }
    }

    protected abstract int getLayoutRes();

    protected abstract void initToolbar(ToolbarHelper toolbarHelper);

    protected abstract void initView(View rootView);

    protected void onFragmentFirst() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }
}
