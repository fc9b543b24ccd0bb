package com.garsaria.prl_app.modes.launch;

/**
 * Authorisation state handed to the launch screen.
 */
public class AuthController {

    /**
     * Kept as a string, so compare it by value with equals, not as a number or flag.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
