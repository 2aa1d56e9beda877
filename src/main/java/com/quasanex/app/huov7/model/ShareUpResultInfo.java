/*
 * Declares an empty class whose instances carry no data.
 */
package com.quasanex.app.huov7.model;

public class ShareUpResultInfo {
}
