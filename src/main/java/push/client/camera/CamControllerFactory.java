package push.client.camera;

/**
 * Maps a type name to a camera controller implementation.
 */
public class CamControllerFactory {

 public static CamControllerInterface getCamController(String strType, String camID){
   // The match ignores case; a null strType throws a NullPointerException here.
   if (strType.equalsIgnoreCase("fcb470")) {
     // This type yields null, as does any unknown type, so callers must check for null.
     return null;
   }
   else if (strType.equalsIgnoreCase("fcb470client")) {
    // Uses the one-argument constructor, which sends through the shared ControllerHttp.
    return new CamControllerFCB470Client(camID);
   }
   else
     return null;
 }
}
