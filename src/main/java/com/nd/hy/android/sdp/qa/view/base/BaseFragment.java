/*
 * Base fragment for question screens. onCreateView inflates getLayoutId(). When the activity
 * exists, the fragment's arguments go to Restorer.restore, the fragment joins the event bus, and
 * afterCreate runs. bindLifecycle wraps requests so they run on an io thread, deliver on the main
 * thread and stop at onDestroy, which also takes the fragment off the bus.
 */
package com.nd.hy.android.sdp.qa.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.data.Restorer;
import com.nd.hy.android.sdp.qa.data.DataLayer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 问答模块的 Fragment 基类：参数填入 @Restore 字段，注册事件总线，视图建好后调用 afterCreate
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Emits once, in onDestroy. takeUntil in bindLifecycle listens to it to cut off pending
     * requests.
     */
    private final PublishSubject<Void> mDestroyed = PublishSubject.create();

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before afterCreate so that subclasses can rely on values taken from the arguments.
        Restorer.restore(this, getArguments());
        EventBus.register(this);
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        // Firing mDestroyed completes every observable wrapped by bindLifecycle, so its callbacks
        // no longer reach a destroyed fragment.
        mDestroyed.onNext(null);
        super.onDestroy();
    }

    /**
     * 在 io 线程请求，在主线程回调，Fragment 销毁后不再回调
     */
    protected <T> Observable<T> bindLifecycle(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).takeUntil(mDestroyed);
    }

    protected DataLayer getDataLayer() {
        return DataLayer.getInstance();
    }

    protected void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
