/*
 * Tests how DataBank2 chooses departure and destination. setUp writes four flights into one trk
 * file through LordeRioTest's helpers, with each end at either 20000 ft or 19999 ft, and then
 * loads that file. The tests check the od code and the counters, and call findD and findO directly
 * on aerodrome and boundary lists filled by hand.
 */
package lordeRio;

import static org.junit.Assert.assertEquals;

import enri.AD2;
import enri.Coordinate;
import enri.FIR;
import enri.Flight;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataBank2Test {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  DataBank2 db;

  @Before
  public void setUp() throws IOException {
    Coordinate.setOrigin(35.0, 135.0, 1.0);
    File rdp = LordeRioTest.week(tmp);
    // 20000ft ちょうどは上空、19999ft は空港付近
    LordeRioTest.dot(rdp, 0, "01:00:00", "OO1", LordeRioTest.AKSUN, 20000);
    LordeRioTest.dot(rdp, 0, "02:00:00", "OO1", LordeRioTest.SALMI, 20000);
    LordeRioTest.dot(rdp, 0, "01:00:00", "OD1", LordeRioTest.AKSUN, 20000);
    LordeRioTest.dot(rdp, 0, "02:00:00", "OD1", LordeRioTest.TT, 19999);
    LordeRioTest.dot(rdp, 0, "01:00:00", "DO1", LordeRioTest.TT, 19999);
    LordeRioTest.dot(rdp, 0, "02:00:00", "DO1", LordeRioTest.SALMI, 20000);
    LordeRioTest.dot(rdp, 0, "01:00:00", "DD1", LordeRioTest.TT, 19999);
    LordeRioTest.dot(rdp, 0, "02:00:00", "DD1", LordeRioTest.FF, 19999);
    db = new DataBank2(null, new File(rdp, "trk20260101_00_12.csv").getPath(), 0);
  }

  static String odOf(Flight f) {
    return f.dept + " " + f.dest + " " + f.od;
  }

  @Test
  public void altitudeLimitChoosesAerodromeOrBoundaryAndSetsOd() {
    // An end at 20000 ft takes the nearest boundary point, and an end below it takes an aerodrome.
    // od numbers the cases 0 to 3 as OO, OD, DO, DD.
    assertEquals("AKSUN SALMI 0", odOf(db.map.get("OO1")));
    assertEquals("AKSUN RJTT 1", odOf(db.map.get("OD1")));
    assertEquals("RJTT SALMI 2", odOf(db.map.get("DO1")));
    assertEquals("RJTT RJFF 3", odOf(db.map.get("DD1")));
    assertEquals("1 1 1 1", db.cntOO + " " + db.cntOD + " " + db.cntDO + " " + db.cntDD);
  }

  /**
   * The start position goes through the constructor and the end position through xE/yE, both
   * converted with the current origin.
   */
  static Flight flight(double idoB, double kdoB, double idoE, double kdoE) {
    float[] b = Coordinate.toXY(idoB, kdoB), e = Coordinate.toXY(idoE, kdoE);
    Flight f = new Flight("T", "00:00:00", 0, 0, 0, b[0], b[1], 0);
    f.xE = e[0];
    f.yE = e[1];
    return f;
  }

  @Test
  public void findDTakesFirstWithin5NmElseNearestWithin100() {
    // A second argument of 0 measures from the start point and 1 from the end point. Within 5 NM,
    // the first match in list order is taken even when it is farther away.
    db.listAD2.clear();
    db.listAD2.add(new AD2("RJXA A 350400N 1350000E"));
    db.listAD2.add(new AD2("RJXB B 350200N 1350000E"));
    assertEquals("RJXA", db.findD(flight(35.0, 135.0, 34.8333, 135.0), 0)); // 4NM と 2NM: 先の RJXA で即決
    assertEquals("RJXB", db.findD(flight(35.0, 135.0, 34.8333, 135.0), 1)); // 14NM と 12NM: 近い方
    // 31°N is about 240 NM south of both aerodromes.
    assertEquals("----", db.findD(flight(35.0, 135.0, 31.0, 135.0), 1));    // 100NM を超える
  }

  @Test
  public void findONearestWithin1000() {
    db.listFIR.clear();
    db.listFIR.add(new FIR("FIR NORTH 400000N 1350000E"));
    db.listFIR.add(new FIR("FIR SOUTH 300000N 1350000E"));
    // From 33°N, SOUTH is 180 NM away and NORTH 420 NM. From the end at 38°N, NORTH is 120 NM and
    // SOUTH 480 NM.
    assertEquals("SOUTH", db.findO(flight(33.0, 135.0, 38.0, 135.0), 0));
    assertEquals("NORTH", db.findO(flight(33.0, 135.0, 38.0, 135.0), 1));
    assertEquals("----", db.findO(flight(33.0, 135.0, 60.0, 170.0), 1));
  }
}
