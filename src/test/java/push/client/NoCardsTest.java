/*
 * With the card count set to 0, the server has no relay cards and its status holds no card fields.
 * The client is expected to show a notice label and hide the refresh button.
 */
package push.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static push.client.ClientHarness.*;

import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

import push.stub.StandInServer;

public class NoCardsTest {

  @Test
  public void noCardsShowNoControls() throws Exception {
    Properties props = StandInServer.defaults();
    props.setProperty("cards", "0");
    startStandIn(props);
    ClientMain client = loginAndWait("observer", "stars");
    assertNotNull(find(client.getContentPane(), JLabel.class, "No controls available"));
    assertFalse(find(client.getContentPane(), JButton.class, "refresh").isVisible());
  }
}
