package com.nd.ent;

/**
 * Stand-in for the ent library's string helper.
 */
public final class EntStringUtil {
    private EntStringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
