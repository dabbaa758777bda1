import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

/**
 * The modal message dialog of the windows, such as the About dialog: a title, a multi-line label
 * and an OK button that closes it.
 */
class SajsShowMsg extends Dialog {
  private SajsShowMsg(Frame owner, String title, Sajslabl label, ResourceBundle rb) {
    super(owner, title, true);
    setLayout(new BorderLayout());
    add(label, BorderLayout.CENTER);
    Button ok = new Button(rb.getString("BUTTONLABEL_OK"));
    ok.addActionListener(e -> dispose());
    Panel buttons = new Panel(new FlowLayout());
    buttons.add(ok);
    add(buttons, BorderLayout.SOUTH);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
    pack();
    setLocationRelativeTo(owner);
  }

  /**
   * Shows the dialog and returns when it is closed. Type 1 is the dialog with one OK button, its
   * text the key BUTTONLABEL_OK of rb.
   */
  static void saShowDialog(Frame owner, String title, Sajslabl label, int type, ResourceBundle rb) {
    new SajsShowMsg(owner, title, label, rb).setVisible(true);
  }
}
