/*
 * Builds and runs the main Swing window of a client that logs into a server through the
 * ControllerHttp singleton, then shows one button panel per control card, a log tab and a list of
 * logged-in users. The constructor builds the components, shrinks the window to a small login
 * size, publishes itself in a static reference and runs loginProcedure. loginProcedure reads user
 * name, server and password from a LoginPanel, initializes the controller, then reads role, card
 * status, server and client configuration and lays out the controls. Cameras are set up on a
 * background thread, and when the client configuration enables it a second thread pulses a
 * watchdog relay forever. Log and status updates are queued onto the Swing event thread, and
 * quitting by menu or window close runs logout on its own thread and then ends the process.
 */
package push.client;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

import push.client.camera.CameraGUI;

/**
 * Hauptfenster des PUSH-Clients.
 */
public class ClientMain extends JFrame
{
  
  /** aktuelle Version des Clients (Versionsnummer). */
  private String        myVersion = "0.6.1";
  /** Referenz auf die jeweilige Instanz von ClientMain */
  private static ClientMain   statRef = null;

  private String        passWord;
  private String        userName;
  /**
   * Server address taken from the login panel; it is passed to controller.initialisiere and shown
   * in log messages.
   */
  private String        serverUrl;
  
  /**
   * Set once in loginProcedure from ControllerHttp.getInstance() and handed to each CameraGUI;
   * other methods fetch the same singleton directly.
   */
  private ControllerHttp controller;
  
  /**
   * Filled in loginProcedure from controller.getClientConfig(). Keys read here are watchdog,
   * watchdogkarte, watchdogrelais, watchdogintervall, cams and cam1..camN, and the whole set is
   * also passed to every ButtonPanel.
   */
  private Properties konfiguration;
  
  private JOptionPane   dialogFactory;
  
  /**
   * Replaced by controller.getServerConfig() during login; a failure there ends the process.
   */
  private Hashtable     serverConfig;
  private Hashtable     htCameras;
  
  /**
   * Role reported by the server; a value below 2 triggers the spectator warning at login.
   */
  private int           iRole;
  
  /**
   * Number of control cards derived from the status reply; 0 means no card panels are built, and
   * each card adds 90 pixels to the window width.
   */
  private int           iMaxKarten;
  /**
   * Font size handed to ButtonPanel.initButtonFont for every card panel.
   */
  private int           iFontSize = 11;
  
  /**
   * red marks error messages and the login indicator, green the ready indicator, yellow the
   * tooltip background and black normal messages and the User tab title.
   */
  protected Color red    = new Color(255,50,50);
  protected Color green  = new Color(0,180,0);
  protected Color yellow = new Color(255,240,150);
  protected Color black  = new Color(0,0,0);
  
  /**
   * Replaced by a new, empty model on every updateUsersList call, so old rows never survive a
   * refresh.
   */
  private DefaultTableModel tableModel;
  
  
  /**
   * Outer tokenizer over the "&"-separated user reply, reassigned on each updateUsersList call.
   */
  private StringTokenizer strTokTmp;
  
  /**
   * The three watchdog values are only set when the client configuration has watchdog equal to
   * "1"; watchDogIntervall is the pause in milliseconds passed to Thread.sleep.
   */
  protected int watchDogCard;
  protected int watchDogRelais;
  protected int watchDogIntervall;
  
  /** aktiviert den Watchdog "Trigger-Thread", falls notwendig */
  protected boolean     startWatchDogTrigger = false;
  
  /** Kamera-GUI fuer den Sucher */
  private CameraGUI     camSucher;
  /** Kamera-GUI fuer das Teleskop */
  private CameraGUI     camTeleskop;

 
  /**
   * Holds one ButtonPanel per card in order 1..iMaxKarten; the refresh action walks this list.
   */
  ArrayList arrListKarten;

