/*
 * One shared Gson with default settings, reused for every serialization.
 */
package com.game.sdk.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
