package com.nd.smartcan.core.restful;

/**
 * Stand-in for the MAF core library's request options: whether host names go through the network converter.
 */
public final class ClientResourceOption {
    private static volatile boolean sEnableNetworkConverter;

    private ClientResourceOption() {
    }

    public static void enableNetworkConverter(boolean enable) {
        sEnableNetworkConverter = enable;
    }

    public static boolean isEnableNetworkConverter() {
        return sEnableNetworkConverter;
    }
}
