/*
 * Logs in as guest, whose role is below the switching level, and answers the notice dialog shown
 * during login. It then expects every relay button to be disabled.
 */
package push.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static push.client.ClientHarness.*;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

import push.stub.StandInServer;

public class SpectatorTest {

  @Test
  public void spectatorGetsNoticeAndNoControls() throws Exception {
    startStandIn(StandInServer.defaults());
    Thread loginThread = login("guest", "guest");
    JDialog notice = (JDialog) window(JDialog.class);
    JOptionPane pane = (JOptionPane) all(notice.getContentPane(), JOptionPane.class).get(0);
    assertTrue(String.valueOf(pane.getMessage()).contains("You are logged in as a Spectator"));
    // Setting the option pane's value closes its dialog as an OK click would, letting the login
    // thread go on. join then waits up to 30 seconds for that thread.
    edt(() -> pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION)));
    loginThread.join(30000);
    for (Object button : all(ClientMain.getMainClient().getContentPane(), ButtonPanel.class)) {
      for (Object b : all((ButtonPanel) button, JButton.class)) {
        assertFalse(((JButton) b).getText(), ((JButton) b).isEnabled());
      }
    }
  }
}
