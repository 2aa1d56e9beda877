/*
 * Creates threads named from a per-factory counter starting at 0, so a pool using this factory
 * gets names like "threadPool thread:0", then ":1", and so on.
 */
package com.pribetra.plugin.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger threadNumber = new AtomicInteger();

    @Override
    public final Thread newThread(final Runnable r) {
        return new Thread(r, "threadPool thread:" + threadNumber.getAndIncrement());
    }

}
