/*
 * Copies all nodes and users of the current organization from HttpDao into the SQLite database of
 * the current biz uid, then records the time so isSynchronized can report freshness. syncData
 * guards with mRunning so only one background thread runs sync at a time, and it clears the flag
 * whatever the outcome. sync first downloads every page into futures. Only then, in one
 * transaction, does it replace the node, user and user_node tables, so a failed download leaves
 * the old rows and the old timestamp untouched.
 */
package com.nd.social3.org.internal.sync;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social3.org.NodeItem;
import com.nd.social3.org.internal.OrgConst;
import com.nd.social3.org.internal.bean.NodeInfoInternal;
import com.nd.social3.org.internal.bean.UserInfoInternal;
import com.nd.social3.org.internal.data.OrgDatabase;
import com.nd.social3.org.internal.di.OrgCmp;
import com.nd.social3.org.internal.di.OrgDagger;
import com.nd.social3.org.internal.http_dao.HttpDao;
import com.nd.social3.org.uid.BizUidManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Singleton;

import dagger.Provides;

/**
 * 把当前组织的节点与用户从组织服务同步到当前 biz uid 的本地数据库
 */
public final class OrgSync implements IOrgSync {
    private static final String TAG = "OrgSync";
    private static final String SP_FILE = "org_sync";
    private static final int PAGE_SIZE = 100;
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Shared by syncData and isSyncDataRunning; it is true from a successful compareAndSet until
     * the worker thread's finally block runs.
     */
    private final AtomicBoolean mRunning = new AtomicBoolean();

    OrgSync() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private static long currentUid(Context context) {
        return BizUidManager.Companion.instance(context).getBizUid(OrgConst.CURRENT_UID_KEY);
    }

    @Override
    public boolean isSynchronized() {
        Context context = OrgDagger.instance.getOrgCmp().appContext();
        // The key is per uid, so switching biz uid makes isSynchronized false until that uid has
        // synced; the default 0 means never synced.
        long last = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE).getLong("last_" + currentUid(context), 0);
        return last > 0 && System.currentTimeMillis() - last < OrgConst.MAX_TIME_SYNC_FULL;
    }

    @Override
    public boolean isSyncDataRunning() {
        return mRunning.get();
    }

    @Override
    public void syncData() {
        // Atomic check-and-set: of two concurrent callers only one starts a thread, and the other
        // returns at once.
        if (!mRunning.compareAndSet(false, true)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                OrgCmp orgCmp = OrgDagger.instance.getOrgCmp();
                try {
                    sync(orgCmp.appContext(), orgCmp.getHttpDao());
                } catch (Exception e) {
                    orgCmp.getILog().w(TAG, "syncData failed", e);
                } finally {
                    // Reset in finally so a failed sync does not block later calls.
                    mRunning.set(false);
                }
            }
        }, TAG).start();
    }

    private static void sync(Context context, final HttpDao httpDao) throws Exception {
        // The uid is read once, so rows and the timestamp go to this uid even if the current uid
        // changes during the sync.
        long uid = currentUid(context);
        ILog iLog = OrgDagger.instance.getOrgCmp().getILog();
        ExecutorService executor = Executors.newFixedThreadPool(OrgConst.MAX_THREAD_SYNC_DATA);
        List<Future<List<NodeInfoInternal>>> nodePages = new ArrayList<>();
        List<Future<List<UserInfoInternal>>> userPages = new ArrayList<>();
        try {
            nodePages.add(executor.submit(nodePage(httpDao, 0)));
            userPages.add(executor.submit(userPage(httpDao, 0)));
            // 每批取满一页就再取后面的页，同时最多 MAX_THREAD_SYNC_DATA 个请求
            for (int batch = 1; nodePages.get(nodePages.size() - 1).get().size() == PAGE_SIZE; batch++) {
                nodePages.add(executor.submit(nodePage(httpDao, batch * PAGE_SIZE)));
            }
            // User pages follow the same rule; user page 0 was submitted together with node page
            // 0, so those two requests overlap.
            for (int batch = 1; userPages.get(userPages.size() - 1).get().size() == PAGE_SIZE; batch++) {
                userPages.add(executor.submit(userPage(httpDao, batch * PAGE_SIZE)));
            }
        } finally {
            // shutdown lets submitted tasks finish and then stops the pool threads; every future
            // kept here has already been waited on.
            executor.shutdown();
        }

        SQLiteDatabase db = OrgDatabase.of(context, uid).getWritableDatabase();
        // The deletes and inserts commit together. If any insert or json() throws, endTransaction
        // runs without setTransactionSuccessful, everything rolls back and the old data stays.
        db.beginTransaction();
        try {
            db.delete("node", null, null);
            db.delete("user", null, null);
            db.delete("user_node", null, null);
            for (Future<List<NodeInfoInternal>> page : nodePages) {
                for (NodeInfoInternal node : page.get()) {
                    ContentValues values = new ContentValues();
                    values.put("node_id", node.getNodeId());
                    values.put("parent_id", node.getParentId());
                    values.put("seq", node.getSeq());
                    values.put("json", json(node));
                    db.insert("node", null, values);
                }
            }
            for (Future<List<UserInfoInternal>> page : userPages) {
                for (UserInfoInternal user : page.get()) {
                    ContentValues values = new ContentValues();
                    values.put("uid", user.getUid());
                    values.put("json", json(user));
                    db.insert("user", null, values);
                    // Users without node items get a user row but no user_node links.
                    if (user.getNodeItems() != null) {
                        for (NodeItem item : user.getNodeItems()) {
                            ContentValues link = new ContentValues();
                            link.put("uid", user.getUid());
                            link.put("node_id", item.getNodeId());
                            db.insert("user_node", null, link);
                        }
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Written only after the commit, so isSynchronized stays false when any earlier step
        // failed.
        SharedPreferences sp = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
        sp.edit().putLong("last_" + uid, System.currentTimeMillis()).apply();
        iLog.d(TAG, "synchronized org data of uid " + uid);
    }

    /**
     * Returns a task rather than a list, so the HTTP call runs on the executor thread once
     * submitted.
     */
    private static Callable<List<NodeInfoInternal>> nodePage(final HttpDao httpDao, final int offset) {
        return new Callable<List<NodeInfoInternal>>() {
            @Override
            public List<NodeInfoInternal> call() throws Exception {
                return httpDao.getAllNodes(offset, PAGE_SIZE);
            }
        };
    }

    private static Callable<List<UserInfoInternal>> userPage(final HttpDao httpDao, final int offset) {
        return new Callable<List<UserInfoInternal>>() {
            @Override
            public List<UserInfoInternal> call() throws Exception {
                return httpDao.getAllUsers(offset, PAGE_SIZE);
            }
        };
    }

    /**
     * Jackson serialization of the whole bean, stored in the json column next to the separate id
     * columns.
     */
    private static String json(Object bean) throws JsonProcessingException {
        return MAPPER.writeValueAsString(bean);
    }

    @dagger.Module
    public static final class Module {
        /**
         * Singleton scope gives one OrgSync per component, so every caller shares the same
         * mRunning guard.
         */
        @Provides
        @Singleton
        IOrgSync getIOrgSync() {
            return new OrgSync();
        }
    }
}
