/*
 * Keeps a color palette saved as text lines of an index and six hex digits. Defaults come from
 * dTrk when the file name is ConfigTrk.txt and from dSur otherwise. The constructor overlays saved
 * entries, and update either resets every slot or lets the user pick one, then rewrites the whole
 * file.
 */
package enri;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.swing.JColorChooser;
import javax.swing.JFrame;

public class Chooser {
  JColorChooser ch = new JColorChooser();
  Color[] dTrk = {
    new Color(0xffffff), new Color(0x000080), new Color(0x00ff00), 
    new Color(0xffffff), new Color(0xffffff), new Color(0xffffff)
  };
  Color[] dSur = {
    new Color(0xffffff), new Color(0x000080), new Color(0x008000), 
    new Color(0x603030), new Color(0xffffff), new Color(0xffffff), 
    new Color(0xffffff)
  };
  Color[] def;
  int n;
  public Color[] col;
  JFrame fr;
  String fname;
  
  public Chooser(JFrame fr, String fname) {
    this.fr = fr;
    this.fname = fname;
    def = fname.equals("ConfigTrk.txt") ? dTrk : dSur;
    n = def.length;
    // A copy, so edits to col leave the defaults intact for a later reset.
    col = def.clone();
    try {
      BufferedReader in = new BufferedReader(new FileReader(fname));
      String s;
      while ((s = in.readLine()) != null) {
        String[] z = s.split(" ");
        int k = Integer.parseInt(z[0]);
        // An index outside the table throws, and the catch ends reading; lines already read stay
        // applied.
        col[k] = new Color(Integer.parseInt(z[1], 16));
      }
      in.close();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  
  public void update(int flag) {
    if (flag == 0) {
      for (int i = 0; i < n; i++) {
        col[i] = def[i];
      }
    } else {
      Color c = JColorChooser.showDialog(fr, "色の選択", Color.white);
      // A cancelled dialog returns null and keeps the old color, but the file is still rewritten
      // below.
      if (c != null) {
        col[flag] = c;
      }
    }
    
    try {
      PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(fname)));
      for (int i = 0; i < n; i++) {
        // The mask drops alpha, so 0x008000 in slot 2 is written as 2 008000.
        out.printf("%d %06X\n", i, col[i].getRGB() & 0xffffff);
      }
      out.close();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }
}
