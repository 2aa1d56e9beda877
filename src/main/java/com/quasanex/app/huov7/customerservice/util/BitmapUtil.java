/*
 * Utility class that declares no fields or methods.
 */
package com.quasanex.app.huov7.customerservice.util;

public class BitmapUtil {
}
