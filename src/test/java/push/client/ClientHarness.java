package push.client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.xmlrpc.XmlRpcClient;

import push.base.netlib.ConnectionMgr;
import push.stub.StandInServer;

/** Starts the stand-in and the client as a user does, and finds the client's components. */
public class ClientHarness {

  public static StandInServer standIn;

  public static void startStandIn(Properties props) throws Exception {
    // Port 0 lets the system pick a free port; getUrl gives the one in use.
    standIn = new StandInServer(0, props);
  }

  /** Starts the client as main does and fills its login dialog; returns the login thread. */
  public static Thread login(String user, String password) throws Exception {
    // The constructor runs the login procedure, which waits on dialogs, so it runs off the test
    // thread.
    Thread thread = new Thread(() -> new ClientMain());
    thread.start();
    LoginPanel dialog = (LoginPanel) window(LoginPanel.class);
    // Filled on the event dispatch thread. doClick closes the dialog and lets the login go on.
    edt(() -> {
      ((JTextComponent) find(dialog, JTextComponent.class, "user")).setText(user);
      ((JTextComponent) find(dialog, JTextComponent.class, "password")).setText(password);
      ((JTextComponent) find(dialog, JTextComponent.class, "server")).setText(standIn.getUrl());
      ((AbstractButton) find(dialog, AbstractButton.class, "login")).doClick();
    });
    return thread;
  }

  /** Logs in and waits until the login procedure is through. */
  public static ClientMain loginAndWait(String user, String password) throws Exception {
    // A join that times out is not noticed; getMainClient is returned as it stands.
    login(user, password).join(30000);
    return ClientMain.getMainClient();
  }

  /** A call of the test's own, on a session of its own. */
  public static Object call(String method, Object... params) throws Exception {
    ConnectionMgr.getInstance();
    Vector vector = new Vector();
    for (Object p : params) {
      vector.add(p);
    }
    // A client of its own, so these calls never use ControllerHttp's session.
    return new XmlRpcClient(standIn.getUrl()).execute(method, vector);
  }

  public static Object waitFor(Callable<Object> condition) throws Exception {
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end) {
      Object result = condition.call();
      // Anything but null or Boolean.FALSE ends the wait. An exception from the condition ends it
      // at once.
      if (result != null && !Boolean.FALSE.equals(result)) {
        return result;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("timed out");
  }

  public static Window window(Class type) throws Exception {
    return (Window) waitFor(() -> {
      for (Window w : Window.getWindows()) {
        if (type.isInstance(w) && w.isShowing()) {
          return w;
        }
      }
      return null;
    });
  }

  public static void edt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  public static void mouse(Component c, int id) throws Exception {
    edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
        InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1)));
  }

  /** All components of a type below c, in the order they were added. */
  public static List all(Container c, Class type) {
    List result = new ArrayList();
    for (Component child : c.getComponents()) {
      if (type.isInstance(child)) {
        result.add(child);
      }
      // Menu items are children of the popup menu, not of the JMenu, so the popup is searched too.
      if (child instanceof JMenu) {
        result.addAll(all(((JMenu) child).getPopupMenu(), type));
      }
      if (child instanceof Container) {
        result.addAll(all((Container) child, type));
      }
    }
    return result;
  }

  /** The first component of a type whose text or name is the given one. */
  public static Component find(Container c, Class type, String text) {
    for (Object o : all(c, type)) {
      Component child = (Component) o;
      String t = child instanceof AbstractButton ? ((AbstractButton) child).getText()
          : child instanceof JLabel ? ((JLabel) child).getText() : null;
      // Text counts only for buttons and labels; other components match by name. No match gives
      // null.
      if (text.equals(t) || text.equals(child.getName())) {
        return child;
      }
    }
    return null;
  }
}
