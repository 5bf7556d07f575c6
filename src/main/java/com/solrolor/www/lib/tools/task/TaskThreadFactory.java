/*
 * ThreadFactory that names each thread with a prefix and a number from an atomic counter, so
 * concurrent calls get distinct numbers.
 */
package com.solrolor.www.lib.tools.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 为线程按序号命名的ThreadFactory
 */
public class TaskThreadFactory implements ThreadFactory {
    private final AtomicInteger mThreadNumber = new AtomicInteger(1);

    private final String mNamePrefix;

    /**
     * A name of "io" yields threads "io#1", "io#2", and so on.
     */
    TaskThreadFactory(String name) {
        mNamePrefix = name + "#";
    }


    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, mNamePrefix + mThreadNumber.getAndIncrement());
        return t;
    }
}