  private javax.swing.JMenuItem aboutMenuItem;
  private javax.swing.JMenu cameraMenu;
  private javax.swing.JMenuItem contentsMenuItem;
  private javax.swing.JMenuItem exitMenuItem;
  private javax.swing.JMenu fileMenu;
  private javax.swing.JMenu helpMenu;
  private javax.swing.JButton jButtonRefresh;
  private javax.swing.JButton jButtonUpdate;
  private javax.swing.JMenuItem jMenuItemSucher;
  private javax.swing.JMenuItem jMenuItemTeleskop;
  private javax.swing.JPanel jPanel1;
  private javax.swing.JPanel jPanel2;
  private javax.swing.JPanel jPanel3;
  private javax.swing.JPanel jPanelKarten;
  private javax.swing.JPanel jPanelKontrollen;
  private javax.swing.JPanel jPanelLog;
  private javax.swing.JPanel jPanelStatus;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JScrollPane jScrollPaneKarten;
  private javax.swing.JScrollPane jScrollPaneUsers;
  private javax.swing.JTabbedPane jTabbedPane1;
  private javax.swing.JTable jTableUsers;
  private javax.swing.JTextArea jTextAreaLog;
  private javax.swing.JTextField jTextFieldLoginStatus;
  private javax.swing.JTextField jTextFieldStatus;
  private javax.swing.JMenuBar menuBar;
  
  
  /** Creates new form ClientMain */
  public ClientMain()
  {
    // Selects the Metal steel theme before any component is created; any exception from setting
    // the property is ignored.
    try {
      System.setProperty("swing.metalTheme","steel");
    } catch (Exception e) { }
    // UIManager defaults apply to tooltips of all components created after this point.
    UIManager.put("ToolTip.background", yellow);
    UIManager.put("ToolTip.foreground", Color.BLACK);
    setFont(new Font("Dialog", Font.PLAIN, 11));

    // Components are built first, then the card area and control strip are hidden until login has
    // counted the cards.
    initComponents();
    this.setTitle("PUSH "+ myVersion+ " logging in, please wait...");
    jScrollPaneKarten.setVisible(false);
    jPanelKarten.setVisible(false);
    jPanelKontrollen.setVisible(false);
    // Small placeholder size while logging in; loginProcedure resizes and recenters once the card
    // count is known.
    this.setSize(500, 150);
    
    centerMe();
    
    // Set before loginProcedure, so getMainClient already returns this frame while login runs.
    statRef = this;

    setStatusIndicator("L","login procedure, please wait...", red);
    // Login runs inside the constructor, so the constructor only returns after the whole login
    // sequence, or not at all if login fails and the process exits.
    loginProcedure();
    
  }
  
