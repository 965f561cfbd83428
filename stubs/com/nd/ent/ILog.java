package com.nd.ent;

/**
 * Stand-in for the ent library's logger interface.
 */
public interface ILog {
    void d(String tag, String msg);

    void w(String tag, String msg, Throwable throwable);
}
