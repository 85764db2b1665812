/*
 * Runs the screen for praying a rosary or a divine mercy chaplet bead by bead. A BeadArray holds
 * the current place in the prayer sequence. Next, Prev, the recitation clip's completion callback
 * and the reset dialog all go through toNextBead, which moves that place, shows its prayer text,
 * may play its audio clip and hands mystery beads off to RosaryMysteries. A background thread
 * posts a tick about every 60 ms to a main-thread Handler, which slides the BeadSelector toward
 * the current bead, scrolls the text along with the audio and renders the RosaryDrawer bitmap once
 * the layout has a size. Settings and progress live in the default SharedPreferences under keys
 * that SetData picks per chaplet, so SetData must run before any preference is read.
 */
package com.pritanix.pocketrosary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.app.musicmanager.MusicManager;
import com.pritanix.pocketrosary.textsize.RosaryText;

public class Rosary extends Activity {
BeadSelector bead = null;
RosaryDrawer drawRosary=null;
/**
 * Target pixel position of the bead highlight for the current bead; each handler tick moves
 * bead.x_pos/y_pos a step toward xMove/yMove.
 */
double xMove;
double yMove;
RelativeLayout foregroundRelativeLayout;
LinearLayout foregroundLinearLayout, ChapletBackground, ChapletPrayerTextBackground;
Animation in, out;
Bundle extras;
Typeface tf, tf2, tf3;
private MediaPlayer recite;
MediaPlayer.OnCompletionListener whenComplete;
/**
 * While true, toNextBead does nothing. It is set when a mystery screen is launched and when Back
 * is handled, and cleared in onActivityResult and onResume.
 */
private boolean lockFlag;
Thread myRefreshThread=null;
/**
 * Decides whether onPause or onStop pauses the background music; startMysteries sets it, and
 * onResume and Back clear it.
 */
private boolean continueBackgroundMusic = false;
private int ChapletSelect = ROSARY_CHAPLET_SELECT;

//Views
ScrollView scr;
Button PrevButton,NextButton,ReciteButton;
TextView tx;

//declare
static final int NEXT_BUTTON=456, PREV_BUTTON=457, CURRENT_SELECT=458, RESET_BEADS=400;
/**
 * Preference key names, static and not final because SetData rewrites them per chaplet, so every
 * instance and any other reader sees the keys of the most recently created chaplet.
 */
static String ROSARY_BEAD_COUNT = "rosaryBeadCount", ROSARY_SET = "rosarySet", ROSARY_ENABLE_RECITE = "recitation", ROSARY_CROSS 
		= "rosaryCross", ROSARY_CENTER_PIECE="rosaryCenterPiece", 
		ROSARY_NORMAL_BEAD="rosaryNormalBead", ROSARY_DECADE_BEAD="rosaryDecadeBead", ROSARY_CONNECTOR="rosaryConnector", ROSARY_MYSTERIES_SETTINGS = "rosaryMysteriesSettings"
		, ROSARY_TEXTSIZE_SETTINGS = "rosaryTextSizeSettings",ROSARY_BG_MUSIC_SETTINGS = "rosaryBGMusixSettings", 
		ROSARY_SMOOTH_ANIMATION_SETTINGS = "rosarySmoothAnimationSettings", ROSARY_VIBRATE_SETTINGS = "rosaryVibrateSettings", ROSARY_BACKGROUND_IMAGE = "rosarybackgroundImage";
	//Rosary mystery settings
	public static final int ROSARY_MYSTERIES_SETTING_AUTO =0, ROSARY_MYSTERIES_SETTING_AUTO_NO_LUMINOUS=1, ROSARY_MYSTERIES_SETTING_JOYFUL = 2
			, ROSARY_MYSTERIES_SETTING_SORROWFUL = 3, ROSARY_MYSTERIES_SETTING_GLORIOUS = 4, ROSARY_MYSTERIES_SETTING_LUMINOUS = 5;
	
	//handler messages
			protected static final int UPDATEMESSAGE = 0x1111;
			/**
			 * Only UPDATEMESSAGE is handled by the handler below, and the timer thread sends
			 * nothing else.
			 */
			protected static final int UPDATEROSARYBEAD = 0x2222;
			protected static final int UPDATEROSARYDRAW = 0x3333;
	
	BeadArray beadArray;

	//Services
	ThemeManager themeManager;
	Toast toaster;
	/**
	 * Saved resume point of paused recitation: audioPrayerPos is the offset in ms within the clip
	 * and beadPrayerPos the bead index it belonged to. Next and Prev set beadPrayerPos to -1 so
	 * that offset is never applied on another bead.
	 */
	int audioPrayerPos,beadPrayerPos;

	//Rosary Drawlock Flag
	private boolean RosaryBeadViewlockFlag;
	/**
	 * RosaryBeadViewlockFlag becomes true once the bead view has been sized and centred after the
	 * first layout. RosaryDrawlockFlag becomes true after the rosary bitmap is rendered and is
	 * cleared to force a redraw.
	 */
	private boolean RosaryDrawlockFlag;

	//Vibe
	private Vibrator vibe;
	
	//Setting options
	boolean EnableSmoothAnimation = false;
	boolean EnableVibe = false;
	boolean EnableBGMusic = false;
	boolean EnableRecitation = true;
	boolean EnableAutoPrayerMode = false;
	
	//Activity Result 
	boolean TransitionMystery = false;
	
	/**
	 * Background images offered in the gallery dialog, indexed by the saved
	 * ROSARY_BACKGROUND_IMAGE value; with 24 entries the valid positions are 0 to 23.
	 */
	public static Integer[] mImageIds = {
		R.drawable.fatima,
		R.drawable.divine_mercy_background0,
		R.drawable.bg1,
		R.drawable.bg2,
		
		R.drawable.joyful1,
		R.drawable.joyful2,
		R.drawable.joyful3,
		R.drawable.joyful4,
		R.drawable.joyful5,

		R.drawable.sorrowful1,
		R.drawable.sorrowful2,
		R.drawable.sorrowful3,
		R.drawable.sorrowful4,
		R.drawable.sorrowful5,
		
		R.drawable.glorious1,
		R.drawable.glorious2,
		R.drawable.glorious3,
		R.drawable.glorious4,
		R.drawable.glorious5,
		
		R.drawable.luminous1,
		R.drawable.luminous2,
		R.drawable.luminous3,
		R.drawable.luminous4,
		R.drawable.luminous5

	};
	LinearLayout RosaryBackground;
	
  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //Lets collect our extras ;)
		extras = getIntent().getExtras();
    if (extras !=null)
    {
    	// Bundle.getInt returns 0 when the key is absent, which is neither ROSARY_CHAPLET_SELECT
    	// nor DM_CHAPLET_SELECT and so takes the rosary branches below.
    	ChapletSelect = extras.getInt("CHAPLET_SELECTION");
    }
    