  private void initComponents()
  {
    jTabbedPane1 = new JTabbedPane();
    jPanel1 = new JPanel();
    jPanelKontrollen = new JPanel();
    jButtonRefresh = new JButton();
    jScrollPaneKarten = new JScrollPane();
    jPanelKarten = new JPanel();
    jPanelLog = new JPanel();
    jScrollPane1 = new JScrollPane();
    jTextAreaLog = new JTextArea();
    jPanel2 = new JPanel();
    jScrollPaneUsers = new JScrollPane();
    jTableUsers = new JTable();
    jPanel3 = new JPanel();
    jButtonUpdate = new JButton();
    jPanelStatus = new JPanel();
    jTextFieldStatus = new JTextField();
    jTextFieldLoginStatus = new JTextField();
    menuBar = new JMenuBar();
    fileMenu = new JMenu();
    exitMenuItem = new JMenuItem();
    cameraMenu = new JMenu();
    jMenuItemSucher = new JMenuItem();
    jMenuItemTeleskop = new JMenuItem();
    helpMenu = new JMenu();
    contentsMenuItem = new JMenuItem();
    aboutMenuItem = new JMenuItem();
    // Content pane grid: row 0 holds the tab pane and takes all extra space, row 1 holds the
    // status bar, stretched only horizontally.
    getContentPane().setLayout(new GridBagLayout());
    setTitle("Push 0.6.1");
    setName("mainframe");
    // Closing the window goes through logout, which ends the process once the server logout has
    // been tried.
    addWindowListener(new WindowAdapter() {

      public void windowClosing(WindowEvent evt)
      {
        exitForm(evt);
      }
    });
    jTabbedPane1.setToolTipText("");
    jPanel1.setLayout(new GridBagLayout());

    jPanelKontrollen.setLayout(new GridBagLayout());

    jButtonRefresh.setText("refresh");
    jButtonRefresh.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(1, 3, 1, 3)));
    jButtonRefresh.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt)
      {
        jButtonRefreshActionPerformed(evt);
      }
    });

    // Refresh button sits top-left in the control strip, which is placed at row 1 of the Controls
    // tab.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    jPanelKontrollen.add(jButtonRefresh, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    jPanel1.add(jPanelKontrollen, gridBagConstraints);

    jPanelKarten.setLayout(new FlowLayout(FlowLayout.LEFT));

    jScrollPaneKarten.setViewportView(jPanelKarten);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    jPanel1.add(jScrollPaneKarten, gridBagConstraints);

    jTabbedPane1.addTab("Controls", null, jPanel1, "Observatory Controls");

    jPanelLog.setLayout(new GridBagLayout());

    jTextAreaLog.setEditable(false);
    jScrollPane1.setViewportView(jTextAreaLog);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    jPanelLog.add(jScrollPane1, gridBagConstraints);

    jTabbedPane1.addTab("Log", null, jPanelLog, "Logging entries");

    jPanel2.setLayout(new GridBagLayout());

    // Both handlers reset the title colour of tab index 2, the User tab, which updateUsersList
    // turns red.
    jPanel2.addComponentListener(new ComponentAdapter() {

      public void componentShown(ComponentEvent evt)
      {
        jPanel2ComponentShown(evt);
      }

      public void componentHidden(ComponentEvent evt)
      {
        jPanel2ComponentHidden(evt);
      }
    });

    // Placeholder model with two read-only columns; updateUsersList swaps in its own model on
    // every refresh.
    jTableUsers.setModel(new DefaultTableModel(
      new Object[][] { },
      new String [] {
        "User", "Last action"
      }
    ) {

      // Indexed by column, so both columns report non-editable.
      boolean[] canEdit = new boolean [] {
        false, false
      };

      public boolean isCellEditable(int rowIndex, int columnIndex) {
        return canEdit [columnIndex];
      }
    }
);
    jScrollPaneUsers.setViewportView(jTableUsers);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    jPanel2.add(jScrollPaneUsers, gridBagConstraints);

    jButtonUpdate.setText("update");
    jButtonUpdate.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt)
      {
        jButtonUpdateActionPerformed(evt);
      }
    });

    jPanel3.add(jButtonUpdate);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    jPanel2.add(jPanel3, gridBagConstraints);

    jTabbedPane1.addTab("User", null, jPanel2, "List of users logged in");

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    getContentPane().add(jTabbedPane1, gridBagConstraints);

    jPanelStatus.setLayout(new GridBagLayout());

    jTextFieldStatus.setBackground(new Color(204, 204, 204));
    jTextFieldStatus.setEditable(false);
    jTextFieldStatus.setFont(new Font("Dialog", Font.BOLD, 12));
    jTextFieldStatus.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    // Weights 0.97 and 0.03 give almost all extra width to the message field, leaving the
    // one-letter login indicator narrow at the right.
    gridBagConstraints.weightx = 0.97;
    jPanelStatus.add(jTextFieldStatus, gridBagConstraints);

    jTextFieldLoginStatus.setBackground(new Color(204, 204, 204));
    jTextFieldLoginStatus.setEditable(false);
    jTextFieldLoginStatus.setFont(new Font("Dialog", Font.BOLD, 12));
    jTextFieldLoginStatus.setHorizontalAlignment(SwingConstants.TRAILING);
    jTextFieldLoginStatus.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 0.03;
    jPanelStatus.add(jTextFieldLoginStatus, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    getContentPane().add(jPanelStatus, gridBagConstraints);

    fileMenu.setText("File");
    // Ctrl+Q triggers Quit, which logs out and exits.
    exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK));
    exitMenuItem.setText("Quit");
    exitMenuItem.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt)
      {
        exitMenuItemActionPerformed(evt);
      }
    });

    fileMenu.add(exitMenuItem);

    menuBar.add(fileMenu);

    cameraMenu.setText("Cameras");
    jMenuItemSucher.setText("view finder");
    // Both camera items stay disabled until cameraInitializer has built the matching CameraGUI.
    jMenuItemSucher.setEnabled(false);
    jMenuItemSucher.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt)
      {
        jMenuItemSucherActionPerformed(evt);
      }
    });

    cameraMenu.add(jMenuItemSucher);

    jMenuItemTeleskop.setText("telescope");
    jMenuItemTeleskop.setEnabled(false);
    jMenuItemTeleskop.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt)
      {
        jMenuItemTeleskopActionPerformed(evt);
      }
    });

    cameraMenu.add(jMenuItemTeleskop);

    menuBar.add(cameraMenu);

    helpMenu.setText("Help");
    contentsMenuItem.setText("Contents");
    // Contents stays disabled and has no listener.
    contentsMenuItem.setEnabled(false);
    helpMenu.add(contentsMenuItem);

    aboutMenuItem.setText("About");
    aboutMenuItem.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt)
      {
        aboutMenuItemActionPerformed(evt);
      }
    });

    helpMenu.add(aboutMenuItem);

    menuBar.add(helpMenu);

    setJMenuBar(menuBar);

    // pack sizes to the preferred layout; the constructor then overrides the size.
    pack();
  }
  
  /**
   * Returns the frame most recently stored by the constructor, or null before any constructor has
   * reached that assignment.
   */
  public static ClientMain getMainClient()
  {
    return statRef;
  }

  /**
   * Only reachable once the item is enabled, which happens after camSucher has been assigned.
   */
  private void jMenuItemSucherActionPerformed(ActionEvent evt)
  {
    camSucher.show();
  }

  private void jMenuItemTeleskopActionPerformed(ActionEvent evt)
  {
    camTeleskop.show();
  }

  /**
   * The work is queued with invokeLater and runs in one pass on the event thread. Each card panel
   * reloads its states through initZustaende, then any camera GUI that exists reloads its values,
   * and the button is disabled for the duration.
   */
  private void jButtonRefreshActionPerformed(ActionEvent evt)
  {
    Runnable updateGUI = new Runnable() {

      public void run()
      {
        jButtonRefresh.setEnabled(false);
        addLogMsg("updating user interface controls...");
        jPanelKontrollen.setEnabled(false);
        Iterator itTmp = arrListKarten.iterator();
        while ( itTmp.hasNext() )
        {
          ((ButtonPanel)itTmp.next()).initZustaende();
        }
        jPanelKontrollen.setEnabled(true);

        if( camSucher != null )
        {
          camSucher.getCurrentValues();
        }

        if( camTeleskop != null )
        {
          camTeleskop.getCurrentValues();
        }

        setStatusText("ready.");
        jButtonRefresh.setEnabled(true);
      }
    };

    SwingUtilities.invokeLater(updateGUI);
  }

  private void jPanel2ComponentHidden(ComponentEvent evt)
  {
    // Index 2 is the User tab, the third tab added in initComponents.
    jTabbedPane1.setForegroundAt(2,black);
  }

  private void jPanel2ComponentShown(ComponentEvent evt)
  {
    jTabbedPane1.setForegroundAt(2,black);
  }

  private void jButtonUpdateActionPerformed(ActionEvent evt)
  {
    updateUsersList();
  }

  private void aboutMenuItemActionPerformed(ActionEvent evt)
  {
    // Opens the about dialog with this frame as owner.
    PushAbout da = new PushAbout(this, true );
    da.show();
  }

  /**
   * Quit and window close share one path through logout.
   */
  private void exitMenuItemActionPerformed(ActionEvent evt)
  {
    logout();
  }

  private void exitForm(WindowEvent evt)
  {
    logout();
  }
  
  /**
   * Shows a single letter in the right-hand status field, with colour and tooltip: "L" in red
   * during login, "R" in green once cameraInitializer finishes.
   */
  public void setStatusIndicator(String character, String tip, Color color )
  {
    jTextFieldLoginStatus.setForeground(color);
    jTextFieldLoginStatus.setText(character);
    jTextFieldLoginStatus.setToolTipText(tip);
    jTextFieldLoginStatus.updateUI();
  }
  
  public void addLogMsg(String strLogMsgPar)
  {
    addLogMsg(strLogMsgPar, false);
  }

  /**
   * The colour is chosen on the caller's thread, while the text update is queued for the event
   * thread. The log line is stamped with the time the queued task runs, and the same text is
   * mirrored into the status field.
   */
  public void addLogMsg(final String strLogMsgPar, boolean error )
  {

    final Color useColor;
    if( error )
      useColor = red;
    else
      useColor = black;

    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        jTextAreaLog.append(new Date().toString()+" : "+strLogMsgPar+"\n");
        jTextFieldStatus.setForeground(useColor);
        jTextFieldStatus.setText(strLogMsgPar);
      }
    });
  }
  
  protected void setStatusText( String strLogMsgPar )
  {
    setStatusText(strLogMsgPar,false);
  }
  
  /**
   * Same as addLogMsg but only updates the status field, without adding a log line.
   */
  protected void setStatusText( final String strLogMsgPar, boolean error )
  {
    final Color useColor;
    if( error )
      useColor = red;
    else
      useColor = black;
    
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        jTextFieldStatus.setForeground(useColor);
        jTextFieldStatus.setText(strLogMsgPar);
      }
    });
  }
  
  /**
   * Order matters: the controller must be initialized before role, status and configuration are
   * read, and the client configuration must be loaded before the watchdog check and before card
   * panels and cameras read it. A failure in initialisiere or getServerConfig shows a message and
   * exits the process.
   */
  private void loginProcedure()
  {
    // Fresh containers on each call, so konfiguration starts empty before the server values are
    // copied in.
    dialogFactory         = new JOptionPane();
    konfiguration         = new Properties();
    serverConfig          = new Hashtable();
    arrListKarten         = new ArrayList();

    // The preferences node is looked up but its result is never used.
    Preferences.userNodeForPackage( ClientMain.class );
    // User name, server and password are read from the panel right after it is shown; the password
    // is passed straight to the controller and not kept in a field.
    LoginPanel lp = new LoginPanel( this, true );
    lp.show();
    
    show();
    
    userName  = lp.getUserName();
    serverUrl = lp.getServer();

    addLogMsg("initializing "+lp.getServer()+". please wait...");
    controller  = ControllerHttp.getInstance();
    
    try
    {
      // Any exception here shows its message and exits with status -1, so nothing below runs
      // without a successful login.
      controller.initialisiere(userName,lp.getPassword(),serverUrl);
    } catch (Exception e) {
      dialogFactory.showMessageDialog(this, e.getMessage(), "Login Error", JOptionPane.ERROR_MESSAGE);
      System.exit(-1);
    }
    addLogMsg("logged in to "+serverUrl+". retreiving information. please wait...");

    try
    {
      // If getRole throws, the error is ignored, iRole keeps its previous value and no warning is
      // shown.
      iRole = controller.getRole();
      if( iRole < 2 )
      {
        dialogFactory.showMessageDialog(this, "You are logged in as a Spectator. Most controls won't work!");
      }
    } catch (Exception e) { /* ignorieren */ }
    String strAntwortTmp = null;
    try
    {
      // On an exception strAntwortTmp stays null, and the null branch below sets the card count to
      // 0 again.
      strAntwortTmp = controller.status();
    } catch ( Exception e ) {
      iMaxKarten = 0;
      addLogMsg("Failed to get status from server", true);
    }
    
    if( strAntwortTmp == null )
    {
      iMaxKarten = 0;
    } else if( strAntwortTmp.startsWith("ERROR"))
    {
      iMaxKarten = 0;
      addLogMsg(strAntwortTmp, true);
    } else {
      /*
       * wenn kein ERROR zurueckkommt, dann die Anzahl der Karten
       * an den Doppelpunkten ermitteln...
       */
      StringTokenizer strTokCards = new StringTokenizer(strAntwortTmp,":");
      // Card count is the token count minus one; for example, a reply split into four
      // colon-separated tokens yields 3 cards. StringTokenizer skips empty tokens, so "a::b"
      // counts as 2 tokens, and an empty reply gives -1, which is treated like 0 below.
      iMaxKarten = strTokCards.countTokens() - 1;
      addLogMsg( "server says it has "+iMaxKarten+" control cards.");
    }

    try
    {
      serverConfig = controller.getServerConfig();
    } catch (Exception e)
    {
       dialogFactory.showMessageDialog(this, e.getMessage(), "Login Error", JOptionPane.ERROR_MESSAGE);
       System.exit(-1);
    }
    addLogMsg("initializing controls. please wait...");
    try
    {
      // Every server-side client setting is copied into konfiguration. On failure the error is
      // shown and printed, and login continues with whatever konfiguration already holds.
      Hashtable htTmp = controller.getClientConfig();
      Iterator itTmp = htTmp.keySet().iterator();
      while( itTmp.hasNext() )
      {
        Object tmpKey = itTmp.next();
        konfiguration.put(tmpKey, htTmp.get(tmpKey));
      }
    } catch ( Exception e ) {
      dialogFactory.showMessageDialog(this, "Unable to get client config. Using local, if any.",
                                     "Unable to get client config.", JOptionPane.ERROR_MESSAGE);
      e.printStackTrace(System.err);
    }
    
    /* Watchdog fuer die Verbindung Server -> Client */
    String needWD = konfiguration.getProperty("watchdog");
    // Watchdog runs only for the exact value "1". The three watchdog keys must then hold integers,
    // because parseInt throws on a missing or non-numeric value, and that exception leaves
    // loginProcedure.
    if( needWD != null && needWD.equals("1") )
    {
      startWatchDogTrigger  = true;
      watchDogCard          = Integer.parseInt(konfiguration.getProperty("watchdogkarte"));
      watchDogRelais        = Integer.parseInt(konfiguration.getProperty("watchdogrelais"));
      watchDogIntervall     = Integer.parseInt(konfiguration.getProperty("watchdogintervall"));
    }
    // With cards, the window width scales with the count, for example 5 cards give 450 by 420
    // pixels. Without cards the watchdog is switched off, the refresh button is hidden and a
    // placeholder label is shown.
    if(iMaxKarten > 0)
    {
      initCardControls();
      this.setSize(iMaxKarten*90,420);
      centerMe();
    } else {
      startWatchDogTrigger = false;
      jButtonRefresh.setEnabled(false);
      jButtonRefresh.setVisible(false);
      jPanelKarten.add(new JLabel("No controls available"));
      jPanelKarten.updateUI();
      jScrollPaneKarten.setVisible(true);
      jPanelKarten.setVisible(true);
      centerMe();
    }
    // Cameras initialize on their own thread, running alongside the user list load and the
    // watchdog start that follow.
    cameraInitializer camInit = new cameraInitializer();
    camInit.start();
    updateUsersList();
    
    if( startWatchDogTrigger )
    {
      // Started only if the watchdog is configured and at least one card exists.
      watchDogTrigger wdt = new watchDogTrigger();
      wdt.start();
    }
  }
  
  /**
   * Zentriert das Programmfenster auf dem Bildschirm
   */
  private void centerMe()
  {
    // Uses the current frame size, so it must be called after each resize. For example, a 1920 by
    // 1080 screen and a 500 by 150 window give location (710, 465).
    Dimension screenSize =  Toolkit.getDefaultToolkit().getScreenSize();
    setLocation((screenSize.width/2)-(getWidth()/2),(screenSize.height/2)-(getHeight()/2));
  }
  
  /**
   * Aktualisiert die Nutzer-Liste
   */
  private void updateUsersList()
  {
    // Starts as an empty string, so if getUsers fails the tokenizer yields no entries and the
    // table ends up empty.
    String strAntwortTmp = "";
    
    try
    {
      strAntwortTmp = controller.getUsers();
    } catch (Exception e) {
      addLogMsg("failed to get user data from server", true);
    }
    
    strTokTmp = new StringTokenizer(strAntwortTmp,"&");
    
    tableModel = new DefaultTableModel(
      new Object [][] {
      },
      new String [] {
        "User", "Last action"
      });
    
    jTableUsers.setModel(tableModel);
    
    while ( strTokTmp.hasMoreTokens() )
    {
      // Each user entry is "name|last action", and entries are joined by "&". An entry without a
      // last action gets an empty one.
      StringTokenizer strTokUser = new StringTokenizer(strTokTmp.nextToken(),"|");
      Vector vecTmp = new Vector();
      String userTmp = strTokUser.nextToken();
      vecTmp.add(userTmp);
      // Any listed user other than the logged-in one turns the User tab title red; showing or
      // hiding that tab sets it back to black.
      if( ! userTmp.equals(userName) )
      {
        jTabbedPane1.setForegroundAt(2,Color.RED);
      }
      vecTmp.add(strTokUser.hasMoreTokens() ? strTokUser.nextToken() : "");
      tableModel.addRow(vecTmp);
    }
    // Notifies the table once after all rows are added.
    tableModel.fireTableDataChanged();
  }
  
  private void logout()
  {
    // The server logout runs on a new thread, so the caller, usually the event thread, returns at
    // once.
    outLogger ol = new outLogger();
    ol.start();
  }
  
  private class outLogger extends Thread
  {
    public void run()
    {
      try
      {
        addLogMsg("logging out...",true);
        ControllerHttp.getInstance().logout();
      } catch (Exception e) { /* ignorieren */ }
      // Exits with status 0 whether or not the server logout succeeded.
      System.exit(0);
    }
  }
  
  /**
   * Richtet pro Karte die Buttons zum Schalten der Ausgaenge ein
   */
  private void initCardControls()
  {
    // Fetches status a second time and builds one panel per card, numbered from 1. If the status
    // call fails, state stays "" and the panels are still built with it.
    addLogMsg("Number of control cards: "+iMaxKarten);
    
    String state = "";
    
    try
    {
      addLogMsg("querying control card states, please wait...");
      state = ControllerHttp.getInstance().status();
    } catch ( Exception e ){
      addLogMsg("failed to get status from server");
    }
    for ( int i=1; i<=iMaxKarten; i++ )
    {
      // Each panel gets its card number, the client configuration, this frame and the full status
      // reply.
      ButtonPanel btPanelTmp = new ButtonPanel(i,konfiguration,this,state);
      btPanelTmp.initButtonFont(iFontSize);
      arrListKarten.add(btPanelTmp);
      jPanelKarten.add(btPanelTmp);
    }
    jScrollPaneKarten.setVisible(true);
    jPanelKontrollen.setVisible(true);
    jPanelKarten.setVisible(true);
    jPanelKarten.updateUI();
  }
  
  private void updateButtonFontSize()
  {
    Iterator itTmp = arrListKarten.iterator();
    while( itTmp.hasNext() )
    {
      ((ButtonPanel)itTmp.next()).initButtonFont(iFontSize);
    }
  }
  
  private void removeCardControls()
  {
    jPanelKarten.removeAll();
  }
  
  /**
   * Hilfsmethode, greift die lokale Systemzeit ab
   */
  public long msSinceEpoch()
  {
    // Current local time in milliseconds since the epoch, read through Calendar.
    final Calendar c = Calendar.getInstance();
    return c.getTimeInMillis();
  }
  
  /**
   * Liefert im Watchdog-Modus die betroffene Kartennummer
   */
  protected int getWatchdogCard()
  {
    // Returns 0 when no watchdog is running, otherwise the configured card number.
    if( startWatchDogTrigger )
      return watchDogCard;
    else
      return 0;
  }
  
  /**
   * Liefert die betroffene Relaisnummer des Watchdogs
   */
  protected int getWatchdogRelais()
  {
    // Returns the stored relay number whether or not the watchdog runs; it stays 0 unless the
    // configuration set it.
    return watchDogRelais;
  }
  
  public int getRole()
  {
    return iRole;
  }
  
  public static void main(String args[])
  {
    // The constructor already runs the login and shows the frame; show is called again once it
    // returns.
    new ClientMain().show();
  }
  
  /**
   * Richtet die konfigurierten Kameras (Sucher, Teleskop) im Hintergrund ein
   */
  private class cameraInitializer extends Thread
  {
    public void run()
    {
      // Reads the camera count from "cams" (default "0") and, for each index, an entry "camN"
      // whose first two colon-separated tokens are a name and a class string. Only the two listed
      // class strings are accepted, and names match viewfinder or telescope without regard to
      // case.
      htCameras = new Hashtable();
      try
      {
        String tmpValue = konfiguration.getProperty("cams","0");
        int numberCams = Integer.parseInt(tmpValue);
        for( int i=1; i<=numberCams; i++ )
        {
          String camCfgTmp = konfiguration.getProperty("cam"+i);
          // A missing camN entry makes StringTokenizer throw NullPointerException, which ends the
          // loop through the catch below, so later cameras are skipped.
          StringTokenizer stTmp = new StringTokenizer(camCfgTmp,":");
          String tmpName   = stTmp.nextToken();
          String tmpClass  = stTmp.nextToken();
          if( tmpClass.equalsIgnoreCase("class push.camera.ICamController") ||
            tmpClass.equalsIgnoreCase("class push.camera.CamControllerFCB470") )
          {
            addLogMsg("initialising cameras");
            jPanelLog.updateUI();
            if( tmpName.equalsIgnoreCase("viewfinder") )
            {
              // The menu text shows progress while the CameraGUI is built; the item is enabled
              // only after camSucher is assigned, so its action never sees null.
              jMenuItemSucher.setText("view finder --- initializing...");
              camSucher = new CameraGUI(i,"viewfinder",controller);
              jMenuItemSucher.setEnabled(true);
              jMenuItemSucher.setText("view finder");
            } else {
              if( tmpName.equalsIgnoreCase("telescope") )
              {
                jMenuItemTeleskop.setText("telescope --- initializing...");
                camTeleskop = new CameraGUI(i,"telescope",controller);
                jMenuItemTeleskop.setEnabled(true);
                jMenuItemTeleskop.setText("telescope");
              }
            }
          }
        }
      } catch ( Exception exc ) {
        exc.printStackTrace(System.err);
      }
      // Reached after the loop or after an exception alike, so the ready indicator and final title
      // always appear.
      setStatusIndicator("R","ready, logged in", green );
      setTitle("PUSH "+myVersion);
      addLogMsg("logged in! happy observations!");
    }
  }

  
  /**
   * Sendet in festem Intervall einen Impuls an das Watchdog-Relais
   */
  
  private class watchDogTrigger extends Thread
  {
    /**
     * Sends a pulse to the configured card and relay, then sleeps watchDogIntervall milliseconds,
     * forever. Errors from impuls are ignored, and the thread only ends when the process exits.
     */
    public void run()
    {
      while( true )
      {
        try
        {
          ControllerHttp.getInstance().impuls(watchDogCard, watchDogRelais);
          try { Thread.sleep(watchDogIntervall); } catch (Exception sleepE) { }
        } catch ( Exception e ) { }
      }
    }
  }


}
