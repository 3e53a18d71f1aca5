/*
 * Lays out Swing components on a panel from a built-in table of bounds and fonts. Each table row
 * names a component and gives four colon-separated specs, one per layout variant. The constructor
 * stores them under the name plus the variant digit, and Z picks the variant for every later
 * lookup. Each set call looks up a spec, parses it with sub into shared fields, then applies
 * bounds and font and adds the component to the panel. Components other than combo boxes carry
 * their key as their initial text and are relabeled with the key minus its first two characters.
 */
package enri;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ViewerStyle {
  /**
   * Each spec is x, y, width, height and a font code. A blank spec fails to parse in sub, so chOO
   * to chDD work only with Z 0 or 1, and chDEP and chARR only with 2 or 3.
   */
  String[] st = {
    "lbLogo : 64  24  63  57 dp12:120  24  63  57 dp24: 64  24  63  57 dp12:120  24  63  57 dp12",
    "lbSolo : 26 220  60  20 dp12: 24 210  80  32 dp24: 26 220  60  20 dp12: 24 210  80  32 dp24",
    "tfSolo : 64 220 100  28 mb16: 88 210 140  40 mb24: 64 220 100  28 mb16: 88 210 140  40 mb24",
    "lbNot  : 64 250  90  20 mb16: 92 250 120  20 mb20: 64 250  90  20 mb16: 92 250 120  20 mb20",
    "lbMode : 96 530  80  16 dp12:160 510 100  32 dp24: 96 530  80  16 dp12:160 510 100  32 dp24",
    "lbRange: 26 530  80  16 dp12: 26 510 100  32 dp24: 26 530  80  16 dp12: 26 510 100  32 dp24",
    "lbBai  : 96 594  80  16 dp12:160 590 160  32 dp24: 96 594  80  16 dp12:160 590 160  32 dp24",
    "lbColor: 26 710 100  32 dp12: 26 740 100  32 dp24: 26 710 100  32 dp12: 26 740 100  32 dp24",
    "btOpen : 16 120  72  25 dp12: 24 100 120  40 dp24: 16 120  72  25 dp12: 24 100 120  40 dp24",
    "btStart: 16 158  72  25 dp12: 24 158 120  40 dp24: 16 158  72  25 dp12: 24 158 120  40 dp24",
    "btStop :100 158  72  25 dp12:160 158 120  40 dp24:100 158  72  25 dp12:160 158 120  40 dp24",
    "btExit :100 120  72  25 dp12:160 100 120  40 dp24:100 120  72  25 dp12:160 100 120  40 dp24",
    "chTag1 :110 430  80  16 dp12:172 424  80  32 dp20:110 380  80  16 dp12:172 410  80  32 dp24",
    "chTag2 :110 450  80  16 dp12:172 448  80  32 dp20:110 400  80  16 dp12:172 440  80  32 dp24",
    "chType :110 470  80  16 dp12:172 472 160  32 dp20:110 420  80  16 dp12:172 470 160  32 dp24",
    "lbRTH  :110 500  80  16 dp12:172 502 160  32 dp20:110 500  80  16 dp12:172 480 160  32 dp24",
    "rb1    :100 546 160  16 dp12:170 540 160  20 dp18:100 546 160  16 dp12:170 540 160  20 dp18",
    "rb2    : 30 546  60  16 dp12: 36 540 100  20 dp18: 30 546  60  16 dp12: 36 540 100  20 dp18",
    "rb3    :100 610  60  16 dp12:170 620 100  20 dp18:100 610  60  16 dp12:170 620 100  20 dp18",
    "chOO   :110 300  50  16 mb16:172 290  70  24 mb24:                    :                    ",
    "chOD   :110 320  50  16 mb16:172 314  70  24 mb24:                    :                    ",
    "chDO   :110 340  50  16 mb16:172 338  70  24 mb24:                    :                    ",
    "chDD   :110 360  50  16 mb16:172 362  70  24 mb24:                    :                    ",
    "chDEP  :                    :                    :110 300  60  16 mb16:172 290  80  24 mb24",
    "chARR  :                    :                    :110 320  60  16 mb16:172 320  80  24 mb24",
  };
  JPanel pa;
  int Z;
  
  public ViewerStyle(JPanel pa, int Z) {
    for (String s : st) {
      String[] z = s.split(":");
      String name = z[0].trim();
      // Keys look like lbSolo0 to lbSolo3; a Z outside 0 to 3 finds no spec, and sub then fails on
      // null.
      style.put(name + 0, z[1].trim());
      style.put(name + 1, z[2].trim());
      style.put(name + 2, z[3].trim());
      style.put(name + 3, z[4].trim());
    }
    this.pa = pa;
    this.Z = Z;
  }
  
  /**
   * Instance initializers run before the constructor body, so the map exists when the constructor
   * fills it.
   */
  Map<String, String> style = new HashMap<String, String>();
  int x;
  int y;
  int w;
  int h;
  int p;
  
  Font f;
  
  /**
   * Example: "26 220  60  20 dp12" gives bounds 26, 220, 60, 20 and plain Dialog at size 12.
   * Callers read the shared fields right after, before any other sub call.
   */
  void sub(String s) {
    String[] z = s.split(" +");
    x = Integer.parseInt(z[0]);
    y = Integer.parseInt(z[1]);
    w = Integer.parseInt(z[2]);
    h = Integer.parseInt(z[3]);
    // Skips the two-letter font code; dp selects plain Dialog and any other code bold Monospaced,
    // so mb24 is bold Monospaced 24.
    p = Integer.parseInt(z[4].substring(2));
    f = z[4].startsWith("dp") ? new Font("Dialog", Font.PLAIN, p) :
    new Font("Monospaced", Font.BOLD, p);
  }
  
  public void set(JLabel lb) {
    String key = lb.getText();
    sub(style.get(key + Z));
    lb.setBounds(x, y, w, h);
    // lbMode shows as Mode: the two-letter prefix exists only in the key.
    lb.setText(key.substring(2));
    lb.setFont(f);
    pa.add(lb);
  }
  
  public void set(JButton bt) {
    String key = bt.getText();
    sub(style.get(key + Z));
    bt.setBounds(x, y, w, h);
    bt.setText(key.substring(2));
    bt.setFont(f);
    pa.add(bt);
  }
  
  /**
   * A combo box has no text to act as key, so the key is passed in and no label is set.
   */
  public void set(JComboBox ch, String key) {
    sub(style.get(key + Z));
    ch.setBounds(x, y, w, h);
    ch.setFont(f);
    pa.add(ch);
  }
  
  public JRadioButton[] set(String key, int[] type, int n) {
    sub(style.get(key + Z));
    ButtonGroup bs = new ButtonGroup();
    JRadioButton[] rb = new JRadioButton[type.length];
    for (int i = 0; i < type.length; i++) {      
      String s = "" + type[i];
      if (key.equals("rb1")) {
        s = (type[i] == 0) ? "Dynamic" : "Static";
      } else if (key.equals("rb3")) {
        s = " X " + type[i];
      }
      JRadioButton r = new JRadioButton(s);
      // Buttons stack downward one height apart: rb1 with Z 0 puts the second button at y 562.
      r.setBounds(x, y + h * i, w, h);
      r.setFont(f);
      bs.add(r);
      pa.add(r);
      rb[i] = r;
      // n picks the selected button, and an n outside the array selects none. The shared
      // ButtonGroup keeps at most one selected.
      if (i == n) {
        r.setSelected(true);
      }
    }
    return rb;
  }
  
  public void set(JCheckBox ch) {
    String key = ch.getText();
    sub(style.get(key + Z));
    ch.setBounds(x, y, w, h);
    ch.setText(key.substring(2));
    ch.setFont(f);
    pa.add(ch);
  }
  
  public void set(JTextField tf) {
    String key = tf.getText();
    sub(style.get(key + Z));
    tf.setBounds(x, y, w, h);
    tf.setText(key.substring(2));
    tf.setFont(f);
    pa.add(tf);
  }
}
