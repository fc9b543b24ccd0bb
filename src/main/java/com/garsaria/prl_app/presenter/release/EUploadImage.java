package com.garsaria.prl_app.presenter.release;

/**
 * Upload channel of a picture: the name goes to the server as childTypeCode (the publish type the
 * picture belongs to) and the code as typeCode.
 */
public enum EUploadImage {
    RED_PACKET_AD("RED_PACKET_AD", 1),
    FAST_PUBLICITY_AD("FAST_PUBLICITY_AD", 2),
    GENERAL_AD("GENERAL_AD", 3),
    HP_TOP_BANNER("HP_TOP_BANNER", 4);

    /**
     * Shadows the enum's own name(). Each constant passes its own name here, so getName and name()
     * give the same text.
     */
    private final String name;
    /**
     * Codes run 1 to 4; keep them unique.
     */
    private final int code;

    EUploadImage(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
