/*
 * Shows one controller card as a titled column of eight relay buttons and switches those relays
 * through ControllerHttp. The constructor reads each button's type, label, permission level and
 * tooltip from the given Properties or, when those are null, from the user Preferences node for
 * this package. It then builds the widgets, applies the role checks and paints the on/off state
 * from a status string. Mouse press and release handlers send the switch request, read the
 * server's answer and update both the zustaende array and the button colour. Later status strings
 * can be applied through initTasterFromStatus or fetched through initZustaende.
 */
package push.client;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Eigenschaften:
 * Klasse: ButtonPanel
 * Klassenbeschreibung: Entspricht einem Kartenobjekt des Clients.
 */

public class ButtonPanel extends JPanel {
  /**
   * Last known on/off state of each relay, indexed 0..7 for relay numbers 1..8; drawn as the
   * pressed or released colour.
   */
  private boolean[] zustaende = new boolean[8];
  /**
   * True marks a momentary button ("taster" in the config), which switches on press and switches
   * back on release; false marks a plain toggle.
   */
  private boolean[] trigger = new boolean[8];
  /**
   * Set by a left-button press on a momentary button that was already on, so the following release
   * sends no second request.
   */
  private boolean ignoreNextClick;
  private String[] keynames = new String[8];
  private String[] tooltips = new String[8];
  private int[] permissionlevels = new int[8];
  private int iKartenNummer;
  private int myRole;
  private StringBuffer strBufTmp;
  private String strKarte;
  private Properties konfig;
  private ArrayList buttons;
  private ClientMain parent;
  private Preferences prefs;
  private boolean bWatchDog = false;
  /**
   * Background for relays that are on; released is the lighter grey for off.
   */
  private Color pressed;
  private Color released;
  
  private JButton jButton1;
  private JButton jButton2;
  private JButton jButton3;
  private JButton jButton4;
  private JButton jButton5;
  private JButton jButton6;
  private JButton jButton7;
  private JButton jButton8;
  private JPanel jPanel1;
  private JTextField jTFTitle;
  
