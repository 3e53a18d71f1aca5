/*
 * Holds one point as int sss and alt and world coordinates wx and wy, which toString prints in
 * fixed-width columns.
 */
package enri;

public class Dot2 {
  public int sss;
  public int alt;
  public float wx;
  public float wy;
  
  public Dot2(int sss, int alt, float wx, float wy) {
    this.sss = sss;
    this.alt = alt;
    this.wx = wx;
    this.wy = wy;
  }

  public String toString() {
    return String.format("sss:%5d alt:%5d wx:%3.0f wy:%3.0f", sss, alt, wx, wy);
  }
}
