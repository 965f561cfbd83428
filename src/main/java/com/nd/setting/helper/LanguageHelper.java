/*
 * Maps language type codes such as "zh-CN" to display names and icons, using resources whose names
 * are built from the code, and chooses the icon for the default language from client
 * configuration. A single instance is created lazily through a holder class. Its constructor
 * copies the keys of the app's supported-language JSON into translations, which isSupported then
 * checks. All lookups go through the application context, captured once when the instance is
 * built.
 */
package com.nd.setting.helper;

import android.content.Context;
import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.utils.ConfigUtils;
import com.sdp.nd.social.settingui.R;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class LanguageHelper {
    /**
     * Keyed by supported language type; only the keys are read, through isSupported.
     */
    private HashMap<String, String> translations = new HashMap<String, String>();
    /**
     * Field initializers run before the constructor body, so this is the application context at
     * the moment of the first getInstance call.
     */
    private Context context = AppFactory.instance().getApplicationContext();

    private LanguageHelper() {
        //加载应用支持的语言类型
        JSONObject languages = AppFactory.instance().getAppSupportedLanguages();
        if (languages != null) {
            Iterator<?> it = languages.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                // optString gives an empty string rather than null for a missing value.
                String value = languages.optString(key);
                translations.put(key, value);
            }
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Description:获取实例
     *
     * @return LanguageHelper
     */
    public static LanguageHelper getInstance() {
        // The holder class is initialized on first access, so the instance is built lazily and
        // exactly once under JVM class-initialization rules.
        return InstanceHolder.instance;
    }

    /**
     * Description:获取指定语言类型的名称
     *
     * @param type 语言类型
     * @return String
     */
    public String getLanguageName(String type) {
        String name = null;
        // An empty type or a missing resource leaves name null. For example, "zh-CN" looks up
        // "setting_lang_translate_zh_cn"; if that resource is absent, getIdentifier returns 0,
        // getString(0) throws, and the catch keeps null.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("default")) {
                name = getDefaultName();
            } else {
                try {
                    String key = type.toLowerCase().replace("-", "_");
                    name = context.getResources()
                            .getString(context.getResources().getIdentifier("setting_lang_translate_" + key, "string",
                                    context.getPackageName()));
                } catch (Exception e) {
                    //StackTrace： Resources$NotFoundException
                }
            }
        }
        return name;
    }

    /**
     * Description:获取指定语言类型的图标
     *
     * @param type 语言类型
     * @return int
     */
    public int getLanguageIcon(String type) {
        int iconRes = 0;
        // A return of 0 means no icon, because getIdentifier returns 0 when
        // "setting_language_icon_<key>" has no drawable.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("default")) {
                iconRes = getDefaultIcon();
            } else {
                try {
                    String key = type.toLowerCase().replace("-", "_");
                    iconRes = context.getResources().getIdentifier("setting_language_icon_" + key, "drawable",
                            context.getPackageName());
                } catch (Exception ex) {
                    //StackTrace： Resources$NotFoundException
                }
            }
        }
        return iconRes;
    }

    /**
     * Description:获取默认语言类型的简介名称
     *
     * @return String
     */
    public String getDefaultDescription() {
        return context.getResources().getString(R.string.setting_lang_description_default);
    }

    /**
     * Description:获取默认语言类型的翻译
     *
     * @return String
     */
    public String getDefaultName() {
        return context.getResources().getString(R.string.setting_lang_translate_default);
    }

    /**
     * Description: 根据客户端配置，获取默认语言类型对应的图标
     *
     * @return int
     */
    public int getDefaultIcon() {
        String type = getConfiguredLanguage();
        // Falls back to "en" when the configured language is empty, "default" or not a key in
        // translations. "en" is then looked up as a normal type, "setting_language_icon_en".
        if (!isSupported(type) || type.equals("default")) {
            type = "en";
        }

        // type is never "default" at this point, so getLanguageIcon cannot call back into
        // getDefaultIcon and loop.
        return getLanguageIcon(type);
    }

    /**
     * Description:根据客户端配置，获取默认语言类型
     *
     * @return String
     */
    private String getConfiguredLanguage() {
        return ConfigUtils.getEnableLanguageName("default");
    }

    /**
     * Description:判断指定语言是否被支持
     *
     * @param type 语言类型
     * @return boolean
     */
    private boolean isSupported(String type) {
        boolean spt = false;
        // The match is exact and case-sensitive, whereas the name and icon lookups lowercase the
        // type first.
        if (!TextUtils.isEmpty(type) && this.translations.containsKey(type)) {
            spt = true;
        }
        return spt;
    }

    private static class InstanceHolder {
        public static final LanguageHelper instance = new LanguageHelper();

        static {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
