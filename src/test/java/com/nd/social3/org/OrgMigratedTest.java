/*
 * Exercises the default org backend through the IOrgManager from Org.getIOrgManager.
 * OrgTestSupport points the org and UC hosts at a StandInServer loaded with DEFAULT_DATA. setUp
 * sets the uc_component biz uid to 1001 before every test, and every manager call goes through bg,
 * because a call made on the test thread is refused, as the thread case shows. The tests cover
 * lookups and counts, argument checks, the uid broadcast, a sync into the OrgDbDao database that
 * then answers with the server stopped, and the test page opened through AppFactory.
 */
package com.nd.social3.org;

import static com.nd.social3.org.OrgTestSupport.bg;
import static com.nd.social3.org.OrgTestSupport.nodeNames;
import static com.nd.social3.org.OrgTestSupport.orgError;
import static com.nd.social3.org.OrgTestSupport.uids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.internal.OrgComponent;
import com.nd.social3.org.internal.data.OrgDbDao;
import com.nd.social3.org.internal.data.OrgDbDaoUnavailable;
import com.nd.social3.org.internal.di.OrgDagger;
import com.nd.social3.org.internal.sync.IOrgSync;
import com.nd.social3.org.internal.utils.Util;
import com.nd.social3.org.test.OrgManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** The migrated backend (the shipped setting sdp-migrated=true): memory cache, local database, org service. */
@RunWith(RobolectricTestRunner.class)
public class OrgMigratedTest {
    private StandInServer mServer;
    private IOrgManager mOrg;