		// Must come before every preference read below, since it chooses which key set, plain or
		// DM-prefixed, those reads use.
		SetData(ChapletSelect);
		
    //Lets Set Our theme
    if (ChapletSelect==DM_CHAPLET_SELECT){
    	themeManager = new ThemeManager(ThemeManager.DIVINE_MERCY_CHAPLET);
    }
    else
    {
    	themeManager = new ThemeManager(ThemeManager.ROSARY_CHAPLET);
    }
	setContentView(themeManager.getThemeContentXMLID());
    // FLAG_KEEP_SCREEN_ON keeps the display from sleeping while this screen is in front.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    //Services
		recite = MediaPlayer.create(this, R.raw.signofthecross);
		recite.setOnCompletionListener(whenComplete);
	    
		in = AnimationUtils.loadAnimation(this,
	                R.anim.move_up);
		// Fires when a recitation clip ends. In auto prayer mode it advances one bead, and
		// toNextBead then starts the next clip with this same listener, chaining the prayer clip
		// after clip.
		whenComplete = new MediaPlayer.OnCompletionListener()
		{
			public void onCompletion(MediaPlayer mp) 
			{
				if (EnableAutoPrayerMode==true)
					toNextBead(NEXT_BUTTON);
			}
		};
		// tf is the theme's prayer text font; tf2 labels the recite button, and tf3 draws the
		// one-letter texts of the Prev and Next buttons.
		tf = Typeface.createFromAsset(getAssets(),themeManager.getThemeTextFont());
	  tf2 = Typeface.createFromAsset(getAssets(),"fonts/romansd.ttf");
		tf3 = Typeface.createFromAsset(getAssets(),"fonts/xingyarrow.ttf");
		
		tx=(TextView)findViewById(R.id.RosaryTextView01);
		tx.setTypeface(tf);
		tx.setTextColor(0xFFFFFFFF);
		
