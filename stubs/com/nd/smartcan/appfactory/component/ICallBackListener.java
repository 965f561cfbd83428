package com.nd.smartcan.appfactory.component;

/**
 * Stand-in for the app-factory host's result callback of goPageForResult. The project only passes
 * it on, so the stand-in declares no member.
 */
public interface ICallBackListener {
}
