/*
 * Runs IOrgManager queries against the UC backend, chosen by setting sdp-migrated to false before
 * the server and hosts are set up. Unlike the default backend, the top node here is 1,
 * getUserInfos by id keeps the requested order, and getAccountUser and getParentNodePaths are
 * refused with UnsupportedOperationException. Every call goes through bg, and node and user
 * results are compared as name and uid lists.
 */
package com.nd.social3.org;

import static com.nd.social3.org.OrgTestSupport.bg;
import static com.nd.social3.org.OrgTestSupport.nodeNames;
import static com.nd.social3.org.OrgTestSupport.orgError;
import static com.nd.social3.org.OrgTestSupport.uids;
import static org.junit.Assert.assertEquals;

import com.nd.smartcan.appfactory.AppFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.StandInServer;

/** The UC org backend (sdp-migrated false, no virtual org): the UC account SDK and the UC service. */
@RunWith(RobolectricTestRunner.class)
public class OrgUcTest {
    private StandInServer mServer;
    private IOrgManager mOrg;

    @Before
    public void setUp() throws Exception {
        // Set before the manager is fetched at 387, so the setting is in place when the backend is
        // obtained.
        AppFactory.instance().setEnvironment("sdp-migrated", "false");
        mServer = OrgTestSupport.startServer();
        mOrg = Org.getIOrgManager();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void usersNodesAndCountsOfTheSignedInUsersOrganization() throws Exception {
        assertEquals("Acme Learning Corporation", bg(() -> mOrg.getNode(1)).getNodeName());
        assertEquals("Sales East", bg(() -> mOrg.getNode(11)).getNodeName());
        assertEquals(Arrays.asList("Sales", "Research"), nodeNames(bg(() -> mOrg.getChildNodes(1, 0, 10))));
        // Offset 1 with limit 1 under node 10 returns only the second child.
        assertEquals(Arrays.asList("Sales West"), nodeNames(bg(() -> mOrg.getChildNodes(10, 1, 1))));
        assertEquals(Arrays.asList("Sales", "Sales East", "Sales West"),
                nodeNames(bg(() -> mOrg.searchChildNodeTrees(1, "sales", true, 0, 10))));
        assertEquals(Arrays.asList(11L, 10L), bg(() -> mOrg.getParentNodes(13)));
        assertEquals("Fuzhou", bg(() -> mOrg.getNodeExtraInfo(1)).get("city"));
        assertEquals(3, bg(() -> mOrg.getNodeExtraInfo(10)).get("floor"));

        UserInfo carol = bg(() -> mOrg.getUserInfo(0, 1003));
        assertEquals("Carol Wu", carol.getRealName());
        assertEquals("A003@Acme", carol.getOrgUserCode());
        assertEquals(13, carol.getNodeItems().get(0).getNodeId());
        // The result keeps the order of the requested ids, 1004 before 1002.
        assertEquals(Arrays.asList(1004L, 1002L), uids(bg(() -> mOrg.getUserInfos(Arrays.asList(1004L, 1002L)))));
        assertEquals(Arrays.asList(1002L, 1004L), uids(bg(() -> mOrg.getUserInfos(11, 0, 10))));
        assertEquals(Arrays.asList(1003L), uids(bg(() -> mOrg.searchChildUserInfo(1, "carol", true, 0, 10))));

        assertEquals(2L, (long) bg(() -> mOrg.getUserInfoCount(11)));
        assertEquals(2L, (long) bg(() -> mOrg.getChildNodeCount(1)));
        // The amount for node 1 covers all five users in the data, while node 11 alone counts 2.
        assertEquals(5L, (long) bg(() -> mOrg.getUserAmount(1)));
        assertEquals(3L, (long) bg(() -> mOrg.getNodeAmount(10)));

        // orgError turns the refusal into "class: message", so both the exception type and its
        // message text are pinned.
        assertEquals("UnsupportedOperationException: 不支持该操作.", orgError(() -> mOrg.getAccountUser(501, 0, 10)));
        assertEquals("UnsupportedOperationException: 不支持该操作.", orgError(() -> mOrg.getParentNodePaths(1001)));
    }
}
