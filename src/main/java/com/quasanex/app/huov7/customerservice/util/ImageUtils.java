/*
 * Empty class that declares no members.
 */
package com.quasanex.app.huov7.customerservice.util;

public class ImageUtils {

}
