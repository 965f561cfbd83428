/*
 * Wraps one organization API template as a CacheDao whose result type comes from a TypeReference,
 * so HttpDao can build many endpoints from this one class.
 */
package com.nd.social3.org.internal.http_dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;
import com.nd.social3.org.IOrgManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组织服务的一个接口，结果类型由 TypeReference 给出，缓存一天
 */
final class ApiDao<T> extends CacheDao<T> {
    private final String mApi;
    private final Type mType;

    ApiDao(String api, TypeReference<T> type) {
        mApi = api;
        // Captures the full generic type, such as Items<UserInfoInternal>, which getResultType
        // then returns.
        mType = type.getType();
    }

    @Override
    protected String getResourceUri() {
        return mApi;
    }

    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        return super.getDefaultDetailDefine().withExpire(IOrgManager.DEFAULT_EXPIRE);
    }

    @Override
    protected Type getResultType() {
        return mType;
    }

    /**
     * @param keysAndValues ${Name} 参数名与取值交替
     */
    T get(boolean sync, Object... keysAndValues) throws DaoException {
        Map<String, Object> query = new HashMap<>();
        // Reads the arguments as pairs; for example, ("inst_id", 3, "node_id", 8) gives two
        // entries. An odd length throws ArrayIndexOutOfBoundsException, a non-String key throws
        // ClassCastException, and a repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            query.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return get(getDefaultDetailDataLayer(), query, sync);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class Items<E> {
        @JsonProperty("count")
        long mCount;
        @JsonProperty("items")
        List<E> mItems;
    }
}
