/*
 * Holds one prayer's title, two body texts and an image resource ID, all fixed at construction;
 * the getters return them unchanged except for the image.
 */
package com.pritanix.pocketrosary;

import android.content.Context;

public class Prayer {
	private String PrayerTitle;
	private String Prayerbodytext1;
	private String Prayerbodytext2;
	private int PrayerImageResource;
	Context cThis;
	
	/* Prayer category indexes */
	public static final int ROSARY_PRAYER_INDEX = 0;
	public static final int DIVINE_MERCY_PRAYER_INDEX = 1;
	public static final int TRADITIONAL_PRAYER_INDEX = 2;
	public static final int MYSTERIES_PRAYER_INDEX = 3;
	
	public Prayer(Context c, String Title, String Body1, String Body2, int Imageview){
		PrayerTitle = Title;
		Prayerbodytext1 = Body1;
		Prayerbodytext2 = Body2;
		PrayerImageResource = Imageview;
		cThis = c;
	}
	
	public String getPrayerTitle(){
		return PrayerTitle;
	}
	
	public String getPrayerbodytext1(){
		return Prayerbodytext1;
	}
	
	public String getPrayerbodytext2(){
		return Prayerbodytext2;
	}

	public int getPrayerImagResource(){
		// A resource ID is never 0, so 0 means no image, and callers then get samplebeads instead
		// of an invalid ID.
		if(PrayerImageResource != 0){
			return PrayerImageResource;
		}
		else{
			return R.drawable.samplebeads;		
		}
	}
}
