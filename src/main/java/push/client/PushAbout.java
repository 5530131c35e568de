/*
 * Builds a dialog that shows one fixed label with the client's name and version, above an OK
 * button that closes it. Everything is set up in the constructor.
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

/**
 * Eigenschaften:
 * Klasse: PushAbout
 * Klassenbeschreibung: Modaler Dialog mit Name und Version des Clients.
 */
public class PushAbout extends JDialog {
  
  /** Creates new form PushAbout */
  public PushAbout(Frame parent, boolean modal) {
    super(parent, modal);
    setTitle("About");
    getContentPane().setLayout(new GridBagLayout());
    
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(12, 12, 12, 12);
    // ClientMainTest checks that this text contains the version number.
    getContentPane().add(new JLabel("PUSH 0.6.1 - observatory remote control client"), gridBagConstraints);
    
    JButton jButtonOk = new JButton("OK");
    jButtonOk.addActionListener(new ActionListener() {
      
      public void actionPerformed(ActionEvent evt)
      {
        dispose();
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    // There is no top inset, so the button sits close under the label while keeping 12-pixel
    // margins on the other sides.
    gridBagConstraints.insets = new Insets(0, 12, 12, 12);
    getContentPane().add(jButtonOk, gridBagConstraints);
    
    // Packing before setLocationRelativeTo gives the dialog its final size, so it is centred on
    // the parent correctly.
    pack();
    setLocationRelativeTo(parent);
  }
}
