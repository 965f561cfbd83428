/*
 * Shared by the three org test classes. startServer starts a StandInServer with DEFAULT_DATA,
 * stores its org and UC base URLs in the AppFactory environment, and then calls Util.setupHost. bg
 * runs a call on a fresh single-thread executor. nodeNames and uids reduce results to plain lists,
 * and orgError reduces a failure to one string, for assertions.
 */
package com.nd.social3.org;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.social3.org.internal.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** Points the org and UC hosts at a stand-in server, and runs org calls off the main thread. */
final class OrgTestSupport {
    private OrgTestSupport() {
    }

    static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start(0, StandInServer.DEFAULT_DATA);
        AppFactory.instance().setEnvironment("org_host", server.getBaseUrl() + "/org");
        AppFactory.instance().setEnvironment("uc_eom_host", server.getBaseUrl() + "/uc");
        Util.setupHost();
        return server;
    }

    static <T> T bg(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // Waits at most 20 seconds; a longer call fails the test with a TimeoutException.
            return executor.submit(call).get(20, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Rethrows the call's own exception, such as OrgException or DaoException, so callers
            // can catch it directly.
            throw (Exception) e.getCause();
        } finally {
            // Shut down every time, so repeated calls do not leave idle worker threads behind.
            executor.shutdown();
        }
    }

    static List<String> nodeNames(List<NodeInfo> nodes) {
        List<String> names = new ArrayList<>();
        for (NodeInfo node : nodes) {
            names.add(node.getNodeName());
        }
        return names;
    }

    static List<Long> uids(List<UserInfo> users) {
        List<Long> uids = new ArrayList<>();
        for (UserInfo user : users) {
            uids.add(user.getUid());
        }
        return uids;
    }

    /** @return the message of the cause of the OrgException that the call throws */
    static String orgError(Callable<?> call) throws Exception {
        try {
            bg(call);
        } catch (OrgException e) {
            // With no cause, the bare message is returned, e.g. "illegal thread!!!"; otherwise it
            // is "SimpleName: message", e.g. "IllegalArgumentException: illegal uid!!!".
            return e.getCause() == null ? e.getMessage() : e.getCause().getClass().getSimpleName() + ": " + e.getCause().getMessage();
        }
        // Reached only when the call returns normally; exceptions other than OrgException pass
        // straight out of bg.
        throw new AssertionError("no OrgException");
    }
}