  /**
   * Der Konstruktor erwartet mehrere Parameter. Er bbekommt eine Kartennummer, eine Konfigurationsklasse 
   * und eine Referenz auf dei Hauptklasse übergeben. Des weiteren bekommtr er noch einen Statusstring 
   * für den Anfangszustand der Relais.
   * @param iKartenNummerPar In diesem Parameter wird die Kartennummer übergeben.
   * @param konfigPar Hier wird ein Objekt vom Typ <code>Properties</code> erwartet, in dem die 
   * Kartenkonfiguration gespeichert ist.
   * @param parentPar Hier wird eine Referenz auf die Hauptklasse übergeben.
   * @param state Hier wird ein Statusstring für die Relais übergeben.
   */
  public ButtonPanel(int iKartenNummerPar, Properties konfigPar, ClientMain parentPar, String state) {
    parent = parentPar;
    iKartenNummer = iKartenNummerPar;
    if (iKartenNummer == parent.getWatchdogCard()) {
      bWatchDog = true;
    }
    konfig = konfigPar;
    //analysieren, ob Name über Properties zur Verfügung steht oder aus
    //dem Preferences-Backend gezogen werden soll...und gleich entsprechend
    //zuweisen
    strBufTmp = new StringBuffer();
    strBufTmp.append("karte");
    strBufTmp.append(iKartenNummer);
    // Built before the konfig check because readKeyConfig also falls back to this node when konfig
    // is null.
    prefs = Preferences.userNodeForPackage(this.getClass());
    if (konfig != null) {
      // Key is "karte" plus the card number, e.g. "karte3" for card 3; if the key is absent, that
      // key text itself becomes the title.
      strKarte = konfig.getProperty(strBufTmp.toString(), strBufTmp.toString());
    } else {
      strKarte = prefs.get(strBufTmp.toString(), strBufTmp.toString());
    }
    myRole = parent.getRole();
    buttons = new ArrayList();
    released = new Color(204, 204, 204);
    pressed = new Color(140, 140, 140);
    // Only fills the per-button arrays; it must run before initButtonTextAndState, which reads
    // them.
    readKeyConfig();
    
    initComponents();
    // The list order fixes the relay numbers: indexOf(button) + 1 gives 1 for jButton1 through 8
    // for jButton8, so the buttons must exist first.
    buttons.add(jButton1);
    buttons.add(jButton2);
    buttons.add(jButton3);
    buttons.add(jButton4);
    buttons.add(jButton5);
    buttons.add(jButton6);
    buttons.add(jButton7);
    buttons.add(jButton8);
    initButtonTextAndState();
    // Needs the buttons list and bWatchDog already set, since it recolours every button and may
    // relabel the watchdog relay.
    initTasterFromStatus(state);
    jTFTitle.setBorder(new EmptyBorder(3, 3, 3, 3));
    jTFTitle.setText(strKarte);
    // Runs after initComponents, so the title ends at bold 12 rather than the 14 set there.
    jTFTitle.setFont(new Font("Dialog", Font.BOLD, 12));
  }
  private void initComponents() {
    jTFTitle = new JTextField();
    jPanel1 = new JPanel();
    jButton1 = new JButton();
    jButton2 = new JButton();
    jButton3 = new JButton();
    jButton4 = new JButton();
    jButton5 = new JButton();
    jButton6 = new JButton();
    jButton7 = new JButton();
    jButton8 = new JButton();
    setLayout(new GridBagLayout());
    setBackground(Color.WHITE);
    setBorder(BorderFactory.createLineBorder(Color.BLACK));
    setMaximumSize(new Dimension(85, 320));
    setMinimumSize(new Dimension(75, 250));
    setPreferredSize(new Dimension(80, 270));
    jTFTitle.setEditable(false);
    jTFTitle.setFont(new Font("Dialog", Font.BOLD, 14));
    jTFTitle.setHorizontalAlignment(SwingConstants.CENTER);
    jTFTitle.setText("jTextField1");
    jTFTitle.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jTFTitleActionPerformed(evt);
      }
    });

    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    add(jTFTitle, gridBagConstraints);

    // Zero rows with one column stacks the eight buttons vertically in one cell.
    jPanel1.setLayout(new GridLayout(0, 1));
    jPanel1.setBackground(Color.WHITE);
    jPanel1.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    jButton1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        jButtonMouseClicked(evt);
      }
      public void mousePressed(MouseEvent evt) {
        jButtonMousePressed(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jButtonMouseReleased(evt);
      }
    });

    jPanel1.add(jButton1);
    jButton2.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jButtonMousePressed(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jButtonMouseReleased(evt);
      }
      public void mouseClicked(MouseEvent evt) {
        jButtonMouseClicked(evt);
      }
    });

    jPanel1.add(jButton2);
    jButton3.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jButtonMousePressed(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jButtonMouseReleased(evt);
      }
      public void mouseClicked(MouseEvent evt) {
        jButtonMouseClicked(evt);
      }
    });

    jPanel1.add(jButton3);
    jButton4.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jButtonMousePressed(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jButtonMouseReleased(evt);
      }
      public void mouseClicked(MouseEvent evt) {
        jButtonMouseClicked(evt);
      }
    });

    jPanel1.add(jButton4);
    jButton5.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jButtonMousePressed(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jButtonMouseReleased(evt);
      }
      public void mouseClicked(MouseEvent evt) {
        jButtonMouseClicked(evt);
      }
    });

    jPanel1.add(jButton5);
    jButton6.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jButtonMousePressed(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jButtonMouseReleased(evt);
      }
      public void mouseClicked(MouseEvent evt) {
        jButtonMouseClicked(evt);
      }
    });

    jPanel1.add(jButton6);
    jButton7.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jButtonMousePressed(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jButtonMouseReleased(evt);
      }
      public void mouseClicked(MouseEvent evt) {
        jButtonMouseClicked(evt);
      }
    });

    jPanel1.add(jButton7);
    jButton8.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jButtonMousePressed(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jButtonMouseReleased(evt);
      }
      public void mouseClicked(MouseEvent evt) {
        jButtonMouseClicked(evt);
      }
    });

    jPanel1.add(jButton8);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    // Only the button panel has weights, so it takes all extra height and width; the title row
    // keeps its preferred height.
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new Insets(12, 0, 3, 0);
    add(jPanel1, gridBagConstraints);

  }
  
  /**
   * Handles every button press, including on toggle buttons, and on both mouse buttons; the
   * release handler only acts again for momentary buttons.
   */
  private void jButtonMousePressed(MouseEvent evt) {
    JButton jBTmp = (JButton) evt.getSource();
    if (!jBTmp.isEnabled()) {
      return;
    }
    String strAntwortTmp = "";
    int iRelaisNrTmp = buttons.indexOf(jBTmp) + 1;
    boolean bZustand = zustaende[iRelaisNrTmp - 1];
    if (SwingUtilities.isLeftMouseButton(evt)) {
      // A momentary button that is on gets switched off here, and the matching release is skipped
      // so it is not switched back on.
      if (istTaster(iRelaisNrTmp - 1)) {
        if (bZustand) {
          ignoreNextClick = true;
        }
      }
    }
    {
      boolean schaltZustand = ! bZustand;
      parent.setStatusText("switching control " + strKarte +
          ", function " + keynames[iRelaisNrTmp - 1] + ". please wait...");
      try {
        // Requests the inverse of the stored state. Only the first character of the answer is
        // read: "1" means on, "0" means off, and any other answer leaves colour and state
        // unchanged. An empty answer makes substring throw, which the catch below reports as a
        // failed switch.
        strAntwortTmp = ControllerHttp.getInstance().schalte(iKartenNummer, iRelaisNrTmp, schaltZustand);
        if (strAntwortTmp.substring(0, 1).equalsIgnoreCase("1")) {
          parent.addLogMsg ("switched control " + strKarte + ", function " +
              keynames[iRelaisNrTmp - 1] + ", new position: on");
          jBTmp.setBackground(pressed);
          zustaende[iRelaisNrTmp - 1] = true;
        } else if (strAntwortTmp.substring(0, 1).equalsIgnoreCase("0")) {
          parent.addLogMsg ("switched control " + strKarte + ", function " +
              keynames[iRelaisNrTmp - 1] + ", new position: off");
          jBTmp.setBackground(released);
          zustaende[iRelaisNrTmp - 1] = false;
        }
      } catch (Exception e) {
        parent.addLogMsg ("failed to switch control " + strKarte +
            ", function " + keynames[iRelaisNrTmp - 1] + ". reason: " + e.toString(), true);
      }
    }
  }
  
  /**
   * Completes the momentary cycle: a momentary button that was off goes on in the press handler
   * and off again here, returning to its resting state.
   */
  private void jButtonMouseReleased(MouseEvent evt) {
    if (ignoreNextClick) {
      ignoreNextClick = false;
      return;
    }
    JButton jBTmp = (JButton) evt.getSource();
    if (!jBTmp.isEnabled()) {
      return;
    }
    String strAntwortTmp = "";
    // Right-button releases never switch, even though a right-button press does.
    if (!SwingUtilities.isRightMouseButton(evt)) {
      int iRelaisNrTmp = buttons.indexOf(jBTmp) + 1;
      if (istTaster(iRelaisNrTmp - 1)) {
        boolean bZustand = zustaende[iRelaisNrTmp - 1];
        boolean schaltZustand = ! bZustand;
        parent.setStatusText("switching control " + strKarte +
            ", function " + keynames[iRelaisNrTmp - 1] + ". please wait...");
        try {
          strAntwortTmp = ControllerHttp.getInstance().schalte(iKartenNummer, iRelaisNrTmp, schaltZustand);
          if (strAntwortTmp.substring(0, 1).equalsIgnoreCase("1")) {
            parent.addLogMsg ("switched control " + strKarte + ", function " +
                keynames[iRelaisNrTmp - 1] + ", new position: on");
            jBTmp.setBackground(pressed);
            zustaende[iRelaisNrTmp - 1] = true;
          } else if (strAntwortTmp.substring(0, 1).equalsIgnoreCase("0")) {
            parent.addLogMsg ("switched control " + strKarte + ", function " +
                keynames[iRelaisNrTmp - 1] + ", new position: off");
            jBTmp.setBackground(released);
            zustaende[iRelaisNrTmp - 1] = false;
          }
        } catch (Exception e) {
          parent.addLogMsg ("failed to switch control " + strKarte +
              ", function " + keynames[iRelaisNrTmp - 1] + ". reason: " + e.toString(), true);
        }
      }
    }
  }
  
  
  private void jButtonMouseClicked(MouseEvent evt) {
  }
  
  private void jTFTitleActionPerformed(ActionEvent evt) {
  }
  
  
  public void setLabel(String strLabel) {
    jTFTitle.setText(strLabel);
  }
  
  private boolean istTaster(int i) {
    return trigger[i];
  }
  
  private void initButtonTextAndState() {
    JButton JBTemp;
    // The loop is fixed at eight buttons, matching the array sizes and the buttons list.
    for (int count = 0; count <= 7; count++) {
      JBTemp = (JButton) buttons.get(count);
      JBTemp.setText(keynames[count]);
      JBTemp.setMargin(new Insets(0, 0, 0, 0));
      // A role below the configured level disables the button and adds a notice to the tooltip;
      // the press and release handlers return early for disabled buttons.
      if (myRole < permissionlevels[count]) {
        JBTemp.setToolTipText("<html><body>" + tooltips[count] +
            "<br>&nbsp;<br><i>(you are not authorized to execute this function." +
            "<br>please contact push administration for further guidance.)</i>" +
            "</body></html>");
        JBTemp.setEnabled(false);
      } else {
        JBTemp.setToolTipText("<html><body>" + tooltips[count] + "</body></html>");
      }
      JBTemp.updateUI();
    }
    
  }
  
  /**
   * The status holds one ":"-separated block per card, each with "|"-separated relay flags.
   * Example: "1|0|0|0|0|0|0|0:0|1|0|0|0|0|0|0" on card 1 takes the second block, so only relay 2
   * is set on. Blocks with fewer than eight flags leave the remaining entries unchanged; at most
   * eight flags fit the arrays.
   */
  public void initTasterFromStatus(String status) {
    StringTokenizer strTokCards = new StringTokenizer(status, ":");
    String strKartenZustand = null;
    // Runs iKartenNummer + 1 times, so the last token read belongs to this card, with card numbers
    // counted from 0.
    for (int iCards = 0; iCards <= iKartenNummer; iCards++) {
      strKartenZustand = strTokCards.nextToken();
    }
    StringTokenizer strTokRelais = new StringTokenizer(strKartenZustand, "|");
    int iRelais = 0;
    while (strTokRelais.hasMoreTokens()) {
      // Any flag other than exactly "1" counts as off.
      if (strTokRelais.nextToken().equals("1")) {
        zustaende[iRelais] = true;
      } else {
        zustaende[iRelais] = false;
      }
      iRelais++;
    }
    JButton JBTemp;
    for (int count = 0; count <= 7; count++) {
      JBTemp = (JButton) buttons.get(count);
      if (zustaende[count]) {
        JBTemp.setBackground(pressed);
      } else {
        JBTemp.setBackground(released);
      }
      JBTemp.updateUI();
    }
    // Comes after the colouring loop so the dark watchdog look is not overwritten.
    // getWatchdogRelais is 1-based, hence the minus one.
    if (bWatchDog) {
      int iWDRelais = parent.getWatchdogRelais();
      JButton wdButton = (JButton) buttons.get(iWDRelais - 1);
      wdButton.setEnabled(false);
      wdButton.setBackground(new Color(50, 50, 50));
      wdButton.setText("WD");
    }
  }
  
  /**
   * Queries the server for the full status string and applies it; on any failure only a log
   * message is written and the current button states stay as they are.
   */
  public void initZustaende() {
    String strAntwortTmp = null;
    try {
      strAntwortTmp = ControllerHttp.getInstance().status();
      initTasterFromStatus(strAntwortTmp);
      parent.addLogMsg("got status from server.");
    } catch (Exception e) {
      parent.addLogMsg("failed to get status from server");
    }
  }
  
  /**
   * For each button the key is "karte", then the card number, then the 1-based button number, e.g.
   * "karte23" for card 2 button 3. Missing keys fall back to "switch,--", a plain toggle labelled
   * "--".
   */
  private void readKeyConfig() {
    for (int i = 0; i < 8; i++) {
      // strBufTmp is shared with the constructor, so it is cleared before each key is built.
      strBufTmp.delete(0, strBufTmp.length());
      strBufTmp.append("karte");
      strBufTmp.append(iKartenNummer);
      strBufTmp.append(i + 1);
      //Key-String zusammenbauen
      //hier wird in den Objekt übergebenen Properties nach dem
      //Schlüssel geschaut und der Wert (Zeile) ausgelesen...
      String strKeyTmp = strBufTmp.toString();
      String strKonfTmp;
      if (konfig != null) {
        strKonfTmp = konfig.getProperty(strKeyTmp, "switch,--");
      } else {
        strKonfTmp = prefs.get(strKeyTmp, "switch,--");
      }
      
      StringTokenizer strTokTmp = new StringTokenizer(strKonfTmp, ",");
      String strTypTmp = strTokTmp.nextToken();
      // Only "taster" (case ignored) makes a momentary button; every other type is a toggle.
      if (strTypTmp.equalsIgnoreCase("taster")) {
        trigger[i] = true;
      } else {
        // entspricht typ = "switch"
        trigger[i] = false;
      }
      String strNameTmp = strTokTmp.nextToken();
      keynames[i] = strNameTmp;
      
      // A missing or unparseable third field leaves the level at 3; the button is disabled when
      // the user's role is below this number.
      int iPermLevel = 3;
      if (strTokTmp.hasMoreTokens()) {
        try {
          iPermLevel = Integer.parseInt(strTokTmp.nextToken());
        } catch (Exception exc) {
          // silently drop ...
        }
      }
      permissionlevels[i] = iPermLevel;
      
      String strToolTip = "no description available";
      if (strTokTmp.hasMoreTokens()) {
        String strToolTipFull = strTokTmp.nextToken();
        // A fourth field such as "Opens door|Main entrance" becomes "Opens door<br>Main entrance"
        // inside the HTML tooltip.
        StringTokenizer strTokToolTip = new StringTokenizer(strToolTipFull, "|");
        strToolTip = strTokToolTip.nextToken();
        while (strTokToolTip.hasMoreTokens()) {
          strToolTip = strToolTip + "<br>" + strTokToolTip.nextToken();
        }
      }
      tooltips[i] = strToolTip;
    }
  }
  
  public long msSinceEpoch() {
    return Calendar.getInstance().getTimeInMillis();
  }
  
  private class Switcher extends Thread {
    private JButton myButton;
    private long lEnd;
    private long lStart;
    
    Switcher(JButton buttonPar) {
      lStart = msSinceEpoch();
      myButton = buttonPar;
    }
    
    public void run() {
      try {
        sleep(500);
      } catch (Exception e) {
        // Silently drop ...
      }
      System.exit(0);
    }
    
    public void registerEnd() {
      lEnd = msSinceEpoch();
    }
  }
  
  /**
   * Sets every button of this card to plain Dialog at the given point size; the title font is left
   * as it is.
   */
  public void initButtonFont(int iSizePar) {
    Iterator itTmp = buttons.iterator();
    while (itTmp.hasNext()) {
      JButton jBTmp  = (JButton) itTmp.next();
      jBTmp.setFont(new Font("Dialog", Font.PLAIN, iSizePar));
    }
  }
}
