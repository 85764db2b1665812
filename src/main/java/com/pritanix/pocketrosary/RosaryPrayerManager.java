/*
 * Builds four fixed lists of prayers from string and drawable resources when constructed, and
 * hands them out by group and position through getPrayer. The group is one of the Prayer index
 * constants. The position follows the order in which the constructor adds entries, so inserting or
 * reordering an add call shifts every later position. getPrayer does not reject a bad position: a
 * negative or too large position yields the last prayer of that group, and an unknown group yields
 * the first traditional prayer.
 */
package com.pritanix.pocketrosary;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

public class RosaryPrayerManager 
{
	/**
	 * Six general rosary prayers; like the other non-mystery lists, its entries pass empty strings
	 * and 0 for the other Prayer arguments.
	 */
	private ArrayList<Prayer> RosaryPrayerArrayList = new ArrayList<Prayer>();
	private ArrayList<Prayer> DivineMercyPrayerArrayList = new ArrayList<Prayer>();
	private ArrayList<Prayer> TraditionalPrayerArrayList = new ArrayList<Prayer>();
	/**
	 * Twenty mysteries in set order, five each: joyful, sorrowful, glorious, luminous; for
	 * example, the third sorrowful mystery sits at 5 + 2 = 7.
	 */
	private ArrayList<Prayer> MysteriesPrayerArrayList = new ArrayList<Prayer>();
    
	/**
	 * Returns the list element itself, so callers share the same Prayer objects across calls.
	 */
	public  Prayer getPrayer(int GroupID, int nThPrayer)
    {
    	Prayer temp;
    	switch(GroupID)
    	{
    	  	case Prayer.ROSARY_PRAYER_INDEX: // Rosary general prayers
    	  		
    	  		if(nThPrayer >= 0 && nThPrayer < RosaryPrayerArrayList.size())
    	  		{
    	  			
    	  			temp = RosaryPrayerArrayList.get(nThPrayer);
    	  		}
    	  		else
    	  		{
    	  			// An out-of-range position falls back to the last entry; e.g. the Divine Mercy
    	  			// group with position 7 or -1 gives index 3, the three o'clock prayer. The
    	  			// list is never empty because the constructor fills every group.
    	  			temp = RosaryPrayerArrayList.get(RosaryPrayerArrayList.size()-1);
    	  		}
    	  		
    	  	break;
    	    
    	  	case Prayer.DIVINE_MERCY_PRAYER_INDEX: // Devine Mercy Prayers
    	  		
    	    		if(nThPrayer >= 0 && nThPrayer < DivineMercyPrayerArrayList.size())
    	  			{
    	    			
    	    			temp = DivineMercyPrayerArrayList.get(nThPrayer);
    	  			}
    	  			else
    	  			{
    	  				temp = DivineMercyPrayerArrayList.get(DivineMercyPrayerArrayList.size()-1);
    	  			}
    	  		
    	  	break;
    	  	
    	  	case Prayer.TRADITIONAL_PRAYER_INDEX:
    	  		
    	  			if(nThPrayer >= 0 && nThPrayer < TraditionalPrayerArrayList.size())
    	  			{
    	  				temp = TraditionalPrayerArrayList.get(nThPrayer);
    	  			}
    	  			else
    	  			{
    	  				temp = TraditionalPrayerArrayList.get(TraditionalPrayerArrayList.size()-1);
    	  			}
    	  		
    	  	break;
    	  	
    	  	case Prayer.MYSTERIES_PRAYER_INDEX:
    	  		
    	    		if(nThPrayer >= 0 && nThPrayer < MysteriesPrayerArrayList.size())
    	  			{
    	  				temp = MysteriesPrayerArrayList.get(nThPrayer);
    	  			}
    	    		else
    	  			{
    	  				temp = MysteriesPrayerArrayList.get(MysteriesPrayerArrayList.size()-1);
    	  			}
    	  		
    	  		break;
    	       		
    	    default:
    	    	// Any unknown group id, whatever the position, returns the sign of the cross,
    	    	// position 0 of the traditional list.
    	    	temp = TraditionalPrayerArrayList.get(0);
    	    	   
    	}      	
    	return temp;
    }
    
