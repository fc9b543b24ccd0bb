package com.garsaria.prl_app.modes.upload;

/**
 * Reply to an image upload: the id the publish forms send back.
 */
public class CommUploadImage {

    /**
     * Each upload's id ends up in PostRedpacket.imageUuids, joined with a trailing comma.
     */
    private String imageUuid;

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }
}
