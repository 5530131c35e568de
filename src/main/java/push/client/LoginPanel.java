/*
 * Shows a dialog with three labelled rows for user name, password and server URL, and a login
 * button that only closes it. Nothing is checked or connected here: whoever shows the dialog reads
 * the three getters after it has been closed.
 */
package push.client;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Eigenschaften:
 * Klasse: LoginPanel
 * Klassenbeschreibung: Modaler Dialog, der Benutzername, Passwort und Server-URL abfragt.
 */
public class LoginPanel extends JDialog {
  
  private JTextField jTextFieldUser;
  private JPasswordField jPasswordField;
  private JTextField jTextFieldServer;
  private JButton jButtonLogin;
  
  /** Creates new form LoginPanel */
  public LoginPanel(Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    setLocationRelativeTo(parent);
  }
  
  private void initComponents() {
    jTextFieldUser = new JTextField(20);
    jPasswordField = new JPasswordField(20);
    jTextFieldServer = new JTextField(20);
    jButtonLogin = new JButton();
    getContentPane().setLayout(new GridBagLayout());
    setTitle("PUSH Login");
    // These component names let code that walks the dialog, such as the test harness, find each
    // field without relying on its position.
    jTextFieldUser.setName("user");
    jPasswordField.setName("password");
    jTextFieldServer.setName("server");
    
    addRow(0, "User", jTextFieldUser);
    addRow(1, "Password", jPasswordField);
    addRow(2, "Server URL", jTextFieldServer);
    
    jButtonLogin.setText("login");
    // The button only disposes the dialog. When the dialog was made modal, this lets the caller's
    // blocked setVisible call return so the caller can read the fields.
    jButtonLogin.addActionListener(new ActionListener() {
      
      public void actionPerformed(ActionEvent evt)
      {
        dispose();
      }
    });
    // Pressing Enter in any field acts like clicking login.
    getRootPane().setDefaultButton(jButtonLogin);
    
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    // Column 1, row 3 puts the button under the input fields, and the EAST anchor aligns it to the
    // right.
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.insets = new Insets(4, 4, 4, 4);
    getContentPane().add(jButtonLogin, gridBagConstraints);
    
    // pack must come after every add so that the size fits all rows. The constructor centres the
    // dialog only afterwards, once that size is known.
    pack();
  }
  
  /**
   * Fügt eine Zeile aus Beschriftung und Eingabefeld ein.
   */
  private void addRow(int iRowPar, String strLabelPar, JTextField fieldPar) {
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = iRowPar;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(4, 4, 4, 4);
    getContentPane().add(new JLabel(strLabelPar), gridBagConstraints);
    
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = iRowPar;
    // Horizontal fill with weight 1.0 gives all extra width to the field column, while the labels
    // keep their size.
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(4, 4, 4, 4);
    getContentPane().add(fieldPar, gridBagConstraints);
  }
  
  public String getUserName() {
    return jTextFieldUser.getText();
  }
  
  public String getPassword() {
    // getPassword returns a char array, which is turned into a String here for the caller.
    return new String(jPasswordField.getPassword());
  }
  
  public String getServer() {
    return jTextFieldServer.getText();
  }
}
