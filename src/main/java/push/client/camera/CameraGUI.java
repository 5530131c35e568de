/*
 * Builds a Swing window with Lense, Exposure and Title tabs that drives a camera through a
 * CamControllerFCB470Client, passing 1 as the first argument of every controller call. The
 * constructor fetches the camera's capability tables and builds the controls. It sets spinner
 * ranges and value lists from those tables, then reads the camera's current settings back into the
 * controls. Most listeners send a command to the controller and log any exception through
 * ClientMain rather than let it propagate; the title position, color and blink controls only store
 * values until Set Parm is pressed. Settings are mirrored in int fields so Freeze off, Zero Lux
 * and manual exposure can send them again. Reading settings back works by setting control values,
 * which fires those same listeners, so a refresh can also send commands to the camera.
 */
package push.client.camera;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import push.client.ClientMain;
import push.client.ControllerHttp;

/** This window represents the main gui for the camera control of push!
 */

public class CameraGUI extends JFrame {
  
  //Global variables
  int zoomset;
  /**
   * Step used by the zoom position spinner. It starts at 1000 within zoomstepmin..zoomstepmax
   * (0..5000) and changes only through jS_ZoomStep or reset.
   */
  int zoomstep;
  int zoomstepmax;
  int zoomstepmin;
  /**
   * Last focus position sent with focusDirect, in spinner units rather than raw camera units.
   * setFocusValue rebuilds the focus model around it and Freeze off sends it again.
   */
  int focusset;
  int focusstep;
  int focusstepmax;
  int focusstepmin;
  /**
   * shutterset, expcompset, irisset and gainset hold indexes into their value lists, not the
   * values shown in the spinners; apertureset holds the aperture number itself. Freeze off, Zero
   * Lux and manual exposure send these stored numbers again without reading the spinners.
   */
  int shutterset;
  int expcompset;
  int irisset;
  int apertureset;
  int gainset;
  /**
   * x_coord and y_coord are filled from the vertical and horizontal title spinners and reach the
   * camera only through titleParm when Set Parm is pressed.
   */
  int x_coord;
  int y_coord;
  /**
   * Starts at 0, which is neither ItemEvent code, so setZoomValue uses the 'stop' maximum until
   * the digital zoom state is first set.
   */
  int dzoom;
  /**
   * Title color code set by the color radio buttons (White 0, Yellow 1, Violet 2, Red 3, Cyan 4,
   * Green 5, Blue 6); the default 0 agrees with White being preselected.
   */
  int color;
  /**
   * Title blink flag, 1 while the Blink button is selected and 0 otherwise, sent as the last
   * titleParm argument.
   */
  int blink;
  /**
   * Raw focus position from the last refreshFocus, before the 4096 offset is removed for the
   * spinner.
   */
  int newfocus;
  
  //Variable from Camera
  private CamControllerFCB470Client cC;          
 
   //Vectors for Spinner
   Vector irisVector = new Vector();
   /**
    * These empty vectors are replaced in the constructor by the lists held under "vector" in the
    * camera's capability tables; until then the list spinners have nothing to show.
    */
   Vector shutterVector = new Vector();
   Vector gainVector = new Vector();
   Vector expVector = new Vector();
   
   //Hashes for Settings
   Hashtable zoomHash      = new Hashtable();
   /**
    * Each table here is replaced in the constructor by the sub-table of the same setting taken
    * from camHash; the empty instances created here are discarded.
    */
   Hashtable irisHash      = new Hashtable();
   Hashtable shutterHash   = new Hashtable();
   Hashtable gainHash      = new Hashtable();
   Hashtable expHash       = new Hashtable();
   Hashtable focusHash     = new Hashtable();
   Hashtable apertureHash  = new Hashtable();
   Hashtable titleposHash  = new Hashtable();
   Hashtable camHash       = new Hashtable();
   
   //Strings
   String textstring = " "; //Title text

 /** Creates new CameraGUI */
  public CameraGUI(int camID, 
                   String camName,
                   ControllerHttp cHttpPar) 
  {
    //camHash should have capabilities of camera
    //Should contain Vectors or Ranges for Sliders or Parameter Lists
    //Vectors are used for Spinner
    
    setTitle(camName);
    // The camera name is used both as the window title and to create the controller, and every
    // command later in this class goes through cC.
    cC = new CamControllerFCB470Client(camName,cHttpPar);
    
    // camHash maps setting names to sub-tables. A missing iris, shutter, gain or exp table makes
    // the vector lookups below throw a NullPointerException, and focus, aperture and titlepos are
    // dereferenced further down; none of this is inside a try block, so such a failure escapes the
    // constructor.
    camHash = cC.getCamConfig(1);
      
    irisHash      = (Hashtable) camHash.get ("iris");
    shutterHash   = (Hashtable) camHash.get ("shutter");
    gainHash      = (Hashtable) camHash.get ("gain");
    expHash       = (Hashtable) camHash.get ("exp");
    focusHash     = (Hashtable) camHash.get ("focus");
    apertureHash  = (Hashtable) camHash.get ("aperture");
    zoomHash      = (Hashtable) camHash.get ("zoom");
    titleposHash  = (Hashtable) camHash.get ("titlepos");
    
    // These four lists become the values of the list spinners. The handlers send the position of
    // the chosen value within its list, so the order of each list decides which number each shown
    // value sends to the camera.
    irisVector    = (Vector)    irisHash.get ("vector");
    shutterVector = (Vector)    shutterHash.get ("vector");
    gainVector    = (Vector)    gainHash.get ("vector");
    expVector     = (Vector)    expHash.get ("vector");
    
    // initComponents creates every control field, so it must run before any jS_ or jL_ field is
    // touched below. It ends with pack, which centerMe relies on, because centering uses the
    // packed width and height.
    initComponents();
    centerMe();
    
    //For Spinner
    
    // Zoom Step
    SpinnerNumberModel spn1 = new SpinnerNumberModel();
    // A no-argument SpinnerNumberModel starts at value 0 with no bounds and step 1. The zoom step
    // spinner gets 0..5000 with 1000 shown, so its own arrows change the step by 1 at a time.
    zoomstep    = 1000;
    zoomstepmax = 5000;
    zoomstepmin = 0;
    spn1.setMaximum( new Integer( zoomstepmax ));
    spn1.setMinimum( new Integer( zoomstepmin ));
    spn1.setValue(  new Integer( zoomstep ));
    jS_ZoomStep.setModel( spn1 );
    // The range label reads "0<->5000" with these defaults.
    jL_ZoomStepRange.setText( zoomstepmin 
                             + "<->" 
                             + zoomstepmax );
   
    // Focus Step
    SpinnerNumberModel spn2 = new SpinnerNumberModel();
    // Focus step starts at 100 within 0..5000; the same 100 is restored by reset.
    focusstep   = 100;
    focusstepmax = 5000;
    focusstepmin = 0;
    spn2.setMaximum( new Integer( focusstepmax ));
    spn2.setMinimum( new Integer( focusstepmin ));
    spn2.setValue(  new Integer( focusstep ));
    jS_FocusStep.setModel( spn2 );
    jL_FocusStepRange.setText( focusstepmin 
                             + "<->" 
                             + focusstepmax );

    // Focus Position
    SpinnerNumberModel spn4 = new SpinnerNumberModel();
    // Bounds come from the focus table and the step is the current focusstep of 100, but the value
    // stays the model's default 0; SpinnerNumberModel does not clamp its value when the bounds are
    // set. getCurrentValues below moves it to the camera's position, and setFocusValue rebuilds
    // this model whenever the step changes.
    spn4.setMaximum( (Integer) focusHash.get( "stop" ));
    spn4.setMinimum( (Integer) focusHash.get( "start" ));
    spn4.setStepSize( new Integer( focusstep ));
    jS_Focus.setModel( spn4 );
    jL_FocusSetRange.setText( focusHash.get( "start" ) 
                             + " <-> " 
                             + 
                              focusHash.get( "stop" ) );

    // Shutter
    SpinnerListModel spn5 = new SpinnerListModel(shutterVector);
    // setModel builds a fresh editor for the new model, so the text field is made read-only only
    // after it. With typing blocked, the value changes only through the arrows, which step through
    // shutterVector, so indexOf in jS_ShutterStateChanged looks up an element taken from that
    // list.
    jS_Shutter.setModel(spn5);
    ((JSpinner.ListEditor)jS_Shutter.getEditor()).getTextField().setEditable(false);

    
    // Exposure Compensation 
    SpinnerListModel spn6 = new SpinnerListModel(expVector);
    // Same pattern as the shutter spinner: the value shown is an expVector element and
    // jS_ExpCompStateChanged sends its index.
    jS_ExpComp.setModel(spn6);
    ((JSpinner.ListEditor)jS_ExpComp.getEditor()).getTextField().setEditable(false);
    
    // Iris Compensation
    SpinnerListModel spn9 = new SpinnerListModel(irisVector);
    // The iris spinner shows irisVector entries; jS_IrisStateChanged sends the index of the chosen
    // entry, not the entry.
    jS_Iris.setModel( spn9 );
    ((JSpinner.ListEditor)jS_Iris.getEditor()).getTextField().setEditable(false);
 
    // Aperture
    SpinnerNumberModel spn10 = new SpinnerNumberModel();
    // Aperture uses the table's start and stop with the default step of 1, and the range label set
    // in initComponents is overwritten here with those bounds.
    spn10.setMaximum( (Integer) apertureHash.get("stop"));
    spn10.setMinimum((Integer) apertureHash.get("start"));
    jS_Aperture.setModel( spn10 );
    jL_ApertureRange.setText( apertureHash.get("start") 
                              + " <-> " 
                              + apertureHash.get("stop")  );

    // Title Position
    SpinnerNumberModel spn11 = new SpinnerNumberModel();
    // Vertical title position bounds come from vert_start and vert_stop; the label reads for
    // example "Vert: 0-10" when the table holds 0 and 10.
    spn11.setMaximum((Integer) titleposHash.get("vert_stop"));
    spn11.setMinimum((Integer) titleposHash.get("vert_start"));
    jS_PositionVert.setModel( spn11 );
    jL_TitlePositionVer.setText( "Vert: " 
                                +titleposHash.get("vert_start") 
                                + "-" 
                                +titleposHash.get("vert_stop") );
    
    // Horizontal Position
    SpinnerNumberModel spn12 = new SpinnerNumberModel();
    // Horizontal title position bounds come from horz_start and horz_stop, shown the same way in
    // the "Horz:" label.
    spn12.setMaximum((Integer) titleposHash.get("horz_stop"));
    spn12.setMinimum((Integer) titleposHash.get("horz_start"));
    jS_PositionHorz.setModel( spn12 );
    jL_TitlePositionHor.setText( "Horz: " 
                                + titleposHash.get("horz_start") 
                                + "-" 
                                + titleposHash.get("horz_stop") );
    
    // Gain
    SpinnerListModel spn13 = new SpinnerListModel(gainVector);
    // Gain is a list spinner like shutter and iris; jS_GainStateChanged sends the index of the
    // shown value.
    jS_Gain.setModel( spn13 );
    ((JSpinner.ListEditor)jS_Gain.getEditor()).getTextField().setEditable(false);
    
    // Reading the camera first puts its positions into the spinners. Setting the zoom spinner
    // fires jS_ZoomStateChanged whenever the value differs, so zoomset holds the camera's zoom
    // before setZoomValue below rebuilds the zoom model around it.
    getCurrentValues();
    // The title is forced to a known start: text cleared, display off, and position, color and
    // blink all 0, which matches the zero defaults of x_coord, y_coord, color and blink and the
    // preselected White button. If getCurrentValues had selected jTB_Title, clearing it fires
    // jTB_TitleItemStateChanged, which sends titleOff once more. A failure in any step skips the
    // steps after it.
    try {
      cC.titleClear(1);
      cC.titleOff(1);
      jTB_Title.setSelected(false);
      cC.titleParm(1, 0, 0, 0, 0);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
    // setZoomValue builds the bounded zoom model; dzoom, just set by getCurrentValues, chooses
    // between the 'dzoom' and 'stop' maximum.
    setZoomValue();
    refreshGUI(); 
  }
  
  /**
   * Creates every control and places it on one of three tab panels with absolute pixel
   * coordinates, then wires each listener to its handler; no controller call happens here. Radio
   * buttons outside a ButtonGroup act as independent on/off switches whose handlers check for
   * SELECTED or DESELECTED.
   */
  private void initComponents() {
    buttonGroup1 = new ButtonGroup();
    buttonGroup2 = new ButtonGroup();
    buttonGroup3 = new ButtonGroup();
    buttonGroup4 = new ButtonGroup();
    buttonGroup5 = new ButtonGroup();
    buttonGroup6 = new ButtonGroup();
    buttonGroup7 = new ButtonGroup();
    jTabbedPanel = new JTabbedPane();
    jPanelLense = new JPanel();
    jPanel2 = new JPanel();
    jL_Focus = new JLabel();
    jRB_FocusAuto = new JRadioButton();
    jS_FocusStep = new JSpinner();
    jL_FocusStepUp = new JLabel();
    jL_FocusStepDown = new JLabel();
    jL_FocusStep = new JLabel();
    jL_FocusStepRange = new JLabel();
    jL_FocusSet = new JLabel();
    jL_FocusSetRange = new JLabel();
    jS_Focus = new JSpinner();
    jL_FocusSetNear = new JLabel();
    jL_FocusSetFar = new JLabel();
    jB_FocusPush = new JButton();
    jTB_Power = new JToggleButton();
    jL_Zoom = new JLabel();
    jRB_ZoomDigital = new JRadioButton();
    jL_ZoomStep = new JLabel();
    jL_ZoomStepRange = new JLabel();
    jS_ZoomStep = new JSpinner();
    jL_ZoomStepUp = new JLabel();
    jL_ZoomStepDown = new JLabel();
    jL_ZoomSet = new JLabel();
    jL_ZoomSetRangeD = new JLabel();
    jS_Zoom = new JSpinner();
    jL_ZoomSetTele = new JLabel();
    jL_ZoomSetWide = new JLabel();
    jTB_Freeze = new JToggleButton();
    jB_Reload = new JButton();
    jB_Reset = new JButton();
    jL_ZoomSetRange = new JLabel();
    jPanelExposure = new JPanel();
    jL_AExp = new JLabel();
    jRB_AexpManual = new JRadioButton();
    jRB_AexpAuto = new JRadioButton();
    jL_ExpComp = new JLabel();
    jS_ExpComp = new JSpinner();
    jL_Aperture = new JLabel();
    jS_Aperture = new JSpinner();
    jL_ApertureRangeSharp = new JLabel();
    jL_ApertureRangeBlur = new JLabel();
    jL_ShutterRangeFast = new JLabel();
    jL_ShutterRangeSlow = new JLabel();
    jS_Shutter = new JSpinner();
    jL_ShutterRange = new JLabel();
    jL_Shutter = new JLabel();
    jL_Iris = new JLabel();
    jS_Iris = new JSpinner();
    jL_IrisWide = new JLabel();
    jL_IrisClose = new JLabel();
    jL_GainRangeUp = new JLabel();
    jL_GainRangeDown = new JLabel();
    jS_Gain = new JSpinner();
    jL_Gain = new JLabel();
    jL_ExpCompRangeUp = new JLabel();
    jL_ExpCompRangeDown = new JLabel();
    jRB_ExpComp = new JRadioButton();
    jL_Display = new JLabel();
    jRB_Display = new JRadioButton();
    jL_BackLight = new JLabel();
    jRB_BacklightComp = new JRadioButton();
    jRB_ZeroLux = new JRadioButton();
    jL_ZeroLuxShot = new JLabel();
    jL_ApertureRange = new JLabel();
    jRB_BWMode = new JRadioButton();
    jL_BWMode = new JLabel();
    jPanelTitle = new JPanel();
    jL_Title = new JLabel();
    jL_TitlePosition = new JLabel();
    jL_TitlePositionVer = new JLabel();
    jS_PositionVert = new JSpinner();
    jL_TitlePositionHor = new JLabel();
    jS_PositionHorz = new JSpinner();
    jTB_Title = new JToggleButton();
    jL_TitleColor = new JLabel();
    jRB_TitleBlink = new JRadioButton();
    jRB_ColorYellow = new JRadioButton();
    jRB_ColorWhite = new JRadioButton();
    jRB_ColorViolet = new JRadioButton();
    jRB_ColorRed = new JRadioButton();
    jRB_ColorCyan = new JRadioButton();
    jRB_ColorGreen = new JRadioButton();
    jRB_ColorBlue = new JRadioButton();
    jB_TitleSetParm = new JButton();
    jTextField = new JTextField();
    jL_TitleRange = new JLabel();
    jL_TitleText = new JLabel();
    
    // AbsoluteConstraints take x, y, width and height in pixels, and -1 for width or height means
    // the component's preferred size.
    getContentPane().setLayout(new AbsoluteLayout());

    // Closing the window only disposes this frame through exitForm; the controller and the rest of
    // the client are left as they are.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
    });

