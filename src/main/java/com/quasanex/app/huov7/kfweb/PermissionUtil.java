/*
 * An empty public class with no fields, methods or behavior.
 */
package com.quasanex.app.huov7.kfweb;

public class PermissionUtil {
}