    @Before
    public void setUp() throws Exception {
        mServer = OrgTestSupport.startServer();
        mOrg = Org.getIOrgManager();
        // setBizUid goes through bg like the other manager calls, so the manager is never touched
        // on the test thread.
        bg(() -> {
            mOrg.setBizUid("com.nd.sdp.uc_component", 1001);
            return null;
        });
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void savingTheCurrentBizUidAnnouncesIt() throws Exception {
        final List<Intent> broadcasts = new ArrayList<>();
        // Records every local broadcast with ACTION_CURRENT_UID_UPDATE, so the test can count how
        // many the two setBizUid calls send.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(Util.ACTION_CURRENT_UID_UPDATE));
        bg(() -> {
            mOrg.setBizUid("com.nd.sdp.uc_component", 1002);
            // Setting a uid for another component is stored, as the assertion on getBizUid shows,
            // but it must not broadcast, so exactly one intent is expected.
            mOrg.setBizUid("other_component", 7);
            return null;
        });
        // Local broadcasts are delivered through the main looper, so it is idled first; without
        // this the list could still be empty.
        ShadowLooper.idleMainLooper();
        assertEquals(1, broadcasts.size());
        assertEquals(1002, mOrg.getBizUid("com.nd.sdp.uc_component"));
        assertEquals(7, mOrg.getBizUid("other_component"));
    }

    @Test
    public void usersNodesAndCountsComeFromTheOrgService() throws Exception {
        assertEquals("Bob Lin", bg(() -> mOrg.getUserInfo(0, 1002)).getRealName());
        // Unknown uid 9999 is dropped and the rest keep the requested order: 1003 comes before
        // 1001.
        assertEquals(Arrays.asList(1003L, 1001L), uids(bg(() -> mOrg.getUserInfos(Arrays.asList(1003L, 9999L, 1001L)))));
        // Paging node 11 with limit 1: offset 0 gives 1002 and offset 1 gives 1004.
        assertEquals(Arrays.asList(1002L), uids(bg(() -> mOrg.getUserInfos(11, 0, 1))));
        assertEquals(Arrays.asList(1004L), uids(bg(() -> mOrg.getUserInfos(11, 1, 1))));
        assertEquals(Arrays.asList(1004L), uids(bg(() -> mOrg.searchChildUserInfo(10, "zhou", true, 0, 10))));

        assertEquals("Sales East", bg(() -> mOrg.getNode(11)).getNodeName());
        // In this backend, node 0 lists the top-level nodes.
        assertEquals(Arrays.asList("Sales", "Research"), nodeNames(bg(() -> mOrg.getChildNodes(0, 0, 10))));
        assertEquals(Arrays.asList("Sales East", "Sales West"), nodeNames(bg(() -> mOrg.getChildNodes(10, 0, 10))));
        assertEquals(Arrays.asList("Sales East", "East Key Accounts"),
                nodeNames(bg(() -> mOrg.searchChildNodeTrees(0, "east", true, 0, 10))));
        // Parent ids run nearest first: node 13 sits under 11, which sits under 10.
        assertEquals(Arrays.asList(11L, 10L), bg(() -> mOrg.getParentNodes(13)));
        assertEquals(3, bg(() -> mOrg.getNodeExtraInfo(10)).get("floor"));

        assertEquals(2L, (long) bg(() -> mOrg.getUserInfoCount(11)));
        // The amount calls count more than the direct count calls. Node 11 has 2 users, while the
        // amount for 10 is 4; node 10 has 2 child nodes, while its node amount is 3.
        assertEquals(4L, (long) bg(() -> mOrg.getUserAmount(10)));
        assertEquals(2L, (long) bg(() -> mOrg.getChildNodeCount(10)));
        assertEquals(3L, (long) bg(() -> mOrg.getNodeAmount(10)));

        List<Long> accountUids = new ArrayList<>();
        for (AccountUser user : bg(() -> mOrg.getAccountUser(501, 0, 10))) {
            accountUids.add(user.getUid());
        }
        assertEquals(Arrays.asList(1001L, 1005L, 9001L), accountUids);
        NodePath path = bg(() -> mOrg.getParentNodePaths(1003)).get(0);
        assertEquals(13, path.getNodeId());
        // getParentNodePaths runs root first (10, 11, 13), the reverse of getParentNodes above.
        assertEquals(Arrays.asList(10L, 11L, 13L), path.getPath());
        List<List<NodeInfo>> intersections = bg(() -> mOrg.getIntersections(1002, 1003, null));
        assertEquals(Arrays.asList("Sales"), nodeNames(intersections.get(0)));
        assertEquals(Arrays.asList("Sales", "Sales East"), nodeNames(intersections.get(1)));

        // The fixed time must be within 5 seconds of the device clock.
        long fixed = OrgDagger.instance.getOrgCmp().getFixedTime();
        assertTrue(Math.abs(fixed - System.currentTimeMillis()) < 5000);
    }

    @Test
    public void argumentAndThreadMistakesAreRefused() throws Exception {
        // orgError reports the cause's class and message, so each line pins both the exception
        // type and its text.
        assertEquals("IllegalArgumentException: illegal node id!!!", orgError(() -> mOrg.getNode(-1)));
        assertEquals("IllegalArgumentException: illegal uid!!!", orgError(() -> mOrg.getUserInfo(0, -5)));
        assertEquals("IllegalArgumentException: list is empty!!!",
                orgError(() -> mOrg.getUserInfos(Collections.<Long>emptyList())));
        // Builds a list of 51 ids, which getUserInfos refuses.
        List<Long> tooMany = new ArrayList<>();
        for (long i = 0; i < 51; i++) {
            tooMany.add(i);
        }
        assertEquals("IllegalArgumentException: max size is 51", orgError(() -> mOrg.getUserInfos(tooMany)));
        // Offset 3 with limit 2 is refused here, while offset 2 with limit 2 at the end of the
        // sync test gets past this check and reaches the network.
        assertEquals("IllegalArgumentException: unstable offset!!!", orgError(() -> mOrg.getChildNodes(10, 3, 2)));
        assertEquals("IllegalArgumentException: illegal limit!!!", orgError(() -> mOrg.getUserInfos(10, 0, 0)));
        assertEquals("IllegalArgumentException: s is empty!!!", orgError(() -> mOrg.searchChildUserInfo(10, "", true, 0, 1)));
        // Called directly on the test thread, without bg; the OrgException then has no cause, so
        // its own message is checked.
        try {
            mOrg.getNode(10);
            fail();
        } catch (OrgException e) {
            assertEquals("illegal thread!!!", e.getMessage());
        }
    }

    @Test
    public void tabResumeSyncsIntoTheLocalDatabaseWhichServesWithoutTheServer() throws Exception {
        IOrgSync sync = OrgDagger.instance.getOrgCmp().getIOrgSync();
        // A fresh sync component has not synchronized yet, so the wait loop below has real work to
        // wait for.
        assertFalse(sync.isSynchronized());
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AppFactory.instance().getComponent("com.nd.social3.orgs") instanceof OrgComponent);
        // The open-tab event, sent to the component registered as com.nd.social3.orgs, is what
        // starts the sync.
        AppFactory.instance().triggerEvent(tab, "event_send_open_tab_activity", null);
        // Polls every 20 ms for at most 1500 rounds (30 seconds) until no sync is running and the
        // data counts as synchronized.
        for (int i = 0; i < 1500 && (sync.isSyncDataRunning() || !sync.isSynchronized()); i++) {
            Thread.sleep(20);
        }
        assertTrue(sync.isSynchronized());

        // Reads the database for uid 1001 directly. A user is found only under the node it belongs
        // to: 1003 under 13, not under 11.
        OrgDbDao db = new OrgDbDao(1001);
        assertEquals("Carol Wu", db.getUserInfo(13, 1003).getRealName());
        assertNull(db.getUserInfo(11, 1003));
        assertNull(db.getNode(999));
        // The unavailable DAO answers null even for a node that exists.
        assertNull(OrgDbDaoUnavailable.instance().getNode(10));

        // With the server gone, the following answers can only come from the synced database.
        mServer.stop();
        assertEquals(Arrays.asList("East Key Accounts"), nodeNames(bg(() -> mOrg.getChildNodes(11, 0, 5))));
        assertEquals(Arrays.asList(1002L, 1004L), uids(bg(() -> mOrg.getUserInfos(11, 0, 5))));
        assertEquals("Eve Huang", bg(() -> mOrg.getUserInfo(20, 1005)).getRealName());
        assertEquals(Arrays.asList(11L, 10L), bg(() -> mOrg.getParentNodes(13)));
        try {
            // Children of the root are always fetched from the server, so this call fails with a
            // connection error once the server is stopped.
            bg(() -> mOrg.getChildNodes(0, 2, 2));
            fail("the root's children never come from the local database");
        } catch (DaoException expected) {
            assertTrue(expected.getMessage().contains("Connect"));
        }
    }

    @Test
    public void testPageOpensThroughTheHostAndShowsTheOrganization() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the started intent instead of launching it, so the page is built
        // from that intent below.
        AppFactory.instance().goPage(activity, "cmp://com.nd.social3.orgs/test");
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrgManagerActivity.class.getName(), intent.getComponent().getClassName());
        OrgManagerActivity page = Robolectric.buildActivity(OrgManagerActivity.class, intent).setup().get();
        // Waits at most 750 rounds of 20 ms (15 seconds), idling the main looper each round so the
        // page's posted UI updates run, until its text appears.
        for (int i = 0; i < 750 && textOf(page).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The page shows the organization name, then each child node on its own line indented by
        // two spaces.
        assertEquals("Acme\n  Sales\n  Research", textOf(page));
        assertEquals(OrgManagerActivity.class.getName(), AppFactory.instance().getComponent("com.nd.social3.orgs")
                .getPage(activity, null).getClassName());
    }

    /**
     * Assumes the page's first content child is a TextView; any other view makes the cast fail.
     */
    private static String textOf(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