    jPanelLense.setLayout(new AbsoluteLayout());

    jPanelLense.add(jPanel2, new AbsoluteConstraints(303, 12, -1, -1));

    jL_Focus.setFont(new Font("Serif", Font.BOLD, 12));
    jL_Focus.setText("Focus");
    jL_Focus.setVerticalAlignment(SwingConstants.TOP);
    jPanelLense.add(jL_Focus, new AbsoluteConstraints(20, 60, 60, 20));

    jRB_FocusAuto.setFont(new Font("Dialog", Font.BOLD, 10));
    jRB_FocusAuto.setText("Auto Focus");
    // Item listeners run for programmatic setSelected calls as well as clicks, so setGUIPowerOn
    // and reset also reach jRB_FocusAutoItemStateChanged when they clear this button.
    jRB_FocusAuto.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_FocusAutoItemStateChanged(evt);
      }
    });

    jPanelLense.add(jRB_FocusAuto, new AbsoluteConstraints(90, 60, -1, -1));

    jS_FocusStep.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_FocusStepStateChanged(evt);
      }
    });

    jPanelLense.add(jS_FocusStep, new AbsoluteConstraints(100, 90, 70, 30));

    jL_FocusStepUp.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_FocusStepUp.setText("up");
    jPanelLense.add(jL_FocusStepUp, new AbsoluteConstraints(170, 80, -1, 30));

    jL_FocusStepDown.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_FocusStepDown.setText("down");
    jPanelLense.add(jL_FocusStepDown, new AbsoluteConstraints(170, 100, -1, 30));

    jL_FocusStep.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_FocusStep.setHorizontalAlignment(SwingConstants.LEFT);
    jL_FocusStep.setText("Step");
    jPanelLense.add(jL_FocusStep, new AbsoluteConstraints(20, 80, 50, 30));

    jL_FocusStepRange.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_FocusStepRange.setText("0");
    jPanelLense.add(jL_FocusStepRange, new AbsoluteConstraints(20, 100, -1, -1));

    jL_FocusSet.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_FocusSet.setHorizontalAlignment(SwingConstants.LEFT);
    jL_FocusSet.setText("Focus");
    jPanelLense.add(jL_FocusSet, new AbsoluteConstraints(20, 120, 50, 30));

    jL_FocusSetRange.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_FocusSetRange.setText("0");
    jPanelLense.add(jL_FocusSetRange, new AbsoluteConstraints(20, 140, -1, -1));

    jS_Focus.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_FocusStateChanged(evt);
      }
    });

    jPanelLense.add(jS_Focus, new AbsoluteConstraints(100, 130, 70, 30));

    jL_FocusSetNear.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_FocusSetNear.setText("near");
    jPanelLense.add(jL_FocusSetNear, new AbsoluteConstraints(170, 120, -1, 30));

    jL_FocusSetFar.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_FocusSetFar.setText("far");
    jPanelLense.add(jL_FocusSetFar, new AbsoluteConstraints(170, 140, -1, 30));

    jB_FocusPush.setFont(new Font("Dialog", Font.BOLD, 10));
    jB_FocusPush.setText("Push");
    // Push listens for mousePressed rather than an action, so it acts on the press itself;
    // keyboard activation of the button produces an action event and does not reach this listener.
    jB_FocusPush.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jB_FocusPushMousePressed(evt);
      }
    });

    jPanelLense.add(jB_FocusPush, new AbsoluteConstraints(110, 170, 70, -1));

    jTB_Power.setFont(new Font("Dialog", Font.BOLD, 10));
    jTB_Power.setText("Power");
    // The power toggle also changes state from getCurrentValues and setGUIPowerOff, and each of
    // those changes runs camera_on_off and sends a power command.
    jTB_Power.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        camera_on_off(evt);
      }
    });

    jPanelLense.add(jTB_Power, new AbsoluteConstraints(20, 20, 70, -1));

    jL_Zoom.setFont(new Font("Serif", Font.BOLD, 12));
    jL_Zoom.setText("Zoom");
    jPanelLense.add(jL_Zoom, new AbsoluteConstraints(20, 210, -1, -1));

    jRB_ZoomDigital.setFont(new Font("Dialog", Font.BOLD, 10));
    jRB_ZoomDigital.setText("DigitalZoom");
    jRB_ZoomDigital.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_ZoomDigitalItemStateChanged(evt);
      }
    });

    jPanelLense.add(jRB_ZoomDigital, new AbsoluteConstraints(90, 210, -1, -1));

    jL_ZoomStep.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ZoomStep.setHorizontalAlignment(SwingConstants.LEFT);
    jL_ZoomStep.setText("Step");
    jPanelLense.add(jL_ZoomStep, new AbsoluteConstraints(20, 230, 50, 30));

    jL_ZoomStepRange.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ZoomStepRange.setText("0");
    jPanelLense.add(jL_ZoomStepRange, new AbsoluteConstraints(20, 250, -1, -1));

    jS_ZoomStep.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_ZoomStepStateChanged(evt);
      }
    });

    jPanelLense.add(jS_ZoomStep, new AbsoluteConstraints(100, 240, 70, 30));

    jL_ZoomStepUp.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ZoomStepUp.setText("up");
    jPanelLense.add(jL_ZoomStepUp, new AbsoluteConstraints(170, 230, -1, 30));

    jL_ZoomStepDown.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ZoomStepDown.setText("down");
    jPanelLense.add(jL_ZoomStepDown, new AbsoluteConstraints(170, 250, -1, 30));

    jL_ZoomSet.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ZoomSet.setHorizontalAlignment(SwingConstants.LEFT);
    jL_ZoomSet.setText("Zoom");
    jPanelLense.add(jL_ZoomSet, new AbsoluteConstraints(20, 270, 50, 30));

    jL_ZoomSetRangeD.setFont(new Font("Dialog", Font.PLAIN, 8));
    jL_ZoomSetRangeD.setHorizontalAlignment(SwingConstants.CENTER);
    jL_ZoomSetRangeD.setText("0");
    jPanelLense.add(jL_ZoomSetRangeD, new AbsoluteConstraints(20, 300, 70, -1));

    // Every change of the zoom spinner, whether from the arrows or from code setting its value,
    // goes to jS_ZoomStateChanged and sends zoomDirect.
    jS_Zoom.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_ZoomStateChanged(evt);
      }
    });

    jPanelLense.add(jS_Zoom, new AbsoluteConstraints(100, 280, 70, 30));

    jL_ZoomSetTele.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ZoomSetTele.setText("tele");
    jPanelLense.add(jL_ZoomSetTele, new AbsoluteConstraints(170, 270, -1, 30));

    jL_ZoomSetWide.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ZoomSetWide.setText("wide");
    jPanelLense.add(jL_ZoomSetWide, new AbsoluteConstraints(170, 290, -1, 30));

    jTB_Freeze.setFont(new Font("Dialog", Font.BOLD, 10));
    jTB_Freeze.setText("Freeze");
    jTB_Freeze.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jTB_FreezeItemStateChanged(evt);
      }
    });

    jPanelLense.add(jTB_Freeze, new AbsoluteConstraints(110, 320, -1, -1));

    jB_Reload.setFont(new Font("Dialog", Font.BOLD, 10));
    jB_Reload.setText("Reload");
    // Reload, like Push, listens for mouse presses only.
    jB_Reload.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jB_ReloadMousePressed(evt);
      }
    });

    jPanelLense.add(jB_Reload, new AbsoluteConstraints(110, 360, -1, -1));

    jB_Reset.setBackground(Color.RED);
    jB_Reset.setFont(new Font("Dialog", Font.BOLD, 10));
    jB_Reset.setText("Reset");
    // Reset uses an action listener, so unlike Push and Reload it runs after a complete click and
    // also on keyboard activation.
    jB_Reset.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jB_ResetActionPerformed(evt);
      }
    });

    jPanelLense.add(jB_Reset, new AbsoluteConstraints(20, 360, 70, -1));

    jL_ZoomSetRange.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ZoomSetRange.setText("0");
    jPanelLense.add(jL_ZoomSetRange, new AbsoluteConstraints(20, 290, -1, -1));

    jTabbedPanel.addTab("Lense", jPanelLense);

    jPanelExposure.setLayout(new AbsoluteLayout());

    jL_AExp.setFont(new Font("Serif", Font.BOLD, 12));
    jL_AExp.setText("Auto Exposure");
    jPanelExposure.add(jL_AExp, new AbsoluteConstraints(10, 10, -1, -1));

    // buttonGroup4 makes Manual and Full Auto exclusive. Manual is selected before its listener is
    // attached, so no exposure command is sent while the window is built.
    buttonGroup4.add(jRB_AexpManual);
    jRB_AexpManual.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_AexpManual.setSelected(true);
    jRB_AexpManual.setText("Manual");
    jRB_AexpManual.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_AexpManualItemStateChanged(evt);
      }
    });

    jPanelExposure.add(jRB_AexpManual, new AbsoluteConstraints(10, 30, -1, -1));

    buttonGroup4.add(jRB_AexpAuto);
    jRB_AexpAuto.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_AexpAuto.setText("Full Auto");
    jRB_AexpAuto.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_AexpAutoItemStateChanged(evt);
      }
    });

    jPanelExposure.add(jRB_AexpAuto, new AbsoluteConstraints(110, 30, -1, -1));
    
    jL_ExpComp.setFont(new Font("Serif", Font.BOLD, 12));
    jL_ExpComp.setText("Exp. Comp.");
    jPanelExposure.add(jL_ExpComp, new AbsoluteConstraints(10, 190, -1, 20));

    jS_ExpComp.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_ExpCompStateChanged(evt);
      }
    });

    jPanelExposure.add(jS_ExpComp, new AbsoluteConstraints(90, 210, 70, 30));

    jL_Aperture.setFont(new Font("Serif", Font.BOLD, 12));
    jL_Aperture.setText("Aperture");
    jPanelExposure.add(jL_Aperture, new AbsoluteConstraints(10, 340, -1, -1));

    // The aperture spinner is narrower than the others (40 pixels) and carries a larger bold font
    // and its own tooltip.
    jS_Aperture.setFont(new Font("Dialog", Font.BOLD, 18));
    jS_Aperture.setToolTipText("Wider");
    jS_Aperture.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_ApertureStateChanged(evt);
      }
    });

    jPanelExposure.add(jS_Aperture, new AbsoluteConstraints(120, 340, 40, 30));

    jL_ApertureRangeSharp.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ApertureRangeSharp.setText("sharp");
    jPanelExposure.add(jL_ApertureRangeSharp, new AbsoluteConstraints(160, 330, -1, 30));

    jL_ApertureRangeBlur.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ApertureRangeBlur.setText("blur");
    jPanelExposure.add(jL_ApertureRangeBlur, new AbsoluteConstraints(160, 350, -1, 30));

    jL_ShutterRangeFast.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ShutterRangeFast.setText("fast");
    jPanelExposure.add(jL_ShutterRangeFast, new AbsoluteConstraints(160, 100, 20, 30));

    jL_ShutterRangeSlow.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ShutterRangeSlow.setText("slow");
    jPanelExposure.add(jL_ShutterRangeSlow, new AbsoluteConstraints(160, 120, -1, 30));

    jS_Shutter.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_ShutterStateChanged(evt);
      }
    });

    jPanelExposure.add(jS_Shutter, new AbsoluteConstraints(90, 110, 70, 30));

    jL_ShutterRange.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ShutterRange.setText("time; 1/s");
    jPanelExposure.add(jL_ShutterRange, new AbsoluteConstraints(40, 120, 50, 20));

    jL_Shutter.setFont(new Font("Serif", Font.BOLD, 12));
    jL_Shutter.setText("Shutter");
    jPanelExposure.add(jL_Shutter, new AbsoluteConstraints(10, 110, -1, -1));

    jL_Iris.setFont(new Font("Serif", Font.BOLD, 12));
    jL_Iris.setText("Iris");
    jPanelExposure.add(jL_Iris, new AbsoluteConstraints(10, 70, -1, -1));

    jS_Iris.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_IrisStateChanged(evt);
      }
    });

    jPanelExposure.add(jS_Iris, new AbsoluteConstraints(90, 70, 70, 30));

    jL_IrisWide.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_IrisWide.setText("wide");
    jPanelExposure.add(jL_IrisWide, new AbsoluteConstraints(160, 60, -1, 30));

    jL_IrisClose.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_IrisClose.setText("close");
    jPanelExposure.add(jL_IrisClose, new AbsoluteConstraints(160, 80, -1, 30));

    jL_GainRangeUp.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_GainRangeUp.setText("up");
    jPanelExposure.add(jL_GainRangeUp, new AbsoluteConstraints(160, 140, -1, 30));

    jL_GainRangeDown.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_GainRangeDown.setText("down");
    jPanelExposure.add(jL_GainRangeDown, new AbsoluteConstraints(160, 160, -1, 30));

    jS_Gain.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_GainStateChanged(evt);
      }
    });

    jPanelExposure.add(jS_Gain, new AbsoluteConstraints(90, 150, 70, 30));

    jL_Gain.setFont(new Font("Serif", Font.BOLD, 12));
    jL_Gain.setText("Gain");
    jPanelExposure.add(jL_Gain, new AbsoluteConstraints(10, 150, -1, -1));

    jL_ExpCompRangeUp.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ExpCompRangeUp.setText("up");
    jPanelExposure.add(jL_ExpCompRangeUp, new AbsoluteConstraints(160, 200, -1, 30));

    jL_ExpCompRangeDown.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_ExpCompRangeDown.setText("down");
    jPanelExposure.add(jL_ExpCompRangeDown, new AbsoluteConstraints(160, 220, -1, 30));

    
    jRB_ExpComp.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_ExpComp.setText("On/Off");
    // This button switches exposure compensation on or off; the compensation amount is the
    // separate jS_ExpComp spinner.
    jRB_ExpComp.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_ExpCompItemStateChanged(evt);
      }
    });

    
    jPanelExposure.add(jRB_ExpComp, new AbsoluteConstraints(120, 190, -1, 20));
    
    jL_Display.setFont(new Font("Serif", Font.BOLD, 12));
    jL_Display.setText("Display");
    jPanelExposure.add(jL_Display, new AbsoluteConstraints(10, 380, -1, 20));

    jRB_Display.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_Display.setText("On/Off");
    jRB_Display.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_DisplayItemStateChanged(evt);
      }
    });

    jPanelExposure.add(jRB_Display, new AbsoluteConstraints(120, 380, -1, -1));

    jL_BackLight.setText("BackLight Comp.");
    jPanelExposure.add(jL_BackLight, new AbsoluteConstraints(10, 250, -1, 20));
    
    jRB_BacklightComp.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_BacklightComp.setText("On/Off");
    jRB_BacklightComp.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_BacklightCompItemStateChanged(evt);
      }
    });

    jPanelExposure.add(jRB_BacklightComp, new AbsoluteConstraints(120, 250, -1, -1));

    jRB_ZeroLux.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_ZeroLux.setText("On/Off");
    jRB_ZeroLux.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_ZeroLuxItemStateChanged(evt);
      }
    });

    jPanelExposure.add(jRB_ZeroLux, new AbsoluteConstraints(120, 280, -1, -1));

    jL_ZeroLuxShot.setText("Zero Lux Shot");
    jPanelExposure.add(jL_ZeroLuxShot, new AbsoluteConstraints(10, 280, -1, 20));

    jL_ApertureRange.setFont(new Font("Dialog", Font.PLAIN, 10));
    // Placeholder text; the constructor replaces it with the aperture table's start and stop.
    jL_ApertureRange.setText("0 <-> 15");
    jPanelExposure.add(jL_ApertureRange, new AbsoluteConstraints(40, 350, -1, 20));

    jRB_BWMode.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_BWMode.setText("On/Off");
    jRB_BWMode.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_BWModeItemStateChanged(evt);
      }
    });

    jPanelExposure.add(jRB_BWMode, new AbsoluteConstraints(120, 310, -1, -1));
    
    jL_BWMode.setText("B&W Mode");
    jPanelExposure.add(jL_BWMode, new AbsoluteConstraints(10, 310, -1, 20));
    
    
    jTabbedPanel.addTab("Exposure", jPanelExposure);

    jPanelTitle.setLayout(new AbsoluteLayout());

    jL_Title.setFont(new Font("Serif", Font.BOLD, 12));
    jL_Title.setText("Title");
    jPanelTitle.add(jL_Title, new AbsoluteConstraints(20, 30, -1, -1));

    jL_TitlePosition.setFont(new Font("Dialog", Font.BOLD, 10));
    jL_TitlePosition.setText("Position:");
    jPanelTitle.add(jL_TitlePosition, new AbsoluteConstraints(20, 70, -1, 20));

    jL_TitlePositionVer.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_TitlePositionVer.setText("0");
    jPanelTitle.add(jL_TitlePositionVer, new AbsoluteConstraints(20, 80, -1, 30));

    jS_PositionVert.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_PositionVertStateChanged(evt);
      }
    });

    jPanelTitle.add(jS_PositionVert, new AbsoluteConstraints(40, 110, 40, 30));

    jL_TitlePositionHor.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_TitlePositionHor.setText("0");
    jPanelTitle.add(jL_TitlePositionHor, new AbsoluteConstraints(110, 80, -1, 30));

    jS_PositionHorz.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jS_PositionHorzStateChanged(evt);
      }
    });

    jPanelTitle.add(jS_PositionHorz, new AbsoluteConstraints(130, 110, 40, 30));

    jTB_Title.setFont(new Font("Dialog", Font.BOLD, 10));
    jTB_Title.setText("On/Off");
    jTB_Title.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jTB_TitleItemStateChanged(evt);
      }
    });

    jPanelTitle.add(jTB_Title, new AbsoluteConstraints(110, 30, 80, -1));

    jL_TitleColor.setFont(new Font("Dialog", Font.BOLD, 10));
    jL_TitleColor.setText("Color:");
    jPanelTitle.add(jL_TitleColor, new AbsoluteConstraints(20, 150, -1, 20));

    jRB_TitleBlink.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_TitleBlink.setText("Blink");
    jRB_TitleBlink.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_TitleBlinkItemStateChanged(evt);
      }
    });

    jPanelTitle.add(jRB_TitleBlink, new AbsoluteConstraints(30, 320, -1, -1));

    // buttonGroup3 makes the seven color buttons exclusive; their handlers run on both selection
    // and deselection.
    buttonGroup3.add(jRB_ColorYellow);
    jRB_ColorYellow.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_ColorYellow.setText("Yellow");
    jRB_ColorYellow.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_ColorYellowItemStateChanged(evt);
      }
    });

    jPanelTitle.add(jRB_ColorYellow, new AbsoluteConstraints(110, 170, -1, -1));

    buttonGroup3.add(jRB_ColorWhite);
    jRB_ColorWhite.setFont(new Font("Dialog", Font.PLAIN, 10));
    // White is selected before its listener is added, so color keeps its default 0, which is
    // White's code, without any event.
    jRB_ColorWhite.setSelected(true);
    jRB_ColorWhite.setText("White");
    jRB_ColorWhite.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_ColorWhiteItemStateChanged(evt);
      }
    });

    jPanelTitle.add(jRB_ColorWhite, new AbsoluteConstraints(30, 170, -1, -1));

    buttonGroup3.add(jRB_ColorViolet);
    jRB_ColorViolet.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_ColorViolet.setText("Violet");
    jRB_ColorViolet.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_ColorVioletItemStateChanged(evt);
      }
    });

    jPanelTitle.add(jRB_ColorViolet, new AbsoluteConstraints(110, 190, -1, -1));

    buttonGroup3.add(jRB_ColorRed);
    jRB_ColorRed.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_ColorRed.setText("Red");
    jRB_ColorRed.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_ColorRedItemStateChanged(evt);
      }
    });

    jPanelTitle.add(jRB_ColorRed, new AbsoluteConstraints(30, 190, -1, -1));

    buttonGroup3.add(jRB_ColorCyan);
    jRB_ColorCyan.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_ColorCyan.setText("Cyan");
    jRB_ColorCyan.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_ColorCyanItemStateChanged(evt);
      }
    });

    jPanelTitle.add(jRB_ColorCyan, new AbsoluteConstraints(110, 210, -1, -1));

    buttonGroup3.add(jRB_ColorGreen);
    jRB_ColorGreen.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_ColorGreen.setText("Green");
    jRB_ColorGreen.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_ColorGreenItemStateChanged(evt);
      }
    });

    jPanelTitle.add(jRB_ColorGreen, new AbsoluteConstraints(30, 230, -1, -1));

    buttonGroup3.add(jRB_ColorBlue);
    jRB_ColorBlue.setFont(new Font("Dialog", Font.PLAIN, 10));
    jRB_ColorBlue.setText("Blue");
    jRB_ColorBlue.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        jRB_ColorBlueItemStateChanged(evt);
      }
    });

    jPanelTitle.add(jRB_ColorBlue, new AbsoluteConstraints(30, 210, -1, -1));

    jB_TitleSetParm.setFont(new Font("Dialog", Font.BOLD, 10));
    jB_TitleSetParm.setText("Set Parm");
    jB_TitleSetParm.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jB_TitleSetParmMousePressed(evt);
      }
    });

    jPanelTitle.add(jB_TitleSetParm, new AbsoluteConstraints(110, 350, 80, -1));

    // A JTextField fires an action when Enter is pressed, so text reaches the camera only then,
    // not while it is typed.
    jTextField.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jTextFieldActionPerformed(evt);
      }
    });

    jPanelTitle.add(jTextField, new AbsoluteConstraints(20, 290, 170, -1));

    jL_TitleRange.setFont(new Font("Dialog", Font.PLAIN, 10));
    jL_TitleRange.setText("max. 20 signs");
    jPanelTitle.add(jL_TitleRange, new AbsoluteConstraints(120, 270, -1, 20));

    jL_TitleText.setFont(new Font("Dialog", Font.BOLD, 10));
    jL_TitleText.setText("Title Text:");
    jPanelTitle.add(jL_TitleText, new AbsoluteConstraints(20, 270, -1, 20));

    jTabbedPanel.addTab("Title", jPanelTitle);

    // The tabbed pane fills a fixed 210 by 440 area at the origin, and pack then sizes the frame
    // around it.
    getContentPane().add(jTabbedPanel, new AbsoluteConstraints(0, 0, 210, 440));

    pack();
  }
  
