/*
 * Feeds a ViewPager one page per ImageView from the given list, adding and removing those same
 * views in the container, with each view serving as its own page key.
 */
package com.garsaria.prl_app.adapter.launch;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class GuideActivityAdapter extends PagerAdapter{

    private Activity guideActivity;
    private ArrayList<ImageView> mImages;

    public GuideActivityAdapter(Activity guideActivity, ArrayList<ImageView> mImages) {
        this.guideActivity = guideActivity;
        this.mImages = mImages;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages.
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the ImageView itself as the
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mImages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mImages.get(position);
        container.addView(imageView);
        return imageView;
    }

}
