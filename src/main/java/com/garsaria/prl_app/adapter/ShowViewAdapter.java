/*
 * Backs a ViewPager with a fixed list of prebuilt page views. Each page view is added to the
 * container when instantiated and removed when destroyed. The view itself serves as the page key.
 */
package com.garsaria.prl_app.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.garsaria.lib_common.base.LargeLoanBannerEntity;

import java.util.ArrayList;
import java.util.List;

public class ShowViewAdapter extends PagerAdapter {

    /**
     * This default list is replaced by the constructor argument.
     */
    private List<View> imagePageViews = new ArrayList<View>();

    private Activity activity;
    private List<LargeLoanBannerEntity> info;
    public ShowViewAdapter( Activity activity,List<View> imagePageViews,List<LargeLoanBannerEntity> info) {
        this.imagePageViews = imagePageViews;
        this.activity = activity;
        this.info =info;
    }

    @Override
    public int getCount() {
        return imagePageViews.size();
    }

    /**
     * Removes the same view that instantiateItem added for this position.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(imagePageViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, final int position) {
            ((ViewPager) container).addView(imagePageViews.get(position), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The listener attached to each page has an empty body, so taps do nothing.
            imagePageViews.get(position).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
        // Returning the page view makes isViewFromObject an identity check against it.
        return imagePageViews.get(position);
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
