/*
 * Keeps one lazily built, process-wide set of executors keyed by PoolType, plus a dedicated
 * low-priority state-sync executor. The static helpers go through the holder singleton to
 * getOrCreateExecutor, which builds a pool on first request and rebuilds it if it has been shut
 * down. The IO pool never queues work: once all its threads are busy, the shared rejection handler
 * passes the task to the single-threaded BACKUP pool. Every thread comes from NamedThreadFactory,
 * so each is non-daemon and named after its pool.
 */
package app.audio;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger2;

public class ThreadPoolManager {
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 8 processors this is 10, which gives a FIX pool of 12 threads and an IO pool of at most
     * 22.
     */
    private static final int corePoolSize = cpuCount + 2;
    /**
     * Runs rejected work on the BACKUP executor instead of dropping it. That pool has one thread
     * and an unbounded queue, so overflow tasks run one at a time in arrival order.
     */
    private static final RejectedExecutionHandler rejectedHandler = new RejectedExecutionHandler() {
        @Override // java.util.concurrent.RejectedExecutionHandler
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            Logger2.info("ThreadPoolManager", "Exceeded ThreadPoolExecutor pool size:" + threadPoolExecutor);
            ThreadPoolManager.getExecutorOf(ThreadPoolManager.getInstance(), PoolType.BACKUP).execute(runnable);
        }
    };
    private ExecutorService stateSyncExecutor;
    /**
     * Guarded by synchronizing on the map itself. A pool that has shut down is replaced in its
     * entry, never removed.
     */
    private Map executors = new HashMap(4);

    public enum PoolType {
        FIX,
        FIX_IO,
        SINGLE,
        CACHE,
        BACKUP
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final String namePrefix;
        private final int priority;
        /**
         * Starts at 1, so the first thread of a pool is named prefix plus 1.
         */
        private final AtomicInteger threadIndex = new AtomicInteger(1);

        NamedThreadFactory(String str, int i) {
            this.namePrefix = str;
            this.priority = i;
        }

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, this.namePrefix + this.threadIndex.getAndIncrement());
            // A new thread inherits daemon status from the thread that creates it; clearing the
            // flag keeps pool threads non-daemon whichever thread triggers their creation.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            thread.setPriority(this.priority);
            return thread;
        }
    }

    private ThreadPoolManager() {
        // One thread with a 256-slot queue. When the queue is full, DiscardOldestPolicy drops the
        // oldest waiting task to accept the new one, so under load older queued updates are
        // silently lost. Priority 1 is Thread.MIN_PRIORITY.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(256), new NamedThreadFactory("StateSyncPool", 1), new ThreadPoolExecutor.DiscardOldestPolicy());
        // Lets the single thread exit after 10 s idle; a new one is started for the next task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.stateSyncExecutor = threadPoolExecutor;
    }

    /**
     * A static accessor so the anonymous rejection handler can reach the private
     * getOrCreateExecutor.
     */
    static ExecutorService getExecutorOf(ThreadPoolManager threadPoolManager, PoolType poolType) {
        return threadPoolManager.getOrCreateExecutor(poolType);
    }

    public static void execute(Runnable runnable) {
        getInstance().getOrCreateExecutor(PoolType.FIX).execute(runnable);
    }

    public static void executeCached(Runnable runnable) {
        getInstance().getOrCreateExecutor(PoolType.CACHE).execute(runnable);
    }

    public static void executeIo(Runnable runnable) {
        getInstance().getOrCreateExecutor(PoolType.FIX_IO).execute(runnable);
    }

    public static void executeStateSync(Runnable runnable) {
        // Uses the field directly. This executor is never stored in the map, so it is not rebuilt
        // if it is shut down.
        getInstance().stateSyncExecutor.execute(runnable);
    }

    public static Executor getIoExecutor() {
        return getInstance().getOrCreateExecutor(PoolType.FIX_IO);
    }

    public static ThreadPoolManager getInstance() {
        return ThreadPoolManagerHolder.instance;
    }

    private ExecutorService getOrCreateExecutor(PoolType poolType) {
        synchronized (this.executors) {
            ExecutorService executorService = (ExecutorService) this.executors.get(poolType);
            // A pool that is shut down or terminated is replaced by a fresh pool of the same type.
            if (executorService != null && !executorService.isTerminated() && !executorService.isShutdown()) {
                return executorService;
            }
            switch (poolType) {
                case FIX:
                    this.executors.put(poolType, Executors.newFixedThreadPool(corePoolSize + 2, new NamedThreadFactory("Fixed_task_", 5)));
                    break;
                case FIX_IO:
                    int i = (corePoolSize * 2) + 2;
                    // A SynchronousQueue holds no tasks, so each task gets an idle thread or a new
                    // one up to i threads, or else it is rejected. Because the core thread may
                    // time out, the pool can drop to zero threads after 15 s idle.
                    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, i, 15L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("IO_task_", 5));
                    threadPoolExecutor.allowCoreThreadTimeOut(true);
                    threadPoolExecutor.setRejectedExecutionHandler(rejectedHandler);
                    this.executors.put(poolType, threadPoolExecutor);
                    break;
                case SINGLE:
                    this.executors.put(poolType, Executors.newSingleThreadExecutor(new NamedThreadFactory("Single_task_", 5)));
                    break;
                case CACHE:
                    this.executors.put(poolType, Executors.newCachedThreadPool(new NamedThreadFactory("Cache_", 5)));
                    break;
                case BACKUP:
                    this.executors.put(poolType, Executors.newSingleThreadExecutor(new NamedThreadFactory("Back_up_", 5)));
                    break;
            }
            return (ExecutorService) this.executors.get(poolType);
        }
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that happen exactly once.
     */
    abstract static class ThreadPoolManagerHolder {
        static ThreadPoolManager instance = new ThreadPoolManager();
    }

    public static ThreadPoolExecutor newTimedThreadPool() {
        // With an unbounded queue the pool never grows past its 2 core threads; extra tasks wait,
        // and both threads exit after 3 s idle. Each call returns a new pool that this class does
        // not track.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, 2, 3000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }
}
