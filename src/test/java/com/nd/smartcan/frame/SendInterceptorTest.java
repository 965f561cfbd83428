/*
 * Checks that a registered SendInterceptor blocks ClientResource requests only while its status
 * flag is on. It also checks that HTTP errors and unreachable hosts come back as DaoException
 * carrying a matching status. Before each test a loopback HttpServer starts; it answers "/ok" with
 * 200 and any other path with 404 and a JSON error body. After each test the server stops, and the
 * "deny" interceptor and its status are removed from AppDelegate, so the next test starts without
 * them.
 */
package com.nd.smartcan.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.core.security.SendInterceptor;
import com.nd.smartcan.frame.exception.DaoException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SendInterceptorTest {
    private HttpServer mServer;
    private String mBase;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the system pick a free port, which is read back to build mBase. A backlog
        // of 0 leaves the queue length to the system default.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            // The error body has a code and a message; the second test reads this code back
            // through DaoException.getExtraErrorInfo.
            byte[] body = (ok ? "ok" : "{\"code\":\"ORG/NOT_FOUND\",\"message\":\"none\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
        mBase = "http://localhost:" + mServer.getAddress().getPort();
    }

    @After
    public void stopServer() {
        mServer.stop(0);
        // Both registrations are cleared here, even though the first test already drops the
        // status, so a failed assertion cannot leave "deny" active for the other test.
        AppDelegate.unregisterSendInterceptor("deny");
        AppDelegate.unregisterSendInterceptorStatus("deny");
    }

    @Test
    public void refusingInterceptorCancelsOnlyWhileItsStatusIsOn() throws Exception {
        // For a URI ending in "/ok" this returns false. The assertions below show that a false
        // return refuses the request, but only once the status for "deny" has been switched on.
        SendInterceptor deny = resource -> !resource.getUri().endsWith("/ok");
        AppDelegate.registerSendInterceptor("deny", deny);
        // Registering an interceptor without any status does not block the request.
        assertEquals("ok", new ClientResource(mBase + "/ok").get());

        AppDelegate.registerSendInterceptorStatus("deny", true);
        try {
            new ClientResource(mBase + "/ok").get();
            fail();
        } catch (DaoException e) {
            assertEquals(Status.CUSTOMIZE_CANCLE_BY_INTERCEPTOR.getCode(), e.getStatus().getCode());
        }

        AppDelegate.registerSendInterceptorStatus("deny", false);
        assertEquals("ok", new ClientResource(mBase + "/ok").get());
        // Removing the status entirely has the same effect as setting it to false: requests pass
        // again.
        AppDelegate.unregisterSendInterceptorStatus("deny");
        assertEquals("ok", new ClientResource(mBase + "/ok").get());
    }

    @Test
    public void serviceErrorsAndUnreachableHostsFailWithTheirStatus() {
        try {
            new ClientResource(mBase + "/missing").get();
            fail();
        } catch (DaoException e) {
            assertEquals(404, e.getStatus().getCode());
            assertEquals("ORG/NOT_FOUND", e.getExtraErrorInfo().getCode());
        }
        // Once the server is stopped its port refuses connections, so the same URL now fails with
        // the connector status instead of an HTTP code.
        mServer.stop(0);
        try {
            new ClientResource(mBase + "/ok").get();
            fail();
        } catch (DaoException e) {
            assertEquals(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED.getCode(), e.getStatus().getCode());
        }
    }
}
