/*
 * Static text helpers that keep no state.
 */
package com.quasanex.app.huov7.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtils {

    /** "1234567.5" gives "1,234,567.5"; text that is not a number comes back unchanged. */
    public static String formatThousands(String number) {
        try {
            // A null number throws on trim and that RuntimeException is caught, so null comes back
            // as null; spaces around the number are trimmed before parsing.
            BigDecimal value = new BigDecimal(number.trim());
            // Locale.US fixes comma grouping and a dot for decimals on any device. The # digits
            // drop trailing zeros and keep at most ten decimals, so "1234.500" gives "1,234.5".
            return new DecimalFormat("#,##0.##########", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        } catch (RuntimeException e) {
            return number;
        }
    }

    /** Null, empty or only spaces. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }
}
