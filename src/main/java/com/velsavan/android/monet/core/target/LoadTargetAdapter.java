/*
 * Converts one kind of object into a target the worker accepts.
 */
package com.velsavan.android.monet.core.target;

/**
 * 把某类对象转换成加载器可用的目标（ImageView 或 Glide Target）
 */
public interface LoadTargetAdapter<T> {
    Object adapt(T object);
}
