// STAND-IN for the observatory server, not the real one: see the class comment below.
package push.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.Vector;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.xmlrpc.XmlRpcHandler;
import org.apache.xmlrpc.XmlRpcServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * STAND-IN for the observatory server, which commands the relay cards and cameras and is not part
 * of this project. It serves the client's XML-RPC protocol over HTTPS on loopback and keeps its
 * state in memory: users, client and server config come from standin.properties, relay states and
 * camera settings are changed by the calls. It prints one line for each call it serves.
 */
public class StandInServer implements XmlRpcHandler {

  private static final char[] PASSWORD = "changeit".toCharArray();

  private final Properties props;
  private final HttpsServer server;
  /** session ID -> {user, last action} */
  private final Hashtable sessions = new Hashtable();
  private final boolean[][] relais;
  /** camera ID -> settings table */
  private final Hashtable cameras = new Hashtable();
  private final Hashtable camDefaults = new Hashtable();

  /** The data from standin.properties. */
  public static Properties defaults() throws IOException {
    Properties result = new Properties();
    InputStream in = StandInServer.class.getResourceAsStream("/standin.properties");
    result.load(in);
    in.close();
    return result;
  }

  public StandInServer(int port, Properties propsPar) throws Exception {
    props = propsPar;
    relais = new boolean[Integer.parseInt(props.getProperty("cards"))][8];
    StringTokenizer st = new StringTokenizer(props.getProperty("cam.defaults"), ",");
    while (st.hasMoreTokens()) {
      String[] kv = st.nextToken().split(":");
      camDefaults.put(kv[0], Integer.valueOf(kv[1]));
    }

    KeyStore ks = KeyStore.getInstance("JKS");
    InputStream in = StandInServer.class.getResourceAsStream("/standin-keystore.jks");
    ks.load(in, PASSWORD);
    in.close();
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
    kmf.init(ks, PASSWORD);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(kmf.getKeyManagers(), null, null);

    final XmlRpcServer xmlrpc = new XmlRpcServer();
    xmlrpc.addHandler("$default", this);
    server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(context));
    server.createContext("/", new HttpHandler() {
      public void handle(HttpExchange exchange) throws IOException {
        byte[] reply = xmlrpc.execute(exchange.getRequestBody());
        exchange.getResponseHeaders().set("Content-Type", "text/xml");
        exchange.sendResponseHeaders(200, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
      }
    });
    server.start();
  }

  public String getUrl() {
    return "https://localhost:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  public synchronized Object execute(String method, Vector params) throws Exception {
    System.out.println("stand-in: " + method + " " + (method.equals("login") ? params.get(0) : params));
    if (method.equals("login")) {
      String user = (String) params.get(0);
      String entry = props.getProperty("user." + user);
      if (entry == null || !entry.split(",")[0].equals(params.get(1))) {
        throw new Fault("login refused for " + user);
      }
      String id = UUID.randomUUID().toString();
      // no action yet: getUsers lists the session as "user|"
      sessions.put(id, new String[] {user, ""});
      return id;
    }
    String[] session = (String[]) sessions.get(params.get(0));
    if (session == null) {
      throw new Fault("unknown session");
    }
    if (!method.startsWith("get") && !method.equals("status")) {
      session[1] = method;
    }
    if (method.equals("getRole")) {
      return Integer.valueOf(props.getProperty("user." + session[0]).split(",")[1]);
    } else if (method.equals("status")) {
      StringBuffer sb = new StringBuffer("OK");
      for (int k = 0; k < relais.length; k++) {
        sb.append(':');
        for (int r = 0; r < 8; r++) {
          sb.append(r == 0 ? "" : "|").append(relais[k][r] ? '1' : '0');
        }
      }
      return sb.toString();
    } else if (method.equals("schalte")) {
      boolean on = ((Boolean) params.get(3)).booleanValue();
      relais[card(params)][relay(params)] = on;
      session[1] = "switched " + params.get(1) + "/" + params.get(2) + (on ? " on" : " off");
      return on ? "1" : "0";
    } else if (method.equals("impuls")) {
      relais[card(params)][relay(params)] = true;
      relais[card(params)][relay(params)] = false;
      session[1] = "pulsed " + params.get(1) + "/" + params.get(2);
      return Integer.valueOf(0);
    } else if (method.equals("getServerConfig")) {
      return section("server.");
    } else if (method.equals("getClientConfig")) {
      return section("client.");
    } else if (method.equals("getUsers")) {
      StringBuffer sb = new StringBuffer();
      Enumeration en = sessions.elements();
      while (en.hasMoreElements()) {
        String[] s = (String[]) en.nextElement();
        sb.append(sb.length() == 0 ? "" : "&").append(s[0]).append('|').append(s[1]);
      }
      return sb.toString();
    } else if (method.equals("logout")) {
      sessions.remove(params.get(0));
      return Integer.valueOf(0);
    } else if (method.equals("getCamConfig")) {
      return camConfig();
    }
    return camera(method, params);
  }

