package com.valterix.common.util;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.OptKey;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.AppHandler;

/**
 * IO: background pool. Main: posts to the main looper. TUTK: pool sized by OptKey.TUTK_CONCURRENT_NUM.
 */
public final class HiScheduler {
    public static final ExecutorService IO = Executors.newCachedThreadPool();
    public static final Executor Main = AppHandler.handler::post;
    public static final ExecutorService TUTK = Executors.newFixedThreadPool(
            Integer.parseInt(AppKvStore.optStore.decodeString(OptKey.TUTK_CONCURRENT_NUM.toString(), "100")));
}
