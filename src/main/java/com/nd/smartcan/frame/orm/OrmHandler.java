/*
 * Keeps one private SQLite database, maf_orm.db, and a registry of classes whose tables it
 * creates. Registration and opening may happen in either order. Classes registered before
 * initialize get their tables when the database opens, and classes registered afterwards get
 * theirs at once. Every public entry point is synchronized on the class, guarding the shared
 * static database and set.
 */
package com.nd.smartcan.frame.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * orm 数据库（maf_orm.db）：每个注册的类对应一张以类名命名的表，非静态字段为列
 */
public final class OrmHandler {
    private static Context sContext;
    private static SQLiteDatabase sDatabase;
    /**
     * LinkedHashSet keeps registration order and drops duplicates, so a class is registered and
     * its table created once per registry.
     */
    private static final Set<Class<?>> sOrmClasses = new LinkedHashSet<>();

    private OrmHandler() {
    }

    public static synchronized void setAppContext(Context context) {
        // Stores the application context so registerOrmClass can open the database later without a
        // context of its own.
        sContext = context.getApplicationContext();
    }

    /**
     * 打开数据库，并为已注册的类建表
     */
    public static synchronized void initialize(Context context) {
        // Only the first call opens the database; later calls, with any context, do nothing until
        // releaseResource closes it.
        if (sDatabase == null) {
            sDatabase = context.openOrCreateDatabase("maf_orm.db", Context.MODE_PRIVATE, null);
            for (Class<?> cls : sOrmClasses) {
                createTable(cls);
            }
        }
    }

    /**
     * 注册 orm 类并建表；数据库还没打开时，用 setAppContext 给的上下文先打开它
     */
    public static synchronized void registerOrmClass(Class<?> cls) {
        if (sOrmClasses.add(cls)) {
            // With neither a stored context nor an open database, the class is only recorded and
            // its table waits for initialize.
            if (sDatabase == null && sContext != null) {
                initialize(sContext);
            } else if (sDatabase != null) {
                createTable(cls);
            }
        }
    }

    /**
     * 关闭数据库，保留注册的类，下次 initialize 时重新打开
     */
    public static synchronized void releaseResource() {
        if (sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
        }
    }

    /**
     * 释放全部资源：关闭数据库并清空注册的类
     */
    public static synchronized void releaseResourceAll() {
        releaseResource();
        sOrmClasses.clear();
    }

    private static void createTable(Class<?> cls) {
        // The table name is the simple class name, and an existing table is kept unchanged.
        // Example: class Note { int id; String text; } gives CREATE TABLE IF NOT EXISTS Note (id
        // INTEGER, text TEXT).
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(cls.getSimpleName()).append(" (");
        String separator = "";
        for (Field field : cls.getDeclaredFields()) {
            // Static fields and synthetic fields, such as an inner class's reference to its outer
            // instance, get no column.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            sql.append(separator).append(field.getName()).append(' ').append(columnType(field.getType()));
            separator = ", ";
        }
        sDatabase.execSQL(sql.append(')').toString());
    }

    private static String columnType(Class<?> type) {
        // Integer-like and boolean types map to INTEGER and float types to REAL; everything else,
        // including char and the Short and Byte wrappers, maps to TEXT.
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == boolean.class || type == Integer.class || type == Long.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }
}
