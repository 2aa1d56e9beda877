// Small replacement for com.liang530 (not served): text checks.
package com.liang530.utils;

public class BaseTextUtil {

    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNumber(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
