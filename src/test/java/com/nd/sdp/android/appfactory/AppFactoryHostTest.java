package com.nd.sdp.android.appfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.nd.setting.guide.SettingComponent;
import com.nd.setting.module.about.SettingAboutActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.generate.G_app_announce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppFactoryHostTest {

    @Test
    public void applicationStartsTheHostWhichLoadsAndInitsAnnouncedComponents() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppFactoryApplication);
        AppFactory host = AppFactory.instance();
        assertEquals(app, host.getApplicationContext());
        // The fallback passed here is "false", so reading "true" shows the value came from the
        // loaded environment.
        assertEquals("true", host.getEnvironment("sdp-migrated", "false"));
        assertEquals("English", host.getAppSupportedLanguages().optString("en"));
        assertTrue(host.getComponent("com.nd.social.appsetting") instanceof SettingComponent);
        // onInit of the settings component scheduled its first cache alarm
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(Shadows.shadowOf(alarms).getNextScheduledAlarm() != null);

        // The generated announce map lists the native components, and entry 10 is the settings
        // one, so reordering that list moves this index.
        List<?> announced = (List<?>) new G_app_announce().createMap().get("native");
        Map<?, ?> setting = (Map<?, ?>) announced.get(10);
        assertEquals("com.nd.setting.guide.SettingComponent", setting.get("android"));
        assertEquals("appsetting", ((Map<?, ?>) setting.get("component")).get("name"));
    }

    @Test
    public void goPageOpensTheComponentsPageAndIgnoresOtherComponents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        AppFactory.instance().goPage(activity, "cmp://com.nd.social.appsetting/aboutUs");
        Intent started = shadow.getNextStartedActivity();
        assertEquals(SettingAboutActivity.class.getName(), started.getComponent().getClassName());

        // A page of another component and an unknown page of the settings component both start
        // nothing, so no intent is queued after the first one was taken.
        AppFactory.instance().goPage(activity, "cmp://com.nd.hy.elearning/main");
        AppFactory.instance().goPage(activity, "cmp://com.nd.social.appsetting/nothing");
        assertNull(shadow.getNextStartedActivity());
    }
}
