package push.base;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Diese Singleton Klasse gibt Logmeldungen mit Zeitstempel und Schweregrad über System.err aus.
 */
public class Logger {
  
  // ---- Eine Referenz zum Singleton ----
  private static Logger instance = null;
  private static FileWriter log;
  // ---- Wert, der die Ergebnisausgabe steuert ----
  private static int iSeverity;
  private static final String [] errorlevels =
  {
      "            ", // Level 0 - unknown
      "Debug       ", // Level 1 - Debug
      "Info        ", // Level 2 - Info
      "Warning     ", // Level 3 - Warning
      "Error       ", // Level 4 - Error
      "Critical    ", // Level 5 - Critical Error
      "Fatal       ", // Level 6 - Fatal Error
      "System      "  // Level 7 - System
  };
  
  // ---- Konstruktor ----
  /**
   * Privater Default - Konstruktor, setzt den Schweregrad auf Debug.
   */
  private Logger() {
    // The threshold is static, so before the first getInstance it is 0 and every level prints.
    // After that it is Debug (1) and above.
    iSeverity = 1;
  }
  
  // ---- Singleton Initialisierung ----
  /**
   *  Diese Methode gibt die Instanz auf das Singleton dieser Klasse zurück.
   * Ist diese Instanz noch nicht vorhanden, wird es hier erzeugt.
   * @return instance Referenz auf Singleton dieser Klasse.
   */
  public static Logger getInstance() {
    if (instance == null) {
      instance = new Logger();
    }
    return instance;
  }
  
  // ---- Funktionen ----
  /**
   * Initialisiert diese Klasse und schreibt eine entsprechende Meldung.
   */
  public void initialize() {
    logEntry("Logger", 1, "initialized");
  }
  
  /**
   *Diese Methode beendet die Arbeit mit dem FileWriter.
   */
  public void shutdown() {
    if (log == null) {
      return;
    }
    try {
      log.flush();
      log.close();
    } catch (IOException ioe) {
      ioe.printStackTrace();
    }
  }
  
  /**
   * Diese Methode gibt einen Datensatz für Fehlermeldungen über System.err aus. 
   * Es wird geprüft, ob der Schweregrad überschritten wurde, ist dies der Fall, wird der String 
   * mit Zeitstempel in eine Zeile geschrieben.
   * In jeder Zeile steht folgende Darstellung:
   * Zeitstempel : Schweregradausgabe : Klassenname (strLocPar) : eigentliche Meldung (String strLogEntryPar)
   * @param strLocPar String für Klassenverweis
   * @param iSevPar Schweregradmeldung
   * @param strLogEntryPar Meldung an Logging
   */
  public static synchronized void logEntry(String strLocPar, int iSevPar,
      String strLogEntryPar) {
    // Severities run 0 to 7 and index errorlevels. A value above 7 that passes the threshold
    // throws ArrayIndexOutOfBoundsException. Values below the threshold, negatives included, are
    // simply dropped.
    if (iSevPar >= iSeverity) {
      Date date = new Date();
      // println adds its own line break after the trailing newline, so a blank line follows each
      // entry.
      System.err.println(date.toString() + " : " + errorlevels[iSevPar] + " : "
          + strLocPar + " : " + strLogEntryPar + "\n");
      System.err.flush();
    }
  }
  
  /**
   * Sets the shared static threshold, so it affects every logEntry call.
   */
  public synchronized void setLevel(int iLevelPar) {
    iSeverity = iLevelPar;
  }
  
}
