/*
 * Opens one SQLite file per uid and keeps that uid's helper in a static map, so all callers for
 * the same uid share it. The schema stores users and nodes as JSON text. Node parent and order are
 * kept as columns, and a uid–node table records membership.
 */
package com.nd.social3.org.internal.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个 biz uid 的本地组织数据库：节点、用户（以 JSON 保存）与用户所在节点
 */
public final class OrgDatabase extends SQLiteOpenHelper {
    /**
     * Shared with OrgDbDao for parsing stored JSON; unknown properties are ignored.
     */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private static final Map<Long, OrgDatabase> sDatabases = new HashMap<>();

    private OrgDatabase(Context context, long uid) {
        // The file name embeds the uid, so uid 42 opens org_42.db; the schema version is 1.
        super(context, "org_" + uid + ".db", null, 1);
    }

    public static synchronized OrgDatabase of(Context context, long uid) {
        OrgDatabase database = sDatabases.get(uid);
        if (database == null) {
            // Stores the application context, because the helper outlives the caller in the static
            // map.
            database = new OrgDatabase(context.getApplicationContext(), uid);
            sDatabases.put(uid, database);
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE node (node_id INTEGER PRIMARY KEY, parent_id INTEGER, seq INTEGER, json TEXT)");
        db.execSQL("CREATE TABLE user (uid INTEGER PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE user_node (uid INTEGER, node_id INTEGER, PRIMARY KEY (uid, node_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all three tables and recreates them, discarding the stored
        // rows.
        db.execSQL("DROP TABLE IF EXISTS node");
        db.execSQL("DROP TABLE IF EXISTS user");
        db.execSQL("DROP TABLE IF EXISTS user_node");
        onCreate(db);
    }
}
