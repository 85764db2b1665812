/*
 * Maps a size index to a preset font size, and converts a percentage of the screen width into
 * pixels.
 */
package com.pritanix.pocketrosary.textsize;

import android.content.Context;
import android.util.DisplayMetrics;

public class RosaryText {

    public static float DELTA_SIZE = 1.0f;
    public static float XSMALL     = 4.0f;
    public static float SMALL      = 6.0f;
    public static float MEDIUM     = 8.0f;
    public static float LARGE      = 10.0f;
    public static float XLARGE     = 12.0f;
    public static float XXLARGE    = 14.0f;
    public static int BASESIZE     = 480;

    /*
    *  return the size of the font
     */
    public static float getSize(int SizeNum){

        // Indices 0 to 5 pick XSMALL through XXLARGE in order, and any other index, negatives
        // included, falls back to XSMALL; for example, 3 gives LARGE, which is 10.0.
        return(SizeNum == 0 ?  XSMALL :
                  (SizeNum == 1 ?  SMALL :
                  (SizeNum == 2 ? MEDIUM :
                      (SizeNum == 3 ?  LARGE :
                          (SizeNum == 4 ?  XLARGE :
                              (SizeNum == 5 ?  XXLARGE : XSMALL))))));
    }

    /*
    *  size is a percentage of the screen width; returns it in pixels
     */
    public static float getDPValue(float size, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The size is divided by 100 before scaling, so a size of 8 on a screen 1080 pixels wide
        // gives 0.08 × 1080 = 86.4 pixels.
        return (float)(size/100.0) * metrics.widthPixels;
    }

}