/**
 * Sends pictureEffectBW when selected and pictureEffectOff when cleared. Because setGUIPowerOn
 * clears this button and getCurrentValues sets it from PictureEffectMode, those calls also send
 * these commands whenever they change its state.
 */
private void jRB_BWModeItemStateChanged(ItemEvent evt) {
  if (evt.getStateChange() == ItemEvent.SELECTED) //Black and White Mode on
  {
    try {
      cC.pictureEffectBW(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  else if (evt.getStateChange() == ItemEvent.DESELECTED) //Black and White Mode off
  {
    try {
      cC.pictureEffectOff(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  
  
}



/**
 * Selecting switches Zero Lux on, forces manual exposure and sends the stored gain and shutter
 * indexes again before greying out the controls Zero Lux does not use. If any call throws, the
 * later calls and setZeroLuxOn are skipped while the button stays selected.
 */
private void jRB_ZeroLuxItemStateChanged(ItemEvent evt) {
  if (evt.getStateChange() == ItemEvent.SELECTED) //Zero Lux turned on
  {
    try {
      cC.zeroLuxShotOn(1);
      cC.aeManual(1);
      cC.gainDirect(1, gainset);
      cC.shutterDirect(1, shutterset);
      setZeroLuxOn();
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  else if (evt.getStateChange() == ItemEvent.DESELECTED) //Zero Lux turned off
  {
    // Switching off does not restore the controls directly; getCurrentValues reads the camera's
    // exposure mode and other settings and sets the controls from them.
    try {
      cC.zeroLuxShotOff(1);
      getCurrentValues ();
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  
}




/**
 * Sends backLightOn or backLightOff; jRB_AexpManualItemStateChanged clears this button, which
 * reaches the off branch when it was on.
 */
private void jRB_BacklightCompItemStateChanged(ItemEvent evt) {
  if (evt.getStateChange() == ItemEvent.SELECTED) //BackLight Compensation turned on
  {
    try {
      cC.backLightOn(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  else if (evt.getStateChange() == ItemEvent.DESELECTED) //BackLight Compensation turned off
  {
    try {
      cC.backLightOff(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  
  
}


/**
 * Sends displayOn or displayOff according to the new state of the button.
 */
private void jRB_DisplayItemStateChanged(ItemEvent evt) {
  if (evt.getStateChange() == ItemEvent.SELECTED) //Display on
  {
    try {
      cC.displayOn(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  else if (evt.getStateChange() == ItemEvent.DESELECTED) //Display off
  {
    try {
      cC.displayOff(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  
  
}


/**
 * Switches exposure compensation on or off; the amount is set separately by
 * jS_ExpCompStateChanged.
 */
private void jRB_ExpCompItemStateChanged(ItemEvent evt) {
  if (evt.getStateChange() == ItemEvent.SELECTED) //Exposure Compensation turned on
  {
    try {
      cC.expCompOn(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  else if (evt.getStateChange() == ItemEvent.DESELECTED) //Exposure Compensation turned off
  {
    try {
      cC.expCompOff(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  
  
}


/**
 * Rereads all settings from the camera; because control values are set from them, listeners may
 * send those values straight back.
 */
private void jB_ReloadMousePressed(MouseEvent evt) {
//GUI Element Reload
   getCurrentValues();
}



/**
 * Sends the focus mode, then enables or disables the manual focus controls. If the controller call
 * throws, the GUI helper is skipped and the button keeps its new state.
 */
private void jRB_FocusAutoItemStateChanged(ItemEvent evt) {
  if (evt.getStateChange() == ItemEvent.SELECTED) //Auto focus activated
  {
    try {
      cC.focusAuto_On(1);
      setGUIAFocusOn();
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      
    }
  }
  else if (evt.getStateChange() == ItemEvent.DESELECTED) //Auto focus deactivated
  {
    try {
      cC.focusAuto_Off(1);
      setGUIAFocusOff();
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  
  
  
}



/**
 * Rebuilds the focus model with the new step around focusset, so the arrows then move by that
 * step; for example with step 250 and focus at 1000, one up-arrow press gives 1250.
 */
private void jS_FocusStepStateChanged(ChangeEvent evt) {
  focusstep = ((Integer) jS_FocusStep.getValue()).intValue( );
  setFocusValue();
}

/**
 * Also runs when getCurrentValues or refreshFocus set the spinner, so a value read back from the
 * camera is sent to it again with focusDirect.
 */
private void jS_FocusStateChanged(ChangeEvent evt) {
  focusset = ((Integer) jS_Focus.getValue()).intValue( );
  try {
    cC.focusDirect(1, focusset);
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
  
}

/**
 * Triggers one-push auto focus, waits one second on the thread that delivered the press, then
 * reads the resulting position into the focus spinner. The window does not repaint during that
 * second, and a failure in either call skips refreshFocus.
 */
private void jB_FocusPushMousePressed(MouseEvent evt) {
  try {
    cC.focusAuto_OnePush(1);
    Thread.sleep(1000);
    refreshFocus();
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
  
}

private void jRB_ZoomDigitalItemStateChanged(ItemEvent evt) {
  // dzoom holds the raw ItemEvent code, SELECTED or DESELECTED. getCurrentValues writes the same
  // codes, and setZoomValue tests for SELECTED.
  dzoom = evt.getStateChange();
  if (dzoom == ItemEvent.SELECTED) //Digital zoom activated
  {
    try {
      cC.zoomD_On(1);
      setZoomValue();
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  else if (dzoom == ItemEvent.DESELECTED) //Digital zoom deactivated
  {
    try {
      cC.zoomD_Off(1);
      setZoomValue();
      getCurrentValues ();
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  
}


/**
 * Stores the new step and rebuilds the zoom model around the current zoomset.
 */
private void jS_ZoomStepStateChanged(ChangeEvent evt) {
  zoomstep = ((Integer) jS_ZoomStep.getValue()).intValue( );
  setZoomValue();
}

/**
 * Stores the new position and sends it; this also runs when code sets the spinner value, so
 * refreshed values go back to the camera.
 */
private void jS_ZoomStateChanged(ChangeEvent evt) {
  zoomset = ((Integer) jS_Zoom.getValue()).intValue( );
  try {
    cC.zoomDirect(1, zoomset);
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}



/**
 * Freezing sends only freezeOn. Unfreezing sends freezeOff and then the seven stored settings in
 * the order zoom, focus, iris, shutter, gain, exposure compensation, aperture; the first call that
 * throws skips the rest.
 */
private void jTB_FreezeItemStateChanged(ItemEvent evt) {
  if (evt.getStateChange() == ItemEvent.SELECTED) //Freeze turned on
  {
    try {
      cC.freezeOn(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  else if(evt.getStateChange() == ItemEvent.DESELECTED) //Freeze turned off
  {
    try {
      cC.freezeOff(1);
      cC.zoomDirect(1, zoomset);
      cC.focusDirect(1, focusset);
      cC.irisDirect(1, irisset);
      cC.shutterDirect(1, shutterset);
      cC.gainDirect(1, gainset);
      cC.expCompDirect(1, expcompset);
      cC.apertureDirect(1, apertureset);
      
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  
  
}



/**
 * Powers the camera on or off and then enables or disables the controls. setGUIPowerOn clears auto
 * focus, B&W and Freeze, which runs their handlers when they were set.
 */
private void camera_on_off(ItemEvent evt) {
  if (evt.getStateChange() == ItemEvent.SELECTED) //Camera power on
  {
    try {
      cC.powerOn(1);
      setGUIPowerOn();
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  else if (evt.getStateChange() == ItemEvent.DESELECTED)//Camera power off
  {
    try {
      cC.powerOff(1);
      setGUIPowerOff();
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
}




/**
 * reset catches its own exceptions, so this outer catch only sees errors from the call itself.
 */
private void jB_ResetActionPerformed(ActionEvent evt) {
  try {
    reset ();
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
 
}



/**
 * The handler does not check the event state, so it runs on deselection too. When Full Auto is
 * chosen, Manual's deselection comes first and sends aeManual with the stored iris, shutter and
 * gain; the aeAuto from jRB_AexpAutoItemStateChanged follows.
 */
private void jRB_AexpManualItemStateChanged(ItemEvent evt) {
  
  
  try {
    
    cC.aeManual(1);
    setGUIAEManOff();
    cC.irisDirect(1, irisset);
    cC.shutterDirect(1, shutterset);
    cC.gainDirect(1,gainset);
    // Manual exposure clears backlight compensation; if it was selected, this runs its handler,
    // which sends backLightOff.
    jRB_BacklightComp.setSelected(false);
    
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
}


/**
 * Runs on both selection and deselection without checking the state, so it also sends aeAuto when
 * Manual is chosen, before Manual's own handler sends aeManual.
 */
private void jRB_AexpAutoItemStateChanged(ItemEvent evt) {
  
  
  try {
    
    cC.aeAuto(1);
    setGUIAEAutoOn();
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}




/**
 * Sends the index of the shown value within expVector, so with an expVector of five entries the
 * middle one sends 2.
 */
private void jS_ExpCompStateChanged(ChangeEvent evt) {
  expcompset = expVector.indexOf(jS_ExpComp.getValue());
  try {
    cC.expCompDirect(1, expcompset);
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}

/**
 * Aperture is a number spinner, so its value is sent as it stands rather than as a list index.
 */
private void jS_ApertureStateChanged(ChangeEvent evt) {
  apertureset = ((Integer) jS_Aperture.getValue()).intValue( );
  try {
    cC.apertureDirect(1, apertureset);
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}

/**
 * indexOf gives the position of the shown entry in shutterVector; an entry that appears twice in
 * the list resolves to its first position.
 */
private void jS_ShutterStateChanged(ChangeEvent evt) {

  shutterset = shutterVector.indexOf(jS_Shutter.getValue());
  try {
    cC.shutterDirect(1, shutterset);
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
}


/**
 * Same as shutter: the iris index, not the shown value, is stored in irisset and sent.
 */
private void jS_IrisStateChanged(ChangeEvent evt) {
  
  irisset = irisVector.indexOf(jS_Iris.getValue());
  try {
    cC.irisDirect(1, irisset);
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
  
}




/**
 * The gain index is stored in gainset, which Zero Lux, manual exposure and Freeze off send again
 * later.
 */
private void jS_GainStateChanged(ChangeEvent evt) {
  
  gainset = gainVector.indexOf(jS_Gain.getValue());
  try {
    cC.gainDirect(1, gainset);
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
  
}




/**
 * Only stores the value; the camera gets it when Set Parm sends titleParm.
 */
private void jS_PositionVertStateChanged(ChangeEvent evt) {
  x_coord = ((Integer) jS_PositionVert.getValue()).intValue( );
}

private void jS_PositionHorzStateChanged(ChangeEvent evt) {
  y_coord = ((Integer) jS_PositionHorz.getValue()).intValue( );
}


/**
 * Switches the title display on or off; getCurrentValues drives this from TitleDisplay and the
 * constructor clears it, both of which run this handler when the state changes.
 */
private void jTB_TitleItemStateChanged(ItemEvent evt) {
  if (evt.getStateChange() == ItemEvent.SELECTED) //Title turned on
  {
    try {
      cC.titleOn(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
  else if(evt.getStateChange() == ItemEvent.DESELECTED) //Title turned off 
  {
    try {
      cC.titleOff(1);
    }
    catch(Exception e) {
      ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
    }
  }
}


/**
 * Stores 1 or 0 for the next titleParm; nothing is sent here.
 */
private void jRB_TitleBlinkItemStateChanged(ItemEvent evt) {
  if(evt.getStateChange() == ItemEvent.SELECTED) //Title blinks
  {
    blink=1;
  }
  else if(evt.getStateChange() == ItemEvent.DESELECTED) //Title does not blink
  {
    blink=0;
  }
}

/**
 * Each color handler runs on both selection and deselection. Within buttonGroup3 the old button's
 * deselection comes before the new button's selection, so switching from White to Red sets color
 * to 0 and then to 3, ending on 3.
 */
private void jRB_ColorYellowItemStateChanged(ItemEvent evt) {
  color=1;
}
private void jRB_ColorWhiteItemStateChanged(ItemEvent evt) {
  color=0;
}
private void jRB_ColorVioletItemStateChanged(ItemEvent evt) {
  color=2;
}
private void jRB_ColorRedItemStateChanged(ItemEvent evt) {
  color=3;
}

private void jRB_ColorCyanItemStateChanged(ItemEvent evt) {
  color=4;
}

private void jRB_ColorGreenItemStateChanged(ItemEvent evt) {
  color=5;
}

private void jRB_ColorBlueItemStateChanged(ItemEvent evt) {
  color=6;
}




/**
 * Sends the stored position, color and blink in one call, and is the only place these title
 * settings reach the camera apart from the constructor's reset to zeros.
 */
private void jB_TitleSetParmMousePressed(MouseEvent evt) {
  try {
    cC.titleParm(1, x_coord, y_coord, color, blink);
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}



/**
 * With no action command set on the field, the command is the field's text, so the whole text is
 * sent as typed.
 */
private void jTextFieldActionPerformed(ActionEvent evt) {
  textstring = evt.getActionCommand();
  try {
    cC.titleText(1, textstring);
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
}


/**
 * Only this window is disposed; nothing is sent to the camera on close.
 */
private void exitForm(WindowEvent evt) {
  dispose();
}


/**
 * @param args the command line arguments
 */

public static void main(String args[]) {
}

//Methods

public void getCurrentValues() {
  
  
  try {
    // One getConfiguration call supplies every setting. Each key is cast to Integer, so a missing
    // key or a value of another type throws, and the outer catch logs it, leaving every control
    // after that point unchanged.
    Hashtable settings = cC.getConfiguration(1);
    // Power is read here but a switched-off camera is handled only at the end, after the other
    // controls were set, so setGUIPowerOff greys out everything last.
    int power = ((Integer) settings.get("Power")).intValue();
    
    if(power == 1)
    {
      try {
        // Power is handled first, because setGUIPowerOn clears auto focus, B&W and freeze. It runs
        // only when the window does not show the camera on yet, so a refresh keeps those modes.
        if(!jTB_Power.isSelected())
        {
          jTB_Power.setSelected(true);
          setGUIPowerOn();
        }
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
    }  
    
    // Setting the spinner fires jS_ZoomStateChanged when the value differs, which stores zoomset
    // and sends zoomDirect with the same value. The number model does not check the value against
    // its bounds here.
    int zoom          = ((Integer) settings.get("Zoom")).intValue();
    jS_Zoom.getModel().setValue( new Integer (zoom) ); 
    
    
    // 1 selects and 0 clears the Freeze toggle; any other value leaves it. Clearing a selected
    // toggle runs jTB_FreezeItemStateChanged, which sends freezeOff and the stored settings.
    int freeze         = ((Integer) settings.get("Freeze")).intValue();
    if(freeze == 1)
    {
      try  {
        jTB_Freeze.setSelected(true);
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
    }
    
    else if(freeze == 0)
    {
      try {
        jTB_Freeze.setSelected(false);
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
    }
    
    // the camera reports the focus position with an offset of 4096
    int focusposition    = ((Integer) settings.get("FocusPosition")).intValue();
    jS_Focus.getModel().setValue( new Integer (focusposition-4096));
    
    // The aperture value goes into the spinner as reported; its listener stores apertureset and
    // sends it back when it differs.
    int aperturegain =  ((Integer) settings.get("ApertureGain")).intValue();
    jS_Aperture.getModel().setValue( new Integer(aperturegain) );
    
    // The camera reports the shutter as a position in shutterVector, for example 3 shows the
    // fourth entry. A position at or past the list size makes elementAt throw, and the outer catch
    // then skips the rest.
    int shutterposition    = ((Integer) settings.get("ShutterPosition")).intValue();
    jS_Shutter.getModel().setValue( shutterVector.elementAt(shutterposition) );
    
    
    // Exposure compensation amount is a position in expVector, handled the same way as the shutter
    // position.
    int expposition = ((Integer) settings.get("ExposureCompPosition")).intValue();
    jS_ExpComp.getModel().setValue( expVector.elementAt(expposition) );
    
    // Gain is a position in gainVector, handled the same way; the listener stores the same index
    // in gainset.
    int gainposition    = ((Integer) settings.get("GainPosition")).intValue();
    jS_Gain.getModel().setValue( gainVector.elementAt(gainposition) );
    
    // 1 and 0 set and clear the display button; any other value leaves it as it is.
    int display          = ((Integer) settings.get("Display")).intValue();
    if(display == 1)
    {
      try {
        jRB_Display.setSelected(true);
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
    }
    
    else if(display == 0)
    {
      try {
        jRB_Display.setSelected(false);
      }
      
      catch(Exception e) {
       ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
    }
    
    // 1 and 0 set and clear the title toggle, which sends titleOn or titleOff when its state
    // changes.
    int titledisplay     = ((Integer) settings.get("TitleDisplay")).intValue();
    if(titledisplay == 1)
    {
      try {
        jTB_Title.setSelected(true);
      }
      
      catch(Exception e) {
       ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    else if(titledisplay == 0)
    {
      try {
        jTB_Title.setSelected(false);
      }
      
      catch(Exception e) {
       ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    // PictureEffectMode 4 selects B&W and 0 clears it; any other mode leaves the button unchanged.
    int pictureeffect  = ((Integer) settings.get("PictureEffectMode")).intValue();
    if(pictureeffect == 4)
    {
      try {
        jRB_BWMode.setSelected(true);
      }
      
      catch(Exception e) {
       ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    else if(pictureeffect == 0)
    {
      try {
        jRB_BWMode.setSelected(false);
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    // ExposureMode 0 means full auto and 3 manual; other values leave both buttons. Selecting a
    // button runs the exposure handlers, so aeAuto or aeManual is sent back to the camera.
    int aemode        = ((Integer) settings.get("ExposureMode")).intValue();
    if(aemode == 0)
    {
      try {
        jRB_AexpAuto.setSelected(true);
        jRB_AexpManual.setSelected(false);
        setGUIAEAutoOn();
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    else if(aemode == 3)
    {
      try {
        jRB_AexpManual.setSelected(true);
        jRB_AexpAuto.setSelected(false);
        setGUIAEManOff();
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    
    // Zero Lux 1 selects the button, which also runs jRB_ZeroLuxItemStateChanged when it was off,
    // and sets the Zero Lux GUI; 0 clears it.
    int zerolux = ((Integer) settings.get("ZeroLuxShot")).intValue();
    if(zerolux == 1)
    {
      try {
        jRB_ZeroLux.setSelected(true);
        setZeroLuxOn();
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    else if(zerolux == 0)
    {
      try {
        jRB_ZeroLux.setSelected(false);
      }
      
      catch(Exception e) {
       ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    
    // This local expcompset holds the on/off flag and hides the field of the same name, so the
    // field keeps the position index stored by jS_ExpCompStateChanged.
    int expcompset    = ((Integer) settings.get("ExposureComp")).intValue();
    if(expcompset == 1)
    {
      try {
        jRB_ExpComp.setSelected(true);
      }
      
      catch(Exception e) {
       ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    else if(expcompset == 0)
    {
      try {
        jRB_ExpComp.setSelected(false);
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    // Iris is a position in irisVector, set like shutter and gain.
    int irisposition   = ((Integer) settings.get("IrisPosition")).intValue();
    jS_Iris.getModel().setValue( irisVector.elementAt(irisposition) );
    
    
    
    
    
    // 1 and 0 set and clear backlight compensation; other values leave it.
    int backlight   = ((Integer) settings.get("BackLight")).intValue();
    
    if(backlight == 1)
    {
      try {
        jRB_BacklightComp.setSelected(true);
      }
      
      catch(Exception e) {
       ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    else if(backlight == 0)
    {
      try {
        jRB_BacklightComp.setSelected(false);
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    // If the button was selected, clearing it runs jRB_ZoomDigitalItemStateChanged, which calls
    // getCurrentValues again; in that nested pass the button already matches, so the nesting stops
    // after one level.
    int digitalzoom   = ((Integer) settings.get("DigitalZoom")).intValue();
    
    if(digitalzoom == 1)
    {
      try {
        jRB_ZoomDigital.setSelected(true);
        dzoom=ItemEvent.SELECTED;
      }
      
      catch(Exception e) {
       ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    else if(digitalzoom == 0)
    {
      try {
        jRB_ZoomDigital.setSelected(false);
        // The code jRB_ZoomDigitalItemStateChanged stores on deselect; 0 would match neither.
        dzoom=ItemEvent.DESELECTED;
      }
      
      catch(Exception e) {
       ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
      
    }
    
    //Power
    if(power == 0)
    {      
      // Clearing the toggle runs camera_on_off when it was selected, which sends powerOff before
      // the controls are greyed out.
      try {
        jTB_Power.setSelected(false);
        setGUIPowerOff();
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }  
      
    }        
  }
  
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}

//Some methods

private void refreshZoom()
{
  // Reads only Zoom; the spinner's listener then sends it back with zoomDirect when it differs
  // from the shown value.
  try {
    Hashtable settings = cC.getConfiguration(1);
    int zoom          = ((Integer) settings.get("Zoom")).intValue();
    jS_Zoom.getModel().setValue( new Integer (zoom) ); 
  }
  
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}

/**
 * Reads the raw focus position and shows it without the 4096 offset, so a raw 4196 shows as 100.
 * Setting the spinner runs jS_FocusStateChanged, which sends that position back with focusDirect.
 */
private void refreshFocus(){
  try {
    Hashtable settings = cC.getConfiguration(1);
    newfocus    = ((Integer) settings.get("FocusPosition")).intValue();
    jS_Focus.getModel().setValue( new Integer (newfocus-4096 ));
  }
  
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
  
}

/**
 * Reads only ApertureGain and sets the aperture spinner, whose listener stores and sends it.
 */
private void refreshAperture()
{
  try {
    Hashtable settings = cC.getConfiguration(1);
    int aperturegain =  ((Integer) settings.get("ApertureGain")).intValue();
    jS_Aperture.getModel().setValue( new Integer(aperturegain) );
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}

/**
 * Builds a new model on every call with zoomstep as step and zoomset as value. With digital zoom
 * on the maximum is the 'dzoom' entry, otherwise 'stop'; with step 1000 the up arrow moves 2000 to
 * 3000, and a step past the maximum leaves the value unchanged. The range label always shows start
 * and stop, and the second label shows the 'dzoom' limit.
 */
private void setZoomValue()
{
  try {
    SpinnerNumberModel spn3 = new SpinnerNumberModel();
    spn3.setStepSize(new Integer(zoomstep));
    if(dzoom == ItemEvent.SELECTED)
      spn3.setMaximum( (Integer) zoomHash.get("dzoom"));
    else
      spn3.setMaximum( (Integer) zoomHash.get("stop"));
    spn3.setMinimum( (Integer) zoomHash.get("start"));
    spn3.setValue(new Integer(zoomset));
    jS_Zoom.setModel( spn3 );
    jL_ZoomSetRange.setText( zoomHash.get("start") 
                            + " <-> " 
                            + zoomHash.get("stop") );
    jL_ZoomSetRangeD.setText( "dzoom " + zoomHash.get("dzoom") );
  }
  catch(Exception e) {
     ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }  
}

/**
 * Same as setZoomValue for focus: a new model on each call, step focusstep, bounds from the focus
 * table's start and stop, value focusset.
 */
private void setFocusValue()
{
 try {
    SpinnerNumberModel spn4 = new SpinnerNumberModel();
    spn4.setStepSize(new Integer(focusstep));
    spn4.setMaximum( (Integer) focusHash.get("stop"));
    spn4.setMinimum( (Integer) focusHash.get("start"));
    spn4.setValue(new Integer(focusset));
    jS_Focus.setModel( spn4 );
    jL_FocusSetRange.setText( focusHash.get("start") 
                              + " <-> " 
                              + focusHash.get("stop") ); 
 }
 catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
 }
}

/**
 * Manual exposure: shutter, iris and gain become usable while exposure compensation and backlight
 * are greyed out. The exposure radio buttons themselves are not touched.
 */
private void setGUIAEManOff()//GUI-Manual Auto Exposure 
{ 
  try {
    jL_Shutter.setEnabled(true);
    jL_Iris.setEnabled(true);
    jL_Gain.setEnabled(true);
    jL_ExpComp.setEnabled(false);
    
    jL_ShutterRange.setEnabled(true);
    jL_ShutterRangeFast.setEnabled(true);
    jL_ShutterRangeSlow.setEnabled(true);
    jL_IrisWide.setEnabled(true);
    jL_IrisClose.setEnabled(true);
    jL_Gain.setEnabled(true);
    jL_GainRangeUp.setEnabled(true);
    jL_GainRangeDown.setEnabled(true);
    jL_BackLight.setEnabled(false);
    jL_ExpCompRangeUp.setEnabled(false);
    jL_ExpCompRangeDown.setEnabled(false);
     
    jS_Shutter.setEnabled(true);
    jS_Iris.setEnabled(true);
    jS_Gain.setEnabled(true);
    jRB_BacklightComp.setEnabled(false);
    jRB_ExpComp.setEnabled(false);
    jS_ExpComp.setEnabled(false);
    
    refreshGUI(); 
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
}

/**
 * Full auto is the reverse of setGUIAEManOff: shutter, iris and gain are greyed out and exposure
 * compensation and backlight become usable.
 */
private void setGUIAEAutoOn()  
{
  try {
    jL_Shutter.setEnabled(false);
    jL_Iris.setEnabled(false);
    jL_Gain.setEnabled(false);
    jL_ExpComp.setEnabled(true);
    
    jL_ShutterRange.setEnabled(false);
    jL_ShutterRangeFast.setEnabled(false);
    jL_ShutterRangeSlow.setEnabled(false);
    jL_IrisWide.setEnabled(false);
    jL_IrisClose.setEnabled(false);
    jL_Gain.setEnabled(false);
    jL_GainRangeUp.setEnabled(false);
    jL_GainRangeDown.setEnabled(false);
    jL_BackLight.setEnabled(true);
    jL_ExpCompRangeUp.setEnabled(true);
    jL_ExpCompRangeDown.setEnabled(true);
     
    jS_Shutter.setEnabled(false);
    jS_Iris.setEnabled(false);
    jS_Gain.setEnabled(false);
    jRB_BacklightComp.setEnabled(true);
    jRB_ExpComp.setEnabled(true);
    jS_ExpComp.setEnabled(true);
    
    refreshGUI();
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}

/**
 * Zero Lux leaves only shutter and gain usable and also greys out both exposure mode buttons and
 * their heading. Of the helpers here, only setGUIPowerOn enables those buttons again.
 */
private void setZeroLuxOn()
{
  try {
    jL_AExp.setEnabled(false);
    jL_Shutter.setEnabled(true);
    jL_Iris.setEnabled(false);
    jL_Gain.setEnabled(true);
    jL_ExpComp.setEnabled(false);
    
    jL_ShutterRange.setEnabled(true);
    jL_ShutterRangeFast.setEnabled(true);
    jL_ShutterRangeSlow.setEnabled(true);
    jL_IrisWide.setEnabled(false);
    jL_IrisClose.setEnabled(false);
    jL_Gain.setEnabled(true);
    jL_GainRangeDown.setEnabled(true);
    jL_BackLight.setEnabled(false);
    jL_ExpCompRangeUp.setEnabled(false);
    jL_ExpCompRangeDown.setEnabled(false);
     
    jS_Shutter.setEnabled(true);
    jS_Iris.setEnabled(false);
    jS_Gain.setEnabled(true);
    jRB_BacklightComp.setEnabled(false);
    jRB_ExpComp.setEnabled(false);
    jRB_AexpManual.setEnabled(false);
    jRB_AexpAuto.setEnabled(false);
    jS_ExpComp.setEnabled(false);
       
    refreshGUI();
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
}

/**
 * Auto focus greys out the focus step, position and Push controls; the Auto Focus button itself
 * stays enabled.
 */
private void setGUIAFocusOn()
{
  try {
    jL_FocusStep.setEnabled(false);
    jL_FocusStepRange.setEnabled(false);
    jL_FocusSet.setEnabled(false);
    jL_FocusSetRange.setEnabled(false);
    jL_FocusStepUp.setEnabled(false);
    jL_FocusStepDown.setEnabled(false);
    jL_FocusSetNear.setEnabled(false);
    jL_FocusSetFar.setEnabled(false);
    jS_FocusStep.setEnabled(false);
    jS_Focus.setEnabled(false);
    jB_FocusPush.setEnabled(false);
    refreshGUI();
  }
  catch(Exception e) {
     ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
}

/**
 * Enables the same focus controls that setGUIAFocusOn greys out.
 */
private void setGUIAFocusOff()
{
  try {
    jL_FocusStep.setEnabled(true);
    jL_FocusStepRange.setEnabled(true);
    jL_FocusSet.setEnabled(true);
    jL_FocusSetRange.setEnabled(true);
    jL_FocusStepUp.setEnabled(true);
    jL_FocusStepDown.setEnabled(true);
    jL_FocusSetNear.setEnabled(true);
    jL_FocusSetFar.setEnabled(true);
    jS_FocusStep.setEnabled(true);
    jS_Focus.setEnabled(true);
    jB_FocusPush.setEnabled(true);
    refreshGUI();
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}

/**
 * Enables every control, then clears auto focus, B&W and Freeze. Each of those three that was set
 * runs its handler, so the camera gets focusAuto_Off, pictureEffectOff, or freezeOff followed by
 * the stored settings.
 */
private void setGUIPowerOn()
{
  try {
    jL_Focus.setEnabled(true);
    jL_Zoom.setEnabled(true);
    jL_BackLight.setEnabled(true);
    jL_FocusStep.setEnabled(true);
    jL_ZoomStep.setEnabled(true);
    jL_FocusStepRange.setEnabled(true);
    jL_FocusSet.setEnabled(true);
    jL_FocusSetRange.setEnabled(true);
    jL_ZeroLuxShot.setEnabled(true);
    jL_AExp.setEnabled(true);
    jL_Shutter.setEnabled(true);
    jL_Iris.setEnabled(true);
    jL_Gain.setEnabled(true);
    jL_ApertureRangeSharp.setEnabled(true);
    jL_ExpComp.setEnabled(true);
    jL_Aperture.setEnabled(true);
    jL_ApertureRange.setEnabled(true);
    jL_Title.setEnabled(true);
    jL_ApertureRangeBlur.setEnabled(true);
    jL_ShutterRange.setEnabled(true);
    jL_ShutterRangeFast.setEnabled(true);
    jL_ShutterRangeSlow.setEnabled(true);
    jL_IrisWide.setEnabled(true);
    jL_IrisClose.setEnabled(true);
    jL_Gain.setEnabled(true);
    jL_GainRangeDown.setEnabled(true);
    jL_TitlePositionVer.setEnabled(true);
    jL_TitlePosition.setEnabled(true);
    jL_TitlePositionHor.setEnabled(true);
    jL_TitleColor.setEnabled(true);
    jL_TitleText.setEnabled(true);
    jL_TitleRange.setEnabled(true);
    jL_ExpCompRangeUp.setEnabled(true);
    jL_FocusStepUp.setEnabled(true);
    jL_FocusStepDown.setEnabled(true);
    jL_FocusSetNear.setEnabled(true);
    jL_FocusSetFar.setEnabled(true);
    jL_ZoomStepRange.setEnabled(true);
    jL_ZoomSet.setEnabled(true);
    jL_ZoomSetRangeD.setEnabled(true);
    jL_ZoomStepUp.setEnabled(true);
    jL_ZoomStepDown.setEnabled(true);
    jL_ZoomSetTele.setEnabled(true);
    jL_ZoomSetWide.setEnabled(true);
    jL_ExpCompRangeDown.setEnabled(true);
    jL_BWMode.setEnabled(true);
    jL_Display.setEnabled(true);
    jL_ZoomSetRange.setEnabled(true);
    jS_ZoomStep.setEnabled(true);
    jS_FocusStep.setEnabled(true);
    jS_Zoom.setEnabled(true);
    jS_Focus.setEnabled(true);
    jS_Shutter.setEnabled(true);
    jS_ExpComp.setEnabled(true);
    jS_Iris.setEnabled(true);
    jS_Aperture.setEnabled(true);
    jS_PositionVert.setEnabled(true);
    jS_PositionHorz.setEnabled(true);
    jS_Gain.setEnabled(true);
    jRB_ZoomDigital.setEnabled(true);
    jRB_FocusAuto.setEnabled(true);
    jRB_Display.setEnabled(true);
    jRB_BacklightComp.setEnabled(true);
    jRB_ZeroLux.setEnabled(true);
    jRB_BWMode.setEnabled(true);
    jRB_ExpComp.setEnabled(true);
    jRB_AexpManual.setEnabled(true);
    jRB_ColorBlue.setEnabled(true);
    jRB_ColorGreen.setEnabled(true);
    jRB_ColorViolet.setEnabled(true);
    jRB_ColorWhite.setEnabled(true);
    jRB_ColorCyan.setEnabled(true);
    jRB_ColorRed.setEnabled(true);
    jRB_ColorYellow.setEnabled(true);
    jRB_TitleBlink.setEnabled(true);
    jRB_AexpAuto.setEnabled(true);
    jB_Reload.setEnabled(true);
    jB_Reset.setEnabled(true);
    jB_FocusPush.setEnabled(true);
    jB_TitleSetParm.setEnabled(true);
    jTB_Title.setEnabled(true);
    jTB_Freeze.setEnabled(true);
    jTextField.setEnabled(true);
    jRB_FocusAuto.setSelected(false);
    jRB_BWMode.setSelected(false);
    jTB_Freeze.setSelected(false);
    refreshGUI();
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
}

/**
 * If the toggle was still selected, clearing it runs camera_on_off, which sends powerOff and calls
 * this method once more; the nested call finds the toggle already cleared, so nothing further
 * fires. The toggle itself stays enabled so the camera can be switched back on.
 */
private void setGUIPowerOff()
{
  try {
    jTB_Power.setSelected(false);
    jL_Focus.setEnabled(false);
    jL_Zoom.setEnabled(false);
    jL_BackLight.setEnabled(false);
    jL_FocusStep.setEnabled(false);
    jL_ZoomStep.setEnabled(false);
    jL_FocusStepRange.setEnabled(false);
    jL_FocusSet.setEnabled(false);
    jL_FocusSetRange.setEnabled(false);
    jL_ZeroLuxShot.setEnabled(false);
    jL_AExp.setEnabled(false);
    jL_Shutter.setEnabled(false);
    jL_Iris.setEnabled(false);
    jL_Gain.setEnabled(false);
    jL_ApertureRangeSharp.setEnabled(false);
    jL_ExpComp.setEnabled(false);
    jL_Aperture.setEnabled(false);
    jL_ApertureRange.setEnabled(false);
    jL_Title.setEnabled(false);
    jL_ApertureRangeBlur.setEnabled(false);
    jL_ShutterRange.setEnabled(false);
    jL_ShutterRangeFast.setEnabled(false);
    jL_ShutterRangeSlow.setEnabled(false);
    jL_IrisWide.setEnabled(false);
    jL_IrisClose.setEnabled(false);
    jL_Gain.setEnabled(false);
    jL_GainRangeDown.setEnabled(false);
    jL_TitlePositionVer.setEnabled(false);
    jL_TitlePosition.setEnabled(false);
    jL_TitlePositionHor.setEnabled(false);
    jL_TitleColor.setEnabled(false);
    jL_TitleText.setEnabled(false);
    jL_TitleRange.setEnabled(false);
    jL_ExpCompRangeUp.setEnabled(false);
    jL_FocusStepUp.setEnabled(false);
    jL_FocusStepDown.setEnabled(false);
    jL_FocusSetNear.setEnabled(false);
    jL_FocusSetFar.setEnabled(false);
    jL_ZoomStepRange.setEnabled(false);
    jL_ZoomSet.setEnabled(false);
    jL_ZoomSetRangeD.setEnabled(false);
    jL_ZoomStepUp.setEnabled(false);
    jL_ZoomStepDown.setEnabled(false);
    jL_ZoomSetTele.setEnabled(false);
    jL_ZoomSetWide.setEnabled(false);
    jL_ExpCompRangeDown.setEnabled(false);
    jL_BWMode.setEnabled(false);
    jL_Display.setEnabled(false);
    jL_ZoomSetRange.setEnabled(false);
    jS_ZoomStep.setEnabled(false);
    jS_FocusStep.setEnabled(false);
    jS_Zoom.setEnabled(false);
    jS_Focus.setEnabled(false);
    jS_Shutter.setEnabled(false);
    jS_ExpComp.setEnabled(false);
    jS_Iris.setEnabled(false);
    jS_Aperture.setEnabled(false);
    jS_PositionVert.setEnabled(false);
    jS_PositionHorz.setEnabled(false);
    jS_Gain.setEnabled(false);
    jRB_ZoomDigital.setEnabled(false);
    jRB_FocusAuto.setEnabled(false);
    jRB_Display.setEnabled(false);
    jRB_BacklightComp.setEnabled(false);
    jRB_ZeroLux.setEnabled(false);
    jRB_BWMode.setEnabled(false);
    jRB_ExpComp.setEnabled(false);
    jRB_AexpManual.setEnabled(false);
    jRB_ColorBlue.setEnabled(false);
    jRB_ColorGreen.setEnabled(false);
    jRB_ColorViolet.setEnabled(false);
    jRB_ColorWhite.setEnabled(false);
    jRB_ColorCyan.setEnabled(false);
    jRB_ColorRed.setEnabled(false);
    jRB_ColorYellow.setEnabled(false);
    jRB_TitleBlink.setEnabled(false);
    jRB_AexpAuto.setEnabled(false);
    jB_Reload.setEnabled(false);
    jB_Reset.setEnabled(false);
    jB_FocusPush.setEnabled(false);
    jB_TitleSetParm.setEnabled(false);
    jTB_Title.setEnabled(false);
    jTB_Freeze.setEnabled(false);
    jTextField.setEnabled(false);
    refreshGUI();
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
}

/**
 * updateUI reinstalls each component's UI delegate from the current look and feel, and all the
 * group helpers finish with this call.
 */
private void refreshGUI()
{
  try {
    jL_Focus.updateUI();
    jL_Zoom.updateUI();
    jL_BackLight.updateUI();
    jL_FocusStep.updateUI();
    jL_ZoomStep.updateUI();
    jL_FocusStepRange.updateUI();
    jL_FocusSet.updateUI();
    jL_FocusSetRange.updateUI();
    jL_ZeroLuxShot.updateUI();
    jL_AExp.updateUI();
    jL_Shutter.updateUI();
    jL_Iris.updateUI();
    jL_Gain.updateUI();
    jL_ApertureRangeSharp.updateUI();
    jL_ExpComp.updateUI();
    jL_Aperture.updateUI();
    jL_ApertureRange.updateUI();
    jL_Title.updateUI();
    jL_ApertureRangeBlur.updateUI();
    jL_ShutterRange.updateUI();
    jL_ShutterRangeFast.updateUI();
    jL_ShutterRangeSlow.updateUI();
    jL_IrisWide.updateUI();
    jL_IrisClose.updateUI();
    jL_Gain.updateUI();
    jL_GainRangeDown.updateUI();
    jL_TitlePositionVer.updateUI();
    jL_TitlePosition.updateUI();
    jL_TitlePositionHor.updateUI();
    jL_TitleColor.updateUI();
    jL_TitleText.updateUI();
    jL_TitleRange.updateUI();
    jL_ExpCompRangeUp.updateUI();
    jL_FocusStepUp.updateUI();
    jL_FocusStepDown.updateUI();
    jL_FocusSetNear.updateUI();
    jL_FocusSetFar.updateUI();
    jL_ZoomStepRange.updateUI();
    jL_ZoomSet.updateUI();
    jL_ZoomSetRangeD.updateUI();
    jL_ZoomStepUp.updateUI();
    jL_ZoomStepDown.updateUI();
    jL_ZoomSetTele.updateUI();
    jL_ZoomSetWide.updateUI();
    jL_ExpCompRangeDown.updateUI();
    jL_BWMode.updateUI();   
    jL_Display.updateUI();
    jL_ZoomSetRange.updateUI();
    jS_ZoomStep.updateUI();
    jS_FocusStep.updateUI();
    jS_Zoom.updateUI();
    jS_Focus.updateUI();
    jS_Shutter.updateUI();
    jS_ExpComp.updateUI();
    jS_Iris.updateUI();
    jS_Aperture.updateUI();
    jS_PositionVert.updateUI();
    jS_PositionHorz.updateUI();
    jS_Gain.updateUI();
    jRB_ZoomDigital.updateUI();
    jRB_FocusAuto.updateUI();
    jRB_Display.updateUI();
    jRB_BacklightComp.updateUI();
    jRB_ZeroLux.updateUI();
    jRB_BWMode.updateUI();
    jRB_ExpComp.updateUI();
    jRB_AexpManual.updateUI();
    jRB_ColorBlue.updateUI();
    jRB_ColorGreen.updateUI();
    jRB_ColorViolet.updateUI();
    jRB_ColorWhite.updateUI();
    jRB_ColorCyan.updateUI();
    jRB_ColorRed.updateUI();
    jRB_ColorYellow.updateUI();
    jRB_TitleBlink.updateUI();
    jRB_AexpAuto.updateUI();
    jB_Reload.updateUI();
    jB_Reset.updateUI();
    jB_FocusPush.updateUI();
    jB_TitleSetParm.updateUI();
    jTB_Title.updateUI();
    jTB_Freeze.updateUI();
    jTextField.updateUI();
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}

/**
 * Sets the exposure buttons from ExposureMode (0 auto, 3 manual) only when Zero Lux is off, and
 * applies the Zero Lux GUI when it is on. getConfiguration and the casts are outside any try, so
 * their exceptions reach the caller.
 */
private void getAEStatus(){
  
  //getConfiguration
  Hashtable settings = cC.getConfiguration(1);
  int zeroLux      = ((Integer) settings.get("ZeroLuxShot")).intValue();
  int aemode        = ((Integer) settings.get("ExposureMode")).intValue();
  
  if(zeroLux == 0) {
    //RB Auto Full
    if(aemode == 0)
    {
      try {
        jRB_AexpAuto.setSelected(true);
        jRB_AexpManual.setSelected(false);
        setGUIAEAutoOn();
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
    }
    else if(aemode == 3)
    {
      try {
        jRB_AexpManual.setSelected(true);
        jRB_AexpAuto.setSelected(false);
        setGUIAEManOff();
      }
      
      catch(Exception e) {
        ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
      }
    }
    
  }
  else if(zeroLux== 1) {
    setZeroLuxOn();
  }
  
}

private void reset(){
  
  try {
    // Reset is sent twice with a two-second pause on the calling thread; if either call throws,
    // nothing after it runs.
    cC.reset(1);
    Thread.sleep(2000);
    cC.reset(1);
    // The steps go back to their start values. Setting the step spinners fires their listeners,
    // which rebuild the zoom and focus models with those steps.
    zoomstep  = 1000;
    focusstep = 100;
    jS_ZoomStep.getModel().setValue(new Integer(zoomstep));
    jS_FocusStep.getModel().setValue(new Integer(focusstep));
    jTextField.setText("");
    // The focus mode is not read back, so auto focus is cleared as on power on.
    jRB_FocusAuto.setSelected(false);
    getCurrentValues();
  }
  catch(Exception e) {
    ClientMain.getMainClient().addLogMsg("Camera error: "+e.getMessage(),true);
  }
  
}

/**
 * Uses the packed size, so it must run after pack; for a 1280 by 1024 screen and a 210 by 440
 * window the top-left corner lands at 535, 292.
 */
private void centerMe() {
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  setLocation(screenSize.width/2-getWidth()/2,
  screenSize.height/2-getHeight()/2);
}


// Variables declaration - do not modify
private ButtonGroup buttonGroup1;
private ButtonGroup buttonGroup2;
private ButtonGroup buttonGroup3;
private ButtonGroup buttonGroup4;
private ButtonGroup buttonGroup5;
private ButtonGroup buttonGroup6;
private ButtonGroup buttonGroup7;
/**
 * Every control field from here on is assigned in initComponents and is null before it runs; the
 * constructor and all handlers rely on that order.
 */
private JTabbedPane jTabbedPanel;
private JPanel jPanelLense;
private JPanel jPanel2;
private JLabel jL_Focus;
private JRadioButton jRB_FocusAuto;
private JSpinner jS_FocusStep;
private JLabel jL_FocusStepUp;
private JLabel jL_FocusStepDown;
private JLabel jL_FocusStep;
private JLabel jL_FocusStepRange;
private JLabel jL_FocusSet;
private JLabel jL_FocusSetRange;
private JSpinner jS_Focus;
private JLabel jL_FocusSetNear;
private JLabel jL_FocusSetFar;
private JButton jB_FocusPush;
private JToggleButton jTB_Power;
private JLabel jL_Zoom;
private JRadioButton jRB_ZoomDigital;
private JLabel jL_ZoomStep;
private JLabel jL_ZoomStepRange;
private JSpinner jS_ZoomStep;
private JLabel jL_ZoomStepUp;
private JLabel jL_ZoomStepDown;
private JLabel jL_ZoomSet;
private JLabel jL_ZoomSetRangeD;
private JSpinner jS_Zoom;
private JLabel jL_ZoomSetTele;
private JLabel jL_ZoomSetWide;
private JToggleButton jTB_Freeze;
private JButton jB_Reload;
private JButton jB_Reset;
private JLabel jL_ZoomSetRange;
private JPanel jPanelExposure;
private JLabel jL_AExp;
private JRadioButton jRB_AexpManual;
private JRadioButton jRB_AexpAuto;
private JLabel jL_BWMode;
private JRadioButton jRB_BWMode;
private JRadioButton jRB_Display;
private JLabel jL_Display;
private JRadioButton jRB_ZeroLux;
private JLabel jL_ZeroLuxShot;
private JLabel jL_ExpComp;
private JSpinner jS_ExpComp;
private JLabel jL_Aperture;
private JSpinner jS_Aperture;
private JLabel jL_ApertureRangeSharp;
private JLabel jL_ApertureRangeBlur;
private JLabel jL_ShutterRangeFast;
private JLabel jL_ShutterRangeSlow;
private JSpinner jS_Shutter;
private JLabel jL_ShutterRange;
private JLabel jL_Shutter;
private JLabel jL_Iris;
private JSpinner jS_Iris;
private JLabel jL_IrisWide;
private JLabel jL_IrisClose;
private JLabel jL_GainRangeUp;
private JLabel jL_GainRangeDown;
private JSpinner jS_Gain;
private JLabel jL_Gain;
private JLabel jL_ExpCompRangeUp;
private JLabel jL_ExpCompRangeDown;
private JRadioButton jRB_ExpComp;
private JLabel jL_ApertureRange;
private JPanel jPanelTitle;
private JLabel jL_Title;
private JLabel jL_TitlePosition;
private JLabel jL_TitlePositionVer;
private JSpinner jS_PositionVert;
private JLabel jL_TitlePositionHor;
private JSpinner jS_PositionHorz;
private JToggleButton jTB_Title;
private JLabel jL_TitleColor;
private JRadioButton jRB_TitleBlink;
private JRadioButton jRB_ColorYellow;
private JRadioButton jRB_ColorWhite;
private JRadioButton jRB_ColorViolet;
private JRadioButton jRB_ColorRed;
private JRadioButton jRB_ColorCyan;
private JRadioButton jRB_ColorGreen;
private JRadioButton jRB_ColorBlue;
private JButton jB_TitleSetParm;
private JTextField jTextField;
private JLabel jL_TitleRange;
private JLabel jL_TitleText;
private JRadioButton jRB_BacklightComp;
private JLabel jL_BackLight;

//Private classes

private class guiUpdater extends Thread {
  /**
   * Loops without end: every five seconds it prints a marker to standard error, rereads all
   * settings with getCurrentValues and refreshes the controls. Any exception, including an
   * interrupt during the sleep, is dropped and the loop goes on.
   */
  public void run() {
    while (true) {
      try {
        Thread.sleep(5*1000);
        System.err.println("guiUpdate");
        System.err.flush();
        getCurrentValues ();
        refreshGUI();
        
      } catch (Exception e) {}
      
    }
  }
}


/**
 * Only editors derived from JSpinner.DefaultEditor have a text field to change; for any other
 * editor the call does nothing.
 */
void setSpinnerEditable( JSpinner spinner, boolean editable )
{
  JComponent c = spinner.getEditor();
  if ( c instanceof JSpinner.DefaultEditor )
  {
    JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor)c;
    JFormattedTextField field = editor.getTextField();
    field.setEditable( editable );
  }
}

}
