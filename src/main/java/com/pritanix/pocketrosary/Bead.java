/*
 * Holds one bead's position in a fixed frame coordinate system together with its prayer id, audio
 * id and vibration length. Static sizes shared by all beads convert those positions into the
 * current parent view size, so each setter rescales every bead at once.
 */
package com.pritanix.pocketrosary;

public class Bead {
    private static float BeadParentViewScreenWidth = 170f;
    private static float BeadParentViewScreenHeight = 240f;
    private static float BeadFrameWidth = 195f;
    private static float BeadFrameHeight = 275f;
    private float x_pos, y_pos;
    private int prayerID, audioPrayer;
    private long vibeDuration;

    public Bead(float x, float y, int prayer, int audio, long vibe){
        x_pos = x; y_pos = y;
        prayerID = prayer;
        audioPrayer = audio;
        vibeDuration = vibe;
    }

    public static void setGlobalBeadParentViewScreenSize(float width, float height){
        BeadParentViewScreenWidth = width; BeadParentViewScreenHeight = height;
    }

    /**
     * These are the divisors for every bead's position; a zero width or height makes the scaled
     * coordinates infinite or NaN.
     */
    public static void setGlobalBeadFrameSize(float width, float height){
        BeadFrameWidth = width; BeadFrameHeight = height;
    }

    // Scales the bead position from frame coordinates to the parent view size
    public float getBeadX(){
        // With the default sizes, x_pos 97.5 gives 170 * (97.5 / 195) = 85.
        return BeadParentViewScreenWidth * (x_pos / BeadFrameWidth);
    }

    public float getBeadY(){
        // With the default sizes, y_pos 137.5 gives 240 * (137.5 / 275) = 120.
        return BeadParentViewScreenHeight * (y_pos / BeadFrameHeight);
    }

    public int getPrayerID(){
        return prayerID;
    }

    public int getAudioPrayerID(){
        return audioPrayer;
    }

    public long getVibeDuration(){
        return vibeDuration;
    }


}
