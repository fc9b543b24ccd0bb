package com.garsaria.prl_app.modes.upload;

/**
 * One uploaded file of GetUrlFile. No caller reads its members.
 */
public class UploadFile {
}
