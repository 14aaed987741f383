/*
 * Checks the length limits of Validator.instance at both edges: passwords of 6 to 15 characters
 * pass, and verification codes pass only at exactly 4.
 */
package com.core.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {
    @Test
    public void passwordIsSixToFifteenCharacters() {
        // Each limit is tested just inside and just outside (5 and 16 fail), so a limit that is
        // off by one breaks a case.
        assertFalse(Validator.instance.isValidPassword("12345"));
        assertTrue(Validator.instance.isValidPassword("123456"));
        assertTrue(Validator.instance.isValidPassword("123456789012345"));
        assertFalse(Validator.instance.isValidPassword("1234567890123456"));
    }

    @Test
    public void verificationCodeIsExactlyFourCharacters() {
        assertTrue(Validator.instance.isValidVerificationCode("1234"));
        assertFalse(Validator.instance.isValidVerificationCode("123"));
        assertFalse(Validator.instance.isValidVerificationCode("12345"));
    }
}
