/*
 * An empty class with no fields, methods or behaviour.
 */
package com.quasanex.app.huov7.ui;

public class GlideUtil {
}