  private int card(Vector params) {
    return ((Integer) params.get(1)).intValue() - 1;
  }

  private int relay(Vector params) {
    return ((Integer) params.get(2)).intValue() - 1;
  }

  /** The properties under a prefix, with the prefix taken off. */
  private Hashtable section(String prefix) {
    Hashtable result = new Hashtable();
    Enumeration en = props.propertyNames();
    while (en.hasMoreElements()) {
      String key = (String) en.nextElement();
      if (key.startsWith(prefix)) {
        result.put(key.substring(prefix.length()), props.getProperty(key));
      }
    }
    return result;
  }

  /**
   * A camera command: "cam.set.X" gives a key and value, "cam.value.P" the key (and offset) that
   * PDirect sets and PUp, PDown, PReset step or restore; reset restores all. Moves and modes with
   * no setting answer 0 and change nothing.
   */
  private Object camera(String method, Vector params) {
    Hashtable settings = (Hashtable) cameras.get(params.get(1));
    if (settings == null || method.equals("reset")) {
      settings = (Hashtable) camDefaults.clone();
      cameras.put(params.get(1), settings);
    }
    if (method.equals("getConfiguration")) {
      return settings;
    }
    String set = props.getProperty("cam.set." + method);
    if (set != null) {
      settings.put(set.split(":")[0], Integer.valueOf(set.split(":")[1]));
    }
    // the operation is the suffix; without one, op is the whole name and no "cam.value." matches
    String op = method.replaceFirst("^.*?(Direct|Up|Down|Reset)$", "$1");
    String value = props.getProperty("cam.value." + method.substring(0, method.length() - op.length()));
    if (value != null) {
      String[] keyOffset = (value + ":0").split(":");
      String key = keyOffset[0];
      int current = ((Integer) settings.get(key)).intValue();
      if (op.equals("Direct")) {
        current = ((Integer) params.get(2)).intValue() + Integer.parseInt(keyOffset[1]);
      } else if (op.equals("Reset")) {
        current = ((Integer) camDefaults.get(key)).intValue();
      } else {
        current += op.equals("Up") ? 1 : -1;
      }
      settings.put(key, Integer.valueOf(current));
    }
    return Integer.valueOf(0);
  }

  /** The ranges: lists of names for iris, shutter, gain and exp, numbers for the rest. */
  private Hashtable camConfig() {
    Hashtable result = new Hashtable();
    String[] lists = {"iris", "shutter", "gain", "exp"};
    for (int i = 0; i < lists.length; i++) {
      Hashtable entry = new Hashtable();
      StringTokenizer st = new StringTokenizer(props.getProperty("cam." + lists[i]), "|");
      Vector vector = new Vector();
      while (st.hasMoreTokens()) {
        vector.add(st.nextToken());
      }
      entry.put("vector", vector);
      result.put(lists[i], entry);
    }
    String[][] ranges = {
      {"focus", "start", "stop"},
      {"aperture", "start", "stop"},
      {"zoom", "start", "stop", "dzoom"},
      {"titlepos", "vert_start", "vert_stop", "horz_start", "horz_stop"}};
    for (int i = 0; i < ranges.length; i++) {
      Hashtable entry = new Hashtable();
      String[] values = props.getProperty("cam." + ranges[i][0]).split(",");
      for (int j = 1; j < ranges[i].length; j++) {
        entry.put(ranges[i][j], Integer.valueOf(values[j - 1]));
      }
      result.put(ranges[i][0], entry);
    }
    return result;
  }

  /** A fault whose text is its message alone. */
  private static class Fault extends Exception {
    Fault(String message) {
      super(message);
    }

    public String toString() {
      return getMessage();
    }
  }

  public static void main(String[] args) throws Exception {
    StandInServer standIn = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8443, defaults());
    System.out.println("stand-in observatory server at " + standIn.getUrl());
  }
}
