package com.nd.smartcan.datalayer.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the MAF data layer's response cache: one SQLite database of responses by key, each
 * with the time it was stored.
 */
public final class CacheProxyDb extends SQLiteOpenHelper {
    private static Context sContext;
    private static CacheProxyDb sInstance;

    private CacheProxyDb(Context context) {
        super(context, "maf_cache.db", null, 1);
    }

    public static synchronized void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static synchronized CacheProxyDb instance() {
        if (sInstance == null) {
            sInstance = new CacheProxyDb(sContext);
            sInstance.getWritableDatabase();
        }
        return sInstance;
    }

    public static synchronized void release() {
        if (sInstance != null) {
            sInstance.close();
            sInstance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cache (cache_key TEXT PRIMARY KEY, value TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS cache");
        onCreate(db);
    }

    /** @return the value stored under key less than maxAgeMillis ago, else null */
    public synchronized String get(String key, long maxAgeMillis) {
        Cursor cursor = getReadableDatabase().query("cache", new String[]{"value"}, "cache_key = ? AND time > ?",
                new String[]{key, String.valueOf(System.currentTimeMillis() - maxAgeMillis)}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("cache_key", key);
        values.put("value", value);
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().replace("cache", null, values);
    }
}
