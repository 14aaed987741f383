/*
 * Checks the lengths of passwords and verification codes entered in forms.
 */
package com.core.utils;

public final class Validator {
    public static final Validator instance;

    static {
        instance = new Validator();
    }

    private Validator() {
    }

    public final boolean isValidPassword(String password) {
        int length = password.length();
        //Passwords must be 6-15 characters in length.
        return 6 <= length && 15 >= length;
    }

    /**
     * Only the length is checked, so any four characters pass, for example "12a4".
     */
    public final boolean isValidVerificationCode(String verificationCode) {
        return verificationCode.length() == 4;
    }
}
