/*
 * Base activity for container pages. onCreate sets the layout from getLayoutId() and then calls
 * afterCreate with the saved state, so subclasses do their setup once the views exist. Small
 * helpers show short toasts and reach the shared exam DataLayer singleton.
 */
package com.nd.ele.android.exp.container.vp.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.nd.ele.android.exp.data.DataLayer;

/**
 * 容器页面的基类：加载 getLayoutId() 的布局后调用 afterCreate
 */
public abstract class ContainerBaseCompatActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before afterCreate runs, or findView calls made in subclasses
        // would find no views.
        setContentView(getLayoutId());
        afterCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void afterCreate(Bundle savedInstanceState) {
    }

    protected View findView(int id) {
        return findViewById(id);
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected DataLayer getDataLayer() {
        return DataLayer.getInstance();
    }
}
