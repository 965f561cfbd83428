/*
 * Shows the name of node 0 and the names returned by getChildNodes(0, 0, 50) in a plain TextView.
 * The lookups run on a new thread. The resulting text, or the exception's text, is posted back
 * with runOnUiThread because views may only be touched on the UI thread.
 */
package com.nd.social3.org.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.nd.social3.org.IOrgManager;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.Org;

/**
 * 测试页：在后台线程读取当前组织的节点及其子节点并显示
 */
public class OrgManagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        setContentView(textView);
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder();
                try {
                    IOrgManager orgManager = Org.getIOrgManager();
                    // An exception from either call ends the listing, keeps the names already
                    // appended and adds the exception text.
                    sb.append(orgManager.getNode(0).getNodeName());
                    for (NodeInfo child : orgManager.getChildNodes(0, 0, 50)) {
                        sb.append("\n  ").append(child.getNodeName());
                    }
                } catch (Exception e) {
                    sb.append(e.toString());
                }
                final String text = sb.toString();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(text);
                    }
                });
            }
        }).start();
    }
}
