package com.nd.smartcan.frameimp.view;

/**
 * 页面代理接口；应用只注册它，没有成员被调用
 */
public interface IPageDelegate {
}
