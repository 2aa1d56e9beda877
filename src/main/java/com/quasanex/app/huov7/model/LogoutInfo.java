/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.quasanex.app.huov7.model;

public class LogoutInfo {

}
