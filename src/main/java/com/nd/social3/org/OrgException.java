/*
 * Checked exception built either from a message or by wrapping a cause.
 */
package com.nd.social3.org;

/**
 * 组织机构组件的参数、线程或不支持的操作错误
 */
public class OrgException extends Exception {

    public OrgException(String message) {
        super(message);
    }

    public OrgException(Throwable cause) {
        super(cause);
    }
}
