/*
 * Declares the full set of commands a camera controller must offer: focus, power, zoom, white
 * balance, exposure, freeze, on-screen display, picture effect and reset. Every command takes the
 * target camera's number as its first argument, so one controller can address more than one
 * camera. Commands return nothing and report failure only by throwing Exception, so callers must
 * catch it. Only the capability queries and the two Hashtable lookups return data.
 */
package push.client.camera;

import java.util.Hashtable;

public interface CamControllerInterface {
	/**
	 * The host string is the only connection detail the interface takes, and unlike the commands,
	 * init declares no checked exception.
	 */
	public void init(String host);
	/**
	 * Redeclaring toString adds no obligation for implementers, since every class already inherits
	 * it from Object.
	 */
	public String toString();

   /**
    * focusFar and focusNear have V counterparts that add a value argument, while focusStop takes
    * only the camera.
    */
   public void focusFar(int cam) throws Exception;
   /**
    * The V variants send a speed as their value.
    */
   public void focusFarV(int cam, int value) throws Exception;
   /**
    * Unlike the other focus methods, this one also takes a mode.
    */
   public void focusMode(int cam, int mode) throws Exception;
   public void focusNear(int cam) throws Exception;
   public void focusNearV(int cam, int value) throws Exception;
   public void focusStop(int cam) throws Exception;
   /**
    * Auto focus is switched by three separate calls (on, off and one-push) rather than by the mode
    * argument that focusMode takes.
    */
   public void focusAuto_On(int cam) throws Exception;
   public void focusAuto_Off(int cam) throws Exception;
   public void focusAuto_OnePush(int cam) throws Exception;
   /**
    * Direct methods pass an explicit target value along with cam. This interface puts no range on
    * that value.
    */
   public void focusDirect(int cam, int value) throws Exception;

   /**
    * Power is set by two calls with no argument beyond the camera, and hasPower is the matching
    * capability query.
    */
   public void powerOff(int cam) throws Exception;
   public void powerOn(int cam) throws Exception;

   public void zoomStop(int cam) throws Exception;
   public void zoomTele(int cam) throws Exception;
   public void zoomTeleV(int cam, int value) throws Exception;
   public void zoomWide(int cam) throws Exception;
   public void zoomWideV(int cam, int value) throws Exception;
   /**
    * zoomD_On and zoomD_Off take only the camera, unlike zoomDirect, which also takes a value.
    */
   public void zoomD_On(int cam) throws Exception;
   public void zoomD_Off(int cam) throws Exception;
   public void zoomDirect(int cam, int value) throws Exception;

   /**
    * Each white balance mode is chosen by a call of its own, with no value argument.
    */
   public void wbATW(int cam) throws Exception;
   public void wbIndoor(int cam) throws Exception;
   public void wbOutdoor(int cam) throws Exception;
   public void wbManual(int cam) throws Exception;
   public void wbOnePush(int cam) throws Exception;

   /**
    * The ae calls pick a mode. Each setting below them has Reset, Up and Down calls with no value
    * and a Direct call that takes one.
    */
   public void aeAuto(int cam) throws Exception;
   public void aeManual(int cam) throws Exception;
   public void aeShutterPriority(int cam) throws Exception;
   public void aeIrisPriority(int cam) throws Exception;
   public void aeGainPriority(int cam) throws Exception;
   public void aeBright(int cam) throws Exception;
   public void aeShutterAuto(int cam) throws Exception;
   public void aeIrisAuto(int cam) throws Exception;
   public void aeGainAuto(int cam) throws Exception;
   public void slowShutterAuto(int cam) throws Exception;
   public void slowShutterManual(int cam) throws Exception;
   public void shutterReset(int cam) throws Exception;
   public void shutterUp(int cam) throws Exception;
   public void shutterDown(int cam) throws Exception;
   public void shutterDirect(int cam, int value) throws Exception;
   public void irisReset(int cam) throws Exception;
   public void irisUp(int cam) throws Exception;
   public void irisDown(int cam) throws Exception;
   public void irisDirect(int cam, int value) throws Exception;
   public void gainReset(int cam) throws Exception;
   public void gainUp(int cam) throws Exception;
   public void gainDown(int cam) throws Exception;
   public void gainDirect(int cam, int value) throws Exception;
   public void brightReset(int cam) throws Exception;
   public void brightUp(int cam) throws Exception;
   public void brightDown(int cam) throws Exception;
   public void brightDirect(int cam, int value) throws Exception;
   public void expCompOn(int cam) throws Exception;
   public void expCompOff(int cam) throws Exception;
   public void expCompReset(int cam) throws Exception;
   public void expCompUp(int cam) throws Exception;
   public void expCompDown(int cam) throws Exception;
   public void expCompDirect(int cam, int value) throws Exception;
   public void backLightOn(int cam) throws Exception;
   public void backLightOff(int cam) throws Exception;
   public void apertureReset(int cam) throws Exception;
   public void apertureUp(int cam) throws Exception;
   public void apertureDown(int cam) throws Exception;
   public void apertureDirect(int cam, int value) throws Exception;

   public void freezeOn(int cam) throws Exception;
   public void freezeOff(int cam) throws Exception;

   public void displayOn(int cam) throws Exception;
   public void displayOff(int cam) throws Exception;
   public void dateOn(int cam) throws Exception;
   public void dateOff(int cam) throws Exception;
   public void timeOn(int cam) throws Exception;
   public void timeOff(int cam) throws Exception;
   public void titleClear(int cam) throws Exception;
   public void titleOn(int cam) throws Exception;
   public void titleOff(int cam) throws Exception;
   /**
    * titleText takes the text as a String, while titleClear, titleOn and titleOff take only the
    * camera.
    */
   public void titleText(int cam, String word) throws Exception;
   /**
    * Takes the title position, color code and blink flag.
    */
   public void titleParm(int cam, int x, int y, int color, int blink)
         throws Exception;
   public void zeroLuxShotOn(int cam) throws Exception;
   public void zeroLuxShotOff(int cam) throws Exception;
   public void pictureEffectBW(int cam) throws Exception;
   public void pictureEffectOff(int cam) throws Exception;

   public void reset(int cam) throws Exception;
   
   /**
    * The three capability queries take no camera number, so they answer for the controller as a
    * whole rather than for one camera.
    */
   public boolean hasFocus();
   public boolean hasZoom();
   public boolean hasPower();
	/**
	 * Both lookups take a camera number and return a raw Hashtable, so callers must cast the keys
	 * and values they read. Neither declares an exception.
	 */
	public Hashtable getConfiguration(int camNum);
	public Hashtable getCamConfig(int camNum);
}
