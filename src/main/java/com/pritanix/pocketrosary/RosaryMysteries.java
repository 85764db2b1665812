/*
 * Shows one rosary mystery, with its title, picture and reflection, and then closes itself again.
 * The mystery set comes from the weekday or the saved setting, and the position within the set
 * comes from the intent. When reciting is enabled, the mystery's audio plays, and its completion
 * listener starts a background thread that posts a tick every 100 ms to the UI-thread handler. The
 * handler counts tempCount down to zero and then calls safeExit. Touching the text or the picture
 * sets timerCount to 1000, which holds the countdown. Lifting a finger on the picture, pressing
 * back or letting the countdown run out all leave through safeExit with the background music kept
 * playing.
 */
package com.pritanix.pocketrosary;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.app.musicmanager.MusicManager;
import com.pritanix.pocketrosary.textsize.RosaryText;

import java.util.Calendar;
import java.util.Date;

public class RosaryMysteries extends Activity
{
	/* message to start the timer
	 *
	 */
	protected static final int TIMERMESSAGE = 0x110;
	MysteryArray myMysteries;
	int mysteryNumber;
	TextView mysteryTitle;
	PowerManager pm;
	ImageView mysteryImage;
	Bundle extras;
	int dayOfWeek;
	Date date;
	/**
	 * Selects the mystery set; it is multiplied by MysteryArray.MYSTERIES and added to
	 * mysteryNumber to index myMysteries.
	 */
	int mysteryMultiplier;
	private TextView mysteryDescription;
	Thread myRefreshThread = null;
	/**
	 * Ticks left before the timer closes the activity; each handler message lowers it by one.
	 */
	int tempCount = 0;
	/**
	 * Value the countdown is reloaded from: 40 ticks (about four seconds at 100 ms each) while
	 * reciting, or 1000 once the user touches the screen, which the handler treats as a hold.
	 */
	int timerCount  = 0;

	private MediaPlayer recite;
	MediaPlayer.OnCompletionListener whenComplete;
	private boolean EnableBGMusic = true;
	boolean TransitionMystery = false;

