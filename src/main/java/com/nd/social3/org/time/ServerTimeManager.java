/*
 * Lazily measures and caches the offset between the organization service clock and
 * elapsedRealtime, fetching the server time once through the nested ServerTimeDao.
 */
package com.nd.social3.org.time;

import android.content.Context;
import android.os.SystemClock;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.Map;

/**
 * 组织服务的时钟与本机开机时间（SystemClock.elapsedRealtime）之差
 */
public final class ServerTimeManager {
    private static ServerTimeManager sInstance;

    private final ServerTimeDao mServerTimeDao = new ServerTimeDao();
    private Long mGap;

    private ServerTimeManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The context is not used; all callers share one instance.
     */
    public static synchronized ServerTimeManager instance(Context context) {
        if (sInstance == null) {
            sInstance = new ServerTimeManager();
        }
        return sInstance;
    }

    /**
     * 第一次调用时向组织服务取时间；取不到时为 0，下次再取
     */
    public synchronized long getGap() {
        if (mGap == null) {
            try {
                long before = SystemClock.elapsedRealtime();
                long serverTime = mServerTimeDao.getServerTime();
                long after = SystemClock.elapsedRealtime();
                // Taking the midpoint of the two readings splits the round trip evenly. Example:
                // before 1000, after 1400 and server 50000 give a gap of 48800, so server time
                // later is elapsedRealtime() plus the gap.
                mGap = serverTime - (before + after) / 2;
            } catch (DaoException e) {
                // mGap stays null, so the next call retries the request.
                return 0;
            }
        }
        return mGap;
    }

    private static final class ServerTimeDao extends CacheDao<Map<String, Long>> {
        @Override
        protected String getResourceUri() {
            return "${OrgBaseUrl}/servertime";
        }

        long getServerTime() throws DaoException {
            return get(getDefaultDetailDataLayer(), null, true).get("time");
        }
    }
}
