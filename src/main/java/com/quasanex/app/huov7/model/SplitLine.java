package com.quasanex.app.huov7.model;

/**
 * A divider row in a multi-type list.
 */
public class SplitLine {
}
