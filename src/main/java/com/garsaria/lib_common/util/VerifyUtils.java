package com.garsaria.lib_common.util;

import java.util.regex.Pattern;

/**
 * Input rules of the account screens.
 */
public class VerifyUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A login password: 6-18 letters and digits, with at least one of each.
     */
    private static final Pattern LOGIN_PWD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,18}$");

    private VerifyUtils() {
    }

    /**
     * E.g. "13812345678" passes, while "12812345678" and 10-digit numbers do not. Null gives
     * false.
     */
    public static boolean isValidMobileNo(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * "abc123" passes. "abcdef" (no digit), "abc_123" (underscore) and null do not.
     */
    public static boolean isLoginPwd(String password) {
        return password != null && LOGIN_PWD.matcher(password).matches();
    }
}
