/*
 * Maps the chosen chaplet to the layout, background, frame drawable and font asset to use. Divine
 * Mercy gets its own set of resources, and any other choice gets the rosary set.
 */
package com.pritanix.pocketrosary;

public class ThemeManager 
{
	static final int ROSARY_CHAPLET = 1;
	static final int DIVINE_MERCY_CHAPLET = 2;
	
	/**
	 * Static, so the latest constructor call decides what every ThemeManager instance returns.
	 */
	private static int ChapletSelect = ROSARY_CHAPLET;
	
	public int getThemeContentXMLID()
	{
		int OutputID;
		if(ChapletSelect == DIVINE_MERCY_CHAPLET)
		{
			OutputID = R.layout.devinemercy;
		}
		else
		{
			OutputID = R.layout.rosary;
		}
		return OutputID;
	}
	
	public int getThemebackgroundID()
	{
		int OutputID;
		if(ChapletSelect == DIVINE_MERCY_CHAPLET)
		{		
			OutputID = R.drawable.divine_mercy_background0;
		}
		else
		{		
			OutputID = R.drawable.fatima;
		}
		
		return OutputID;
		
	}

	public int getPrayerFrameBackground()
	{
		int OutputID;
		if(ChapletSelect == DIVINE_MERCY_CHAPLET)
		{		
			OutputID = R.drawable.samplebeads;
		}
		else
		{		
			OutputID = R.drawable.blacktransframe;
		}
		return OutputID;
	}
	
	
	public String getThemeTextFont()
	{
		String font;
		if(ChapletSelect == DIVINE_MERCY_CHAPLET)
		{	
			font = "fonts/calibri.ttf";  
		}
		else
		{				                        
			 font = "fonts/mtcorsivaa.ttf";
		}
		
		return font;
	}
	
    public   ThemeManager(int Chaplet)
    {      		
    	// Other values fall back to the rosary; e.g. ThemeManager(3) behaves like ROSARY_CHAPLET.
    	if(Chaplet == DIVINE_MERCY_CHAPLET || Chaplet == ROSARY_CHAPLET)
    	{
    		ChapletSelect = Chaplet;
    	}
    	else
    	{
    		ChapletSelect = ROSARY_CHAPLET;
    	}

    }
}
