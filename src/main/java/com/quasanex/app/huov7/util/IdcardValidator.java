/*
 * Checks, in turn, the shape of the number, its birth date and its check character, and fails at
 * the first check that does not hold.
 */
package com.quasanex.app.huov7.util;

/**
 * 身份证号校验: an 18-digit mainland ID number (GB 11643) whose birth date is a real date and whose
 * last character is the ISO 7064 MOD 11-2 check of the first 17 digits.
 */
public class IdcardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public boolean isValidIdcard(String idcard) {
        if (idcard == null || !idcard.matches("[1-9]\\d{16}[\\dXx]")) {
            return false;
        }
        // The birth date is characters 7 to 14 as YYYYMMDD. For 29 February, 1900 is not a leap
        // year (divisible by 100 but not by 400), so 19000229 fails and 20000229 passes.
        int year = Integer.parseInt(idcard.substring(6, 10));
        int month = Integer.parseInt(idcard.substring(10, 12));
        int day = Integer.parseInt(idcard.substring(12, 14));
        int[] monthDays = {31, year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        if (year < 1900 || month < 1 || month > 12 || day < 1 || day > monthDays[month - 1]) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 189 leaves 189 % 11 = 2, which picks 'X', so the number must
        // end in X or x.
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
