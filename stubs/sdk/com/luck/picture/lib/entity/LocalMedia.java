/** Stand-in for PictureSelector 2's LocalMedia: one picked item, as a file in the app's storage. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;

    /** The picked file as picked. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The compressed copy (or the file itself when it was already under minimumCompressSize); set when compress was asked. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
