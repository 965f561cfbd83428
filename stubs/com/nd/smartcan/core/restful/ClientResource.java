package com.nd.smartcan.core.restful;

import com.nd.android.smartcan.network.NetworkClientOkImpl;
import com.nd.android.smartcan.network.convert.JacksonConverter;
import com.nd.smartcan.core.security.SecurityDelegate;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the MAF core library's REST client: asks the send interceptors, then sends through
 * OkHttp with the default user agent. A failure is a DaoException with its Status and, where the
 * service answered an error body, its ExtraErrorInfo.
 */
public class ClientResource {
    private static volatile String sDefaultUserAgent;

    private final String mUri;

    public ClientResource(String uri) {
        mUri = uri;
    }

    public static void setDefaultUserAgent(String userAgent) {
        sDefaultUserAgent = userAgent;
    }

    public static String getDefaultUserAgent() {
        return sDefaultUserAgent;
    }

    public String getUri() {
        return mUri;
    }

    public String get() throws DaoException {
        if (!SecurityDelegate.getInstance().beforeSend(this)) {
            throw new DaoException(Status.CUSTOMIZE_CANCLE_BY_INTERCEPTOR, "cancelled by interceptor: " + mUri);
        }
        Request.Builder builder = new Request.Builder().url(mUri);
        if (sDefaultUserAgent != null) {
            builder.header("User-Agent", sDefaultUserAgent);
        }
        try (Response response = NetworkClientOkImpl.getOkHttpClient().newCall(builder.build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (response.isSuccessful()) {
                return body;
            }
            ExtraErrorInfo errorInfo = null;
            try {
                errorInfo = JacksonConverter.readValue(body, ExtraErrorInfo.class);
            } catch (IOException e) {
                errorInfo = null;
            }
            throw new DaoException(new Status(response.code()), response.code() + " " + response.message(), errorInfo);
        } catch (SocketTimeoutException e) {
            throw new DaoException(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT, e.toString());
        } catch (ConnectException | UnknownHostException e) {
            throw new DaoException(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED, e.toString());
        } catch (IOException e) {
            throw new DaoException(Status.CONNECTOR_ERROR_UNKNOWN, e.toString());
        }
    }
}
