/*
 * Finds an identifier lazily by asking each provider from IdentifierProvider.all() in turn, and
 * keeps the first non-null result for later calls. Double-checked locking on a volatile field lets
 * later callers read the cached value without taking the lock. A separate helper throws unless the
 * app holds a given permission.
 */
package com.pribetra.plugin.util;

import android.content.Context;

import com.pribetra.plugin.exception.PluginException;

public class IdentifierCache {

    private static volatile String cachedId;

    public static String getIdentifier(final Context context, final boolean verbose) throws PluginException {
        String id = cachedId;
        if (id == null) {
            synchronized (IdentifierCache.class) {
                // Re-read under the lock, because another thread may have filled the cache while
                // this one waited.
                id = cachedId;
                if (id == null) {
                    // The first provider that yields an identifier wins
                    for (IdentifierProvider provider : IdentifierProvider.all()) {
                        try {
                            // A provider's PluginException is swallowed so the next provider gets
                            // a turn. A null result also falls through to the next provider.
                            id = cachedId = provider.readIdentifier(context);
                        } catch (final PluginException e) {
                        }
                        if (id != null) {
                            return id;
                        }
                    }
                    // Reached only when every provider threw or returned null. Nothing is cached,
                    // so the next call tries all providers again.
                    throw new PluginException();
                }
            }
        }
        return id;
    }

    /** Throws a SecurityException unless the app holds the given permission. */
    static void enforcePermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED; any other result throws.
        if (context.getPackageManager().checkPermission(permission, context.getPackageName()) != 0) {
            throw new SecurityException("Permission " + permission + " is required");
        }
    }

}
