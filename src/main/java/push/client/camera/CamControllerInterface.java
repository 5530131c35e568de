package push.client.camera;

import java.util.Hashtable;

/**
 * Contract for one camera controller. Every command method declares Exception, so callers must
 * handle failure on each call.
 */
public interface CamControllerInterface {
	/**
	 * Takes the host as a plain String. Nothing in this interface sets the order of init and the
	 * command methods.
	 */
	public void init(String host);
	/**
	 * Redeclaring toString does not force implementations to write one, because Object already
	 * supplies it.
	 */
	public String toString();

   public void focusFar(int incr) throws Exception;
   /**
    * The V variants take a speed and a time instead of incr.
    */
   public void focusFarV(int spd, int time) throws Exception;
   /**
    * Unlike the other focus methods, this one takes two ints, mode and int2, and neither is named
    * incr.
    */
   public void focusMode(int mode, int int2) throws Exception;
   public void focusNear(int incr) throws Exception;
   public void focusNearV(int spd, int time) throws Exception;
   public void focusStop(int incr) throws Exception;
   public void focusAuto_On(int incr) throws Exception;
   public void focusAuto_Off(int incr) throws Exception;
   public void focusAuto_OnePush(int incr) throws Exception;
   /**
    * Direct methods pass an explicit target value along with incr. This interface puts no range on
    * that value.
    */
   public void focusDirect(int incr, int value) throws Exception;

   public void powerOff(int incr) throws Exception;
   public void powerOn(int incr) throws Exception;

   public void zoomStop(int incr) throws Exception;
   public void zoomTele(int incr) throws Exception;
   public void zoomTeleV(int spd, int time) throws Exception;
   public void zoomWide(int incr) throws Exception;
   public void zoomWideV(int spd, int time) throws Exception;
   public void zoomD_On(int incr) throws Exception;
   public void zoomD_Off(int incr) throws Exception;
   public void zoomDirect(int incr, int value) throws Exception;

   public void wbATW(int incr) throws Exception;
   public void wbIndoor(int incr) throws Exception;
   public void wbOutdoor(int incr) throws Exception;
   public void wbManual(int incr) throws Exception;
   public void wbOnePush(int incr) throws Exception;

   public void aeAuto(int incr) throws Exception;
   public void aeManual(int incr) throws Exception;
   public void aeShutterPriority(int incr) throws Exception;
   public void aeIrisPriority(int incr) throws Exception;
   public void aeGainPriority(int incr) throws Exception;
   public void aeBright(int incr) throws Exception;
   public void aeShutterAuto(int incr) throws Exception;
   public void aeIrisAuto(int incr) throws Exception;
   public void aeGainAuto(int incr) throws Exception;
   public void slowShutterAuto(int incr) throws Exception;
   public void slowShutterManual(int incr) throws Exception;
   public void shutterReset(int incr) throws Exception;
   public void shutterUp(int incr) throws Exception;
   public void shutterDown(int incr) throws Exception;
   public void shutterDirect(int incr, int value) throws Exception;
   public void irisReset(int incr) throws Exception;
   public void irisUp(int incr) throws Exception;
   public void irisDown(int incr) throws Exception;
   public void irisDirect(int incr, int value) throws Exception;
   public void gainReset(int incr) throws Exception;
   public void gainUp(int incr) throws Exception;
   public void gainDown(int incr) throws Exception;
   public void gainDirect(int incr, int value) throws Exception;
   public void brightReset(int incr) throws Exception;
   public void brightUp(int incr) throws Exception;
   public void brightDown(int incr) throws Exception;
   public void brightDirect(int incr, int value) throws Exception;
   public void expCompOn(int incr) throws Exception;
   public void expCompOff(int incr) throws Exception;
   public void expCompReset(int incr) throws Exception;
   public void expCompUp(int incr) throws Exception;
   public void expCompDown(int incr) throws Exception;
   public void expCompDirect(int incr, int value) throws Exception;
   public void backLightOn(int incr) throws Exception;
   public void backLightOff(int incr) throws Exception;
   public void apertureReset(int incr) throws Exception;
   public void apertureUp(int incr) throws Exception;
   public void apertureDown(int incr) throws Exception;
   public void apertureDirect(int incr, int value) throws Exception;

   public void freezeOn(int incr) throws Exception;
   public void freezeOff(int incr) throws Exception;

   public void displayOn(int incr) throws Exception;
   public void displayOff(int incr) throws Exception;
   public void dateOn(int incr) throws Exception;
   public void dateOff(int incr) throws Exception;
   public void timeOn(int incr) throws Exception;
   public void timeOff(int incr) throws Exception;
   public void titleClear(int incr) throws Exception;
   public void titleOn(int incr) throws Exception;
   public void titleOff(int incr) throws Exception;
   /**
    * The only command that takes text. It accepts any String, so length limits are left to
    * implementations.
    */
   public void titleText(int incr, String val) throws Exception;
   /**
    * Takes four ints whose meaning is not named here.
    */
   public void titleParm(int incr, int val1, int val2, int val3, int val4)
         throws Exception;
   public void zeroLuxShotOn(int incr) throws Exception;
   public void zeroLuxShotOff(int incr) throws Exception;
   public void pictureEffectBW(int incr) throws Exception;
   public void pictureEffectOff(int incr) throws Exception;

   public void reset(int incr) throws Exception;
   
   /**
    * Capability queries let callers check for focus, zoom or power support before using those
    * command groups. They are the only methods here that do not declare Exception.
    */
   public boolean hasFocus();
   public boolean hasZoom();
   public boolean hasPower();
	/**
	 * Both configuration getters return a raw Hashtable for a camera number. The keys and value
	 * types are not fixed by this interface.
	 */
	public Hashtable getConfiguration(int camNum);
	public Hashtable getCamConfig(int camNum);
}
