/*
 * Eager process-wide singleton holding one GlideLoadWorker and one LoadTargetAdapterManager, so
 * every caller shares the same loader and the same adapter registrations.
 */
package com.velsavan.android.monet.core;

import com.velsavan.android.monet.core.target.LoadTargetAdapterManager;
import com.velsavan.android.monet.glide.GlideLoadWorker;

/**
 * 加载器与目标适配器的入口
 */
public final class WorkerManager {
    private static final WorkerManager INSTANCE = new WorkerManager();

    /**
     * Callers see only the ILoadWorker interface.
     */
    private final ILoadWorker mLoadWorker = new GlideLoadWorker();
    private final LoadTargetAdapterManager mLoadTargetAdapterManager = new LoadTargetAdapterManager();

    private WorkerManager() {
    }

    public static WorkerManager getInstance() {
        return INSTANCE;
    }

    public ILoadWorker getLoadWorker() {
        return mLoadWorker;
    }

    public LoadTargetAdapterManager getLoadTargetAdapterManager() {
        return mLoadTargetAdapterManager;
    }
}
