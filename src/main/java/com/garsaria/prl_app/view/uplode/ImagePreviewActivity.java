/*
 * Builds the preview image view in code, adds it over the whole root of the bound layout, and then
 * loads the picture into it with Glide.
 */
package com.garsaria.prl_app.view.uplode;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivityImagePreviewBinding;

/**
 * Shows one picture (the extra "imageUrl": a web address or a local path) over the whole screen;
 * a tap closes it.
 */
public class ImagePreviewActivity extends DataBindActivity<ActivityImagePreviewBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // The toolbar back arrow and a tap on the picture both just finish the screen.
        toolbarHelper.setTitle("图片预览");
        toolbarHelper.getToolbar().setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        ((ViewGroup) dataBind.getRoot()).addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String imageUrl = getIntent().getStringExtra("imageUrl");
        // Without the extra, nothing is loaded and the screen stays empty. Glide takes the string
        // as it is, so both a web address and a file path work.
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).into(imageView);
        }
    }
}
