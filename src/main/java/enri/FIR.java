/*
 * Skips the first four characters of a line, reads a name and two angles, and projects them with
 * Coordinate.toXY into x and y.
 */
package enri;

public class FIR {
  public String name;
  public double ido;
  public double kdo;
  public float x;
  public float y;
  
  public FIR(String s) {
    String[] z = s.substring(4).split(" +");
    name = z[0];
    ido = Util.getDeg(z[1]);
    kdo = Util.getDeg(z[2]);
    float[] XY = Coordinate.toXY(ido, kdo);
    x = XY[0];
    y = XY[1];
  }
  
  public String toString() {
    return String.format("%s %11f %11f", name, x, y);
  }
}
