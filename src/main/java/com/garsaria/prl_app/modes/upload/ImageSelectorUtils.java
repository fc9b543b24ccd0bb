/*
 * Opens the local image picker by delegating to ImageSelectorActivity.openActivity. The request
 * code, camera flag and selection limit are passed through unchanged.
 */
package com.garsaria.prl_app.modes.upload;

import android.app.Activity;

import com.garsaria.prl_app.view.uplode.ImageSelectorActivity;

public class ImageSelectorUtils {
    public static final String SELECT_RESULT = "select_result"; //图片选择的结果
    /**
     * In this short form the camera is hidden and a limit of 0 is forwarded as is.
     * ImageSelectorActivity decides what 0 means.
     */
    public static void openPhoto(Activity context, int photoRequestCode) {
        openPhoto(context, photoRequestCode, false, 0);
    }

    /**
     * 打开本地图片的选择器
     * @param photoRequestCode      请求响应码
     * @param isShowCamera         是否显示拍照
     * @param maxChooseCount        图片的最大限制
     */
    public static void openPhoto(Activity context, int photoRequestCode, boolean isShowCamera, int maxChooseCount) {
        ImageSelectorActivity.openActivity(context, photoRequestCode,isShowCamera,maxChooseCount);
    }


}
