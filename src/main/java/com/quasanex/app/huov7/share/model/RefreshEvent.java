package com.quasanex.app.huov7.share.model;

/**
 * Posted after a rebate application; the rebate game list reloads on it.
 */
public class RefreshEvent {
}