    /**
     * Resources are read once here; the context is passed on to each Prayer and not stored by the
     * manager.
     */
    public  RosaryPrayerManager(Context context)
    {      	
    	 Resources res = context.getResources();
    	 
    	 // Rosary group positions 0 to 5, in this order: rosary prayer, Hail Holy Queen, O my
    	 // Jesus, Memorare, Angelus, litanies.
    	 RosaryPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.rosaryPrayer), "",0));
    	 RosaryPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.hailHolyQueen), "",0));
    	 RosaryPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.ohMyJesus), "",0));
    	 RosaryPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.theMemorare), "",0));
    	 RosaryPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.theAngelus), "",0));
    	 RosaryPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.loretoLitanies), "",0));
    	 	
    	 DivineMercyPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.DM_eternalFather), "",0));
    	 DivineMercyPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.DM_forTHeSake), "",0));
    	 DivineMercyPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.DM_holyGod), "",0));
    	 DivineMercyPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.DM_3OClockPrayer), "",0));
    	 	 
    	 // Traditional group positions 0 to 7; the sign of the cross at 0 is also the fallback for
    	 // unknown groups.
    	 TraditionalPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.theSignOfTheCross), "",0));
    	 TraditionalPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.theLordsPrayer), "",0));
    	 TraditionalPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.theHailMary), "",0));
    	 TraditionalPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.gloryBeToTheFather), "",0));
    	 TraditionalPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.theApostlesCreed), "",0));
    	 TraditionalPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.actofContrition), "",0));

    	 TraditionalPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.prayerBeforeMeals), "",0));
    	 TraditionalPrayerArrayList.add(new Prayer(context, "",res.getString(R.string.guradianAngelPrayer), "",0));
    	 
    	 // Mystery entries pass a title, a description and a drawable, unlike the plain prayers
    	 // above.
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.joyful1),res.getString(R.string.djoyful1), "",R.drawable.joyful1));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.joyful2),res.getString(R.string.djoyful2), "",R.drawable.joyful2));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.joyful3),res.getString(R.string.djoyful3), "",R.drawable.joyful3));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.joyful4),res.getString(R.string.djoyful4), "",R.drawable.joyful4));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.joyful5),res.getString(R.string.djoyful5), "",R.drawable.joyful5));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.sorrowful1),res.getString(R.string.dsorrowful1), "",R.drawable.sorrowful1));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.sorrowful2),res.getString(R.string.dsorrowful2), "",R.drawable.sorrowful2));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.sorrowful3),res.getString(R.string.dsorrowful3), "",R.drawable.sorrowful3));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.sorrowful4),res.getString(R.string.dsorrowful4), "",R.drawable.sorrowful4));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.sorrowful5),res.getString(R.string.dsorrowful5), "",R.drawable.sorrowful5));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.glorious1),res.getString(R.string.dglorious1), "",R.drawable.glorious1));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.glorious2),res.getString(R.string.dglorious2), "",R.drawable.glorious2));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.glorious3),res.getString(R.string.dglorious3), "",R.drawable.glorious3));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.glorious4),res.getString(R.string.dglorious4), "",R.drawable.glorious4));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.glorious5),res.getString(R.string.dglorious5), "",R.drawable.glorious5));
    	 // Luminous entries come last, at positions 15 to 19.
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.luminous1),res. getString(R.string.dluminous1), "",R.drawable.luminous1));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.luminous2),res.getString(R.string.dluminous2), "",R.drawable.luminous2));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.luminous3),res.getString(R.string.dluminous3), "",R.drawable.luminous3));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.luminous4),res.getString(R.string.dluminous4), "",R.drawable.luminous4));
    	 MysteriesPrayerArrayList.add(new Prayer(context, res.getString(R.string.luminous5),res.getString(R.string.dluminous5), "",R.drawable.luminous5));
    	 
    }
}
