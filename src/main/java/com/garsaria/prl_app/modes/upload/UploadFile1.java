/*
 * Serializable holder for a list of strings named delFileList and an image type string. The
 * no-argument constructor leaves both null. The two-argument constructor and the setters store the
 * given list reference directly, without copying it.
 */
package com.garsaria.prl_app.modes.upload;

import java.io.Serializable;
import java.util.List;

public class UploadFile1 implements Serializable {
    private List<String> delFileList;
    private String imgtype;

    public  UploadFile1(){

    }
    public UploadFile1(List<String> delFileList, String imgtype) {
        this.delFileList = delFileList;
        this.imgtype = imgtype;
    }

    public List<String> getDelFileList() {
        return delFileList;
    }

    public void setDelFileList(List<String> delFileList) {
        this.delFileList = delFileList;
    }

    public String getImgtype() {
        return imgtype;
    }

    public void setImgtype(String imgtype) {
        this.imgtype = imgtype;
    }
}
