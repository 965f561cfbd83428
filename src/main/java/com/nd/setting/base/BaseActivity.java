/*
 * Template for setting screens: onCreate fixes the call order, so subclasses only fill in the
 * abstract steps.
 */
package com.nd.setting.base;

import android.app.Activity;
import android.os.Bundle;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 设置模块页面的模板：读取 intent、加载布局、设置标题，再依次初始化视图、监听与数据
 */
public abstract class BaseActivity extends Activity {

    public BaseActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent runs before setContentView, so getContentViewLayout and getPageTitle may
        // depend on values read from the intent.
        initIntent();
        setContentView(getContentViewLayout());
        setTitle(getPageTitle());
        // initView comes after setContentView so views can be looked up; listeners and data follow
        // once the views exist.
        initView();
        initListener();
        initData();
    }

    protected abstract int getContentViewLayout();

    protected abstract String getPageTitle();

    protected abstract void initIntent();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
