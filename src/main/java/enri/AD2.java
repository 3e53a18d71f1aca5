/*
 * Parses one whitespace-separated line into name, kanji and two angles read by Util.getDeg, then
 * projects the angles with Coordinate.toXY, which needs Coordinate.setOrigin called first.
 */
package enri;

public class AD2 {
  public String name;
  public String kanji;
  public double ido;
  public double kdo;
  public float x;
  public float y;
  
  public AD2(String s) {
    String[] z = s.split("\\s+");
    name = z[0];
    kanji = z[1];
    ido = Util.getDeg(z[2]);
    kdo = Util.getDeg(z[3]);
    float[] XY = Coordinate.toXY(ido, kdo);
    x = XY[0];
    y = XY[1];
  }
  
  public String toString() {
    return String.format("%s %2.2s %f %f %4.0f %4.0f", name, kanji, ido, kdo, x, y);
  }
}
