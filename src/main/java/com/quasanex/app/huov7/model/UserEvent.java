package com.quasanex.app.huov7.model;

/**
 * Posted when the user's points may have changed.
 */
public class UserEvent {
}
