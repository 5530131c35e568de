/*
 * Runs one observer session against a local StandInServer that is set up once for the class. An
 * admin session of the test's own seeds and reads relay and camera state, while the client is
 * driven through its components. The test methods share the client, the server and their state, so
 * each checks only what its own steps change or what start set up.
 */
package push.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static push.client.ClientHarness.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import push.client.camera.CameraGUI;
import push.stub.StandInServer;

/** The jobs of an observer (role 3) logged in through the login dialog. */
public class ClientMainTest {

  /**
   * A relay button shows this background while its relay is on.
   */
  static final Color PRESSED = new Color(140, 140, 140);
  static ClientMain client;
  static String admin;

  @BeforeClass
  public static void start() throws Exception {
    startStandIn(StandInServer.defaults());
    admin = (String) call("login", "admin", "admin");
    // This relay is switched on before the client logs in, so the client must show it from its
    // first status; statesFollowStatusCardByCard checks this.
    call("schalte", admin, 2, 5, true);
    client = loginAndWait("observer", "stars");
  }

  /**
   * Both numbers count from 1, and panels and buttons are taken in the order they were added. So
   * button(2, 5) is the fifth button of the second card panel.
   */
  static JButton button(int card, int relais) {
    List panels = all(client.getContentPane(), ButtonPanel.class);
    return (JButton) all((ButtonPanel) panels.get(card - 1), JButton.class).get(relais - 1);
  }

  /**
   * status answers "OK" followed by one ':'-separated field per card, so index 1 is card 1. For
   * "OK:1|0|0|0|0|0|0|0:..." relais(1) is "1|0|0|0|0|0|0|0".
   */
  static String relais(int card) throws Exception {
    return ((String) call("status", admin)).split(":")[card];
  }

  @Test
  public void cardPanelsFollowClientConfig() {
    List panels = all(client.getContentPane(), ButtonPanel.class);
    // The three panels and their titles come from the client config the server hands out.
    assertEquals(3, panels.size());
    String[] titles = {"Dome", "Telescope", "Station"};
    for (int i = 0; i < 3; i++) {
      assertEquals(titles[i], ((JTextField) all((ButtonPanel) panels.get(i), JTextField.class).get(0)).getText());
    }
    assertEquals("Light", button(1, 1).getText());
    assertTrue(button(1, 1).getToolTipText().contains("Dome light<br>on or off"));
    assertTrue(button(1, 1).isEnabled());
    assertFalse("level 4 is above the observer's role", button(1, 6).isEnabled());
    assertEquals("WD", button(3, 8).getText());
    assertFalse(button(3, 8).isEnabled());
  }

  @Test
  public void switchAndTasterReachServerAndLog() throws Exception {
    // Light is a switch: a full press and release turns relay 1 on, and the button stays shown as
    // pressed.
    mouse(button(1, 1), MouseEvent.MOUSE_PRESSED);
    mouse(button(1, 1), MouseEvent.MOUSE_RELEASED);
    assertTrue(relais(1).startsWith("1|0|0"));
    assertEquals(PRESSED, button(1, 1).getBackground());
    // Relay 3 acts as a push button: it is on only while the mouse is held and goes off again on
    // release.
    mouse(button(1, 3), MouseEvent.MOUSE_PRESSED);
    assertTrue(relais(1).startsWith("1|0|1"));
    mouse(button(1, 3), MouseEvent.MOUSE_RELEASED);
    assertTrue(relais(1).startsWith("1|0|0"));
    // Pressing the switch again turns it off on the press itself, before any release.
    mouse(button(1, 1), MouseEvent.MOUSE_PRESSED);
    assertTrue(relais(1).startsWith("0|0|0"));
    JTextArea log = (JTextArea) all(client.getContentPane(), JTextArea.class).get(0);
    // waitFor retries for up to 20 seconds until the log shows a time-stamped line for the first
    // switching.
    waitFor(() -> log.getText().matches(
        "(?s).*\\d\\d:\\d\\d:\\d\\d.* : switched control Dome, function Light, new position: on\n.*"));
  }

  @Test
  public void statesFollowStatusCardByCard() throws Exception {
    assertEquals("card 2 relay 5 was on at start", PRESSED, button(2, 5).getBackground());
    assertFalse(PRESSED.equals(button(1, 5).getBackground()));
    // This change is made from the admin session, so the client learns of it only through a status
    // request, which the refresh button triggers.
    call("schalte", admin, 2, 2, true);
    edt(() -> ((JButton) find(client.getContentPane(), JButton.class, "refresh")).doClick());
    waitFor(() -> PRESSED.equals(button(2, 2).getBackground()));
    // Relay 2 on the other cards must stay off, which shows that the status fields are applied
    // card by card.
    assertFalse(PRESSED.equals(button(1, 2).getBackground()));
    assertFalse(PRESSED.equals(button(3, 2).getBackground()));
  }

