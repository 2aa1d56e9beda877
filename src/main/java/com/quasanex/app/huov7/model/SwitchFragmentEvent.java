/*
 * A plain event with public fields and no methods; receivers read the fields directly.
 */
package com.quasanex.app.huov7.model;

/**
 * Asks the activity named by activityClassName to show the page at positions[0] (and sub page positions[1]).
 */
public class SwitchFragmentEvent {
    public String activityClassName;
    public int[] positions;
}
