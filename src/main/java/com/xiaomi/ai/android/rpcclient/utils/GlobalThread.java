/*
 * Builds one shared thread pool at class load, sized from the CPU count, with a bounded work queue
 * and idle timeout for every thread. Its threads come from PriorityThreadFactory, which gives each
 * a numbered name under a fixed prefix and sets its priority as it starts.
 */
package com.xiaomi.ai.android.rpcclient.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlobalThread {

    /**
     * An {@link java.util.concurrent.Executor} that can be used to execute tasks in parallel.
     */
    public static final ExecutorService LIMITED_THREAD_POOL;

    private static final int CPU_COUNT;
    private static final int CORE_POOL_SIZE;
    private static final int MAXIMUM_POOL_SIZE;
    private static final int KEEP_ALIVE_SECONDS = 10;
    private static BlockingQueue<Runnable> sPoolWorkQueue;

    private GlobalThread() {}

    static   {
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        // Core size is the CPU count minus one, clamped to 2 through 4: 8 CPUs give 4, 2 CPUs give
        // 2; with 8 CPUs the maximum is 17.
        CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
        MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
        // Bounded at 128 tasks: threads beyond the core count start only once it is full, and a
        // task arriving with the queue full and all maximum threads busy is rejected with
        // RejectedExecutionException by the default policy.
        sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(128);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, sPoolWorkQueue, new PriorityThreadFactory("GlobalThread-trd", 5));
        // Lets even core threads exit after 10 idle seconds, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        LIMITED_THREAD_POOL = threadPoolExecutor;
    }

    public static class PriorityThreadFactory implements ThreadFactory {

        /**
         * Thread name prefix
         */
        private static final String BASE_NAME = "AIVS-TRANSPORT";

        /**
         * thread's name
         */
        private final String mName;

        /**
         * thread's priority
         */
        private final int mPriority;

        private final AtomicInteger mNumber = new AtomicInteger();

        /**
         * Creates a factory for threads with the given name and priority.
         *
         * @param name     thread's name
         * @param priority thread's priority
         */
        public PriorityThreadFactory(String name, int priority) {
            mName = name;
            mPriority = priority;
        }

        public Thread newThread(Runnable r) {
            // Names look like AIVS-TRANSPORT-GlobalThread-trd-0, numbered from 0 per factory
            // instance.
            return new Thread(r, BASE_NAME + "-" + mName + "-" + mNumber.getAndIncrement()) {
                @Override
                public void run() {
                    // Priority is set inside run, so it applies on the new thread as it starts and
                    // before the task runs.
                    setPriority(mPriority);
                    super.run();
                }
            };
        }
    }
}
