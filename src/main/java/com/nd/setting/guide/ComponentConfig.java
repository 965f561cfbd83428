/*
 * Single enum instance holding the about-page settings. The package-private setAbout writes all
 * seven values at once and the public getters only read them, so every value stays null or 0 until
 * setAbout has run.
 */
package com.nd.setting.guide;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 设置组件的配置，由 SettingComponent 从组件属性读入
 */
public enum ComponentConfig {
    INSTANCE;

    private String mAboutUsText;
    private String mAboutUsCopyRight;
    private String mAboutUsCopyRightEn;
    /**
     * Drawable resource ids; 0 means no name was configured or the name did not resolve.
     */
    private int mAboutUsLogo;
    private int mAboutDownloadImg;
    private String mAboutUsCommentUrl;
    private String mAboutUsUsageUrl;

    ComponentConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Overwrites every value, null included, so a later call replaces the earlier settings rather
     * than merging with them.
     */
    void setAbout(String text, String copyRight, String copyRightEn, int logo, int downloadImg, String commentUrl,
                  String usageUrl) {
        mAboutUsText = text;
        mAboutUsCopyRight = copyRight;
        mAboutUsCopyRightEn = copyRightEn;
        mAboutUsLogo = logo;
        mAboutDownloadImg = downloadImg;
        mAboutUsCommentUrl = commentUrl;
        mAboutUsUsageUrl = usageUrl;
    }

    public String getAboutUsText() {
        return mAboutUsText;
    }

    public String getAboutUsCopyRight() {
        return mAboutUsCopyRight;
    }

    public String getAboutUsCopyRightEn() {
        return mAboutUsCopyRightEn;
    }

    public int getAboutUsLogo() {
        return mAboutUsLogo;
    }

    public int getAboutDownloadImg() {
        return mAboutDownloadImg;
    }

    public String getAboutUsCommentUrl() {
        return mAboutUsCommentUrl;
    }

    public String getAboutUsUsageUrl() {
        return mAboutUsUsageUrl;
    }
}
