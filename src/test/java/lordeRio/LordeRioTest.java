/*
 * End-to-end test of LordeRio over a temporary week of track files. Helper methods build an rdp
 * folder of 21 trk files and append one CSV point per call, while a separate sur folder holds one
 * SUR file. The LordeRio constructor runs on both folders, and label then reads the apt file
 * written beside each input and returns the flight, departure and destination of a chosen row.
 * DataBank2Test reuses week, dot and the position constants.
 */
package lordeRio;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LordeRioTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  // 出発地・目的地の位置（Aerodrome.txt, FIR_Boundary.txt と同じ座標）
  static final String TT = "35.5533,139.7811", FF = "33.5844,130.4517", AA = "35.7653,140.3856",
    AH = "26.1956,127.6458", CC = "42.7753,141.6922", SS = "38.1394,140.9172", OO = "34.7853,135.4381",
    FK = "31.8033,130.7192", AKSUN = "45.7500,140.9083", SALMI = "28.3150,124.0000";

  static void put(File dir, String name, String line) throws IOException {
    // CREATE together with APPEND adds to an existing file, so repeated calls build a file up line
    // by line.
    Files.write(new File(dir, name).toPath(), (line + "\n").getBytes(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
  }

  /** day日目(0-6)のtrkファイルに1点を書きます */
  static void dot(File rdp, int day, String hms, String flt, String pos, int alt) throws IOException {
    // Zero-padded times are compared as strings. "08:00:00" sorts before "12" and goes to 00_12,
    // while "23:30:00" is not below "18" and goes to 18_24.
    String part = hms.compareTo("12") < 0 ? "00_12" : hms.compareTo("18") < 0 ? "12_18" : "18_24";
    // Days 0 to 6 give trk20260101 to trk20260107. Each row holds time, flight, lat, lon, altitude
    // and a fixed code.
    put(rdp, "trk2026010" + (day + 1) + "_" + part + ".csv", hms + "," + flt + "," + pos + "," + alt + ",A1B2C3");
  }

  /** 書き出されたaptファイルで hms, flt の行の便名・出発地・目的地 */
  static String[] label(File dir, String apt, String hms, String flt) throws IOException {
    for (String line : Files.readAllLines(new File(dir, apt).toPath())) {
      String[] z = line.split(",");
      // The flight is trimmed and matched by prefix so that SKY300a rows are found with SKY300.
      // Departure and destination sit in columns 6 and 7.
      if (z[0].equals(hms) && z[1].trim().startsWith(flt))
        return new String[] { z[1].trim(), z[6].trim(), z[7].trim() };
    }
    // A missing row returns null, which fails the array comparison.
    return null;
  }

  /** 7日分のtrkファイルを作ります */
  static File week(TemporaryFolder tmp) throws IOException {
    File rdp = tmp.newFolder("rdp");
    for (int day = 0; day < 7; day++)
      for (String part : new String[] { "00_12", "12_18", "18_24" })
        put(rdp, "trk2026010" + (day + 1) + "_" + part + ".csv", "short,line");
    return rdp;
  }

  @Test
  public void writesDepartureAndDestination() throws IOException {
    File rdp = week(tmp), sur = tmp.newFolder("sur");
    dot(rdp, 0, "08:00:00", "JAL101", TT, 1000);
    dot(rdp, 0, "09:00:00", "JAL101", FF, 1000);
    dot(rdp, 0, "10:00:00", "ANA900", AKSUN, 35000);
    dot(rdp, 0, "11:00:00", "ANA900", SALMI, 35000);
    // One SUR point sits between JAL101's rdp points and is expected to carry the same RJTT to
    // RJFF label.
    put(sur, "trkSUR_RJTT_20260101.csv", "08:10:00,JAL101,35.6000,139.5000,3000,A1B2C3");
    // 日付をまたぐフライト
    dot(rdp, 1, "23:30:00", "JJP500", AA, 1000);
    // JJP500's points fall in 18_24 of day 1 and 00_12 of day 2, and both apt files must show RJAA
    // to ROAH.
    dot(rdp, 1, "23:59:30", "JJP500", SS, 30000);
    dot(rdp, 2, "00:00:30", "JJP500", SS, 30000);
    dot(rdp, 2, "01:00:00", "JJP500", AH, 1000);
    // 5時間を超える間隔で分割され、後半が日付をまたぐフライト
    dot(rdp, 3, "01:00:00", "SKY300", CC, 1000);
    dot(rdp, 3, "02:00:00", "SKY300", SS, 1000);
    dot(rdp, 3, "23:00:00", "SKY300", OO, 1000);
    dot(rdp, 3, "23:59:30", "SKY300", SS, 30000);
    dot(rdp, 4, "00:00:30", "SKY300", SS, 30000);
    dot(rdp, 4, "01:00:00", "SKY300", FK, 1000);

    // The constructor does the whole run and writes apt files next to the input files.
    new LordeRio(new String[] { rdp.getPath(), sur.getPath() });

    assertArrayEquals(new String[] { "JAL101", "RJTT", "RJFF" }, label(rdp, "apt20260101_00_12.csv", "09:00:00", "JAL101"));
    assertArrayEquals(new String[] { "ANA900", "AKSUN", "SALMI" }, label(rdp, "apt20260101_00_12.csv", "10:00:00", "ANA900"));
    assertArrayEquals(new String[] { "JAL101", "RJTT", "RJFF" }, label(sur, "aptSUR_RJTT_20260101.csv", "08:10:00", "JAL101"));
    assertArrayEquals(new String[] { "JJP500", "RJAA", "ROAH" }, label(rdp, "apt20260102_18_24.csv", "23:30:00", "JJP500"));
    assertArrayEquals(new String[] { "JJP500", "RJAA", "ROAH" }, label(rdp, "apt20260103_00_12.csv", "01:00:00", "JJP500"));
    assertArrayEquals(new String[] { "SKY300", "RJCC", "RJSS" }, label(rdp, "apt20260104_00_12.csv", "02:00:00", "SKY300"));
    assertArrayEquals(new String[] { "SKY300a", "RJOO", "RJFK" }, label(rdp, "apt20260104_18_24.csv", "23:00:00", "SKY300"));
    assertArrayEquals(new String[] { "SKY300a", "RJOO", "RJFK" }, label(rdp, "apt20260105_00_12.csv", "01:00:00", "SKY300"));
  }
}
