/*
 * Builds a fixed, ordered table of 20 Mystery records, five for each set. Each record pairs an
 * image, a title string, a reflection string and a raw audio resource. Joyful mysteries take
 * indexes 0–4, sorrowful 5–9, glorious 10–14 and luminous 15–19. So the index for a set and a
 * 0-based step is set * MYSTERIES + step; for example GLORIOUS (2) * 5 + 2 = 12 is the third
 * glorious mystery. The list is filled once in the constructor and is only read afterwards through
 * getMysteryPosition.
 */
package com.pritanix.pocketrosary;

import java.util.ArrayList;

public class MysteryArray {
	/**
	 * These set numbers match the order of the four blocks added in the constructor; reordering
	 * either one alone makes the index arithmetic pick the wrong set.
	 */
	public static int JOYFUL = 0;
    public static int SORROWFUL = 1;
    public static int GLORIOUS = 2;
    public static int LUMINOUS = 3;
	
    /**
     * Number of mysteries in each set. It is both the size of each block and the stride between
     * sets.
     */
    public static int MYSTERIES = 5;
    
	/**
	 * Holds the 20 records in insertion order; the position is the only lookup key.
	 */
	private ArrayList<Mystery> MysteryArrayList;

	/**
	 * Insertion order is the contract: each add appends at the next index, so moving, inserting or
	 * removing an entry shifts every later index and every set after it.
	 */
	public MysteryArray(){
		MysteryArrayList = new ArrayList<Mystery>();

		//JOYFUL MYSTERIES
		//1. The Annunciation
		MysteryArrayList.add(
				new Mystery(
					  R.drawable.joyful1 
					, R.string.joyful1
					, R.string.djoyful1
					, R.raw.joyfull1
				)
		);
		//2. The Visitation
		MysteryArrayList.add(
				new Mystery(
					  R.drawable.joyful2 
					, R.string.joyful2
					, R.string.djoyful2
					, R.raw.joyfull2
				)
		);
		//3. The Nativity of Jesus
		MysteryArrayList.add(
				new Mystery(
					  R.drawable.joyful3 
					, R.string.joyful3
					, R.string.djoyful3
					, R.raw.joyfull3
				)
		);
		//4. The Presentation
		MysteryArrayList.add(
				new Mystery(
					  R.drawable.joyful4 
					, R.string.joyful4
					, R.string.djoyful4
					, R.raw.joyfull4
				)
		);
		//5. The Finding in the Temple
		MysteryArrayList.add(
				new Mystery(
					  R.drawable.joyful5
					, R.string.joyful5
					, R.string.djoyful5
					, R.raw.joyfull5
				)
		);
		//SORROWFUL MYSTERIES
		//1. The Agony in the Garden
		MysteryArrayList.add(
				new Mystery(
					  R.drawable.sorrowful1 
					, R.string.sorrowful1
					, R.string.dsorrowful1
				    , R.raw.sorrowful1
	            )
	    );
	    //2. The Scourging at the Pillar
		MysteryArrayList.add(
				new Mystery(
					  R.drawable.sorrowful2 
					, R.string.sorrowful2
					, R.string.dsorrowful2
	                , R.raw.sorrowful2
	            )
	    );
	    //3. The Crowning with Thorns
		MysteryArrayList.add(
				new Mystery(
					  R.drawable.sorrowful3 
					, R.string.sorrowful3
					, R.string.dsorrowful3
	                , R.raw.sorrowful3
	            )
	    );
	    //4. The Carrying of the Cross
		MysteryArrayList.add(
				new Mystery(
					  R.drawable.sorrowful4 
					, R.string.sorrowful4
					, R.string.dsorrowful4
	                , R.raw.sorrowful4
	            )
	    );
	    //5. The Crucifixion
		MysteryArrayList.add(
				new Mystery(
					  R.drawable.sorrowful5 
					, R.string.sorrowful5
					, R.string.dsorrowful5
	                , R.raw.sorrowful5
	            )
	    );
		
		//GLORIOUS MYSTERIES
		//1. The Resurrection
		MysteryArrayList.add(
				new Mystery(
					R.drawable.glorious1
					, R.string.glorious1
					, R.string.dglorious1
                  , R.raw.glorious1
              )
      );
      //2. The Ascension
		MysteryArrayList.add(
				new Mystery(
					R.drawable.glorious2
					, R.string.glorious2
					, R.string.dglorious2
                  , R.raw.glorious2
              )
      );
      //3. The Descent of the Holy Spirit
		MysteryArrayList.add(
				new Mystery(
					R.drawable.glorious3
					, R.string.glorious3
					, R.string.dglorious3
                  , R.raw.glorious3
              )
      );
      //4. The Assumption
		MysteryArrayList.add(
				new Mystery(
					R.drawable.glorious4
					, R.string.glorious4
					, R.string.dglorious4
                  , R.raw.glorious4
              )
      );
      //5. The Coronation
		MysteryArrayList.add(
				new Mystery(
					R.drawable.glorious5
					, R.string.glorious5
					, R.string.dglorious5
                  , R.raw.glorious5
              )
      );
		
		//LUMINOUS MYSTERIES
		//1. The Baptism of the Lord
		MysteryArrayList.add(
				new Mystery(
					R.drawable.luminous1
					, R.string.luminous1
					, R.string.dluminous1
					, R.raw.luminous1
			  )
	  );
	  //2. The Wedding Feast at Cana
		MysteryArrayList.add(
				new Mystery(
					R.drawable.luminous2
					, R.string.luminous2
					, R.string.dluminous2
					, R.raw.luminous2
		  )
	  );
	  //3. The Proclamation of the Kingdom of God
		MysteryArrayList.add(
				new Mystery(
					R.drawable.luminous3
					, R.string.luminous3
					, R.string.dluminous3
					, R.raw.luminous3
		  )
	  );
	  //4. The Transfiguration
		MysteryArrayList.add(
				new Mystery(
					R.drawable.luminous4
					, R.string.luminous4
					, R.string.dluminous4
					, R.raw.luminous4
		  )
	  );
	  //5. The Institution of the Eucharist
		MysteryArrayList.add(
				new Mystery(
					R.drawable.luminous5
					, R.string.luminous5
					, R.string.dluminous5
					, R.raw.luminous5
			  )
		  );
	}

	/**
	 * Returns the record at pos with no range check, so a pos outside 0–19 makes ArrayList.get
	 * throw IndexOutOfBoundsException. For example, LUMINOUS (3) * 5 + 4 = 19 is the last entry.
	 */
	public Mystery getMysteryPosition(int pos){
		return MysteryArrayList.get(pos);
	}
}
