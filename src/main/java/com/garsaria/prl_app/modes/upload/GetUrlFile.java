/*
 * Wraps a list of UploadFile entries under imageList. The setter and getter store and return the
 * same list reference without copying it.
 */
package com.garsaria.prl_app.modes.upload;

import java.util.List;

public class GetUrlFile {
    private List<UploadFile> imageList;

    public List<UploadFile> getImageList() {
        return imageList;
    }

    public void setImageList(List<UploadFile> imageList) {
        this.imageList = imageList;
    }
}
