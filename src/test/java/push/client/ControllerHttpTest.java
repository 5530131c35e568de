/*
 * Exercises ControllerHttp and ConnectionMgr against a local StandInServer that is started once.
 * The controller is a singleton, so each test logs in again before relying on its session.
 */
package push.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

import org.junit.BeforeClass;
import org.junit.Test;

import push.base.PushException;
import push.base.netlib.ConnectionMgr;
import push.stub.StandInServer;

public class ControllerHttpTest {

  @BeforeClass
  public static void start() throws Exception {
    ClientHarness.startStandIn(StandInServer.defaults());
  }

  @Test
  public void refusedLoginCarriesServerMessage() {
    try {
      ControllerHttp.getInstance().initialisiere("observer", "wrong", ClientHarness.standIn.getUrl());
      fail("login with a wrong password went through");
    } catch (PushException e) {
      // The server's refusal text must come through in the PushException message.
      assertTrue(e.getMessage(), e.getMessage().contains("login refused for observer"));
    }
  }

  @Test
  public void logoutEndsSession() throws Exception {
    ControllerHttp controller = ControllerHttp.getInstance();
    controller.initialisiere("observer", "stars", ClientHarness.standIn.getUrl());
    assertEquals(3, controller.getRole());
    assertTrue(controller.status().startsWith("OK:"));
    // The controller keeps its session ID after logout, so the next call sends the dropped ID and
    // the server answers with an unknown-session fault.
    controller.logout();
    try {
      controller.status();
      fail("the session outlived its logout");
    } catch (PushException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("unknown session"));
    }
  }

  @Test
  public void connectionTrustsShippedTruststore() throws Exception {
    // A 200 answer means the HTTPS handshake accepted the server certificate.
    assertEquals(200, ConnectionMgr.getInstance().getConnection(ClientHarness.standIn.getUrl()).getResponseCode());
  }

  @Test
  public void connectionRefusesOtherHostNamesAndBadUrls() throws Exception {
    HttpsURLConnection connection = ConnectionMgr.getInstance().getConnection(ClientHarness.standIn.getUrl());
    assertFalse("a name the certificate does not hold", connection.getHostnameVerifier().verify("elsewhere", null));
    try {
      // A URL without a protocol must fail with an IOException.
      ConnectionMgr.getInstance().getConnection("localhost:8443");
      fail("a URL without protocol gave the last connection");
    } catch (IOException e) {
      // expected
    }
  }
}
