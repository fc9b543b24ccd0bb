/*
 * View contract that is handed the CommUploadImage result once an image upload succeeds.
 */
package com.garsaria.prl_app.interfaces.upload;

import com.garsaria.lib_common.base.BaseView;
import com.garsaria.prl_app.modes.upload.CommUploadImage;

public interface IUploadingImage<Y> extends BaseView<Y> {
    void onUploadingImageSuccess(CommUploadImage obj);
}
