/*
 * Turns a url into a cache id; GlideLoadWorker passes one to each loader.
 */
package com.velsavan.android.monet.core.key;

/**
 * 由 url 生成缓存 id
 */
public interface IKeyGenerator {
    String gen(String url);
}