  @Test
  public void userTabListsOthersInRed() throws Exception {
    // This extra session is never logged out, so the table holds observer, admin and guest.
    call("login", "guest", "guest");
    edt(() -> ((JButton) find(client.getContentPane(), JButton.class, "update")).doClick());
    JTable table = (JTable) all(client.getContentPane(), JTable.class).get(0);
    assertEquals(3, table.getRowCount());
    String users = "";
    for (int i = 0; i < 3; i++) {
      users += table.getValueAt(i, 0) + "|" + table.getValueAt(i, 1) + " ";
    }
    assertTrue(users, users.contains("observer|") && users.contains("admin|"));
    // A session with no action yet has an empty action, so its row concatenates to "guest| ".
    assertTrue("the guest has no action yet: " + users, users.contains("guest| "));
    JTabbedPane tabs = (JTabbedPane) all(client.getContentPane(), JTabbedPane.class).get(0);
    assertEquals(new Color(255, 0, 0), tabs.getForegroundAt(2));
  }

  @Test
  public void watchdogPulsesItsRelay() throws Exception {
    // The client is expected to pulse card 3 relay 8 by itself. The server records that as the
    // observer session's last action, which getUsers shows.
    waitFor(() -> ((String) call("getUsers", admin)).contains("observer|pulsed 3/8"));
  }

  @Test
  public void cameraWindowSendsAndReloads() throws Exception {
    JMenuItem item = (JMenuItem) find(client.getJMenuBar(), JMenuItem.class, "view finder");
    // The item may be disabled at first, so the test waits for it to become enabled.
    waitFor(() -> item.isEnabled());
    edt(() -> item.doClick());
    // window waits until a showing CameraGUI exists. Its title is the camera ID that the admin
    // calls below use.
    CameraGUI camera = (CameraGUI) window(CameraGUI.class);
    assertEquals("viewfinder", camera.getTitle());
    edt(() -> ((AbstractButton) find(camera.getContentPane(), AbstractButton.class, "Auto Focus")).doClick());
    call("zoomDirect", admin, "viewfinder", 3000);
    mouse(find(camera.getContentPane(), JButton.class, "Reload"), MouseEvent.MOUSE_PRESSED);
    JSpinner zoom = null;
    for (Object o : all(camera.getContentPane(), JSpinner.class)) {
      // Reload should copy the server's settings into the window, so the spinner holding 3000 is
      // taken to be the zoom spinner.
      if (new Integer(3000).equals(((JSpinner) o).getValue())) {
        zoom = (JSpinner) o;
      }
    }
    assertNotNull("Reload shows the zoom set on the server", zoom);
    JSpinner spinner = zoom;
    // Changing the spinner is expected to send the new zoom to the server right away, as
    // getConfiguration shows next.
    edt(() -> spinner.setValue(new Integer(4000)));
    Hashtable settings = (Hashtable) call("getConfiguration", admin, "viewfinder");
    assertEquals(new Integer(4000), settings.get("Zoom"));
    assertEquals("Reload keeps auto focus on", new Integer(1), settings.get("FocusAuto"));
    call("zoomDirect", admin, "viewfinder", 5000);
    edt(() -> ((JButton) find(client.getContentPane(), JButton.class, "refresh")).doClick());
    // The main window's refresh is expected to reload the open camera window too, so the spinner
    // follows the server's 5000.
    waitFor(() -> new Integer(5000).equals(spinner.getValue()));
  }

  @Test
  public void aboutShowsVersion() throws Exception {
    JMenuItem item = (JMenuItem) find(client.getJMenuBar(), JMenuItem.class, "About");
    // invokeLater returns at once, so the test thread is not held while the item's action shows
    // the dialog, and it can then look for the dialog with window.
    javax.swing.SwingUtilities.invokeLater(() -> item.doClick());
    PushAbout about = (PushAbout) window(PushAbout.class);
    assertTrue(((JLabel) all(about.getContentPane(), JLabel.class).get(0)).getText().contains("0.6.1"));
    edt(() -> ((JButton) find(about.getContentPane(), JButton.class, "OK")).doClick());
    assertFalse(about.isShowing());
  }
}
