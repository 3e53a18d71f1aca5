/*
 * Builds one day's flights from three track CSV files, plus lists of aerodromes and FIR boundary
 * points read from the working directory. Each track line becomes a Dot and updates a Flight kept
 * per callsign. A gap of more than five hours splits the track in two, and the split time is
 * recorded in the owning LordeRio's bun map. After reading, each Flight is given a departure and a
 * destination, taken from the nearest FIR point or aerodrome depending on its first and last
 * altitudes, plus an od code built from those two names.
 */
package lordeRio;

import enri.AD2;
import enri.Coordinate;
import enri.Dot;
import enri.FIR;
import enri.Flight;
import enri.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

class DataBank2 {
	/**
	 * One Dot per accepted track line, each tagged with the short index of its key; the list is
	 * dropped at the end of the constructor.
	 */
	ArrayList<Dot> allDot = new ArrayList<Dot>();

	/**
	 * toFLT and toIndx are inverse maps between a key and a short index, handed out from 0 in
	 * first-seen order.
	 */
	Map<Short, String> toFLT = new TreeMap<Short, String>();
	Map<String, Short> toIndx = new TreeMap<String, Short>();
	/**
	 * map ends with one Flight per callsign, plus name+"a" entries for split tracks; map0 holds
	 * each split's earlier half until the renaming pass.
	 */
	Map<String, Flight> map = new TreeMap<String, Flight>();
	Map<String, Flight> map0 = new TreeMap<String, Flight>();
	ArrayList<AD2> listAD2 = new ArrayList<AD2>();
	ArrayList<FIR> listFIR = new ArrayList<FIR>();

	int cntOO, cntOD, cntDO, cntDD;
	
