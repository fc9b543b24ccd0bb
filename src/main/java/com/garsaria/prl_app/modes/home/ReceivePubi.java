package com.garsaria.prl_app.modes.home;

/**
 * Reply to claiming an item's coins; msg is shown as a toast.
 */
public class ReceivePubi {

    /**
     * Null until set, so a toast built from it must allow a missing message.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
