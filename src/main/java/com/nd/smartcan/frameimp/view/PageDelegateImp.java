package com.nd.smartcan.frameimp.view;

/**
 * 页面代理实现
 */
public class PageDelegateImp implements IPageDelegate {
}
