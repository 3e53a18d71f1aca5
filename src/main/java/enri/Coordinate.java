/*
 * Maps between world coordinates and screen pixels, and projects latitude and longitude into world
 * coordinates. An instance holds a world center, a screen center and a scale: world to pixel
 * subtracts the world center, multiplies by the scale and adds the screen center, with y inverted,
 * and getwx and getwy undo that. The static part is an oblique stereographic projection on
 * conformal latitude about the origin stored by setOrigin, which must run before toXY because toXY
 * reads that shared static state.
 */
package enri;

import java.awt.Point;

public class Coordinate {
  public int centsx = 0;
  public int centsy = 0;
  public double centwx;
  public double centwy;
  private double scalex;
  private double scaley;
  
  public Coordinate() {
    centsx = 0;
    centwy = 0;
    centwx = 0;
    scaley = 1.0;
    scalex = 1.0;
  }
  
  public void setScreenCent(int cx, int cy) {
    centsx = cx;
    centsy = cy;
  }
  
  public void setWorldCent(double cwx, double cwy) {
    centwx = cwx;
    centwy = cwy;
  }
  
  public void setScale(double scale) {
    scalex = scale;
    scaley = scale;
  }
  
  public void offCenter(int sx, int sy) {
    // Recenters the world on the point under pixel (sx, sy), so that point moves to the screen
    // center.
    setWorldCent(getwx(sx), getwy(sy));
  }
  
  public void offCenter(double wx, double wy) {
    setWorldCent(wx, wy);
  }
  
  public int getrm(int sc) {
    // Scales a length only; neither center applies.
    return (int) (sc * scalex);
  }
  
  public Point getPoint(double wx, double wy) {
    Point p = new Point();
    p.x = getsx(wx);
    p.y = getsy(wy);
    return p;
  }
  
  /** 距離と角度から画素座標に変換 */
  public Point getxy(double dis, double rad) {
    Point p = new Point();
    // The angle runs clockwise from world +y, so dis 10 at rad 0 is world (0, 10) and at rad π/2
    // is (10, 0), measured from the world origin, not the center.
    p.x = getsx(dis * Math.sin(rad));
    p.y = getsy(dis * Math.cos(rad));
    return p;
  }
  
  public int getsx(double x) {
    // Example: centwx 100, scale 2, centsx 400 maps x 110 to 420; the cast truncates toward zero.
    return (int) ((x - centwx) * scalex + centsx);
  }
  
  public int getsy(double y) {
    // The minus makes larger world y appear higher on screen: centwy 50, scale 2, centsy 300 maps
    // y 60 to 280.
    return (int) (- (y - centwy) * scaley + centsy);
  }

  public double getwx(int sx) {
    return (sx - centsx) / scalex + centwx;
  }
  
  public double getwy(int sy) {
    return (- (sy - centsy)) / scaley + centwy;
  }
  
	static double POLERAD = 3432.37166;
	static double EQURAD  = 3443.918467;
	/**
	 * Eccentricity from the ratio of the two radii.
	 */
	static double e = Math.sqrt(1-Math.pow(POLERAD/EQURAD, 2));
	static double ae = 3440.039115;

  static double sysLat;
  static double sysLon;
  static double sysPhi;
  static double sysPhic;
  static double sysPhis;
  static double unit;
	
  public static void setOrigin(double origLat, double origLon, double scale) {
    sysLat = Math.toRadians(origLat);
    sysLon = Math.toRadians(origLon);
    sysPhi = getPhi(sysLat);
    sysPhic = Math.cos(sysPhi);
    sysPhis = Math.sin(sysPhi);
    unit = scale;    
	}

	public static float[] toXY(double lat, double lon) {
    float x, y;
    lat = Math.toRadians(lat);
    lon = Math.toRadians(lon);
    // Same formula as getPhi: the conformal latitude used by the stereographic step below.
    double phi = 2 * Math.atan(
      Math.pow((1 - e * Math.sin(lat)) / (1 + e * Math.sin(lat)), e / 2) 
      * Math.tan(Math.PI / 4 + lat / 2)
    ) - Math.PI / 2;
    double phis = Math.sin(phi);
    double phic = Math.cos(phi);
    double clmd = lon - sysLon;
    double clmds = Math.sin(clmd);
    double clmdc = Math.cos(clmd);
    // Stereographic scale factor about the origin; cx and cy are then multiplied by unit.
    double k = 2 * ae / (1 + sysPhis * phis + sysPhic * phic * clmdc);
    double cx = k * phic * clmds;
    double cy = k * (sysPhic * phis - sysPhis * phic * clmdc);

    x = (float)(cx * unit);
    y = (float)(cy * unit);
    return new float[] { x, y };
  }

  static double getPhi(double lat) {
   return 2 * Math.atan(
      Math.pow((1 - e * Math.sin(lat)) / (1 + e * Math.sin(lat)), e / 2) 
      * Math.tan(Math.PI / 4 + lat / 2)
    ) - Math.PI / 2;
  }
  
}
