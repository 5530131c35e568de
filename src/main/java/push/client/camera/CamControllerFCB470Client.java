/*
 * Turns each camera operation into a remote procedure call sent through a ControllerHttp, with the
 * remote method named exactly like the Java method. Every call carries the same leading pair of
 * arguments: the session ID at position 0 and the camera ID at position 1. Any numeric or text
 * values the operation takes follow that pair. The session ID is read from ControllerHttp once, in
 * the constructor, so that controller must hold its session before this object is built. Command
 * methods let any failure of the call reach the caller, while the two configuration getters catch
 * failures and return null instead.
 */
package push.client.camera;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.xmlrpc.XmlRpcClient;

import push.client.ControllerHttp;

/**
 * The int cam argument of every method that takes one is never read. Which camera is driven
 * depends only on the camera ID given to the constructor, so driving two cameras takes two
 * instances.
 */
public class CamControllerFCB470Client implements CamControllerInterface {
 /**
  * Transport for all remote calls. With the one-argument constructor it is the process-wide
  * instance from ControllerHttp.getInstance(), so its state is shared with every other holder of
  * that instance.
  */
 private ControllerHttp httpContr;

 private XmlRpcClient xmlrpc;
 /**
  * Sent unchanged as argument 1 of every remote call; it is the only value that tells calls for
  * different cameras apart.
  */
 private String strCamID;
 /**
  * Holds the argument vector of the most recent command. Each command method replaces it with a
  * new Vector before filling it, so no arguments carry over from one call to the next.
  */
 private Vector params;
 /**
  * Copied from the controller at construction and never refreshed, so if the controller later
  * obtains a new session, this object keeps sending the old ID.
  */
 private String sessionID;

 public CamControllerFCB470Client(String camID,ControllerHttp httpContrPar) {
   strCamID=camID;
   // Must be stored before the session is read on the next line, because that read goes through
   // this field; a null controller fails there with NullPointerException.
   httpContr=httpContrPar;
   // Read here and only here, so the controller needs its session before this constructor runs;
   // whatever it returns, null included, is stored as is.
   sessionID=httpContr.getSessionID();
 }

 /**
  * Sends through the shared ControllerHttp, which should already hold its session.
  */
 public CamControllerFCB470Client(String id) {
   // Delegates to the two-argument constructor with the shared controller, so the session ID is
   // whatever that instance holds at this moment.
   this(id,ControllerHttp.getInstance());
 }

 public void powerOn(int cam) throws Exception {
   // A fresh vector per call. The positional adds below must run in index order, since
   // Vector.add(index, element) throws ArrayIndexOutOfBoundsException when the index exceeds the
   // current size.
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   // The reply is cast to Integer and then dropped. A non-null reply of another type raises
   // ClassCastException, which, like any exception from doRPCCall, passes straight to the caller.
   Integer result=(Integer)httpContr.doRPCCall("powerOn",params);
 }

 public void powerOff(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("powerOff",params);
 }

 public void zoomTele(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("zoomTele",params);
 }

 public void zoomWide(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("zoomWide",params);
 }

 public void zoomStop(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("zoomStop",params);
 }

