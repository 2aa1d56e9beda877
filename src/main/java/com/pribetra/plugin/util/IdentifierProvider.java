/*
 * Each provider reads one candidate identifier and throws PluginException instead of returning
 * null or an empty string. all() builds a new immutable list on each call, holding a single
 * provider that reads Settings.Secure.ANDROID_ID.
 */
package com.pribetra.plugin.util;

import android.content.Context;
import android.provider.Settings;

import com.pribetra.plugin.exception.PluginException;

import java.util.Collections;
import java.util.List;

/** A source of the device identifier; IdentifierCache asks each of {@link #all()} in turn. */
abstract class IdentifierProvider {

    abstract String readIdentifier(Context context) throws PluginException;

    static List<IdentifierProvider> all() {
        return Collections.<IdentifierProvider>singletonList(new IdentifierProvider() {
            @Override
            String readIdentifier(Context context) throws PluginException {
                String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (id == null || id.isEmpty()) {
                    throw new PluginException();
                }
                return id;
            }
        });
    }
}
