/*
 * Holds one point as a short indx, an int sss and world coordinates wx and wy, printed by
 * toString.
 */
package enri;

public class Dot {
  public short indx;
  public int sss;
  public float wx;
  public float wy;
  
  public Dot(short indx, int sss, float wx, float wy) {
    this.indx = indx;
    this.sss = sss;
    this.wx = wx;
    this.wy = wy;
  }

  public String toString() {
    return String.format("indx:%d sss:%d wx:%f wy:%f", indx, sss, wx, wy);
  }
}
