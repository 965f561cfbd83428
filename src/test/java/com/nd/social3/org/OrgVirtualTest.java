/*
 * Runs IOrgManager queries against the virtual organization backend. It is chosen by setting
 * sdp-migrated to false together with vorg_name and vorg_id, all before the server and hosts are
 * set up. Node 0 is the virtual organization, only its own members are returned, and
 * getIntersections is refused with UnsupportedOperationException.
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

/** The virtual org backend (sdp-migrated false, a VORG name set): the virtual organization on the org service. */
@RunWith(RobolectricTestRunner.class)
public class OrgVirtualTest {
    private StandInServer mServer;
    private IOrgManager mOrg;

    @Before
    public void setUp() throws Exception {
        AppFactory.instance().setEnvironment("sdp-migrated", "false");
        // getNode(0) below is expected to carry this same name.
        AppFactory.instance().setEnvironment("vorg_name", "Reading Club");
        AppFactory.instance().setEnvironment("vorg_id", "9");
        mServer = OrgTestSupport.startServer();
        mOrg = Org.getIOrgManager();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void theVirtualOrganizationIsServedByTheOrgService() throws Exception {
        assertEquals("Reading Club", bg(() -> mOrg.getNode(0)).getNodeName());
        assertEquals(Arrays.asList("Readers"), nodeNames(bg(() -> mOrg.getChildNodes(0, 0, 10))));
        assertEquals(Arrays.asList(9001L), uids(bg(() -> mOrg.getUserInfos(90, 0, 10))));
        // 1001 is not a member of the virtual organization, so only 9001 comes back.
        assertEquals(Arrays.asList(9001L), uids(bg(() -> mOrg.getUserInfos(Arrays.asList(9001L, 1001L)))));
        assertEquals(1L, (long) bg(() -> mOrg.getUserInfoCount(90)));
        assertEquals("UnsupportedOperationException: 不支持该操作.", orgError(() -> mOrg.getIntersections(9001, 9001, null)));
    }
}