	Typeface tf;
	private Typeface tf2;
	ScrollView myScroller;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    // dimAmount only takes effect together with FLAG_DIM_BEHIND, set just below.
	    getWindow().getAttributes().dimAmount=0.50f;
	    // dim what lies behind and keep the screen on
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.rosarymystery);
		timerCount = 1000;
	    
	    whenComplete = new MediaPlayer.OnCompletionListener()
	   	  	{ @Override
	  	  		public void onCompletion(MediaPlayer mp)
	  	  		{
	  	  			recite.release();
	  	  			// Loads the countdown from timerCount. If the user touched the screen during
	  	  			// playback it is 1000, which the handler keeps refilling; otherwise it is set
	  	  			// to 40 ticks before safeExit.
	  	  			tempCount = timerCount;
	  	  			 	
	  	  			if(timerCount != 1000)
	  	  			{
	  	  				timerCount = 40;
	  	  			}
	  	  		
	  	  			// Stopping first clears myRefreshThread, so startThread always spawns a fresh
	  	  			// ticker even if one was already running.
	  	  			stopThread();
	  	  			startThread();
	  	  		}
	  	  	};
	  	  	
	  	// This sign-of-the-cross player is only started if the recite setting below replaces it.
	  	// Without that setting nothing plays, no completion fires and the timer thread is not
	  	// started.
	  	recite = MediaPlayer.create(this, R.raw.signofthecross);
	  	recite.setOnCompletionListener(whenComplete);

	  	Calendar today = Calendar.getInstance();
	  	dayOfWeek= today.get(Calendar.DAY_OF_WEEK);

	    mysteryTitle = (TextView) findViewById(R.id.RosaryMysteryTitle);
	    mysteryImage = (ImageView) findViewById(R.id.RosaryMysteryImageView01);
	    myScroller = (ScrollView) findViewById(R.id.ScrollView01);
	    tf = Typeface.createFromAsset(getAssets(), "fonts/romansd.ttf"); 
	    mysteryTitle.setTypeface(tf);
	    
	    tf2 = Typeface.createFromAsset(getAssets(), "fonts/old.ttf"); 
	    mysteryDescription = (TextView) findViewById(R.id.RosaryMysteryDescription);
	    mysteryDescription.setTypeface(tf2);
	    
	    myMysteries= new MysteryArray();
	    extras = getIntent().getExtras();
	    
		if(extras != null)
		{
				// Without extras, mysteryNumber keeps its default of 0.
				mysteryNumber = extras.getInt("EXTRA_SESSION_ID");
		
		}
		
		myScroller.setOnTouchListener(new View.OnTouchListener()
		{

			public boolean onTouch(View v, MotionEvent event)
			{
				 switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
					{
						// Touching the text holds the auto-close countdown; returning false lets
						// the ScrollView still scroll.
						timerCount = 1000;
						break;
					}	
				   
				}
				return false;
			}        	

		});
		
		mysteryImage.setOnTouchListener(new View.OnTouchListener()
		{

			public boolean onTouch(View v, MotionEvent event)
			{
				 switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
					{
						timerCount = 1000;
						break;
					}	
					
					case MotionEvent.ACTION_UP:
					{
						// Lifting a finger on the picture closes the mystery; this flag tells
						// onPause and safeExit not to pause the background music.
						continueBackgroundMusic = true;
						TransitionMystery = true;
						safeExit();
						break;
					}
					default:
						break;
				}
				return false;
			}        	

		});
		
		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		EnableBGMusic = settings.getBoolean(Rosary.ROSARY_BG_MUSIC_SETTINGS, true);
		
		if(EnableBGMusic == true)
		  {
			  MusicManager.start(this, MusicManager.ROSARY_MUSIC);

		  }
		int myMysterySelection = settings.getInt(Rosary.ROSARY_MYSTERIES_SETTINGS, 0);

		// Saved values matching none of the cases fall into the classic weekday schedule at
		// default.
		switch(myMysterySelection)
	    {
	    	case Rosary.ROSARY_MYSTERIES_SETTING_AUTO_NO_LUMINOUS: // No Luminous
	    		
	    		 // Weekday rule without luminous mysteries, e.g. Thursday gives JOYFUL and
	    		 // Saturday gives GLORIOUS.
	    		 if (dayOfWeek == Calendar.MONDAY || dayOfWeek == Calendar.THURSDAY)
				 {
					mysteryMultiplier =  MysteryArray.JOYFUL;                                                  //PRAY MONDAY & THURSDAY
				 }
				 else if (dayOfWeek == Calendar.TUESDAY || dayOfWeek == Calendar.FRIDAY )
				 {		
					mysteryMultiplier =  MysteryArray.SORROWFUL;                                          //TUESDAY & FRIDAY
				 }
				 else if(dayOfWeek == Calendar.WEDNESDAY)
				 {
					mysteryMultiplier =  MysteryArray.GLORIOUS;                                             //WEDNESDAY
				 }
				 else
				 {	
					mysteryMultiplier =  MysteryArray.GLORIOUS;                                           //SUNDAY & SATURDAY
				 }
				
				break;
			
			case Rosary.ROSARY_MYSTERIES_SETTING_JOYFUL: // Joyful
				
				mysteryMultiplier =  MysteryArray.JOYFUL;   
				
				break;
				
			case Rosary.ROSARY_MYSTERIES_SETTING_SORROWFUL: // Sorrowful 
				
				mysteryMultiplier = MysteryArray.SORROWFUL;                                  
				
				break;
				
			case Rosary.ROSARY_MYSTERIES_SETTING_GLORIOUS: // Glorious
				
				mysteryMultiplier = MysteryArray.GLORIOUS;                                  
				
				break;
			case Rosary.ROSARY_MYSTERIES_SETTING_LUMINOUS: // Luminous 
				
				mysteryMultiplier = MysteryArray.LUMINOUS;                                  
				
				break;

	    	default: // Classic
	    	
	    		 // Classic weekday rule, e.g. Thursday gives LUMINOUS and Saturday gives JOYFUL.
	    		 if (dayOfWeek == Calendar.MONDAY || dayOfWeek == Calendar.SATURDAY)
				 {
					mysteryMultiplier =  MysteryArray.JOYFUL;                                                  //MONDAY & SATURDAY
				 }
				 else if (dayOfWeek == Calendar.TUESDAY || dayOfWeek == Calendar.FRIDAY )
				 {		
					mysteryMultiplier =  MysteryArray.SORROWFUL;                                          //TUESDAY & FRIDAY
				 }
				 else if(dayOfWeek == Calendar.THURSDAY)
				 {
					mysteryMultiplier =  MysteryArray.LUMINOUS;                                             //THURSDAY
				 }
				 else
				 {	
					mysteryMultiplier =  MysteryArray.GLORIOUS;                                           //WEDNESDAY & SUNDAY
				 }
				 
				 break;
	    }
		
		
		mysteryTitle.setTextColor(Color.BLACK);
		mysteryDescription.setTextColor(Color.BLACK);

	   
	   // set title/main image and text for mysteries
        mysteryTitle.setText(myMysteries.getMysteryPosition(mysteryMultiplier * MysteryArray.MYSTERIES + mysteryNumber).getTitle());
        // Index is set * 5 + mystery, e.g. multiplier 2 and mysteryNumber 3 give 13.
        mysteryImage.setImageResource(myMysteries.getMysteryPosition(mysteryMultiplier  * MysteryArray.MYSTERIES + mysteryNumber).getImage());
        mysteryDescription.setText(myMysteries.getMysteryPosition(mysteryMultiplier  * MysteryArray.MYSTERIES + mysteryNumber).getReflect());
       
        
        
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        int position = sp.getInt(Rosary.ROSARY_TEXTSIZE_SETTINGS, 0);
        // RosaryText turns the saved size index into pixels, hence COMPLEX_UNIT_PX; the
        // description uses the same size less 4 px.
        mysteryTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(position), this));
        mysteryDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(position), this) -4);
         
		// With reciting enabled, the sign-of-the-cross player is released and replaced by the
		// mystery's own audio, and the countdown after it is set to 40 ticks.
		if(sp.getBoolean(Rosary.ROSARY_ENABLE_RECITE, false))
		{
			recite.release();
			recite = MediaPlayer.create(this,myMysteries.getMysteryPosition(mysteryMultiplier  * MysteryArray.MYSTERIES + mysteryNumber).getAudio());
		  	recite.setOnCompletionListener(whenComplete);
			
		  	recite.start();
		  	timerCount = 40;	
		}
	
	}
	
	@Override
	public void onBackPressed()
	{
			continueBackgroundMusic = true;
			TransitionMystery = true;
			safeExit();
	}
	/**
	 * False while the activity is in the foreground (set in onResume); exits that should keep the
	 * music playing set it true before onPause runs.
	 */
	private boolean continueBackgroundMusic = true;
    @Override
    protected void onPause()
    {
    	// The player is released on every pause and onResume does not recreate it, so an
    	// interrupted recitation does not continue.
    	recite.release();
    	 if (continueBackgroundMusic==false)
    	    {
    		MusicManager.pause();
    	    }
    	super.onPause();
    }

    @Override
    protected void onResume()
    {
    	continueBackgroundMusic = false;
      if(EnableBGMusic == true)
      {
		  MusicManager.start(this, MusicManager.ROSARY_MUSIC);

      }
      
      if(TransitionMystery == true)
      {
    	  TransitionMystery = false;
      }
      
  	  super.onResume();
    }
	/**
	 * Created on the UI thread, so ticks are handled on the same thread as the touch listeners
	 * that change timerCount.
	 */
	Handler handler = new Handler()
	{
		
		
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case TIMERMESSAGE:
				{
					// While timerCount is 1000, each tick reloads tempCount to 1000, so the
					// countdown never reaches zero. Otherwise it drops by one per tick; from 40 it
					// hits zero after about four seconds, and the next tick exits.
					if(tempCount > 0)
					{
						tempCount--;
						if(timerCount == 1000)
						{
							tempCount = timerCount;
						}
					}
					else
					{
						 // Countdown finished: close as a normal transition that keeps the music
						 // playing.
						 continueBackgroundMusic = true;
						 TransitionMystery = true;
						safeExit();
						 tempCount = timerCount;
					}
					break;
				}	
			}
			super.handleMessage(msg);
		}
		
		
	};
	
	  class TimerThread implements Runnable
	  {
		  
		    public void run() 
		    {
		    	 // Posts one tick, then sleeps 100 ms, and repeats until stopThread interrupts it.
		    	 while (!Thread.currentThread().isInterrupted())
		    	 {
		    		 
		    		 Message m = new Message();
		    		 m.what = TIMERMESSAGE;
		    		 handler.sendMessage(m);
		    		  
		    		    try
		    		    {
		    		    	// 10 times per second
		    		    	Thread.sleep(100);
		    		    	
		    		    }
		    		    catch (InterruptedException e)
		    		    {
		    		        // sleep clears the interrupt flag when it throws, so the flag is set
		    		        // again for the loop test to end the thread.
		    		        Thread.currentThread().interrupt();
		    		    }
		    		 
		    	 }
		    		  
		    }
	  }
	  
	/**
	 * Synchronized with stopThread; it only starts a thread when none is recorded, so repeated
	 * calls do not stack tickers.
	 */
	public synchronized void startThread() 
	{
		if (myRefreshThread == null)
		{
			myRefreshThread = new Thread(new TimerThread());
			myRefreshThread.start();
	    }
	}
		  
	public synchronized void stopThread() 
	{
		    if (myRefreshThread != null)
		    {
		    	Thread moribund = myRefreshThread;
		    	// The field is cleared before interrupting so that a following startThread creates
		    	// a new thread.
		    	myRefreshThread = null;
		    	moribund.interrupt();
		    }
	}
		  
	@Override
	protected void onDestroy()
	{
		  stopThread();
		  super.onDestroy();
	}
	
	/**
	 * Shared exit path: stops the ticker, releases the player, pauses the music only when
	 * continueBackgroundMusic is false, then finishes.
	 */
	public void safeExit()
	{
		stopThread();
		recite.release();
    	 if (continueBackgroundMusic==false)
    	    {
    		MusicManager.pause();
    	    }
		finish();	
		if(extras != null)
		{
			// Build.VERSION.SDK is a string, hence the parse; both branches play exit_out for the
			// leaving screen with no enter animation.
			if(Integer.parseInt(Build.VERSION.SDK) >= 5)  
			{
				if(extras.getInt("TRANSITION_FORWARD") == 0)
				{ // transition back
					Wrapper.overridePendingTransitionWrapper(this, 0, R.anim.exit_out);
				}
				else
				{
					Wrapper.overridePendingTransitionWrapper(this, 0, R.anim.exit_out);
				}
			}
		}
	}

}
