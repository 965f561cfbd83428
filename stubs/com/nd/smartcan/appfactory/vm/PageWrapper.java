package com.nd.smartcan.appfactory.vm;

/**
 * Stand-in for the app-factory host's page description: the class that shows a page.
 */
public class PageWrapper {
    private final String mClassName;
    private final PageUri mPageUri;

    public PageWrapper(String className, PageUri pageUri) {
        mClassName = className;
        mPageUri = pageUri;
    }

    public String getClassName() {
        return mClassName;
    }

    public PageUri getPageUri() {
        return mPageUri;
    }
}
