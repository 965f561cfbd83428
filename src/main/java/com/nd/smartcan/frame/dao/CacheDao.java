/*
 * Base for data access objects that GET a JSON resource and convert it to the subclass's type
 * argument. get fills the ${Name} placeholders in the define's api from the query map or
 * GlobalHttpConfig. Unless sync is set, it reads CacheProxyDb keyed by the filled URL. On a miss
 * it fetches with ClientResource and stores the answer, then parses it with JacksonConverter.
 */
package com.nd.smartcan.frame.dao;

import com.nd.android.smartcan.network.convert.JacksonConverter;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.datalayer.cache.CacheProxyDb;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 带缓存的数据访问：GET 数据源定义的接口，JSON 转成 T，按定义的有效期缓存在 CacheProxyDb
 */
public abstract class CacheDao<T> {
    /**
     * Matches ${Name} with Name in group 1; a name cannot contain a closing brace.
     */
    private static final Pattern ARGUMENT = Pattern.compile("\\$\\{([^}]+)\\}");

    private DataSourceDefine mDetailDefine;

    protected abstract String getResourceUri();

    protected DataSourceDefine getDefaultDetailDefine() {
        return new DataSourceDefine().withApi(getResourceUri());
    }

    /**
     * Builds the default define once and reuses it; synchronized so concurrent first calls create
     * a single instance.
     */
    protected synchronized DataSourceDefine getDefaultDetailDataLayer() {
        if (mDetailDefine == null) {
            mDetailDefine = getDefaultDetailDefine();
        }
        return mDetailDefine;
    }

    /**
     * 结果类型，默认取子类声明的 T
     */
    protected Type getResultType() {
        // Works only when the runtime class directly extends CacheDao with a concrete type
        // argument, for example class UserDao extends CacheDao<User> gives User; other shapes must
        // override this.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * @param query ${Name} 参数的取值，值经 DataRetrieveUtils.objectToString 转成字符串；不在 query 中的参数取 GlobalHttpConfig
     * @param sync  true 时总是请求服务端，false 时先用未过期的缓存
     */
    protected T get(DataSourceDefine define, Map<String, Object> query, boolean sync) throws DaoException {
        String url = fill(define.getApi(), query);
        CacheProxyDb cache = CacheProxyDb.instance();
        // Expire is in seconds and is converted to milliseconds, so an expire of 10 passes 10000.
        String json = sync ? null : cache.get(url, define.getExpire() * 1000L);
        if (json == null) {
            json = new ClientResource(url).get();
            // The fresh answer is cached even when sync is true, so a later non-sync call can
            // reuse it.
            cache.put(url, json);
        }
        try {
            return JacksonConverter.readValue(json, getResultType());
        } catch (IOException e) {
            // Parse failures become a DaoException whose message names the URL.
            throw new DaoException(Status.CONNECTOR_ERROR_UNKNOWN, "bad answer of " + url + ": " + e.getMessage());
        }
    }

    private static String fill(String api, Map<String, Object> query) throws DaoException {
        Matcher m = ARGUMENT.matcher(api);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String name = m.group(1);
            String value;
            // Query values win over global ones. Query values are URL-encoded as UTF-8, while
            // GlobalHttpConfig values are inserted as they are. For example, /u/${uid}?l=${lang}
            // with query uid and global lang=zh gives /u/7?l=zh, provided objectToString turns the
            // uid into 7.
            if (query != null && query.containsKey(name)) {
                try {
                    value = URLEncoder.encode(DataRetrieveUtils.objectToString(query.get(name)), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java runtime must support.
                    throw new IllegalStateException(e);
                }
            } else {
                value = GlobalHttpConfig.getArgument(name);
                if (value == null) {
                    throw new DaoException(Status.CONNECTOR_ERROR_UNKNOWN, "no value for ${" + name + "} in " + api);
                }
            }
            // quoteReplacement keeps $ and backslash in values literal instead of treating them as
            // group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        // Appends the text after the last placeholder; an api without placeholders comes back
        // unchanged.
        m.appendTail(sb);
        return sb.toString();
    }
}
