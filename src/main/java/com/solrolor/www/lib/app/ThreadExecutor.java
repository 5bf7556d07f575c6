package com.solrolor.www.lib.app;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.task.TaskExecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadExecutor {

    /**
     * volatile is needed for double-checked locking, so no thread sees a partly constructed
     * instance.
     */
    private volatile static ThreadExecutor instance = null;
    ScheduledExecutorService executor;
    TaskExecutor taskExecutor;

    public static ThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (ThreadExecutor.class) {
                if (instance == null) {
                    instance = new ThreadExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * Get a thread pool for main application tasks
     *
     * @return thread pool
     */
    public TaskExecutor getSysTaskExecutor() {
        synchronized (this) {
            if (taskExecutor == null) {
                taskExecutor = new TaskExecutor("SYS_THTEAD_EXECUTOR");
            }
            return taskExecutor;
        }
    }

    /**
     * Shutdown of the primary thread pool for the application
     */
    public void shutdownSysTaskExecutor() {
        synchronized (this) {
            if (taskExecutor != null) {
                taskExecutor.shutdown();
                // Cleared so that a later submit or execute creates a new pool.
                taskExecutor = null;
            }
        }
    }

    /**
     * Get a scheduled time-based thread pool instance
     *
     * @return Instance object
     */
    public ScheduledExecutorService getScheduledThread() {
        synchronized (this) {
            if (executor == null) {
                // THREAD_POOL_SIZE is read only when the pool is created, so changing it later
                // affects only a pool built after a shutdown.
                executor = Executors.newScheduledThreadPool(SysConfiger.THREAD_POOL_SIZE);
            }
            return executor;
        }
    }

    /**
     * System timing thread pool destruction method
     */
    public void shutdownSysScheduleExecutor() {
        synchronized (this) {
            if (executor != null) {
                if(!executor.isShutdown()) executor.shutdown();
                // The field is cleared after shutdown so the next getScheduledThread() builds a
                // fresh pool instead of returning one that rejects tasks.
                executor = null;
            }
        }
    }


    /**
     * End and close the User Thread Pool Example instance object
     */
    public void stop() {
        // Requires SApplication.getInstance() to be set, because the message is read from its
        // resources.
        ULog.w(SApplication.getInstance().getString(R.string.libCloseThreadPool));
        shutdownSysScheduleExecutor();
        shutdownSysTaskExecutor();
    }

    /**
     * Simple scheduled execution method
     *
     * @param runnable execute workflow
     * @param time delay time in seconds
     */
    public void startOnce(Runnable runnable, long time) {
        if (executor == null) getScheduledThread();
        // The delay is in seconds. With default settings, shutdown() still lets already scheduled
        // delayed tasks run.
        synchronized (this) {
            getScheduledThread().schedule(runnable, time, TimeUnit.SECONDS);
        }
    }

    /**
     * Wrap thread pool and submit tasks
     *
     * @param runnable
     */
    public Future<?> submit(Runnable runnable) {
        // The task pool is created on first use and again after shutdownSysTaskExecutor().
        if (taskExecutor == null) getSysTaskExecutor();
        synchronized (this) {
            return getSysTaskExecutor().submit(runnable);
        }
    }

    /**
     * Wrap thread pool and execute tasks
     *
     * @param runnable
     */
    public void execute(Runnable runnable) {
        if (taskExecutor == null) getSysTaskExecutor();
        synchronized (this) {
            getSysTaskExecutor().execute(runnable);
        }
    }
}
