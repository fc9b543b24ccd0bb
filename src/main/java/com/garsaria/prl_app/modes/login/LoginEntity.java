package com.garsaria.prl_app.modes.login;

/**
 * Reply to a log-in: the session token.
 */
public class LoginEntity {

    /**
     * Null until set. Check it before storing or sending the token.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
