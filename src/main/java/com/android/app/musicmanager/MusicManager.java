/*
 * Keeps one looping background MediaPlayer shared by every caller, with the track chosen by a code
 * where 2 selects the divine mercy resource and any other value the gounod resource. start records
 * the code, then resumes the existing player if it is idle, or builds a fresh player from the
 * matching raw resource when none exists or resuming throws. pause, stop and release act on that
 * same static player and silently swallow any exception.
 */
package com.android.app.musicmanager;

import android.content.Context;
import android.media.MediaPlayer;

import com.pritanix.pocketrosary.R;

public class MusicManager {
    public static final int ROSARY_MUSIC = 1;
    public static final int DIVINE_MERCY_MUSIC = 2;
    /**
     * Last code passed to start, defaulting to the rosary track; getMusicIndex reports it.
     */
    private static int mediaPlayerSelectMusic = ROSARY_MUSIC;
    /**
     * Null until the first start; release frees the player but leaves this field pointing at it.
     */
    public static MediaPlayer background;

    public static void start(Context mContext, int mediaPlayerSelectMusicTemp){
        mediaPlayerSelectMusic = mediaPlayerSelectMusicTemp;
        // With a player present, the track code is only used if resuming fails, so passing a new
        // code while music plays does not switch tracks.
        if(background != null) {
            try {
                if (!background.isPlaying()) {
                    background.setLooping(true);
                    background.start();
                }
            }
            catch(Exception e){
                // Reached when the player is unusable, such as after release, where isPlaying
                // throws IllegalStateException; the old player is freed and a new one built for
                // the current code.
                background.release();
                switch (mediaPlayerSelectMusic) {
                    case ROSARY_MUSIC:
                        background = MediaPlayer.create(mContext, R.raw.gounod);
                        break;
                    case DIVINE_MERCY_MUSIC:
                        background = MediaPlayer.create(mContext, R.raw.youarenear);
                        break;
                    default:
                        background = MediaPlayer.create(mContext, R.raw.gounod);
                        break;
                }
                try {
                    background.setLooping(true);
                    background.start();
                }
                catch(Exception e1){}
            }
        }
        else{
            // Any code other than DIVINE_MERCY_MUSIC, for example 0 or 3, falls to the default and
            // plays the gounod resource.
            switch(mediaPlayerSelectMusic){
                case ROSARY_MUSIC:
                    background = MediaPlayer.create(mContext, R.raw.gounod);
                    break;
                case DIVINE_MERCY_MUSIC:
                    background = MediaPlayer.create(mContext, R.raw.youarenear);
                    break;
                default:
                    background = MediaPlayer.create(mContext, R.raw.gounod);
                    break;
            }
            // MediaPlayer.create returns null when it cannot prepare the resource, so these calls
            // then throw and the empty catch leaves music off.
            try {
                background.setLooping(true);
                background.start();
            }
            catch(Exception e){ }
        }
    }

    public static void release(){
        try {
            if (background != null) {
                if(background.isPlaying()){
                    background.stop();
                }
                background.release();
            }
        }
        catch(Exception e){}
    }

    public static void pause(){
        try {
            if (background != null) {
                if (background.isPlaying()) {
                    background.pause();
                }
            }
        }
        catch(Exception e){}
    }

    public static void stop(){
        try {
            if(background != null) {
                    background.stop();
            }
        }
        catch(Exception e){}
    }


    public static int getMusicIndex() {
        return mediaPlayerSelectMusic;
    }
}
