package com.garsaria.prl_app.modes.mine;

/**
 * Reply to claiming a promotion-link reward; msg is shown as a toast.
 */
public class Goreceive {

    /**
     * Null until set, so the toast must allow a missing message.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
