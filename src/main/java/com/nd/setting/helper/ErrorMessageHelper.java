/*
 * Turns exceptions into user-facing text taken from string resources, and can show that text as a
 * toast. The Throwable and Exception overloads send a DaoException to the DaoException overloads;
 * any other input, or null, gets a default string resource. For a DaoException, the int-id
 * resolveMessage loads the default text, then the String resolveMessage picks a message from the
 * extra error code (found by resource name) or from the status code, falling back to the default.
 * The application context is fetched from AppFactory on every call and is not cached.
 */
package com.nd.setting.helper;

import android.content.Context;
import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.frame.exception.DaoException;
import com.sdp.nd.social.settingui.R;

public class ErrorMessageHelper {
    /**
     * 未找到指定错误信息时，返回的默认错误信息的ID
     */
    private static final int defaultErrorMsgId = R.string.SETTING_DEFAULT_ERROR;

    static {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * A null or non-DaoException throwable yields the SETTING_DEFAULT_ERROR text; unlike the
     * Exception overload, nothing here catches a failed lookup.
     */
    public static String getErrorMessage(Throwable throwable) {
        if (throwable != null && throwable instanceof DaoException) {
            return getErrorMessage((DaoException) throwable);
        } else {
            return getAppContext().getString(defaultErrorMsgId);
        }
    }

    public static String getErrorMessage(Throwable throwable, int errorMsgDefaultId) {
        if (throwable != null && throwable instanceof DaoException) {
            return getErrorMessage((DaoException) throwable, errorMsgDefaultId);
        } else {
            // An unknown errorMsgDefaultId makes getString throw Resources.NotFoundException to
            // the caller.
            return getAppContext().getString(errorMsgDefaultId);
        }
    }

    /**
     * 获取异常错误描述
     *
     * @param e               DaoException
     * @param errorMsgDefault 默认错误描述ID
     * @return String
     */
    public static String getErrorMessage(Exception e, int errorMsgDefault) {
        if (e != null && e instanceof DaoException) {
            return getErrorMessage((DaoException) e, errorMsgDefault);
        } else {
            // Unlike the Throwable overloads, a bad resource id here falls back to the built-in
            // default message instead of throwing.
            try {
                return getAppContext().getString(errorMsgDefault);
            } catch (Exception ex) {
                return getAppContext().getString(defaultErrorMsgId);
            }
        }
    }

    /**
     * 获取异常错误描述
     *
     * @param e DaoException
     * @return String
     */
    public static String getErrorMessage(DaoException e) {
        // Goes through the same resolution as the two-argument overload, with
        // SETTING_DEFAULT_ERROR as the fallback.
        return resolveMessage(getAppContext(), e, defaultErrorMsgId);
    }

    /**
     * 获取异常错误描述
     *
     * @param e               DaoException
     * @param errorMsgDefault 默认错误描述ID
     * @return String
     */
    public static String getErrorMessage(DaoException e, int errorMsgDefault) {
        return resolveMessage(getAppContext(), e, errorMsgDefault);
    }

    private static String resolveMessage(Context context, DaoException e, int defaultErrorId) {
        String errMsg = null;
        try {
            // A null context returns an empty string without looking at e; any exception raised
            // while resolving, such as an unknown defaultErrorId, is swallowed and leaves errMsg
            // null.
            errMsg = context == null ? "" : resolveMessage(context, e, context.getString(defaultErrorId));
        } catch (Exception ex1) {
        }
        return errMsg;
    }

    private static String resolveMessage(Context context, DaoException e, String defaultMessage) {
        if (e != null) {
            String errMsg = null;
            // Extra error info takes priority, so the status code is consulted only when the
            // server sent no error code.
            ExtraErrorInfo errInfo = e.getExtraErrorInfo();
            if (errInfo != null) {
                String errCode = errInfo.getCode();
                errMsg = resolveCodeMessage(context, errCode, defaultMessage);
            } else {
                // Four known connector or interceptor statuses map to fixed strings; every other
                // status code yields the caller's default text.
                Status s = e.getStatus();
                int code = s.getCode();
                if (code == Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED.getCode()) {
                    errMsg = context.getString(R.string.waf_status_network_connection_failed);
                } else if (code == Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT.getCode()) {
                    errMsg = context.getString(R.string.waf_status_network_connection_timeout);
                } else if (code == Status.CUSTOMIZE_CANCLE_BY_INTERCEPTOR.getCode()) {
                    errMsg = context.getString(R.string.waf_status_cancel_by_interceptor);
                } else if (code == Status.CONNECTOR_ERROR_UNKNOWN.getCode()) {
                    errMsg = context.getString(R.string.waf_status_unknown_error);
                } else {
                    errMsg = defaultMessage;
                }
            }
            // Covers an empty resource string or an empty default, so for a non-null e the result
            // is never blank if SETTING_DEFAULT_ERROR has text.
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = context.getString(defaultErrorMsgId);
            }
            return errMsg;
        }
        // With no exception the default text comes back unchanged, even if it is empty.
        return defaultMessage;
    }

    /**
     * Builds a resource name from the error code and uses that string if such a resource exists,
     * otherwise keeps the default.
     */
    private static String resolveCodeMessage(Context context, String errCode, String defaultMessge) {
        String errMsg = defaultMessge;
        if (!TextUtils.isEmpty(errCode)) {
            // Slashes are not valid in resource names, so "ABC/NOT_FOUND" becomes "ABC_NOT_FOUND"
            // and then "SETTING_ABC_NOT_FOUND"; a code already starting with SETTING_ is not
            // prefixed twice.
            errCode = errCode.replace("/", "_");
            StringBuilder sb = new StringBuilder();
            if (!errCode.startsWith("SETTING_")) {
                sb.append("SETTING_");
            }
            sb.append(errCode);
            int errMsgId = getStringResourceId(context, sb.toString());
            // getIdentifier returns 0 when no string resource has that name, in which case the
            // default message is kept.
            if (errMsgId != 0) {
                errMsg = context.getString(errMsgId);
            }
        }
        return errMsg;
    }

    /**
     * Description: 根据某个ResourceName取得ResourceId
     */
    public static int getStringResourceId(Context context, String resourceName) {
        // A null context or empty name returns 0, the same value getIdentifier uses for "not
        // found".
        if (context != null && !TextUtils.isEmpty(resourceName)) {
            return context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        }
        return 0;
    }

    private static Context getAppContext() {
        Context context = null;
        try {
            // Any failure from AppFactory is swallowed and null is returned, which callers must
            // tolerate.
            context = AppFactory.instance().getApplicationContext();
        } catch (Exception ex) {
        }
        return context;
    }

    public static void showErrorToast(Throwable throwable) {
        try {
            // Exceptions from resolving the text or from showing the toast are swallowed, so a
            // failed lookup simply shows nothing.
            ToastHelper.showToast(getErrorMessage(throwable));
        } catch (Exception ex) {
        }
    }

    public static void showErrorToast(Throwable throwable, int errorMsgDefaultId) {
        try {
            ToastHelper.showToast(getErrorMessage(throwable, errorMsgDefaultId));
        } catch (Exception ex) {
        }
    }
}
