/*
 * A compound view that inflates the invitation card layout into itself, shows the app name, and
 * lets the caller set the QR code bitmap. Every constructor calls initView, so the child views
 * exist before setQrCodeImage is used.
 */
package com.nd.setting.module.invitefriend;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.sdp.imapp.fix.Hack;
import com.sdp.nd.social.settingui.AppInfoUtils;
import com.sdp.nd.social.settingui.R;

/**
 * 邀请好友二维码展示视图
 */
public class InvitingCardView extends RelativeLayout {

    private ImageView qrCodeImageView;
    private TextView appNameView;

    public InvitingCardView(Context context) {
        super(context);
        // initView ignores both attrs and defStyleAttr, so -1 here has no effect.
        initView(context, null, -1);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public InvitingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, -1);
    }

    public InvitingCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InvitingCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This four-argument super constructor exists only from Lollipop on.
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr){
        final LayoutInflater li = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById on this view finds them.
        li.inflate(R.layout.setting_inviting_card_view, this, true);

        qrCodeImageView = (ImageView) findViewById(R.id.qr_code_image);

        appNameView = (TextView) findViewById(R.id.app_name);
        // The app name is set once at construction and is not refreshed later.
        appNameView.setText(AppInfoUtils.getAppName());
    }

    public void setQrCodeImage(Bitmap bitmap){
        qrCodeImageView.setImageBitmap(bitmap);
    }
}
