/*
 * Shows a swipeable pager of guide images with one indicator dot per image, and leaves through a
 * button that appears only on the last page. initView builds an ImageView and a dot for each
 * image, marks the first dot, then dataBinding wires the adapter, the page listener and the
 * button. Each page change repaints every dot and toggles the dots against the button. The button
 * opens MainActivity and records in AppData that the guide was passed, so LaunchActivity opens
 * MainActivity instead on later starts.
 */
package com.garsaria.prl_app.view.lauch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.launch.GuideActivityAdapter;
import com.garsaria.prl_app.databinding.ActivityGuideBinding;
import com.garsaria.prl_app.view.MainActivity;

import java.util.ArrayList;

/**
 * 新手引导页
 */
public class GuideActivity extends DataBindActivity<ActivityGuideBinding> implements View.OnClickListener {
    /**
     * Opens this screen with an explicit intent from the given activity; the caller stays on the
     * back stack.
     */
    public static void startUI(Activity activity) {
        activity.startActivity(new Intent().setClass(activity, GuideActivity.class));
    }

    //新手引导页面的图片
    private int[] guideImages = {R.mipmap.index_page1, R.mipmap.index_page2};
    //将图片放入列表中
    private ArrayList<ImageView> mImages = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // One dot is added per image, so indicator child i matches page i. The first-dot step
        // below needs at least one image, since getChildAt(0) returns null on an empty indicator.
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(guideImages[i]);
            mImages.add(imageView);
            //创建小圆点
            createPot();
        }
        //将第一个小圆点设为选中状态
        ImageView im = (ImageView) dataBind.llGuildIndicator.getChildAt(0);
        im.setImageResource(R.drawable.shape_guide_selected);
        // Runs after the loop because the adapter takes mImages as it stands at that moment.
        dataBinding();
    }

    private void dataBinding() {
        dataBind.btnGuild.setOnClickListener(this);
        dataBind.vpGuide.setAdapter(new GuideActivityAdapter(this, mImages));
        dataBind.vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to the focused drawable and then only the current one is set
                // to selected; at position 1 of 2, dot 0 shows focused and dot 1 shows selected.
                for (int i = 0; i < dataBind.llGuildIndicator.getChildCount(); i++) {
                    ImageView imageView = (ImageView) dataBind.llGuildIndicator.getChildAt(i);
                    imageView.setImageResource(R.drawable.shape_guide_focused);
                    if (i == position) {
                        imageView.setImageResource(R.drawable.shape_guide_selected);
                    }
                }
                //如果当前的页面是最后一个页面，就将小圆点隐藏
                if (position == (mImages.size() - 1)) {
                    dataBind.llGuildIndicator.setVisibility(View.GONE);
                    dataBind.btnGuild.setVisibility(View.VISIBLE);
                } else {
                    dataBind.llGuildIndicator.setVisibility(View.VISIBLE);
                    dataBind.btnGuild.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_guild) {
            //跳到主页面
            startActivity(new Intent(this, MainActivity.class));
            //跳换标记
            AppData.INSTANCE.setUserGuidePassed();
            finish();
        }
    }

    /**
     * 创建引导页面的小圆点
     */
    private void createPot() {
        ImageView image = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every dot, the first included, gets this left margin, so the row also begins with a gap.
        layoutParams.leftMargin = CommonUtils.Px2Dp(this, 80);
        image.setImageResource(R.drawable.shape_guide_focused);
        image.setLayoutParams(layoutParams);
        dataBind.llGuildIndicator.addView(image);
    }
}
