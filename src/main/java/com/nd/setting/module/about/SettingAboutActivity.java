package com.nd.setting.module.about;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.base.BaseActivity;
import com.nd.setting.guide.ComponentConfig;
import com.sdp.nd.social.settingui.AppInfoUtils;
import com.sdp.nd.social.settingui.R;

import utils.AfWebViewUtils;

/**
 * 关于
 */
public class SettingAboutActivity extends BaseActivity {

    /**
     * Each row is hidden when its URL is empty, so it can only be tapped when there is a page to
     * open.
     */
    private RelativeLayout scoreLayout;
    private RelativeLayout termsLayout;

    private ImageView logoImage;
    private TextView appNameView;
    private TextView versionView;
    private TextView copyRightCnView;
    private TextView copyRightEnView;

    private String copyRightCn;
    private String copyRightEn;
    private int logoRes;
    private int downloadImgRes;
    private String commentUrl;
    private String usageUrl;
    private String versionName;
    /**
     * Set in initIntent; getPageTitle returns null if it is called before then.
     */
    private String title;

    public SettingAboutActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.setting_about_activity;
    }

    @Override
    protected String getPageTitle() {
        return title;
    }

    @Override
    protected void initIntent() {
        // Title precedence: the intent extra, then the configured about-us text, then the built-in
        // about string.
        title = getIntent().getStringExtra("SETTING.INTENT_KEY_TITLE");
        if (TextUtils.isEmpty(title)) {
            title = ComponentConfig.INSTANCE.getAboutUsText();
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.setting_about_str);
        }
    }

    @Override
    protected void initView() {
        scoreLayout = (RelativeLayout) findViewById(R.id.goScore_layout);
        termsLayout = (RelativeLayout) findViewById(R.id.termsOfUse_layout);

        logoImage = (ImageView) findViewById(R.id.aboutUsLogo_image);
        appNameView = (TextView) findViewById(R.id.about_appName_tv);
        versionView = (TextView) findViewById(R.id.currentVersion_text);
        copyRightCnView = (TextView) findViewById(R.id.copyRight_cn_text);
        copyRightEnView = (TextView) findViewById(R.id.copyRight_en_text);
    }

    @Override
    protected void initListener() {
        scoreLayout.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View view) {
                // commentUrl is read at click time, not when the listener is created.
                AfWebViewUtils.startAfWebView(SettingAboutActivity.this, commentUrl);
            }
        });
        termsLayout.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View view) {
                AfWebViewUtils.startAfWebView(SettingAboutActivity.this, usageUrl);
            }
        });
    }

    @Override
    protected void initData() {
        copyRightCn = ComponentConfig.INSTANCE.getAboutUsCopyRight();
        copyRightEn = ComponentConfig.INSTANCE.getAboutUsCopyRightEn();
        logoRes = ComponentConfig.INSTANCE.getAboutUsLogo();
        downloadImgRes = ComponentConfig.INSTANCE.getAboutDownloadImg();
        commentUrl = ComponentConfig.INSTANCE.getAboutUsCommentUrl();
        usageUrl = ComponentConfig.INSTANCE.getAboutUsUsageUrl();

        // A null version name leaves the version text view as the layout defines it.
        versionName = AppInfoUtils.getVersionName(this);

        updateViews();
    }

    private void updateViews() {
        appNameView.setText(AppInfoUtils.getAppName());

        // Zero means no configured image, so the layout's own logo stays.
        int logo = resolveLogoRes();
        if (logo > 0) {
            try {
                // Guards against a configured id that has no drawable in this package.
                logoImage.setImageResource(logo);
            } catch (Exception ex) {
                //StackTrace： Resources$NotFoundException
            }
        }

        if (versionName != null) {
            String currentVersionText = getString(R.string.setting_currentVersion_str);
            // Joined with no separator, so any spacing must be part of the label resource, e.g.
            // label + "2.1.0".
            currentVersionText = currentVersionText + versionName;
            versionView.setText(currentVersionText);
        }

        if (TextUtils.isEmpty(commentUrl)) {
            scoreLayout.setVisibility(View.GONE);
        } else {
            scoreLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(usageUrl)) {
            termsLayout.setVisibility(View.GONE);
        } else {
            termsLayout.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(copyRightCn)) {
            copyRightCnView.setText(copyRightCn);
        }
        if (!TextUtils.isEmpty(copyRightEn)) {
            copyRightEnView.setText(copyRightEn);
        }
    }

    /**
     * The download image takes precedence over the logo: downloadImgRes 0 with logoRes 7 returns
     * 7, and both non-positive returns 0.
     */
    private int resolveLogoRes() {
        if (downloadImgRes > 0) {
            return downloadImgRes;
        } else if (logoRes > 0) {
            return logoRes;
        } else {
            return 0;
        }
    }
}
