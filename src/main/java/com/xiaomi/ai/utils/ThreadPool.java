package com.xiaomi.ai.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}
