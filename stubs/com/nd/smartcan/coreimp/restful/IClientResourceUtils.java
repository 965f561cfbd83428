package com.nd.smartcan.coreimp.restful;

import android.content.Context;

/**
 * Stand-in for the MAF core library's client helper interface.
 */
public interface IClientResourceUtils {
    String getMafUserAgent(Context context);
}
