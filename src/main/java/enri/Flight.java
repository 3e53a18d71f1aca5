/*
 * Records one flight by its first (B) and last (E) points: time string, ddd, sss, ido, kdo,
 * projected x and y, and alt, with dept and dest starting as "----" and cnt at 1. Both
 * constructors put the same point in B and E; the shorter one leaves dddB and dddE at 0. copy
 * duplicates every field except od, and the toString variants print comma-separated summaries.
 */
package enri;

public class Flight {
  public String name;
  public String  jstB;
  public String  jstE;
  public int  dddB;
  public int  dddE;
  public int  sssB;
  public int  sssE;
  public float idoB;
  public float idoE;
  public float kdoB;
  public float kdoE;
  public float xB;
  public float xE;
  public float yB;
  public float yE;
  public int altB;
  public int altE;
  public String dept;
  public String dest;
  public int cnt;
  public int od;
  
  public Flight(String name, String jstE, int sssE, float idoE, float kdoE, float xE, float yE, int altE) {
    this.name = name;
    this.jstE = jstE;
    this.jstB = jstE;
    this.sssE = sssE;
    this.sssB = sssE;
    this.idoE = idoE;
    this.idoB = idoE;
    this.kdoE = kdoE;
    this.kdoB = kdoE;
    this.xE = xE;
    this.xB = xE;
    this.yE = yE;
    this.yB = yE;
    this.altE = altE;
    this.altB = altE;
    this.dest = "----";
    this.dept = "----";
    this.cnt = 1;
  }
  
  public Flight(String name, String jstE, int dddE, int sssE, float idoE, float kdoE, float xE, float yE, int altE) {
    this.name = name;
    this.jstE = jstE;
    this.jstB = jstE;
    this.dddE = dddE;
    this.dddB = dddE;
    this.sssE = sssE;
    this.sssB = sssE;
    this.idoE = idoE;
    this.idoB = idoE;
    this.kdoE = kdoE;
    this.kdoB = kdoE;
    this.xE = xE;
    this.xB = xE;
    this.yE = yE;
    this.yB = yE;
    this.altE = altE;
    this.altB = altE;
    this.dest = "----";
    this.dept = "----";
    this.cnt = 1;
  }
  
  /** od 以外をコピーします */
  public Flight copy() {
    // Builds from the B values, which the constructor also places in E, then overwrites the E
    // values, dept, dest and cnt; od starts at 0.
    Flight flight = new Flight(name, jstB, dddB, sssB, idoB, kdoB, xB, yB, altB);
    flight.name = name;
    flight.jstE = jstE;
    flight.dddE = dddE;
    flight.sssE = sssE;
    flight.idoE = idoE;
    flight.kdoE = kdoE;
    flight.xE = xE;
    flight.yE = yE;
    flight.altE = altE;
    flight.dept = dept;
    flight.dest = dest;
    flight.cnt  = cnt;
    return flight;
  }
  
  public String toString() {
    return String.format("%-8s,altB%5d,altE%5d", name, altB, altE);
  }
  
  public String toString2() {
    return String.format("%-8s,%-7s,%-7s", name, dept, dest);
  }
  
  public String toString2(String[] ddd) {
    // ddd must be longer than both dddB and dddE; sss 3725 prints as 01:02:05.
    return String.format("%-8s,%-7s,%s,%s,%-7s,%s,%s", name, dept, ddd[dddB], 
      Util.getTod(sssB), dest, ddd[dddE], Util.getTod(sssE));
  }
  
  public String toString3() {
    return String.format("%-8s,%-7s,%s,%-7s,%s", name, dept, 
      Util.getTod(sssB), dest, Util.getTod(sssE));
  }
}
