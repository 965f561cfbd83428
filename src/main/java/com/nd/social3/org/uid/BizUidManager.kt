/*
 * Keeps a Long uid per key in an in-memory map backed by a private SharedPreferences file. The
 * single instance is built lazily by instance(), which loads every Long entry from the file before
 * returning it. saveBizUid writes to the file and the map only when the value changes, and
 * broadcasts an update when the current-uid key changes. getBizUid reads only from the map.
 */
package com.nd.social3.org.uid

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.UiThread
import android.support.annotation.WorkerThread
import android.util.Log
import com.nd.social3.org.internal.OrgConst
import com.nd.social3.org.internal.utils.Util

/**
 * 单例
 *
 * 按componentKey保存uid，内存中缓存一份，同时持久化到Sp中
 */
class BizUidManager private constructor(context: Context) {
    private val mContext: Context

    /**
     * Mirror of the Long entries in SP_FILE, filled by initFromSp and kept in step by saveBizUid.
     */
    private val mUids = HashMap<String, Long>()

    init {
        mContext = context
    }

    private fun initFromSp() {
        Log.d(TAG, "initFromSp()")

        val sp = mContext.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE)
        val all = sp.all
        if (null != all && all.isNotEmpty()) {
            val keys = all.keys
            for (key in keys) {
                val value = all[key]

                // Entries of any other type in the file are skipped, so getBizUid never sees them.
                if (value is Long) {
                    Log.d(TAG, "add key=[$key], value=[$value]")
                    mUids[key] = value
                }
            }
        }
    }

    /**
     * 保存对应key的uid
     *
     * WorkerThread
     *
     * @param componentKey componentKey
     * @param uid          uid
     */
    @WorkerThread
    @Synchronized
    fun saveBizUid(componentKey: String, uid: Long) {
        Log.d(TAG, "saveBizUid() called with: componentKey = [$componentKey], uid = [$uid]")

        // 检测mUids中是否已经有对应key 和 value，如果存在就不通知sp写入（写入并且apply）
        // 如果没有的话，就写入，并且更新mUids中的key和value
        if (mUids.containsKey(componentKey)) {
            val savedUid = mUids[componentKey]
            if (null != savedUid && savedUid == uid) {
                return
            }
        }

        Log.d(TAG, "saveBizUid() save to Prefs")
        // apply() in saveSp persists asynchronously, while the map is updated at once.
        saveSp(mContext, SP_FILE, componentKey, uid)
        mUids[componentKey] = uid

        // The broadcast fires only when this key's value actually changed, because unchanged
        // values returned above.
        if (OrgConst.CURRENT_UID_KEY == componentKey) {
            Util.sendUpdateCurrentUidIntent(mContext)
        }
    }

    /**
     * 获取最后一次保存的uid
     *
     * @param componentKey componentKey
     * @return uid
     */
    @UiThread
    @Synchronized
    fun getBizUid(componentKey: String): Long {
        Log.d(TAG, "getBizUid() called with: componentKey = [$componentKey]")
        var result: Long = 0

        // A missing key yields 0, so callers cannot tell it from a stored 0.
        if (mUids.containsKey(componentKey)) {
            result = mUids[componentKey]!!
        }

        Log.d(TAG, "getBizUid() returned: $result")
        return result
    }

    companion object {
        private val TAG = "BizUidManager"

        private val SP_FILE = "org_sp"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var sInstance: BizUidManager? = null

        fun instance(context: Context): BizUidManager {
            if (null == sInstance) {
                // The second null check inside the lock stops two threads from each building an
                // instance; later calls ignore their context argument.
                synchronized(BizUidManager::class.java) {
                    if (null == sInstance) {
                        sInstance = BizUidManager(context)
                        sInstance!!.initFromSp()
                    }
                }
            }

            return sInstance!!
        }

        // 按值的类型写入Sp，Set只支持字符串集合
        private fun <T> saveSp(context: Context, spFile: String, key: String, v: T) {
            val sp = context.getSharedPreferences(spFile, Context.MODE_PRIVATE)
            val edit = sp.edit()
            // Values of other types put nothing, but apply() still runs.
            when (v) {
                is String -> edit.putString(key, v)
                is Long -> edit.putLong(key, v)
                is Boolean -> edit.putBoolean(key, v)
                is Float -> edit.putFloat(key, v)
                is Int -> edit.putInt(key, v)
                is Set<*> -> {
                    // An empty set passes, since all() is true when there are no elements.
                    if (!v.isSetOf()) {
                        throw RuntimeException("Unsupported Prefs Type ($v)")
                    }
                    @Suppress("UNCHECKED_CAST")
                    edit.putStringSet(key, v as Set<String>)
                }
            }
            edit.apply()
        }
    }

}

private fun Set<*>.isSetOf(): Boolean = all { it is String }
