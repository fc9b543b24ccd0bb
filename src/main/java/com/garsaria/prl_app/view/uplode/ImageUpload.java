package com.garsaria.prl_app.view.uplode;

import com.garsaria.prl_app.interfaces.upload.IUploadingImage;
import com.garsaria.prl_app.modes.upload.CommUploadImage;

import java.util.List;
import java.util.Map;

/**
 * The view of one image's upload: the id it returns is kept under the image's path, while the
 * image is still shown, and the rest goes on to the screen that picked it.
 */
public class ImageUpload<T> implements IUploadingImage<T> {
    /**
     * The image's path, looked up in shown when the upload answers.
     */
    private final String path;
    private final List<String> shown;
    private final Map<String, String> ids;
    private final IUploadingImage<T> screen;

    public ImageUpload(String path, List<String> shown, Map<String, String> ids, IUploadingImage<T> screen) {
        this.path = path;
        this.shown = shown;
        this.ids = ids;
        this.screen = screen;
    }

    @Override
    public void onUploadingImageSuccess(CommUploadImage obj) {
        // Only an image still in shown gets its id, so one removed during its upload is left out
        // of ids. The screen is told either way.
        if (shown.contains(path)) {
            ids.put(path, obj.getImageUuid());
        }
        screen.onUploadingImageSuccess(obj);
    }

    @Override
    public void showLoading() {
        screen.showLoading();
    }

    @Override
    public void hideLoading() {
        screen.hideLoading();
    }

    @Override
    public void showToastMessage(String message) {
        screen.showToastMessage(message);
    }

    @Override
    public void refreshUi(T data) {
    }
}