        PrevButton=(Button)findViewById(R.id.RosaryButtonPrev);
        // Multiplies an ARGB tint onto the button background. The recite button uses this same
        // tint when idle and 0xD088C4FF while recitation is on.
        PrevButton.getBackground().setColorFilter(0xD0FFE091,PorterDuff.Mode.MULTIPLY);
		PrevButton.setTypeface(tf3);
		// The size comes from RosaryText preset 5 already converted to pixels, hence
		// COMPLEX_UNIT_PX.
		PrevButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(5),this));
		PrevButton.setText("w");
		PrevButton.setTextColor(0x80000000);
		
		scr=(ScrollView)findViewById(R.id.RosaryScrollView01);
		scr.setSmoothScrollingEnabled(true);		
		
		// One Toast is reused for every message, so cancel followed by setText replaces the one on
		// screen instead of queuing more.
		toaster = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);

        NextButton=(Button)findViewById(R.id.RosaryButtonNext);
        NextButton.getBackground().setColorFilter(0xD0FFE091,PorterDuff.Mode.MULTIPLY);
        NextButton.setTypeface(tf3);
        NextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(5),this));
        NextButton.setText("s");
        NextButton.setTextColor(0x80000000);
        
        //Bead viewers
		bead = new BeadSelector(this);
		// The position is restored from preferences below, so the previous session's place resumes
		// unless the user accepts the reset dialog.
		beadArray = new BeadArray(ChapletSelect);
		vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		RosaryBackground = (LinearLayout)findViewById(R.id.RosaryLinearLayout01);
		//Let get our settings
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		beadArray.setSequenceBeadPosition(sp.getInt(ROSARY_BEAD_COUNT, 0));
		EnableAutoPrayerMode = sp.getBoolean(ROSARY_ENABLE_RECITE, false);
		// The default background index is ChapletSelect-1: 0 for the rosary (1) and 1 for the
		// divine mercy chaplet (2). Passing false skips the zoom animation, and the index is also
		// written back to preferences.
		ChangeBGImage(sp.getInt(ROSARY_BACKGROUND_IMAGE, ChapletSelect-1),false);
		EnableSmoothAnimation = sp.getBoolean(ROSARY_SMOOTH_ANIMATION_SETTINGS, true);
		EnableVibe = sp.getBoolean(ROSARY_VIBRATE_SETTINGS, false);
		// Text size preset 0 unless another was chosen in the settings spinner.
		tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(sp.getInt(ROSARY_TEXTSIZE_SETTINGS, 0)),this));
		EnableBGMusic = sp.getBoolean(ROSARY_BG_MUSIC_SETTINGS, true);
		if (EnableBGMusic==false)
			MusicManager.pause();
		else
			MusicManager.start(this,ChapletSelect);
		ReciteButton=(Button)findViewById(R.id.RosaryButtonReset);
		ReciteButton.getBackground().setColorFilter(0xD0FFE091,PorterDuff.Mode.MULTIPLY);
		ReciteButton.setTypeface(tf2);
		ReciteButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(1),this));
		// The label mirrors the restored auto prayer mode: PAUSE with the blue tint when
		// recitation was left on.
		if (EnableAutoPrayerMode==false){
			ReciteButton.setText("RECITE");
		}
		else{
			ReciteButton.setText("PAUSE");
			ReciteButton.getBackground().setColorFilter(0xD088C4FF,PorterDuff.Mode.MULTIPLY);
		}

		//Set current prayer
		setAnimationText(this.getString(beadArray.getSequenceBeadPosition().getPrayerID()));
		// Restores the chosen rosary set, then the cross, centre piece, bead and connector indices
		// saved by the set dialog.
		drawRosary = new RosaryDrawer(this, sp.getInt(ROSARY_SET, 0));
		drawRosary.RosaryDrawerSelectSetCustom(sp.getInt(ROSARY_CROSS, 0), sp.getInt(ROSARY_CENTER_PIECE, 0), sp.getInt(ROSARY_NORMAL_BEAD, 0),sp.getInt(ROSARY_DECADE_BEAD, 0),sp.getInt(ROSARY_CONNECTOR, 0));
		
		foregroundLinearLayout = (LinearLayout)this.findViewById(R.id.RosaryLinearLayout03);	
		foregroundRelativeLayout = (RelativeLayout)this.findViewById(R.id.RosaryRelativeLayout01);
		foregroundLinearLayout.addView(bead);
		
		RosaryBeadViewlockFlag = false;
		RosaryDrawlockFlag = false;	
		// A saved non-zero position means a prayer was left unfinished, so the user is asked
		// whether to restart.
		if (beadArray.BeadGetCurrentSequenceBeadPosition()!=0)
		this.showDialog(ROSARY_RESET_ALERT);
		
        ReciteButton.setOnClickListener(new Button.OnClickListener() {  
        	public void onClick(View v) {
        		// Toggles recitation. The branches below pause or resume it, then the new mode is
        		// saved so onResume can restore it.
        		EnableAutoPrayerMode=!EnableAutoPrayerMode;
        		if (EnableAutoPrayerMode==false){
        			
        			// A resume point is kept only if this bead has a clip. The player is released
        			// rather than paused, so resuming needs a fresh MediaPlayer.
        			if (beadArray.getSequenceBeadPosition().getAudioPrayerID()!=0  && EnableRecitation == true)
        				{
        					audioPrayerPos=recite.getCurrentPosition();
        					beadPrayerPos = beadArray.BeadGetCurrentSequenceBeadPosition();
	        				recite.release();
        				}
        			// START when nothing has been recited yet (bead 0, offset 0), RESUME when an
        			// audio offset was saved, otherwise RECITE.
        			if (beadPrayerPos == 0 && audioPrayerPos==0)
        				ReciteButton.setText("START");
        			else
        			{
        				if (audioPrayerPos>0)
        					ReciteButton.setText("RESUME");
        				else
        					ReciteButton.setText("RECITE");
        			}
        			ReciteButton.getBackground().setColorFilter(0xD0FFE091,PorterDuff.Mode.MULTIPLY);
        			toaster.cancel();
        			toaster.setText("Recitation Turned OFF");
        			toaster.show();
        		}
        		else{
        			// Any existing player is released before a new one is created for the current
        			// bead's clip.
        			recite.release();
	        		if (beadArray.getSequenceBeadPosition().getAudioPrayerID()!=0  && EnableRecitation == true){
	        			recite = MediaPlayer.create(Rosary.this, beadArray.getSequenceBeadPosition().getAudioPrayerID());
	    				recite.setOnCompletionListener(whenComplete);
	    				recite.start();
	    				// Seeks back only if the user stayed on the paused bead. For example,
	    				// pausing bead 7 at 12000 ms and pressing again on bead 7 continues at
	    				// 12000 ms, while after Next beadPrayerPos is -1 and the clip starts at 0.
	    				if (beadArray.BeadGetCurrentSequenceBeadPosition() == beadPrayerPos)
	    					recite.seekTo(audioPrayerPos);
	    			}
	        		ReciteButton.getBackground().setColorFilter(0xD088C4FF,PorterDuff.Mode.MULTIPLY);
        			ReciteButton.setText("PAUSE");
        			toaster.cancel();
        			toaster.setText("Recitation Turned ON");
        			toaster.show();
        		}
        		//Save our recitation auto mode preferences
        		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Rosary.this);
        		SharedPreferences.Editor editor = sp.edit();
        		editor.putBoolean(ROSARY_ENABLE_RECITE, EnableAutoPrayerMode);
        		editor.commit();
        	}
        });
        
		NextButton.setOnClickListener(new Button.OnClickListener() {  
        	public void onClick(View v) {
	            // Invalidates the resume point so a later RESUME cannot seek into another bead's
	            // clip.
	            beadPrayerPos = -1;
	        	toNextBead(NEXT_BUTTON);
	        	// After a move the saved offset no longer applies, so RESUME turns back into
	        	// RECITE.
	        	if (EnableAutoPrayerMode==false && audioPrayerPos > 0)
					ReciteButton.setText("RECITE");
        	}
        });

	    PrevButton.setOnClickListener(new Button.OnClickListener() {  
	    	public void onClick(View v) {
		    	beadPrayerPos = -1;
		    	toNextBead(PREV_BUTTON);
		    	if (EnableAutoPrayerMode==false && audioPrayerPos > 0)
		  			ReciteButton.setText("RECITE");
	    	}
	    });
	 
	    PrevButton.setOnLongClickListener(new Button.OnLongClickListener() {  
        public boolean onLongClick(View v) {
					showDialog(ROSARY_RESET_ALERT);
					// Consumed, so releasing the long press does not also step back a bead.
					return true;
        }
    });
		// Starts the tick that animates the bead and performs the first draw once the layout is
		// measured.
		startThread();    
	    } 
    
    /**
     * Keys prefixed "DM" keep divine mercy progress and settings apart from the rosary's in the
     * same preferences file.
     */
    private void SetData(int Chaplet)
    {
    	if (Chaplet ==DM_CHAPLET_SELECT)
    	{
    		ROSARY_BEAD_COUNT = "DMrosaryBeadCount";
    		ROSARY_SET = "DMrosarySet";
    		ROSARY_ENABLE_RECITE = "DMrecitation";
    		ROSARY_CROSS = "DMrosaryCross";
    		ROSARY_CENTER_PIECE="DMrosaryCenterPiece";
    		ROSARY_NORMAL_BEAD="DMrosaryNormalBead";
    		ROSARY_DECADE_BEAD="DMrosaryDecadeBead";
    		ROSARY_CONNECTOR="DMrosaryConnector";
    		ROSARY_MYSTERIES_SETTINGS = "DMrosaryMysteriesSettings";
    		ROSARY_TEXTSIZE_SETTINGS = "DMrosaryTextSizeSettings";
    		ROSARY_BG_MUSIC_SETTINGS = "DMrosaryBGMusixSettings";
    		ROSARY_SMOOTH_ANIMATION_SETTINGS = "DMrosarySmoothAnimationSettings";
    		ROSARY_VIBRATE_SETTINGS = "DMrosaryVibrateSettings";
    		ROSARY_BACKGROUND_IMAGE = "DMrosaryBackgroundImage";
    	}
    	else
    	{
    		ROSARY_BEAD_COUNT = "rosaryBeadCount";
    		ROSARY_SET = "rosarySet";
    		ROSARY_ENABLE_RECITE = "recitation";
    		ROSARY_CROSS = "rosaryCross";
    		ROSARY_CENTER_PIECE="rosaryCenterPiece";
    		ROSARY_NORMAL_BEAD="rosaryNormalBead";
    		ROSARY_DECADE_BEAD="rosaryDecadeBead";
    		ROSARY_CONNECTOR="rosaryConnector";
    		ROSARY_MYSTERIES_SETTINGS = "rosaryMysteriesSettings";
    		ROSARY_TEXTSIZE_SETTINGS = "rosaryTextSizeSettings";
    		ROSARY_BG_MUSIC_SETTINGS = "rosaryBGMusixSettings";
    		ROSARY_SMOOTH_ANIMATION_SETTINGS = "rosarySmoothAnimationSettings";
    		ROSARY_VIBRATE_SETTINGS = "rosaryVibrateSettings";
    		ROSARY_BACKGROUND_IMAGE = "rosaryBackgroundImage";
    	}
    }
    
    /**
     * Across onPause and onStop the background music is paused once either way: here when a
     * mystery screen was launched, otherwise in onPause.
     */
    @Override
	protected void onStop() {
    	if (continueBackgroundMusic==true)
    		MusicManager.pause();
		super.onStop();
	}
    
    @Override
	protected void onPause() {
		super.onPause();
		// Stops any recitation whenever the screen goes to the background; toNextBead in onResume
		// creates a new player if auto mode is on and the bead has a clip.
		recite.release();
		if (continueBackgroundMusic==false)
			MusicManager.pause();
	}
    
    @Override
    public void onBackPressed() {
    	// Guards against handling Back twice and leaves toNextBead inert from here on.
    	if (lockFlag==false)
    	{
	    	lockFlag=true;
	    	recite.release();
	    	toaster.cancel();	
	    	continueBackgroundMusic=false;
			if (continueBackgroundMusic==false)		
				MusicManager.pause();
	    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Rosary.this);
	    	SharedPreferences.Editor editor = sp.edit();
	    	// Saves the set and position so the next visit resumes here, and turns auto recitation
	    	// off so the next session starts silent.
	    	editor.putInt(ROSARY_SET, drawRosary.RosaryGetCurrentSet());  
			editor.putInt(ROSARY_BEAD_COUNT, beadArray.BeadGetCurrentSequenceBeadPosition());  
			editor.putBoolean(ROSARY_ENABLE_RECITE, false);  
			editor.commit();
    		// The tick thread is stopped before finishing; otherwise it would keep posting
    		// messages to the handler.
    		this.stopThread();
	    	finish();
	    	 // Build.VERSION.SDK holds the API level as a string; the custom exit transition is
	    	 // applied through Wrapper only from level 5.
	    	 if (Integer.parseInt(Build.VERSION.SDK) >= 5)
		    	{
		    		Wrapper.overridePendingTransitionWrapper(this, R.anim.zoom_out_slow_fade, 0);
		    	}	    	
    	}
    }
    
    @Override
    protected void onResume() {
		super.onResume();
		TransitionMystery = false;
		continueBackgroundMusic=false;
		 // Background music restarts here after onPause or onStop paused it.
		 if (EnableBGMusic==true)
				MusicManager.start(this,ChapletSelect);
		 
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// Re-reads the position because onActivityResult, which runs before onResume, may have
		// stepped past a mystery bead and saved the new position.
		beadArray.setSequenceBeadPosition(sp.getInt(ROSARY_BEAD_COUNT, 0));
		drawRosary.RosaryDrawerSelectSet(sp.getInt(ROSARY_SET, 0));
		EnableAutoPrayerMode = sp.getBoolean(ROSARY_ENABLE_RECITE, false);
		lockFlag=false;
		// Shows the saved bead through the usual path, which also restarts its clip in auto mode.
		toNextBead(CURRENT_SELECT);
	}

	/**
	 * Moves the BeadArray for the given transition: NEXT_BUTTON and PREV_BUTTON step,
	 * CURRENT_SELECT reloads the saved index and RESET_BEADS restarts. It then vibrates, retargets
	 * the bead highlight, and either opens a mystery screen or saves the position, plays the clip
	 * and shows the text.
	 */
	public void toNextBead (int transition)
    {
    	if (lockFlag==false)
    	{
    		// Bead coordinates depend on the parent size. If the layout is not yet measured (0 by
    		// 0), the handler's first-layout block sets it again later.
    		Bead.setGlobalBeadParentViewScreenSize(foregroundLinearLayout.getWidth(), foregroundLinearLayout.getHeight());
            if (transition == NEXT_BUTTON)
                beadArray.moveToNextBeadSequence();
            else if (transition == PREV_BUTTON)
            	beadArray.moveToPreviousBeadSequence();
            else if (transition == CURRENT_SELECT)
            {
            	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        		beadArray.setSequenceBeadPosition(sp.getInt(ROSARY_BEAD_COUNT, 0));
            }
            else if (transition == RESET_BEADS)
            {
            	beadArray.ResetBeadSequence();
            }
            
            //Vibration Settings
            if (EnableVibe==true){
            	vibe.vibrate(beadArray.getSequenceBeadPosition().getVibeDuration()) ;
            }
            
            xMove = beadArray.getSequenceBeadPosition().getBeadX();
            yMove = beadArray.getSequenceBeadPosition().getBeadY();
            //Animations
            if (EnableSmoothAnimation == false)
            {
            	bead.x_pos = xMove;
            	bead.y_pos = yMove;
            	bead.invalidate();         	
            }
            // Stops the previous bead's clip before anything new starts.
            recite.release();                
            
            // The five mystery prayer ids map to mystery indexes 0 to 4. These beads open
            // RosaryMysteries instead of showing text, and their position is not saved here.
            switch (beadArray.getSequenceBeadPosition().getPrayerID())
            {
            case BeadArray.FIRST_MYSTERY:
            		startMysteries(transition, 0);           	
                	break;
            case BeadArray.SECOND_MYSTERY:
            	startMysteries(transition, 1);
				break;
            case BeadArray.THIRD_MYSTERY:
            	startMysteries(transition, 2);
				break;
				
            case BeadArray.FOURTH_MYSTERY:
            	startMysteries(transition, 3);
				break;
				
            case BeadArray.FIFTH_MYSTERY:
            	startMysteries(transition, 4);
				break;
				
            default:
    	                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Rosary.this);            	
    	                SharedPreferences.Editor editor = sp.edit();
    	                // Progress is saved on each ordinary bead, so leaving at any moment
    	                // resumes at this bead.
    	                editor.putInt(ROSARY_BEAD_COUNT, beadArray.BeadGetCurrentSequenceBeadPosition());  
    	                editor.commit();
    	                // Audio plays only in auto prayer mode and only for beads with a non-zero
    	                // clip id.
    	                if (beadArray.getSequenceBeadPosition().getAudioPrayerID()!=0  && EnableRecitation == true && EnableAutoPrayerMode == true){
    	                	recite = MediaPlayer.create(Rosary.this, beadArray.getSequenceBeadPosition().getAudioPrayerID());
    	            		recite.setOnCompletionListener(whenComplete);
    	                	recite.start();
    	                }
    	                setAnimationText(this.getString(beadArray.getSequenceBeadPosition().getPrayerID()));
                	break;
                }

    	}         
    }
	
	/**
	 * Launches RosaryMysteries with the mystery index and uses the transition as the request code.
	 * onActivityResult then steps once more in the same direction, so the mystery bead is passed
	 * through: Next onto the first mystery bead leads, on return, to the following bead.
	 */
	public void startMysteries(int trans, int mysterySeq)
	{
		final Intent intent = new Intent(this, RosaryMysteries.class);  
		this.setAnimationText("");
        intent.putExtra("EXTRA_SESSION_ID", mysterySeq);  
        // Locks stepping until the result comes back, so nothing moves the beads meanwhile.
        lockFlag=true;
        // CURRENT_SELECT and RESET_BEADS add no TRANSITION_FORWARD extra.
        if (trans == NEXT_BUTTON)
        	intent.putExtra("TRANSITION_FORWARD", 0);
        else if (trans == PREV_BUTTON)
        	intent.putExtra("TRANSITION_FORWARD", 1);
        TransitionMystery=true;
        // Keeps onPause from pausing the music while the mystery screen opens.
        continueBackgroundMusic=true;
        startActivityForResult (intent,trans);
        if (Integer.parseInt(Build.VERSION.SDK)>=5)
		{
        	if (trans == NEXT_BUTTON)
        	Wrapper.overridePendingTransitionWrapper(this, R.anim.zoom_exit_out, 0);
        else if (trans == PREV_BUTTON)
        	Wrapper.overridePendingTransitionWrapper(this, R.anim.zoom_exit_out, 0);
		}
	}
	
	/**
	 * Replaces the prayer text, jumps the scroll view to the top and fades the text in; an empty
	 * string clears the text before a mystery screen.
	 */
	public void setAnimationText (CharSequence s){
		in = AnimationUtils.loadAnimation(this,
	            android.R.anim.fade_in);
        tx.setText(s);
        scr.smoothScrollTo(0,0);
        scr.fullScroll(ScrollView.FOCUS_UP);
        tx.clearAnimation();
        tx.startAnimation(in);
	}
	
	@Override
	protected void onDestroy() {
		this.stopThread();
		super.onDestroy();
	    }
	 
	@SuppressWarnings("deprecation")
	    public synchronized void startThread() {
	        if (myRefreshThread == null) {
	            // start thread and run the infinitive loop
	            myRefreshThread = new Thread(new TimerThread());
	            myRefreshThread.start();
	        }
	    }
	 
	    public synchronized void stopThread() {
	        if (myRefreshThread != null) {
	            // The field is cleared before the interrupt so a later startThread can create a
	            // new thread.
	            Thread moribund = myRefreshThread;
	            myRefreshThread = null;
	            moribund.interrupt();
	        }
	    }
	    
	/**
	 * Posts UPDATEMESSAGE about every 60 ms until interrupted; all view work is left to the
	 * handler on the main thread.
	 */
	class TimerThread implements Runnable { 
		
		public void run(){
		 while (!Thread.currentThread().isInterrupted()) {                
             // send message to main thread

             Message m = new Message();
             m.what = Rosary.UPDATEMESSAGE;
             handler.sendMessage(m);
			 
			 try {
                 // wait some time
				 Thread.sleep(60);
             } 
             catch (InterruptedException e) {
            	 // sleep clears the interrupt flag when it throws, so the flag is set again to end
            	 // the while loop.
            	 Thread.currentThread().interrupt();
             }
		 }
		}
	}
	
	 /**
	  * Built as a field of the activity, so it uses the main thread's looper and handleMessage may
	  * touch views.
	  */
	 Handler handler = new Handler() {
		 @Override
		 public void handleMessage(Message msg) {
			 switch (msg.what) {
			 // Within 1 pixel of the target on both axes, the target is pulled onto the bead and
			 // movement stops. Otherwise each axis moves by its distance times bead.acceleration,
			 // or by one pixel when that step would be 1 or less. With an acceleration of 0.2,
			 // x_pos 100 heading for 200 goes 120, 136, 148.8, and so on.
			 case Rosary.UPDATEMESSAGE:
				 //Compare current x-y locations
				 
				 if (bead.x_pos > (xMove -1) && bead.x_pos < (xMove +1) && bead.y_pos > (yMove -1) && bead.y_pos < (yMove +1))
				 {
					 xMove = bead.x_pos;
					 yMove = bead.y_pos;
				 }
				 else
				 {
					 if (bead.x_pos!=xMove)
						 if (Math.abs((xMove -bead.x_pos)*bead.acceleration)>1)
							 bead.x_pos += (xMove -bead.x_pos)*bead.acceleration;
						 else
							 bead.x_pos += Math.signum(xMove -bead.x_pos);
					 if (bead.y_pos!=yMove)

						 if (Math.abs((yMove -bead.y_pos)*bead.acceleration)>1)
							 bead.y_pos += (yMove -bead.y_pos)*bead.acceleration;
						 else
							 bead.y_pos += Math.signum(yMove -bead.y_pos);
					  
					 bead.invalidate();
				 }
				 
				 
				 // Scrolls the text in proportion to clip progress: 15000 ms into a 60000 ms clip,
				 // with text 1200 px tall in a 400 px view, gives 15000/60000*800 = 200 px. Calls
				 // on a released player can throw IllegalStateException, which is ignored so the
				 // tick continues.
				 try{
					 //Gradual scrolling
					 if(recite.isPlaying() && EnableAutoPrayerMode)
					 {
						 scr.computeScroll();
						 double elapsed = recite.getCurrentPosition();
				         double duration = recite.getDuration();
				         double scrollRange = tx.getHeight() - scr.getHeight();
				         double scrollTarget = elapsed/duration*scrollRange;
				         scr.smoothScrollTo(0,(int)scrollTarget);
					 }
				 }catch (IllegalStateException e){
					 //Do Nothing
				 }										
				 // Runs once, on the first tick after layout gives the frame a size: the bead
				 // starts at the frame's centre and glides to the current bead.
				 if (RosaryBeadViewlockFlag==false && foregroundLinearLayout.getWidth()!=0 && foregroundLinearLayout.getHeight()!=0)
				 {

						Bead.setGlobalBeadParentViewScreenSize(foregroundLinearLayout.getWidth(), foregroundLinearLayout.getHeight());
						xMove = beadArray.getSequenceBeadPosition().getBeadX();
					    yMove = beadArray.getSequenceBeadPosition().getBeadY();
						bead.setBeadParentViewFrameSize(foregroundLinearLayout.getWidth(),foregroundLinearLayout.getHeight());
						bead.x_pos = foregroundLinearLayout.getWidth()/2;
						bead.y_pos = foregroundLinearLayout.getHeight()/2;
						RosaryBeadViewlockFlag=true;
					}				 
					 
					// Renders the rosary only while its lock is clear; the case then falls through
					// to default, which only breaks.
					DrawMyRosary(false); 
			default:
			 break;
			 }
			 
			 super.handleMessage(msg);
		 }
	 };
	 
	 
	 
	 /**
	  * Draws the whole rosary with RosaryDrawer into a TRUE_WIDTH_FRAME by TRUE_HEIGHT_FRAME
	  * bitmap set as the frame background. RosaryDrawlockFlag limits this to one render; the set
	  * dialog clears the flag and passes true.
	  */
	 void DrawMyRosary(boolean isSelect)
	 {
		 //Draw Rosary Start
		 
			if (RosaryDrawlockFlag==false && foregroundLinearLayout.getWidth()!=0 && foregroundLinearLayout.getHeight()!=0)
			{
				Bitmap myImage = Bitmap.createBitmap(RosaryDrawer.TRUE_WIDTH_FRAME, RosaryDrawer.TRUE_HEIGHT_FRAME,
				        Bitmap.Config.ARGB_8888);
				drawRosary.getRosaryDrawBitmap(myImage, RosaryDrawer.TRUE_WIDTH_FRAME, RosaryDrawer.TRUE_HEIGHT_FRAME);
				foregroundLinearLayout.setBackgroundDrawable(new BitmapDrawable(myImage));
				// Zoom-in plays on a set change with smooth animation on; otherwise only at bead
				// 0. A set change at bead 5 with smooth animation off shows no zoom.
				if (EnableSmoothAnimation==true && isSelect == true)
				{
					Animation zoomRosaryIn =AnimationUtils.loadAnimation(this,
							R.anim.zoom_in);
					foregroundLinearLayout.startAnimation(zoomRosaryIn); 
				}
				else
				{
					if (beadArray.BeadGetCurrentSequenceBeadPosition() == 0)
					{
						Animation zoomRosaryIn =AnimationUtils.loadAnimation(this,
								R.anim.zoom_in);
						foregroundLinearLayout.startAnimation(zoomRosaryIn); 
					}
				}			
				RosaryDrawlockFlag=true;
			}
		 //Draw Rosary End
	 }
	 
	 /**
	  * Each Change method saves one setting under the current chaplet's key and applies it at
	  * once.
	  */
	 void ChangetextSize(int position){
		 SharedPreferences ChangetextSize_sp = PreferenceManager.getDefaultSharedPreferences(this);
    	SharedPreferences.Editor ChangetextSize_editor = ChangetextSize_sp.edit();
    	ChangetextSize_editor.putInt(ROSARY_TEXTSIZE_SETTINGS,position);  
    	ChangetextSize_editor.commit();
    	tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(position),this));
	 }	 
	 
	 void ChangeSmoothAnimation(boolean is){
		 SharedPreferences ChangeSmoothAnimation_sp = PreferenceManager.getDefaultSharedPreferences(this);
		 SharedPreferences.Editor ChangeSmoothAnimation_editor = ChangeSmoothAnimation_sp.edit();
		 ChangeSmoothAnimation_editor.putBoolean(ROSARY_SMOOTH_ANIMATION_SETTINGS,is);
		 ChangeSmoothAnimation_editor.commit();
		 EnableSmoothAnimation=is;
	 }
	 
	 /**
	  * Starting or pausing the music takes effect now, not on the next resume.
	  */
	 void ChangeBGMusic(boolean is){
		 SharedPreferences ChangeBGMusic_sp = PreferenceManager.getDefaultSharedPreferences(this);
		 SharedPreferences.Editor ChangeBGMusic_editor = ChangeBGMusic_sp.edit();
		 ChangeBGMusic_editor.putBoolean(ROSARY_BG_MUSIC_SETTINGS,is);  
		 ChangeBGMusic_editor.commit();
		 EnableBGMusic=is;
		 if (EnableBGMusic==true)
			 MusicManager.start(this,ChapletSelect);
		 else
			 MusicManager.pause();
	 }
	 
	 
	 void ChangeVibe (boolean is)
	 {

		 SharedPreferences ChangeVibe_sp = PreferenceManager.getDefaultSharedPreferences(this);
		 SharedPreferences.Editor ChangeVibe_editor = ChangeVibe_sp.edit();
		 ChangeVibe_editor.putBoolean(ROSARY_VIBRATE_SETTINGS,is);  
		 ChangeVibe_editor.commit();
		 EnableVibe=is;
	 }
	 
	 
	 /**
	  * Saves the index first, then shows mImageIds[position], so position must be 0 to 23. With
	  * animate true the background zooms and fades in.
	  */
	 void ChangeBGImage (int position, boolean animate)
	 {
		 SharedPreferences ChangeBGImage_sp = PreferenceManager.getDefaultSharedPreferences(Rosary.this);
	    	SharedPreferences.Editor ChangeBGImage_editor = ChangeBGImage_sp.edit();
	    	ChangeBGImage_editor.putInt(ROSARY_BACKGROUND_IMAGE,position);  
	    	ChangeBGImage_editor.commit();
	    	RosaryBackground.setBackgroundResource(mImageIds[position]);
	    	if (animate){
	    		in = AnimationUtils.loadAnimation(this,
	    				R.anim.zoom_in_fade);
	    		RosaryBackground.setBackgroundResource(mImageIds[position]);
	    		RosaryBackground.clearAnimation();
	    		RosaryBackground.startAnimation(in); 
	 		}
	 }
	 
	   @Override
	 protected void onActivityResult(int requestCode, int resultCode, 
	             Intent data){
	     super.onActivityResult(requestCode, resultCode, data);
	     // Results matter only while a mystery screen holds the lock. lockFlag is cleared before
	     // toNextBead because that method returns early while locked.
	     if (lockFlag==true)
	     {
	    	 switch (requestCode) {
		     case NEXT_BUTTON:
		    	 //next
		    	 lockFlag=false;
		    	 toNextBead(NEXT_BUTTON);         
		         break;
		     case PREV_BUTTON:
		    	 lockFlag=false;
		    	 toNextBead(PREV_BUTTON);
		    	 break; 
	     }
	     }   
	    
	 }
	 
	 //Our options menu
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu){
	    MenuInflater mi = getMenuInflater();
	    // The menu resource depends on the chaplet.
	    if (ChapletSelect==DM_CHAPLET_SELECT)
	    	mi.inflate(R.menu.dmmenu, menu);
	    else
	    	mi.inflate(R.menu.rosarymenu, menu);
	    return true;
	    }
	    
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	    // Unhandled items return false so the platform can process them.
	    boolean result = true;
	    switch (item.getItemId()) {
	    case R.id.rosarySelect:
	    	showDialog(ROSARY_SET_DIALOG);
	    	break;
	    case R.id.BackgroundMenu:
	    	showDialog(ROSARY_BACKGROUND_DIALOG);
	    	break;	    	
	    case R.id.RestartPrayer:
	    	showDialog(ROSARY_RESET_ALERT);
	    	break;
	    case R.id.SettingsMenu:
	    	showDialog(ROSARY_SETTINGS_DIALOG);
	    	break;
	    case R.id.MysteriesMenu:
	    	showDialog(ROSARY_MYSTERIES_DIALOG);
			break;
	    default:
	    result = false;
	    break;
	    }       
	    
	    return result;
	    }
	    //Our dialog boxes
	    private static final int ROSARY_SET_DIALOG = 1;
	    /**
	     * These two identify chaplets, not dialogs, even though ROSARY_SET_DIALOG shares the value
	     * 1 with ROSARY_CHAPLET_SELECT.
	     */
	    private static final int ROSARY_CHAPLET_SELECT = 1;
	    private static final int DM_CHAPLET_SELECT = 2;
	    private static final int ROSARY_RESET_ALERT = 3;
	    private static final int ROSARY_MYSTERIES_DIALOG = 44;
	    private static final int ROSARY_BACKGROUND_DIALOG = 43;
	   	private static final int ROSARY_SETTINGS_DIALOG = 55;
	   	
	    /**
	     * Last choice from the mysteries dialog, kept at 0 or above.
	     */
	    int selectedMysteries = 0;
	    
	    /**
	     * Feeds the background gallery one thumbnail per mImageIds entry; items and ids are the
	     * positions themselves.
	     */
	    public class ImageAdapter extends BaseAdapter {
	    	int mGalleryItemBackground;
	    	private Context mContext;

	    	public ImageAdapter(Context c) {
	    		mContext = c;
	    		// Reads the gallery item background from the Gallery1 styleable, or 0 if it is not
	    		// set.
	    		TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
	    		mGalleryItemBackground = a.getResourceId(0, 0);
	    		a.recycle();
	    	}

	    	public int getCount() {
	    		return mImageIds.length;
	    	}

	    	public Object getItem(int position) {
	    		return position;
	    	}

	    	public long getItemId(int position) {
	    		return position;
	    	}

	    	/**
	    	 * Returns a percentage of the screen width in whole pixels, not a dp conversion: size
	    	 * 38 on a 720-pixel-wide screen gives (int)273.6 = 273.
	    	 */
	    	public float getDPValue (float size,Context context)
	    	{
	    		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
	    		float pixels = (int)(metrics.widthPixels * (size/100.0));
	    		return pixels;
	    	}

	    	public View getView(int position, View convertView, ViewGroup parent) {
	    		ImageView i = new ImageView(mContext);

	    		i.setImageResource(mImageIds[position]);
	    		i.setScaleType(ImageView.ScaleType.FIT_XY);
	    		// Thumbnails are 38% of the screen width wide and 50.67% of it tall, so their size
	    		// depends on width alone.
	    		i.setLayoutParams(new Gallery.LayoutParams((int)getDPValue(38, Rosary.this), (int)getDPValue(50.67f, Rosary.this)));
	    		i.setBackgroundResource(mGalleryItemBackground);
	    		return i;
	    	}
	    }

	    @Override
	    protected Dialog onCreateDialog(int id) {
	    	Dialog dialog;
	    	switch(id) {
	    	case ROSARY_SET_DIALOG:
	    		dialog = new AlertDialog.Builder(Rosary.this)
	    		.setTitle(R.string.RosarySetNote)
	    		.setItems(R.array.rosary_set_array_select, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int which) {
	    				// Clearing the lock lets DrawMyRosary render the new set, and the part
	    				// indices are saved so onCreate can restore them.
	    				RosaryDrawlockFlag=false;
	    				drawRosary.RosaryDrawerSelectSet(which);                    
	    				DrawMyRosary(true);            	
	    				SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(Rosary.this);
	    				SharedPreferences.Editor editor2 = sp2.edit();
	    				editor2.putInt(ROSARY_CROSS,drawRosary.getRosaryCrossSet());  
	    				editor2.putInt(ROSARY_CENTER_PIECE,drawRosary.getRosaryCenterPieceSet());  
	    				editor2.putInt(ROSARY_NORMAL_BEAD,drawRosary.getRosaryNormalBeadSet());  
	    				editor2.putInt(ROSARY_DECADE_BEAD,drawRosary.getRosaryDecadeBeadSet());  
	    				editor2.putInt(ROSARY_CONNECTOR,drawRosary.getRosaryConnectorSet());

	    				editor2.commit();
	    			}
	    		}
	    				)
	    				.create();
	    		break;
	    	// Cannot be cancelled. No keeps the position; Yes restarts the sequence through
	    	// toNextBead and, with auto mode off, labels the button START.
	    	case ROSARY_RESET_ALERT:
	    		dialog = new AlertDialog.Builder(Rosary.this)
	    		.setMessage(R.string.RosaryRestartNote)
	    		.setCancelable(false)
	    		.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int id) {
	    				dialog.cancel();
	    			}
	    		})
	    		.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int id) {
	    				toNextBead(RESET_BEADS);
	    				if (EnableAutoPrayerMode == false)
							ReciteButton.setText("START");
	    				dialog.dismiss();
	    			}
	    		}
	    				)
	    				.create();
	    		break;   		
	    	case ROSARY_MYSTERIES_DIALOG:
	    		SharedPreferences sp4 = PreferenceManager.getDefaultSharedPreferences(this);	
	    		dialog = new AlertDialog.Builder(Rosary.this)
	    		.setTitle(R.string.RosaryMysteryDialogNote)
	    		.setCancelable(true)
	    		.setSingleChoiceItems(R.array.Mystery_Select_options, sp4.getInt(ROSARY_MYSTERIES_SETTINGS, 0), new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int which) {
	    				// Negative indexes are stored as 0.
	    				selectedMysteries=(which<0)?0:which;

	    				SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(Rosary.this);
	    				SharedPreferences.Editor editor3 = sp3.edit();
	    				editor3.putInt(ROSARY_MYSTERIES_SETTINGS, selectedMysteries);
	    				editor3.commit();
	    			}
	    		}
	    				)
	    				.setPositiveButton(R.string.Back, new DialogInterface.OnClickListener() {  
	    					public void onClick(DialogInterface dialog, int whichButton) {  
	    						dialog.dismiss();
	    					}  
	    				})
	    				.create();
	    		break; 
	    	case ROSARY_BACKGROUND_DIALOG:		
	    		LayoutInflater inflater4 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
	    		final View layout4 = inflater4.inflate(R.layout.rosarybackgroundsetdialog, (ViewGroup) findViewById(R.id.RosaryBackgroundLinearLayout01),false); 

	    		Gallery g = (Gallery) layout4.findViewById(R.id.gallery);
	    		g.setAdapter(new ImageAdapter(this));

	    		// Tapping a thumbnail saves and applies that background at once with a zoom-fade.
	    		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    			public void onItemClick(AdapterView parent, View v, int position, long id) {
	    				ChangeBGImage(position,true);
	    			}
	    		});

	    		registerForContextMenu(g);
	    		dialog = new AlertDialog.Builder(Rosary.this) 
	    		.setView(layout4)
	    		.setTitle(R.string.RosaryBackgroundDialogNote)
	    		.setPositiveButton(R.string.Back, new DialogInterface.OnClickListener() {  
	    			public void onClick(DialogInterface dialog, int whichButton) {  
	    				dialog.dismiss();
	    			}  	
	    		})  
	    		.create(); 
	    		break;
	    	case ROSARY_SETTINGS_DIALOG:
	    		SharedPreferences sp6 = PreferenceManager.getDefaultSharedPreferences(Rosary.this);
	    		//XML Layout
	    		LayoutInflater inflater3 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
	    		final View layout3 = inflater3.inflate(R.layout.rosarysettingsdialog, (ViewGroup) findViewById(R.id.RosarySettingsLinearLayout01)); 
	    		
	    		// Each toggle starts from the saved value and saves every change as it is clicked.
	    		ToggleButton tSmoothAnim = (ToggleButton)layout3.findViewById(R.id.ToggleButton03);
	    		tSmoothAnim.setChecked(sp6.getBoolean(ROSARY_SMOOTH_ANIMATION_SETTINGS, true));
	    		tSmoothAnim.setOnClickListener(new Button.OnClickListener() {  
		        public void onClick(View v) {
		            ToggleButton tg = (ToggleButton)v;
		            if (tg.isChecked()==true)
		            	ChangeSmoothAnimation(true);
		            else
		            	ChangeSmoothAnimation(false);
		            }	        		        	
		        });

	    		
	    		ToggleButton tVibe = (ToggleButton)layout3.findViewById(R.id.ToggleButton02);
	    		tVibe.setChecked(sp6.getBoolean(ROSARY_VIBRATE_SETTINGS, false));
	    		tVibe.setOnClickListener(new Button.OnClickListener() {  
	    			public void onClick(View v) {
	    				ToggleButton tg = (ToggleButton)v;
	    				if (tg.isChecked()==true)
	    					ChangeVibe(true);
	    				else
	    					ChangeVibe(false);
	    		}	        		        	
	    		});
	    		
	    		ToggleButton tBGMusic = (ToggleButton)layout3.findViewById(R.id.ToggleButton01);
	    		tBGMusic.setChecked(sp6.getBoolean(ROSARY_BG_MUSIC_SETTINGS, true));
	    		tBGMusic.setOnClickListener(new Button.OnClickListener() {  
	    			public void onClick(View v) {
	    				ToggleButton tg = (ToggleButton)v;
	    				if (tg.isChecked()==true)
	    					ChangeBGMusic(true);
	    				else
	    					ChangeBGMusic(false);
	    		}	        		        	
	    		});
	    		Spinner s1 = (Spinner)layout3.findViewById(R.id.Spinner01);
	    		ArrayAdapter<String> adapter1= new ArrayAdapter<String>(this,
	    				android.R.layout.simple_spinner_item, this.getResources()
	    				.getStringArray(R.array.text_sizes));
	    		adapter1
	    		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    		s1.setAdapter(adapter1);

	    		//default position
	    		s1.setSelection(sp6.getInt(ROSARY_TEXTSIZE_SETTINGS, 0));
	    		// A chosen text size is saved and applied immediately.
	    		s1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
	    		{	        	
	    			public void onItemSelected(AdapterView<?> parent,View view, int position, long id)
	    			{	
	    				ChangetextSize(position);      	
	    			}
	    			public void onNothingSelected(AdapterView<?> parent){}             
	    		});
	    		//Lets finish
	    		dialog = new AlertDialog.Builder(Rosary.this)
	    		.setView(layout3)
	    		.setTitle(R.string.RosaryGeneralSettings)
	    		.setPositiveButton(R.string.Back, new DialogInterface.OnClickListener() {  
	    			public void onClick(DialogInterface dialog, int whichButton) {  
	    				dialog.dismiss();  
	    			}  	
	    		})
	    		.create();
	    		break;
	    	default:
	    		// Unknown ids give no dialog.
	    		dialog = null;
	    		break;
	    	}
	    	return dialog;
	    }
        
	
}