	@SuppressWarnings("unused")
	DataBank2(LordeRio apt, String pathCsv, int dayCount) {

		/** Aerodrome.txt, FIR_Boundary.txt読み込み */
		try {
			BufferedReader brA = new BufferedReader(new FileReader("Aerodrome.txt"));
			String line;
			while((line = brA.readLine()) != null) {
				listAD2.add(new AD2(line));
			}
			brA.close();
			BufferedReader brF = new BufferedReader(new FileReader("FIR_Boundary.txt"));
			while((line = brF.readLine()) != null) {
				listFIR.add(new FIR(line));
			}
			brF.close();
		} catch (FileNotFoundException e) {
			System.err.println(e);
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(0);
		}

		String line;
		String key;
		int tint, fp, limit, gap;
		short i, code;
		float ido, kdo, xy[];
		Flight flight;
		File file;
		BufferedReader br;

		int npoint = 0;
		short index = 0;
		
		// The two later files are found by replacing "00_12" in the given path, so a path ending
		// "_00_12.csv" also reads "_12_18.csv" and "_18_24.csv"; any missing file ends the
		// program.
		String dat2b = pathCsv.replaceAll("00_12", "12_18");
		String dat2c = pathCsv.replaceAll("00_12", "18_24");
		String pathS[] = {pathCsv, dat2b, dat2c};

		try {
			for(String path: pathS) {
				file = new File(path);
				if(!file.exists()) {
					System.err.println("Not found "+path);
					System.exit(0);
				}
				
				br = new BufferedReader(new FileReader(path));

				while ((line = br.readLine()) != null) {

					if(line.length()<40)
						continue;
					String[] part = line.split(",");
					// part: 0=時刻(hh:mm:ss) 1=便名 2=緯度 3=経度 4=高度

					key = part[1] + " " +part[5];
					String[] hms = part[0].substring(0,8).split(":");
					// Seconds since midnight, e.g. "13:05:30" gives 13*3600+5*60+30 = 47130.
					tint = Integer.parseInt(hms[0])*3600 + Integer.parseInt(hms[1])*60 + Integer.parseInt(hms[2]);
					ido = Float.parseFloat(part[2]);
					kdo = Float.parseFloat(part[3]);
					xy = Coordinate.toXY(ido, kdo);
					fp = Integer.parseInt(part[4].trim());

					if(!toIndx.containsKey(key)) {//初めてのfltkey
						toIndx.put(key, index);//indexは0スタート
						toFLT.put(index, key);
						index++;
					}
					code = toIndx.get(key);
					allDot.add(new Dot(code, tint, xy[0], xy[1]));
					npoint++;

					flight = map.get(part[1]);
					if(flight == null) {
						flight = new Flight(part[1], part[0].substring(0,8), dayCount, tint, ido, kdo, xy[0], xy[1], fp);
						map.put(part[1], flight);
					}
					else {
						// 5*60*60 = 18000 seconds, measured from sssE, the time of the callsign's
						// latest point.
						if(tint - flight.sssE > 5*60*60) {//直前の点から5時間を超えて離れているときは別のフライトとみなす
							//前半部分を退避しておく
							map0.put(part[1], flight.copy());
							map.put(part[1], new Flight(part[1],part[0].substring(0,8), dayCount, tint, ido, kdo, xy[0], xy[1], fp));
							
							gap = tint - flight.sssE;//前半の終了から後半の開始までの間隔
							
							//分割時刻（間隔の中間）を日付番号付きのキーで記録する
							String todA = Util.getTod(flight.sssE+gap/2);
							apt.bun.put(dayCount+part[1], todA);
						}
						else {
							flight.jstE = part[0].substring(0,8);
							flight.sssE = tint;
							flight.idoE = ido;
							flight.kdoE = kdo;
							flight.xE = xy[0];
							flight.yE = xy[1];
							// Non-positive altitudes are ignored; altB is only filled while it is
							// still 0, and altE follows the latest positive reading.
							if(fp>0) {
								if(flight.altB==0)
									flight.altB = fp;
								flight.altE = fp;
							}
							flight.cnt++;
						}
					}

				}//line
				br.close();
			}

			//分割した後半を name+"a" として登録し、前半を元のキーに戻す
			for(String name: map0.keySet()) {
				// map.get(name) is the later half here: it is renamed, stored under name+"a", and
				// the earlier half saved in map0 is put back under the plain callsign.
				map.get(name).name = name+"a";
				map.put(name+"a", map.get(name).copy());
				map.put(name, map0.get(name));
			}			

			// Each end at or above 20000 is matched to a FIR boundary point by findO, and each end
			// below it to an aerodrome by findD; the four counters record which of the four
			// combinations occurred.
			limit = 20000;
			for(String name: map.keySet()) {
				flight = map.get(name);
				if(flight.altB>=limit && flight.altE>=limit) {
					flight.dept = findO(flight,0);
					flight.dest = findO(flight,1);
					cntOO++;
				}
				else if(flight.altB>=limit && flight.altE<limit) {
					flight.dept = findO(flight,0);
					flight.dest = findD(flight,1);
					cntOD++;
				}
				else if(flight.altB<limit && flight.altE>=limit) {
					flight.dept = findD(flight,0);
					flight.dest = findO(flight,1);
					cntDO++;
				}
				else {
					flight.dept = findD(flight,0);
					flight.dest = findD(flight,1);
					cntDD++;
				}
			}
			for(String name: map0.keySet()) {
				System.out.printf("    split  %s\n           %s\n", map.get(name).toString3(), map.get(name+"a").toString3());
			}			
			
			for(String name: map.keySet()) {
				Flight fli = map.get(name);
				i = 0;
				// od adds 1 when Util.isDomes accepts the destination and 2 when it accepts the
				// departure, so both give 3 and neither gives 0.
				if(Util.isDomes(fli.dest))
					i += 1;
				if(Util.isDomes(fli.dept))
					i += 2;
				fli.od = i;
			}			
			
			allDot = null;
		} catch (FileNotFoundException e) {
			System.err.println(e);
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(0);
		}
		
		System.err.printf("    OO     %4d\n", cntOO);
		System.err.printf("    OD     %4d\n", cntOD);
		System.err.printf("    DO     %4d\n", cntDO);
		System.err.printf("    DD     %4d\n", cntDD);
		
		System.err.printf("    total  %4d\n", map.size());

	}
	
	
	//始点(point=0)または終点(point=1)に最も近いFIR境界点の名前を返す
	String findO(Flight flight, int point)
	{
		double a1, a2;
		// Starting the best distance at 1000 means only points closer than that can win; if none
		// is, "----" is returned.
		a1 = 1000;
		String best =null;
		double X=flight.xB, Y=flight.yB, x, y;
		if(point==1) {
			X=flight.xE;
			Y=flight.yE;
		}

		for(FIR fir: listFIR) {
			x = (X - fir.x);
			y = (Y - fir.y);
			a2 = Math.sqrt(x*x+y*y);
			if(a1 > a2) {
				a1 = a2;
				best = fir.name;
			}
		}
		
		if(best==null) {
			System.err.printf("findO error at %s\n", flight);
			return "----";
		}
		return best;
	}
	
	//始点(point=0)または終点(point=1)に最も近い空港名を返す。距離5未満なら即決
	String findD(Flight flight, int point)
	{
		double a1, a2;
		a1 = 100;
		String best =null;
		double X=flight.xB, Y=flight.yB, x, y;
		if(point==1) {
			X=flight.xE;
			Y=flight.yE;
		}

		for(AD2 ad2: listAD2) {
			x = (X - ad2.x);
			y = (Y - ad2.y);
			a2 = Math.sqrt(x*x+y*y);
			// A distance under 5 returns at once the first such aerodrome in list order, which may
			// not be the nearest; otherwise the nearest under 100 wins, else "----".
			if(a2<5) {
				return ad2.name;
			}
			if(a1 > a2) {
				a1 = a2;
				best = ad2.name;
			}
		}//aD2
		
		if(best==null) {
			System.err.printf("findD error at %s\n", flight);
			return "----";
		}
		return best;
	}


}