 /**
  * Same pattern as the plain commands, with mode boxed as an Integer at position 2. For mode 1 the
  * vector sent is [session, camera ID, 1].
  */
 public void focusMode(int cam,int mode) throws Exception{
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(mode));
   Integer result=(Integer)httpContr.doRPCCall("focusMode",params);
 }

 public void focusFar(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("focusFar",params);
 }

 public void focusNear(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("focusNear",params);
 }

 public void focusStop(int cam) throws Exception {
  params = new Vector();
  params.add(0,sessionID);
  params.add(1,strCamID);
  Integer result=(Integer)httpContr.doRPCCall("focusStop",params);
 }

 public void init(String camID) {

 }

 /**
  * Fixed capability answers: each of the three has methods returns true without asking the server
  * or looking at the camera ID.
  */
 public boolean hasFocus() {
   return true;
 }

 public boolean hasZoom() {
   return true;
 }

 public boolean hasPower() {
   return true;
 }

 /**
  * The value is forwarded with no range check on this side, so for example -5 or 100000 is sent
  * unchanged at position 2.
  */
 public void focusDirect(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("focusDirect",params);
 }

 /**
  * As in focusDirect, the value is boxed into an Integer at position 2 without checks; a call with
  * 0 sends [session, camera ID, 0].
  */
 public void zoomDirect(int cam, int value) throws Exception {
    params = new Vector();
    params.add(0,sessionID);
    params.add(1,strCamID);
    params.add(2,new Integer(value));
    Integer result=(Integer)httpContr.doRPCCall("zoomDirect",params);
 }

 public void zoomD_On(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("zoomD_On",params);
 }

 public void zoomD_Off(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("zoomD_Off",params);
 }

 /**
  * The V commands carry a value at position 2, while zoomWide and zoomTele send only the two fixed
  * arguments.
  */
 public void zoomWideV(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("zoomWideV",params);
 }

 public void zoomTeleV(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("zoomTeleV",params);
 }

 public void focusFarV(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("focusFarV",params);
 }

 public void focusNearV(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("focusNearV",params);
 }

 /**
  * The three focusAuto commands take no value, so they send exactly the session and camera ID, the
  * same two-element vector as powerOn.
  */
 public void focusAuto_On(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("focusAuto_On",params);
 }

 public void focusAuto_Off(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("focusAuto_Off",params);
 }

 public void focusAuto_OnePush(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("focusAuto_OnePush",params);
 }

 /**
  * The wb, ae, slowShutter, shutter, iris, gain, bright, expComp and aperture commands below all
  * follow the two-argument pattern, except the Direct forms, which add their value at position 2.
  */
 public void wbATW(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("wbATW",params);
 }

 public void wbIndoor(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("wbIndoor",params);
 }

 public void wbOutdoor(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("wbOutdoor",params);
 }

 public void wbManual(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("wbManual",params);
 }

 public void wbOnePush(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("wbOnePush",params);
 }

 public void aeManual(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("aeManual",params);
 }

 public void aeShutterPriority(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("aeShutterPriority",params);
 }

 public void aeIrisPriority(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("aeIrisPriority",params);
 }

 public void aeGainPriority(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("aeGainPriority",params);
 }

 public void aeBright(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("aeBright",params);
 }

 public void aeAuto(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("aeAuto",params);
 }

 public void aeShutterAuto(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("aeShutterAuto",params);
 }

 public void aeIrisAuto(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("aeIrisAuto",params);
 }

 public void aeGainAuto(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("aeGainAuto",params);
 }

 public void slowShutterAuto(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("slowShutterAuto",params);
 }

 public void slowShutterManual(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("slowShutterManual",params);
 }

 public void shutterReset(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("shutterReset",params);
 }

 public void shutterUp(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("shutterUp",params);
 }

 public void shutterDown(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("shutterDown",params);
 }

 public void shutterDirect(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("shutterDirect",params);
 }

 public void irisReset(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("irisReset",params);
 }

 public void irisUp(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("irisUp",params);
 }

 public void irisDown(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("irisDown",params);
 }

 public void irisDirect(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("irisDirect",params);
 }

 public void gainReset(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("gainReset",params);
 }

 public void gainUp(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("gainUp",params);
 }

 public void gainDown(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("gainDown",params);
 }

 public void gainDirect(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("gainDirect",params);
 }

 public void brightReset(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("brightReset",params);
 }

 public void brightUp(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("brightUp",params);
 }

 public void brightDown(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("brightDown",params);
 }

 public void brightDirect(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("brightDirect",params);
 }

 public void expCompOn(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("expCompOn",params);
 }

 public void expCompOff(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("expCompOff",params);
 }

 public void expCompReset(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("expCompReset",params);
 }

 public void expCompUp(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("expCompUp",params);
 }

 public void expCompDown(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("expCompDown",params);
 }

 public void expCompDirect(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("expCompDirect",params);
 }

 public void apertureReset(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("apertureReset",params);
 }

 public void apertureUp(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("apertureUp",params);
 }

 public void apertureDown(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("apertureDown",params);
 }

 public void apertureDirect(int cam, int value) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(value));
   Integer result=(Integer)httpContr.doRPCCall("apertureDirect",params);
 }

 /**
  * From here down to reset, every command except titleParm and titleText sends only the session
  * and camera ID.
  */
 public void backLightOn(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("backLightOn",params);
 }

 public void backLightOff(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("backLightOff",params);
 }

 public void freezeOn(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("freezeOn",params);
 }

 public void freezeOff(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("freezeOff",params);
 }

 public void displayOn(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("displayOn",params);
 }

 public void displayOff(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("displayOff",params);
 }

 public void dateOn(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("dateOn",params);
 }

 public void dateOff(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("dateOff",params);
 }

 public void timeOn(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("timeOn",params);
 }

 public void timeOff(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("timeOff",params);
 }

 /**
  * titleClear, titleOn and titleOff send no text; the text and its settings travel separately
  * through titleText and titleParm.
  */
 public void titleClear(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("titleClear",params);
 }

 public void titleOn(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("titleOn",params);
 }

 public void titleOff(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("titleOff",params);
 }

 public void zeroLuxShotOn(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("zeroLuxShotOn",params);
 }

 public void zeroLuxShotOff(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("zeroLuxShotOff",params);
 }

 public void pictureEffectBW(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("pictureEffectBW",params);
 }

 public void pictureEffectOff(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("pictureEffectOff",params);
 }

 /**
  * Four values follow the fixed pair in the order x, y, color, blink at positions 2 to 5, so a
  * call with 10, 3, 1, 0 sends [session, camera ID, 10, 3, 1, 0]. Reordering the adds changes
  * which value lands in which slot.
  */
 public void titleParm(int cam, int x, int y, int color, int blink) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   params.add(2,new Integer(x));
   params.add(3,new Integer(y));
   params.add(4,new Integer(color));
   params.add(5,new Integer(blink));
   Integer result=(Integer)httpContr.doRPCCall("titleParm",params);
 }

 public void titleText(int cam, String word) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   // new String(word) throws NullPointerException for a null word, so no call is made in that
   // case; otherwise a copy of the text goes at position 2.
   params.add(2,new String(word));
   Integer result=(Integer)httpContr.doRPCCall("titleText",params);
 }

 public void reset(int cam) throws Exception {
   params = new Vector();
   params.add(0,sessionID);
   params.add(1,strCamID);
   Integer result=(Integer)httpContr.doRPCCall("reset",params);
 }

 /** 
	 * returns a Hashtable with configuration parameters of the cam-server,
	 * or null if the call fails.
	 */
 
 public Hashtable getConfiguration(int cam) {
	// A local vector shadows the params field, so this call leaves the field as the last command
	// left it.
	Vector params=new Vector();
	params.add(0,sessionID);
	params.add(1,strCamID);
	
	// Starts as null so that a failed call, caught below, still leaves a value to return.
	Hashtable result=null;
	try{
	 // The reply must be a Hashtable. Another type raises ClassCastException, which the catch
	 // below also absorbs, so the caller sees null.
	 result=(Hashtable)httpContr.doRPCCall("getConfiguration",params);
  } 
	catch (Exception e) { 
	   // Failures are only printed to standard error and not rethrown, so callers must test the
	   // result for null rather than expect an exception.
	   e.printStackTrace(System.err);
	}
	// Holds the server's table on success and null after any caught exception.
	return result;
 }
 
 /**
  * Same flow as getConfiguration, but calls the remote method getCamConfig. Both take the same two
  * arguments and both return null on any exception.
  */
 public Hashtable getCamConfig(int cam) {
	 Vector params=new Vector();
	 params.add(0,sessionID);
	 params.add(1,strCamID);
	 
	 Hashtable result=null;
	 try{
		// A null reply is passed through unchanged by the cast, so a null result does not by
		// itself show that the call failed.
		result=(Hashtable)httpContr.doRPCCall("getCamConfig",params);
	 } catch(Exception e)  {
		e.printStackTrace(System.err);
   }
	 // Returned whether or not the call succeeded; callers tell the two apart only by null, since
	 // the exception is not passed on.
	 return result;
 }
 

}
