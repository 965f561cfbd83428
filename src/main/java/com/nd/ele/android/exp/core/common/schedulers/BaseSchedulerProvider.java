/*
 * Abstracts the scheduler for background work and the one for delivering results.
 */
package com.nd.ele.android.exp.core.common.schedulers;

import rx.Scheduler;

/**
 * 提供订阅与观察所用的调度器
 */
public interface BaseSchedulerProvider {
    Scheduler io();

    Scheduler ui();
}
