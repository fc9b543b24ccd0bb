package com.garsaria.prl_app.modes.home;

/**
 * Reply to a transmit confirmation; msg is shown as a toast.
 */
public class ConfirmTransmit {

    /**
     * Text from the server reply, shown to the user unchanged.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
