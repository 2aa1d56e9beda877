/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.quasanex.app.huov7.customerservice.bean;

public class ShimingParamsBean {
}
