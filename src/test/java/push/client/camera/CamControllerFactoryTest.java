/*
 * Logs the shared ControllerHttp in first, because the camera controller from the factory sends
 * its calls through it; the server's settings then show the zoom that was sent. Here only
 * "fcb470client" yields a controller, while "fcb470" yields null.
 */
package push.client.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import push.client.ClientHarness;
import push.client.ControllerHttp;
import push.stub.StandInServer;

public class CamControllerFactoryTest {

  @Test
  public void controllerSendsThroughSharedController() throws Exception {
    ClientHarness.startStandIn(StandInServer.defaults());
    ControllerHttp.getInstance().initialisiere("observer", "stars", ClientHarness.standIn.getUrl());
    CamControllerInterface camera = CamControllerFactory.getCamController("fcb470client", "telescope");
    camera.zoomDirect(1, 1234);
    camera.focusDirect(1, 100);
    assertEquals(new Integer(1234), camera.getConfiguration(1).get("Zoom"));
    assertEquals(new Integer(4196), camera.getConfiguration(1).get("FocusPosition"));
    assertNull(CamControllerFactory.getCamController("fcb470", "telescope"));
  }
}
