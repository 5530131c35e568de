package push.client;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.xmlrpc.XmlRpcClient;

import push.base.PushException;
import push.base.netlib.ConnectionMgr;

/**
 * Eigenschaften:
 * Klasse: ControllerHttp
 * Klassenbeschreibung: Verbindung des Clients zum push Server
 * Diese Singleton Klasse meldet den Benutzer am Server an und leitet alle Aufrufe
 * per XML-RPC über HTTPS an ihn weiter. Jeder Aufruf nach dem Login trägt die Session-ID als
 * ersten Parameter.
 */
public class ControllerHttp {
  
  private static ControllerHttp instance = null;
  
  private XmlRpcClient xmlrpc;
  private String sessionID;
  
  /**
   * Privater Default - Konstruktor.
   */
  private ControllerHttp() {
  }
  
  // ---- Singleton Initialisierung ----
  /**
   *  Diese Methode gibt die Instanz auf das Singleton dieser Klasse zurück.
   * Ist diese Instanz noch nicht vorhanden, wird es hier erzeugt.
   * @return instance Referenz auf Singleton dieser Klasse.
   */
  public static synchronized ControllerHttp getInstance() {
    // synchronized makes the null check and the creation one step, so concurrent first calls share
    // one instance.
    if (instance == null) {
      instance = new ControllerHttp();
    }
    return instance;
  }
  
  /**
   * Baut die Verbindung zum Server auf und meldet den Benutzer an. HTTPS prüft das
   * Serverzertifikat gegen den mitgelieferten Truststore (ConnectionMgr).
   * @param strUserPar Benutzername
   * @param strPasswordPar Passwort
   * @param strServerUrlPar URL des Servers
   * @throws PushException mit der Meldung des Servers, wenn der Login abgelehnt wird
   */
  public void initialisiere(String strUserPar, String strPasswordPar, String strServerUrlPar)
      throws PushException {
    // The returned instance is not kept; only getting it before the first HTTPS request matters.
    // ClientHarness.call does the same before its own requests.
    ConnectionMgr.getInstance();
    try {
      // Each call builds a new client, so a later initialisiere sends all following calls to the
      // new URL.
      xmlrpc = new XmlRpcClient(strServerUrlPar);
    } catch (Exception e) {
      throw new PushException(e.getMessage());
    }
    Vector params = new Vector();
    params.add(strUserPar);
    params.add(strPasswordPar);
    // A refused login throws here and leaves sessionID as it was before this call.
    sessionID = (String) doRPCCall("login", params);
  }
  
  /**
   * Führt einen Aufruf am Server aus.
   * @param strMethodPar Name der Methode am Server
   * @param params Parameter, bei allen Aufrufen nach dem Login zuerst die Session-ID
   * @return Antwort des Servers
   * @throws PushException mit der Fehlermeldung, wenn der Aufruf scheitert
   */
  public Object doRPCCall(String strMethodPar, Vector params) throws PushException {
    // Before initialisiere xmlrpc is null; the NullPointerException is caught below and rethrown
    // as PushException, whose message may then be null.
    try {
      return xmlrpc.execute(strMethodPar, params);
    } catch (Exception e) {
      // Only the message is passed on; the cause and its stack trace are dropped.
      throw new PushException(e.getMessage());
    }
  }
  
  /**
   * Ruft eine Methode mit der Session-ID und den übrigen Parametern auf.
   */
  private Object sessionCall(String strMethodPar, Object[] args) throws PushException {
    Vector params = new Vector();
    // The session ID must come first. It is null until a login has succeeded.
    params.add(sessionID);
    for (int i = 0; i < args.length; i++) {
      params.add(args[i]);
    }
    return doRPCCall(strMethodPar, params);
  }
  
  public String getSessionID() {
    return sessionID;
  }
  
  /**
   * @return Rolle des Benutzers: 0-1 Zuschauer, ab 2 darf geschaltet werden
   */
  public int getRole() throws PushException {
    // The cast is outside doRPCCall's try, so a reply of another type throws ClassCastException,
    // not PushException.
    return ((Integer) sessionCall("getRole", new Object[] {})).intValue();
  }
  
  /**
   * @return "OK" und je Karte die Relaiszustände, durch ':' getrennt, oder "ERROR..."
   */
  public String status() throws PushException {
    return (String) sessionCall("status", new Object[] {});
  }
  
  /**
   * Schaltet ein Relais.
   * @return Antwort des Servers, das erste Zeichen ist die neue Stellung ("1" oder "0")
   */
  public String schalte(int iKartePar, int iRelaisPar, boolean bEinPar) throws PushException {
    // Sent as boxed Integer and Boolean, which XML-RPC carries as int and boolean.
    return (String) sessionCall("schalte", new Object[] {
        new Integer(iKartePar), new Integer(iRelaisPar), new Boolean(bEinPar) });
  }
  
  /**
   * Gibt einen Impuls (ein, dann aus) auf ein Relais.
   */
  public int impuls(int iKartePar, int iRelaisPar) throws PushException {
    return ((Integer) sessionCall("impuls", new Object[] {
        new Integer(iKartePar), new Integer(iRelaisPar) })).intValue();
  }
  
  public Hashtable getServerConfig() throws PushException {
    return (Hashtable) sessionCall("getServerConfig", new Object[] {});
  }
  
  public Hashtable getClientConfig() throws PushException {
    return (Hashtable) sessionCall("getClientConfig", new Object[] {});
  }
  
  /**
   * @return je angemeldetem Benutzer "Name|letzte Aktion", durch '&' getrennt
   */
  public String getUsers() throws PushException {
    return (String) sessionCall("getUsers", new Object[] {});
  }
  
  /**
   * Meldet die Session am Server ab.
   */
  public void logout() throws PushException {
    sessionCall("logout", new Object[] {});
  }
}
