/*
 * Carries no message or cause, so callers learn only that the request failed.
 */
package com.pribetra.plugin.exception;

/** Thrown when the plugin can't give what was asked, e.g. no identifier could be read. */
public class PluginException extends Exception {

    public PluginException() {
        super();
    }
}
