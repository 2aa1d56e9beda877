package com.quasanex.app.huov7.model;

/**
 * Posted after an account-trade change; the trade lists reload on it.
 */
public class ShopListRefreshEvent {
}
