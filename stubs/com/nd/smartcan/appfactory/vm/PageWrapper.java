package com.nd.smartcan.appfactory.vm;

/**
 * Stand-in for the app-factory host's page description: the class that shows a page.
 */
public class PageWrapper {
    private final String mClassName;

    public PageWrapper(String className, PageUri pageUri) {
        mClassName = className;
    }

    public String getClassName() {
        return mClassName;
    }
}
