/*
 * Checks what the framework start leaves in place: the context, global options, HTTP settings,
 * JSON conversion and the cache database. It also covers table creation for a registered ORM
 * class, closing of the databases on release, and the assemble builder's check for a missing
 * implementation.
 */
package com.nd.smartcan.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.smartcan.commons.utilsimp.helper.MafFileUtilImp;
import com.nd.smartcan.commons.utilsimp.language.JsTempFileManagerImp;
import com.nd.smartcan.commons.utilsimp.language.Json2StdImp;
import com.nd.smartcan.commons.utilsimp.language.JsonUtilsImp;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ClientResourceOption;
import com.nd.smartcan.datalayer.cache.CacheProxyDb;
import com.nd.smartcan.frame.dao.DataRetrieveUtils;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.orm.OrmHandler;
import com.nd.smartcan.frame.util.AppContextUtils;
import com.nd.smartcan.frame.util.GlobalOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppDelegateTest {

    /**
     * The fields map to columns in declaration order: long to INTEGER, String to TEXT and double
     * to REAL.
     */
    public static class Note {
        long id;
        String title;
        double score;
    }

    @Test
    public void startAssemblesTheFrameworkAndLoadsItsConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AppContextUtils.getContext());
        assertEquals("false", GlobalOptions.getConfig("enable_dns_converter"));
        assertFalse(ClientResourceOption.isEnableNetworkConverter());
        assertNotNull(GlobalHttpConfig.getArgument("OrgBaseUrl"));
        assertTrue(ClientResource.getDefaultUserAgent().startsWith(app.getPackageName() + "/1.0 MAF"));
        // The map is written as compact JSON with no spaces.
        assertEquals("{\"a\":1}", DataRetrieveUtils.objectToString(Collections.singletonMap("a", 1)));

        // The second argument of get is a maximum age in ms. 60000 finds the fresh entry, while
        // after a 5 ms sleep a limit of 1 ms treats the entry as missing.
        CacheProxyDb.instance().put("k", "v");
        assertEquals("v", CacheProxyDb.instance().get("k", 60_000));
        Thread.sleep(5);
        assertNull(CacheProxyDb.instance().get("k", 1));
    }

    @Test
    public void registeredOrmClassGetsItsTableAndReleaseClosesTheDatabases() {
        Application app = RuntimeEnvironment.getApplication();
        // A separate delegate is created here so that release can be called without touching the
        // application's own one.
        AppDelegate delegate = new AppDelegate(app, false);
        OrmHandler.initialize(app);
        delegate.registerOrmClass(Note.class);
        // The table is read back from maf_orm.db through the platform's SQLite API, and its CREATE
        // statement must match exactly.
        SQLiteDatabase db = app.openOrCreateDatabase("maf_orm.db", 0, null);
        Cursor c = db.rawQuery("SELECT sql FROM sqlite_master WHERE name = 'Note'", null);
        assertTrue(c.moveToFirst());
        assertEquals("CREATE TABLE Note (id INTEGER, title TEXT, score REAL)", c.getString(0));
        c.close();
        db.close();

        // After release, instance() returns a different CacheProxyDb object.
        CacheProxyDb first = CacheProxyDb.instance();
        delegate.release();
        assertTrue(first != CacheProxyDb.instance());
    }

    @Test
    public void buildRefusesTheFirstMissingImplementation() {
        try {
            // Every implementation except jacksonConverter is given, so build must throw an
            // IllegalArgumentException naming it. Reaching fail means the incomplete config was
            // accepted.
            new MafAssembleConfig.Builder().json2Std(new Json2StdImp()).jsonUtils(new JsonUtilsImp())
                    .mafFileUtil(new MafFileUtilImp()).jsTempFileManager(new JsTempFileManagerImp()).build();
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("jacksonConverter"));
        }
    }
}
