/*
 * Declares five empty methods named after web page actions such as opening a page, paying and
 * logging in.
 */
package com.garsaria.prl_app.view;

public class test {
    public void openNewWebView(String url) {
    }

    public void closeWebView() {
    }

    public void gotoPay(String paySuccessUrl, String payFailUrl) {
    }

    public void gotoLogin() {
    }

    public void callNativeResult(String resultJson) {
    }
}
