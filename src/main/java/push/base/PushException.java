package push.base;

/**
 * Eigenschaften:
 * Klasse: PushException
 * Klassenbeschreibung: Eigene Expection Klasse für PUSH
 */
public class PushException extends Exception {
  
  /**
   * Der PushException-Konstruktor erwartet eine Fehlerbeschreibung als Parameter in Forme eines Strings
   * @param strErrPar Fehlermeldung
   */
  public PushException(String strErrPar) {
    
    // The text is passed to Exception unchanged and comes back from getMessage.
    super(strErrPar);
  }
}
