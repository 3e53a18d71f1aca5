/*
 * Entry point that reads a directory of radar tracks covering seven days and writes copies of the
 * track files with departure and destination added. Files named trk*_00_12.csv are taken in sorted
 * name order, and each starts a DataBank2 whose index 0 to 6 matches its date in dat. Flights in
 * consecutive days that end just before midnight and resume just after it share their start, end,
 * departure and destination. Each argument directory's trk files are then rewritten as apt files.
 * The bun map is filled by the DataBank2 constructors and read while writing output.
 */
package lordeRio;

import enri.Coordinate;
import enri.Flight;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class LordeRio {
	public static void main(String[] args) {
		if(args.length==0) {
			System.err.println("usage: java -jar LordeRio.jar dirRDP [dirSur]");
			System.exit(0);
		}
		else {
			new LordeRio(args);
		}
	}

	
	/**
	 * dat and db2 are parallel by day index, which is also the dayCount each DataBank2 uses in bun
	 * keys.
	 */
	String[] dat = new String[7];
	DataBank2[] db2 = new DataBank2[7];
	Map<String, String> bun = new HashMap<String, String>();

	//コンストラクタ
	LordeRio(String args[]) {

		String d;
		Flight fli;
		
		Coordinate.setOrigin(35.0, 135.0, 1.0);//地理座標

		File file = new File(args[0]);
		if(!file.isDirectory()) {
			System.err.println("ディレクトリではありません "+args[0]);
			System.exit(0);
		}

		//trk*_00_12.csv を日付順に読み込む
		int cnt = 0;
		String[] saTrk = file.list();
		Arrays.sort(saTrk);
		for(String trk: saTrk) {
			if(trk.startsWith("trk") && trk.endsWith("_00_12.csv")) {
				System.out.println(trk.substring(0,11));
				// The eight characters after "trk" are taken as the date.
				d = trk.substring(3,11);//yyyymmdd
				dat[cnt] = d;
				db2[cnt] = new DataBank2(this, args[0]+File.separator+trk, cnt);
				cnt++;
			}
		}
		// Exactly seven matching files are required.
		if(cnt!=7)  {
			System.err.println("RDPデータが７日分揃っていません");
			System.exit(0);
		}
		
		//日付をまたぐフライト（当日23:59以降に終わり翌日00:01前に始まる）の始点・終点を統一する
		Flight fliB=null, fliC=null;
		int i;
		for(i=0; i<6; i++) {
			Map<String, Flight> mapA = db2[i].map;//map[今日]
			Map<String, Flight> mapB = db2[i+1].map;//map[明日]
			for(String key: mapA.keySet()) { 
				fliC = mapA.get(key);
				fliB = mapB.get(key);
	
				// Joins the pair when today's last point is after 86340 seconds (23:59:00) and
				// tomorrow's first is before 60 seconds; e.g. sssE 86350 and sssB 20 qualify.
				if(fliB != null && (60*60*24-60) < fliC.sssE && fliB.sssB < 60) {
					fliC.dddE = fliB.dddE;
					fliC.sssE = fliB.sssE;
		
					fliC.dest = fliB.dest; //dept.destの統一
		
					fliB.dddB = fliC.dddB;
					fliB.sssB = fliC.sssB;
		
					fliB.dept = fliC.dept; //dept.destの統一
				}
			}//for
		}
		
		if(false) try {
			PrintWriter sw = null;
			for(int j=0; j<7; j++) {
				sw = new PrintWriter(new BufferedWriter(new FileWriter("DeptDest_"+dat[j]+".csv")));
				
				Map<String, Flight> dep = db2[j].map;
				
				for(String key: dep.keySet()) {
					fli = dep.get(key);
					sw.println(fli.toString2(dat));
				}
				sw.close();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			System.exit(0);
		}
		
		System.out.println();
		// Every argument directory is rewritten, but the dates found in its trk files must be
		// among the seven in dat or the program exits.
		for(String fn: args) {
			System.err.println(fn);
			output(fn, new File(fn));
		}
	
		System.out.print("Finish\n");
	}

	//trk*ファイルに出発地・目的地を付けて apt*ファイルに書き出す
	void output(String path, File dir) {
		try {
			Flight flight;
			PrintWriter sw = null;
			String[] saName = dir.list();
			Arrays.sort(saName);
			for(String name: saName) {
				if(name.startsWith("trk")) {
					// Names starting "trk2" hold the date right after "trk"; other trk names are
					// read from characters 12 to 20.
					if(name.startsWith("trk2")) {
						d = name.substring(3,11);//yyyymmdd
					}
					else {
						d = name.substring(12,20);//yyyymmdd
					}
					
					// Linear search for the day index; reaching 7 means the date is not loaded.
					for(i=0; i<7 && !dat[i].equals(d); i++)
						;
					if(i==7) {
						System.err.printf("日付 error %s\n", d);
						System.exit(0);
					}
					map = db2[i].map;
					String pth = name.replaceAll("trk", "apt");
					System.out.println("    "+pth);
					BufferedReader br = new BufferedReader(new FileReader(path+File.separator+name));
					sw = new PrintWriter(new BufferedWriter(new FileWriter(path+File.separator+pth)));
					while ((line = br.readLine()) != null) {
						if(line.length()<40)
							continue;
		
						part = line.split(",");
						flight = map.get(part[1]);

						//分割時刻以降は後半("a"付き)のフライトを使う
						if(bun.containsKey(i+part[1]) && bun.get(i+part[1]).compareTo(line.substring(0,8))<=0) {
							flight = map.get(part[1]+"a");
							if(i<6) {
								Flight fliA = db2[i+1].map.get(part[1]);
								// The earlier midnight join matched only equal keys, so a later
								// half named name+"a" is joined here with the next day's plain
								// callsign, which is then renamed to match.
								if(fliA != null && 60*60*24-60 < flight.sssE && fliA.sssB < 60) {//日付をまたぐとき
									fliA.name = part[1]+"a";
									flight.dddE = fliA.dddE;
									flight.sssE = fliA.sssE;
									flight.dest = fliA.dest;
									fliA.dddB = flight.dddB;
									fliA.sssB = flight.sssB;
									fliA.dept = flight.dept;
								}
							}
						}
						String dan = part[1], dept = "----", dest = "----";
						if(flight != null) {
							dan = flight.name;//"a"を付けうる
							
							dept = flight.dept;
							dest = flight.dest;
						}
						
						// The callsign is left-aligned in 8 characters and departure and
						// destination in 7; "----" is written when the callsign has no Flight.
						sw.printf("%s,%-8s,%s,%s,%s,%s,%-7s,%-7s\n", part[0], dan, part[2],part[3],part[4],part[5], dept, dest);
					}
					sw.close();
				}
			}
			System.out.println();
		}
		catch(Exception e) {
			e.printStackTrace();
			System.exit(0);
		}
	}


	/**
	 * Scratch fields that output reuses across files and lines.
	 */
	String[] part;
	int i;
	Map<String, Flight> map;
	String d, line;
	
}
