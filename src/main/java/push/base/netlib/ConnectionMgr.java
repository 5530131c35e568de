package push.base.netlib;

import java.io.IOException;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Eigenschaften:
 * Klasse: ConnectionMgr
 * Klassenbeschreibung: Connection management
 * Diese Singleton Klasse aus push.base
 * Sie stellt eine HTTPS Connection mittels TLS zum push Server zur Verfügung.
 */
public class ConnectionMgr {
  
  private HttpsURLConnection connection;
  private SSLSocketFactory factory;
  private String userId;
  private String siteId;
  private String cert;
  
  
  private static ConnectionMgr instance = null;
  
  /**
   * Constructor für einen leeren privat ConnectionMgr.
   * Es werden WebserverZertifikate gegen den mitgelieferten Truststore geprüft
   */
  private ConnectionMgr() {
    
    try {
      // gemeinsamer Kontext für alle Verbindungen
      SSLContext context = SSLContext.getInstance("TLS");
      TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
      //native store type
      KeyStore tks = KeyStore.getInstance("jks");
      char [] tpass = "changeit".toCharArray();
      String trustedCerts = "push-client-truststore.jks";
      // The truststore is read from the classpath root. If it is absent, the stream is null and
      // load creates an empty store, so no server certificate is trusted.
      tks.load(this.getClass().getResourceAsStream("/" + trustedCerts), tpass);
      tmf.init(tks);
      // Context mit allen Config-Infos übergeben ...
      context.init(null, tmf.getTrustManagers(), null);
      factory = context.getSocketFactory();
      // Namen werden geprüft: passt der Hostname nicht zum Zertifikat, lehnt der Verifier ab
      HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
        public boolean verify(String urlHostname, SSLSession sessionPar) {
          return false;
        }
      });
      // These defaults apply to every HttpsURLConnection opened in the JVM afterwards, not just
      // this class's.
      HttpsURLConnection.setDefaultSSLSocketFactory(factory);
    } catch (Exception e) {
      // A failure is only printed; the defaults then stay unchanged and factory may stay null.
      e.printStackTrace();
    }
  }
  
  
  // ---- Singleton Initialisierung ----
  /**
   *  Diese Methode gibt die Instanz auf das Singleton dieser Klasse zurück.
   * Ist diese Instanz noch nicht vorhanden, wird es hier erzeugt.
   * @return instance Referenz auf Singleton dieser Klasse.
   */
  public static ConnectionMgr getInstance() {
    if (instance == null) {
      instance = new ConnectionMgr();
    }
    return instance;
  }
  
  /**
   * Diese Methode bekommt einen String als Übergabeparamter. Es wird eine URL erzeugt und anschließend 
   * mit der nun vorhandenen HttpsURLConnection ein nutzbarer HTTPS Verbindung zu einem Webserver aufgebaut.
   * @param strUrlPar URL des Webservers
   * @throws IOException wenn die URL ungültig ist oder die Verbindung nicht geöffnet werden kann
   */
  public HttpsURLConnection getConnection(String strUrlPar) throws IOException {
    try {
      URL url = new URL(strUrlPar);
      // A non-HTTPS URL fails the cast with ClassCastException, which is rethrown. openConnection
      // does not connect yet, and each call replaces the stored connection.
      connection = (HttpsURLConnection) url.openConnection();
    } catch (Exception e) {
      e.printStackTrace();
      throw e;
    }
    return connection;
  }
}
