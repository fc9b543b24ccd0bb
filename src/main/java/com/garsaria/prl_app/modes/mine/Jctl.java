package com.garsaria.prl_app.modes.mine;

/**
 * Reply to a link check: right is true when the link may be opened, else msg says why.
 */
public class Jctl {

    /**
     * A boolean, so a missing value reads as false and the link stays closed.
     */
    private boolean right;
    private String msg;

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
