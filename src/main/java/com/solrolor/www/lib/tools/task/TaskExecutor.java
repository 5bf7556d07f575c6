package com.solrolor.www.lib.tools.task;

import com.solrolor.www.lib.app.SysConfiger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A pool of SysConfiger.THREAD_POOL_SIZE threads named "name#1", "name#2", ...; tasks wait in an
 * unbounded queue.
 */
public class TaskExecutor extends ThreadPoolExecutor {

    public TaskExecutor(String name) {
        super(SysConfiger.THREAD_POOL_SIZE, SysConfiger.THREAD_POOL_SIZE, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new TaskThreadFactory(name));
    }
}
