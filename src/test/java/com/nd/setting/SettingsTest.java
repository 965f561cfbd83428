/*
 * Exercises the settings component on its own: error text lookup, language names and icons, the
 * About screen, the cache-clearing alarm and the invitation card. Most checks read the state the
 * host application set up at start. initSettings re-attaches the component with new properties and
 * reruns onInit, which changes what later steps in the same test see.
 */
package com.nd.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.smartcan.network.convert.JacksonConverter;
import com.nd.setting.guide.SettingComponent;
import com.nd.setting.helper.ErrorMessageHelper;
import com.nd.setting.helper.LanguageHelper;
import com.nd.setting.module.about.SettingAboutActivity;
import com.nd.setting.module.cache.ClearCacheReceiver;
import com.nd.setting.module.invitefriend.InvitingCardView;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentConfigBean;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.frame.exception.DaoException;
import com.sdp.nd.social.settingui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void errorMessagesComeFromServerCodeStatusOrDefault() throws Exception {
        // A server error body is read into ExtraErrorInfo, and its code picks the message.
        ExtraErrorInfo known = JacksonConverter.readValue("{\"code\":\"UC/PASSWORD_INVALID\"}", ExtraErrorInfo.class);
        ExtraErrorInfo unknown = JacksonConverter.readValue("{\"code\":\"UC/OTHER\"}", ExtraErrorInfo.class);
        // A known code gives its own text, while an unknown code falls back to the generic failure
        // text.
        assertEquals("The password is wrong", ErrorMessageHelper.getErrorMessage(new DaoException(new Status(400), "", known)));
        assertEquals("Operation failed, please try again later",
                ErrorMessageHelper.getErrorMessage(new DaoException(new Status(400), "", unknown)));
        // Without error info the status decides, and a timeout status has its own text.
        assertEquals("Network connection timed out", ErrorMessageHelper.getErrorMessage(
                new DaoException(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT, "")));
        // The cancel status keeps its own text even when a fallback string resource is passed.
        assertEquals("The request was cancelled", ErrorMessageHelper.getErrorMessage(
                new DaoException(Status.CUSTOMIZE_CANCLE_BY_INTERCEPTOR, ""), R.string.setting_about_str));
        // Status 500, which has no text of its own, and an exception that is not a DaoException
        // both use the passed fallback, here the About string.
        assertEquals("About", ErrorMessageHelper.getErrorMessage(new DaoException(500, ""), R.string.setting_about_str));
        assertEquals("About", ErrorMessageHelper.getErrorMessage(new RuntimeException(), R.string.setting_about_str));
        // A null throwable with no fallback gives the generic failure text.
        assertEquals("Operation failed, please try again later", ErrorMessageHelper.getErrorMessage((Throwable) null));

        ErrorMessageHelper.showErrorToast(new DaoException(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED, ""));
        assertEquals("Network connection failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageNamesAndIconsForSupportedDefaultAndUnknownTypes() {
        // The supported languages come from this environment JSON.
        AppFactory.instance().setEnvironment("app_supported_languages",
                "{\"default\":\"System\",\"en\":\"English\",\"zh-CN\":\"简体中文\"}");
        LanguageHelper helper = LanguageHelper.getInstance();
        assertEquals("English", helper.getLanguageName("en"));
        assertEquals("简体中文", helper.getLanguageName("zh-CN"));
        // "default" gets the helper's own text, not the "System" value from the JSON, and a code
        // absent from the JSON gives null.
        assertEquals("Follow the system", helper.getLanguageName("default"));
        assertNull(helper.getLanguageName("fr"));
        // zh-CN has its own icon. default uses the English icon, even after the language
        // environment is set to default, and an unknown code gives 0.
        assertEquals(R.drawable.setting_language_icon_zh_cn, helper.getLanguageIcon("zh-CN"));
        assertEquals(R.drawable.setting_language_icon_en, helper.getLanguageIcon("default"));
        AppFactory.instance().setEnvironment("language", "default");
        assertEquals(R.drawable.setting_language_icon_en, helper.getLanguageIcon("default"));
        assertEquals(0, helper.getLanguageIcon("fr"));
        assertEquals("The language the app is set to", helper.getDefaultDescription());
    }

    @Test
    public void aboutScreenShowsTheAppAndOpensRowUrls() {
        SettingAboutActivity activity = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        assertEquals("About", activity.getTitle());
        assertEquals("E-Learning", ((TextView) activity.findViewById(R.id.about_appName_tv)).getText());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.currentVersion_text)).getText());
        assertEquals("All rights reserved", ((TextView) activity.findViewById(R.id.copyRight_en_text)).getText());
        // The terms row opens its URL through a view intent.
        activity.findViewById(R.id.termsOfUse_layout).performClick();
        Intent view = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost:8090/terms", view.getDataString());

        // After re-attaching with no properties, a new screen hides the score and terms rows, and
        // the title extra replaces the default title.
        initSettings(new HashMap<String, String>());
        activity = Robolectric.buildActivity(SettingAboutActivity.class,
                new Intent().putExtra("SETTING.INTENT_KEY_TITLE", "Us")).setup().get();
        assertEquals("Us", activity.getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.goScore_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.termsOfUse_layout).getVisibility());
    }

    @Test
    public void alarmClearsCacheOnlyPastTheTriggerAndReschedules() throws Exception {
        Map<String, String> properties = new HashMap<>();
        // Clearing happens only when the cache is larger than 1000 bytes, and the next alarm is
        // set 60000 ms ahead.
        properties.put("max_clear_cache_trigger_value", "1000");
        properties.put("clear_cache_time_interval", "60000");
        initSettings(properties);
        Application app = RuntimeEnvironment.getApplication();
        // A single 600-byte file is under the 1000-byte trigger, so the receiver keeps it.
        File small = cacheFile(app, "small", 600);
        new ClearCacheReceiver().onReceive(app, new Intent().putExtra("intervalMillis", 60000L));
        assertTrue(small.exists());

        // A second 600-byte file in a subfolder brings the total to 1200, past the trigger, so
        // both files are deleted, the nested one included.
        File big = cacheFile(app, "dir/big", 600);
        long before = System.currentTimeMillis();
        new ClearCacheReceiver().onReceive(app, new Intent().putExtra("intervalMillis", 60000L));
        assertFalse(small.exists());
        assertFalse(big.exists());
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Exactly one alarm is pending after the receiver runs. It is due no sooner than one
        // interval after the call, and it fires ClearCacheReceiver again with the same interval
        // extra, so the cycle repeats.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 60000);
        Intent fired = Shadows.shadowOf(alarm.operation).getSavedIntent();
        assertEquals(60000L, fired.getLongExtra("intervalMillis", 0));
        assertEquals(ClearCacheReceiver.class.getName(), fired.getComponent().getClassName());
    }

    @Test
    public void invitingCardShowsAppNameAndQrCode() {
        Application app = RuntimeEnvironment.getApplication();
        // The card is built from an empty attribute set and fills in the app name itself.
        InvitingCardView card = new InvitingCardView(app, Robolectric.buildAttributeSet().build());
        assertEquals("E-Learning", ((TextView) card.findViewById(R.id.app_name)).getText());
        Bitmap qr = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        card.setQrCodeImage(qr);
        // The bitmap passed in is shown as the same instance.
        assertSame(qr, ((BitmapDrawable) ((ImageView) card.findViewById(R.id.qr_code_image)).getDrawable()).getBitmap());
    }

    /**
     * attach comes before onInit so that the component's init runs with the new properties. This
     * is the instance the host already loaded, so the change lasts for the rest of the test.
     */
    private static void initSettings(Map<String, String> properties) {
        SettingComponent component = (SettingComponent) AppFactory.instance().getComponent("com.nd.social.appsetting");
        component.attach(RuntimeEnvironment.getApplication(), new ComponentConfigBean(properties));
        component.onInit();
    }

    /**
     * Creates the parent folders first, so that nested names like "dir/big" work, then writes size
     * zero bytes.
     */
    private static File cacheFile(Context context, String name, int size) throws Exception {
        File file = new File(context.getCacheDir(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
