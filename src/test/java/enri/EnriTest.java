/*
 * Unit tests for the enri package: ViewerStyle placement and relabelling, Chooser reading and
 * resetting its colour file, Util's angle, time and aerodrome helpers, Coordinate's screen/world
 * and lat-lon conversions, and AD2/FIR line parsing. Coordinate.setOrigin sets static state, so
 * each test that uses toXY or the record constructors sets the origin itself rather than relying
 * on test order.
 */
package enri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnriTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void viewerStylePlacesControlsByLayout() {
    JPanel pa = new JPanel(null);
    ViewerStyle vs = new ViewerStyle(pa, 1);
    JLabel lb = new JLabel("lbSolo");
    vs.set(lb);
    // In layout 1, set replaces the key text with its display text and gives the control fixed
    // bounds and a font. lbSolo lands at x 24, y 210.
    assertEquals(new Rectangle(24, 210, 80, 32), lb.getBounds());
    assertEquals("Solo", lb.getText());
    assertEquals(new Font("Dialog", Font.PLAIN, 24), lb.getFont());
    JTextField tf = new JTextField("tfSolo");
    vs.set(tf);
    assertEquals(new Font("Monospaced", Font.BOLD, 24), tf.getFont());
    JRadioButton[] rb1 = vs.set("rb1", new int[] { 0, 1 }, 1);
    assertEquals("Static", rb1[1].getText());
    assertEquals(new Rectangle(170, 560, 160, 20), rb1[1].getBounds());
    assertTrue(rb1[1].isSelected() && !rb1[0].isSelected());
    // A radio button's text comes from its value, so rb3 value 4 shows as " X 4".
    assertEquals(" X 4", vs.set("rb3", new int[] { 2, 4 }, 0)[1].getText());
    // The panel has six children: the label, the text field and two buttons from each radio group.
    // This shows that set adds each radio button to the panel separately.
    assertEquals(6, pa.getComponentCount());
  }

  @Test
  public void chooserReadsColoursAndRestoresDefaults() throws Exception {
    File f = tmp.newFile("ConfigSur.txt");
    // The file has seven lines, each an index followed by six hex digits of RGB.
    Files.write(f.toPath(), "0 123456\n1 000001\n2 000002\n3 000003\n4 000004\n5 000005\n6 ABCDEF\n".getBytes());
    Chooser ch = new Chooser(null, f.getPath());
    assertEquals(new Color(0xABCDEF), ch.col[6]);
    // update(0) writes back defaults for all seven entries and overwrites the values read,
    // including ABCDEF at index 6.
    ch.update(0);
    assertEquals(Arrays.asList("0 FFFFFF", "1 000080", "2 008000", "3 603030", "4 FFFFFF", "5 FFFFFF", "6 FFFFFF"),
      Files.readAllLines(f.toPath()));
    // A missing file yields the same defaults, for example 603030 at index 3.
    assertEquals(new Color(0x603030), new Chooser(null, new File(tmp.getRoot(), "none.txt").getPath()).col[3]);
  }

  @Test
  public void util() {
    // 353312N is 35 + 33/60 + 12/3600 = 35.5533. A plain decimal string is parsed as it is.
    assertEquals(35.5533, Util.getDeg("353312N"), 1e-4);
    assertEquals(139.7811, Util.getDeg("1394652E"), 1e-4);
    assertEquals(35.25, Util.getDeg("35.25"), 0);
    assertEquals("01:01:01", Util.getTod(3661));
    assertTrue(Util.isDomes("RJTT") && Util.isDomes("ROAH") && !Util.isDomes("RKSI") && !Util.isDomes("----"));
    // The sign of the degrees applies to the minutes too, so -35°30' becomes -35.5°.
    assertEquals(Math.toRadians(-35.5), Util.dtr3(-35, 30, 0), 1e-12);
    assertEquals(2 * Math.PI - 0.5, Util.toTrueAz(0, 0.5), 1e-12);
    assertEquals(0, Util.toTrueAz(1 << 14, 0), 1e-12);
  }

  @Test
  public void coordinate() {
    Coordinate c = new Coordinate();
    c.setScreenCent(100, 100);
    c.setWorldCent(10, 20);
    c.setScale(2);
    // World (15, 25) is 5 units right of and 5 units above the world centre. At scale 2 that is 10
    // pixels, giving x 110 and, because screen y grows downward, y 90.
    assertEquals(new Point(110, 90), c.getPoint(15, 25));
    assertEquals(15, c.getwx(110), 1e-9);
    assertEquals(25, c.getwy(90), 1e-9);
    Coordinate.setOrigin(35.0, 135.0, 1.0);
    float[] o = Coordinate.toXY(35.0, 135.0), n = Coordinate.toXY(36.0, 135.0);
    assertEquals(0, o[0], 1e-3);
    assertEquals(0, o[1], 1e-3);
    assertEquals(0, n[0], 1e-3);
    // At factor 1.0, one degree of latitude north of the origin maps to y of about 60 and x 0.
    assertEquals(60, n[1], 0.5);
  }

  @Test
  public void recordsParseLines() {
    Coordinate.setOrigin(35.0, 135.0, 1.0);
    // Name and kanji are separated by two spaces and the longitude by a tab. 135°13'58" gives
    // 135.2328.
    AD2 ad = new AD2("RJBB 関西  342603N\t1351358E");
    assertEquals("RJBB 関西", ad.name + " " + ad.kanji);
    assertEquals(135.2328, ad.kdo, 1e-4);
    FIR fir = new FIR("FIR SALMI 281854N 1240000E");
    assertEquals("SALMI", fir.name);
    assertEquals(28.315, fir.ido, 1e-4);
    // The constructor converts to x/y using whatever origin is current at that moment.
    assertEquals(Coordinate.toXY(28.315, 124.0)[1], fir.y, 0.01);
  }
}
