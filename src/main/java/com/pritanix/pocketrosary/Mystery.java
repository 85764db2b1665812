/*
 * Holds the four Android resource IDs for one mystery: image, title, reflection text and audio.
 * They are set once in the constructor and only read back through the getters.
 */
package com.pritanix.pocketrosary;

public class Mystery {
	private int mysteryImageID;
    private int mysteryTitleID;
    private int mysteryReflectID;
    private int mysteryAudioID;

    public Mystery(int image, int textTitle, int textReflect, int audio)
    {
        mysteryImageID = image;
        mysteryTitleID = textTitle;
        mysteryReflectID = textReflect;
        mysteryAudioID = audio;
    }
    
    public int getImage ( ) 	{   return mysteryImageID;  }
    public int getTitle ( ) 	{   return mysteryTitleID;  }
    public int getReflect ( ) 	{   return mysteryReflectID;}
    public int getAudio ( )     {   return mysteryAudioID;}
}
