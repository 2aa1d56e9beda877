/*
 * Empty class with no fields or methods; it holds no data of its own.
 */
package com.quasanex.app.huov7.rebate.model;

public class CommResualtBean {
}
