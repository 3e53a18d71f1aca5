/*
 * Static helpers for angle conversion, seconds-to-clock text and the RJ/RO prefix test.
 */
package enri;

public class Util {
  public static double dtr3(int deg, int min, double sec) {
    // Minutes and seconds take the sign of deg, so -35, 30, 0 gives -35.5 degrees before the
    // radian conversion, not -34.5.
    if (deg < 0) {
      min = -min;
      sec = -sec;
    }
    return Math.toRadians(deg + min / 60.0 + sec / (60.0 * 60.0));
  }
  
  /** 機軸を補正 */
  public static double toTrueAz(int msAz, double offset) {
    // A full turn is 16384 units, so 4096 is π/2 before the offset; the loops then wrap the result
    // into [0, 2π).
    double a = ((msAz * 2 * Math.PI) / (1 << 14)) - offset;
    while (a < 0) a += 2 * Math.PI;
    while (a >= 2 * Math.PI) a -= 2 * Math.PI;
    return a;
  }
  
  /** 度分秒を10進法にします */
  public static double getDeg(double z) {
    // Values below 180 count as decimal degrees; larger ones as packed DDDMMSS, so 1353015 gives
    // 135 + 30/60 + 15/3600 ≈ 135.5042.
    if (z < 180) return z;
    int dd = (int)(z / 10000);
    z -= dd * 10000;
    int mm = (int)(z / 100);
    z -= mm * 100;
    return dd + mm / 60.0 + z / 3600.0;
  }
  
  public static double getDeg(String ido) {
    int len = ido.length();
    // Only an N or E suffix is stripped before parsing.
    if (ido.endsWith("N") || ido.endsWith("E")) {
      ido = ido.substring(0, len - 1);
    }
    return getDeg(Double.parseDouble(ido));
	}

  /** 0時からの秒数を時刻に変換します */
  public static String getTod(int tod) {
    // Hours do not wrap at 24: 90000 gives 25:00:00.
    int hh = tod / 3600;
    int mm = (tod - hh * 3600) / 60;
    int ss = tod - hh * 3600 - mm * 60;
    return String.format("%02d:%02d:%02d", hh, mm, ss);
  }
  
  /** 国内空港（RJ, RO）かどうかを判定します。 */
  public static boolean isDomes(String name) {
    if (name.startsWith("RJ") || name.startsWith("RO")) {
      return true;
    }
    return false;
  }
}
