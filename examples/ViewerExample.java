// enri ライブラリの例: ViewerStyle でビューアの部品を配置し、Chooser で色を設定します。
// リポジトリのルートで mvn -B package の後に: java -cp target/classes examples/ViewerExample.java [Z]
import enri.Chooser;
import enri.ViewerStyle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ViewerExample {
  public static void main(String[] args) {
    // The first argument picks layout Z, and a non-numeric argument makes parseInt throw. Z 0 and
    // 2 get a 260-wide frame, 1 and 3 a 360-wide one.
    int Z = args.length > 0 ? Integer.parseInt(args[0]) : 0;//レイアウト 0-3
    JFrame frame = new JFrame("ViewerExample Z=" + Z);
    // A null layout manager leaves positioning to the bounds that ViewerStyle.set gives each
    // control it adds to this panel.
    JPanel pa = new JPanel(null);
    ViewerStyle vs = new ViewerStyle(pa, Z);
    Chooser chooser = new Chooser(frame, "ConfigTrk.txt");

    for (String key : new String[] {"lbLogo", "lbSolo", "lbNot", "lbMode", "lbRange", "lbBai", "lbRTH"})
      vs.set(new JLabel(key));
    vs.set(new JTextField("tfSolo"));
    // Layouts 0 and 1 show the OO/OD/DO/DD boxes, and layouts 2 and 3 show the DEP/ARR pair
    // instead.
    String[] ch = Z < 2 ? new String[] {"chTag1", "chTag2", "chType", "chOO", "chOD", "chDO", "chDD"}
      : new String[] {"chTag1", "chTag2", "chType", "chDEP", "chARR"};
    for (String key : ch)
      vs.set(new JCheckBox(key));
    // The third argument is the index of the button to select, so rb2 starts on 100.
    vs.set("rb1", new int[] {0, 1}, 0);
    vs.set("rb2", new int[] {50, 100, 200}, 1);
    vs.set("rb3", new int[] {1, 2, 4}, 0);

    //色番号を選び、Open で色を選択、Stop で既定値に戻す
    JComboBox<Integer> cb = new JComboBox<Integer>(new Integer[] {1, 2, 3, 4, 5});
    vs.set(cb, "lbColor");
    JButton btOpen = new JButton("btOpen"), btStop = new JButton("btStop"), btExit = new JButton("btExit");
    vs.set(btOpen);
    vs.set(new JButton("btStart"));
    vs.set(btStop);
    vs.set(btExit);
    // Open passes the chosen number 1-5 to Chooser.update. Stop passes 0, which rewrites the
    // config file with the default colours.
    btOpen.addActionListener(e -> chooser.update((Integer) cb.getSelectedItem()));
    btStop.addActionListener(e -> chooser.update(0));
    btExit.addActionListener(e -> System.exit(0));

    frame.add(pa);
    frame.setSize(Z % 2 == 0 ? 260 : 360, 820);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }
}
