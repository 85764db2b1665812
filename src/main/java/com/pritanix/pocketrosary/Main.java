/*
 * Runs the splash screen that gates the app behind a market license check. onCreate hides the
 * titles and image, fades in the progress layout, and then either asks LicenseChecker or, when a
 * licensed flag is already stored and there is no network, grants access at once. Granted access
 * runs startAnimations, which reveals the splash, restarts a 7-second timer and stores the
 * licensed flag; a denial clears the flag and shows the buy dialog. When the timer ends or the
 * user taps the splash, nextActivity opens HomeScreen if access was granted and otherwise shows
 * the buy dialog.
 */
package com.pritanix.pocketrosary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;
import com.pritanix.pocketrosary.textsize.RosaryText;

/**
 * Welcome Screen to the Pocket Rosary 
 * 
 * Uses the market licensing library to check that the app is licensed.
 */

public class Main extends Activity 
{	
	/**
	 * Gate read by nextActivity. It becomes true only in allow() or in the offline stored-flag
	 * path of onCreate; while it is false, leaving the splash shows dialog 0 instead of
	 * HomeScreen.
	 */
	private boolean toAllowAccessToAppFromNowAndSoOnAsLongAsYouHaveNoViolationsCleanRecordAndAGoodCitizen = false;
	
	TextView title1, title2;
	ImageView SplashImage;
	ScrollView ScrollerView;
	LinearLayout MainLayout;
	LinearLayout LicenseCheckerProgressLayout;
	
	Typeface tf, tf2;
	Animation animation0;

	//Animation
    private Animation fadeIn0, fadeIn1, fadeIn2, fadeIn3;
 
	/**
	 * Created in onCreate but started only by startAnimations; its onFinish calls nextActivity.
	 */
	MyCount timer;
	
	/** Sets up the splash screen and starts the license check */
    @Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        //Change Main layout
        setContentView(R.layout.splash);   
        
        //Load cursive font
		tf = Typeface.createFromAsset(getAssets(), "fonts/mtcorsivaa.ttf");

        //Initialize object variables from resources
        MainLayout = (LinearLayout) findViewById(R.id.LinearLayout00);
        LicenseCheckerProgressLayout = (LinearLayout) findViewById(R.id.CheckLicenseLinearLayout);
        
        title1 = (TextView)findViewById(R.id.SplashTextView01);
		title2 = (TextView)findViewById(R.id.SplashTextView02); 	
		SplashImage = (ImageView)findViewById(R.id.ImageView01);
		
        animation0 = AnimationUtils.loadAnimation(this, R.anim.scrollanim);
        
		title2.setText("...for ANDROID");
    	title1.setText("Pocket Rosary");
    	title1.setTypeface(tf);
    	title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(15,this));
    	title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(1),this));

        //load the animation
    	fadeIn0 = AnimationUtils.loadAnimation(this, R.anim.fade_in_fast);
        fadeIn1 = AnimationUtils.loadAnimation(this, R.anim.fade_in_medium);
        fadeIn2 = AnimationUtils.loadAnimation(this, R.anim.fade_in_slow);
        fadeIn3 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        
        // set visibility to gone [disappear]
        title1.setVisibility(View.GONE);
        title2.setVisibility(View.GONE);
        SplashImage.setVisibility(View.GONE);
        
        //Show Licensing Dialog
        LicenseCheckerProgressLayout.startAnimation(fadeIn3);

		//Start Timer: 7 seconds
		timer = new MyCount(7000,1000);		
		
		// A handler on the UI thread for the license callback.
        mHandler = new Handler();
        
        //Get Device's Unique ID w/in the context(Activity)
        String  androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID); 
        
        // Construct the LicenseChecker with a policy.
        mLicenseCheckerCallback = new MyLicenseCheckerCallback();
        mChecker = new LicenseChecker(this, new ServerManagedPolicy(this,new AESObfuscator(SALT, getPackageName(), androidId)), BASE64_SUSI_PANG_MASA);
        
        //Check if SharedPreferences is true
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		isLicensed = sp.getBoolean(POCKET_ROSARY_CHECKER, false);
		
        if(!isLicensed){
        	//Do: Check Licensing Server.
        	Log.v("POCKET STATUS","isLicensed = false");
        	// mHandler and mLicenseCheckerCallback must already be set before this call, because
        	// the callback posts its UI work to mHandler.
        	mChecker.checkAccess(mLicenseCheckerCallback);
        }
        else{
        	// Reached only when the stored flag is true. If the device is online, the server is
        	// asked again, so a revoked license is still caught.
        	if(isLicensed && checkInternetConnection()){
	        	Log.v("POCKET STATUS","isLicensed = true : Internect = true");
	        	mChecker.checkAccess(mLicenseCheckerCallback);
        	}
        	else{
        		// Offline with a stored licensed flag, so access is granted from the flag alone
        		// and the splash starts without a server answer.
        		toAllowAccessToAppFromNowAndSoOnAsLongAsYouHaveNoViolationsCleanRecordAndAGoodCitizen = true;
        		startAnimations();
        	}
        }     
		
		// isShown stays false until startAnimations makes SplashImage visible, so taps during the
		// license check do nothing.
		MainLayout.setOnClickListener(new View.OnClickListener(){
           public void onClick(View v){
        	   if (SplashImage.isShown()){
                   nextActivity();
               }   
           }
		});
    }
    //Checks Internect Access    	
	private boolean checkInternetConnection(){
		ConnectivityManager conMgr =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean status = true; 
		// A null active network counts as offline; otherwise it must be both available and
		// connected.
		if ( (conMgr.getActiveNetworkInfo() != null) &&
		    	conMgr.getActiveNetworkInfo().isAvailable() &&
		    	conMgr.getActiveNetworkInfo().isConnected() ) {
			status = true;
		}
		else{
			Log.v("POCKET STATUS","Internet Connection Not Present");
			status = false;
		}
		return status;
	}
    
    
    /**
     * Runs on the UI thread, either straight from onCreate or through mHandler from allow(). It
     * replaces the progress layout with the fading titles and image.
     */
    void startAnimations()
    {
    	LicenseCheckerProgressLayout.setVisibility(View.GONE);

    	//Make the view visible & start the animation
    	title1.setVisibility(View.VISIBLE);
        title2.setVisibility(View.VISIBLE);
        SplashImage.setVisibility(View.VISIBLE);
        
    	title1.startAnimation(fadeIn1);
    	title2.startAnimation(fadeIn0);
    	SplashImage.startAnimation(fadeIn2);
    	
    	// Start the Timer.
    	timer.cancel();
    	// Cancelling first means a repeated call restarts the countdown from the full 7 seconds.
    	timer.start();
    	
        // Writes the flag only when it was false at launch, that is, after a server allow. The
        // next launch without network then skips the check.
        if(!isLicensed){
	       	//Write in Shared Preferences that Application is Licensed.
	        SharedPreferences ChangeSmoothAnimation_sp = PreferenceManager.getDefaultSharedPreferences(this);
	        Editor ChangeSmoothAnimation_editor = ChangeSmoothAnimation_sp.edit();
	        ChangeSmoothAnimation_editor.putBoolean(POCKET_ROSARY_CHECKER,true);
			ChangeSmoothAnimation_editor.commit();          
        }
    } 
    
	//Checks if the application has been licensed.
	static String POCKET_ROSARY_CHECKER = "rosaryChecker";
	
	//Check if application has been licensed.
	private boolean isLicensed;
	
	/**
	 * Stores false, so the next launch always asks the server instead of trusting the flag
	 * offline.
	 */
	public void resetLicensing(){

		// Write in Shared Preferences that Application is not Licensed.
		SharedPreferences ChangeSmoothAnimation_sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		Editor ChangeSmoothAnimation_editor = ChangeSmoothAnimation_sp.edit();
		ChangeSmoothAnimation_editor.putBoolean(POCKET_ROSARY_CHECKER, false);
		ChangeSmoothAnimation_editor.commit();
	}
 
    //ScreenChanger   
    public void nextActivity()
	{
    	// Without granted access the timer is stopped and the buy dialog appears, so the user
    	// cannot reach HomeScreen this way.
    	if(toAllowAccessToAppFromNowAndSoOnAsLongAsYouHaveNoViolationsCleanRecordAndAGoodCitizen){
	        Intent tpx = new Intent(this, HomeScreen.class);
			startActivity(tpx);
			//Apply transitions if Android >= 2.0
			if(Integer.parseInt(Build.VERSION.SDK) >= 5) Wrapper.overridePendingTransitionWrapper(this, 0, R.anim.zoom_exit);
			// Stops the countdown so that onFinish cannot call nextActivity again after a tap.
			timer.cancel();
			finish();
    	}
    	else{
    		timer.cancel();
    		showDialog(0);
    	}
	}    
	
	//Overrides Back button Functionality
	public void onBackPressed() {
	   //Stop the timer before leaving.
		timer.cancel();
		super.onBackPressed();
	}

    //Countdown Timer
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        	// Fires 7 seconds after startAnimations. onTick is empty, so the 1-second interval has
        	// no visible effect.
        	nextActivity();
        }

        //Milsec is in milliseconds
        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

	protected void onDestroy() {
		timer.cancel();
        mChecker.onDestroy();
		super.onDestroy();
	}

	/**
	 * Closes the splash screen when it loses focus.
	 */
    protected void onPause() {
    	// Any pause, including opening HomeScreen or the market page, finishes the splash;
    	// onDestroy then stops the timer and mChecker.
    	finish();
    	super.onPause();
    }
    
	private LicenseCheckerCallback mLicenseCheckerCallback;
	private LicenseChecker mChecker;
    // A handler on the UI thread.
    private Handler mHandler;

	private static final String BASE64_SUSI_PANG_MASA = "YOUR_BASE64_PUBLIC_KEY";
    
    private static final byte[] SALT = new byte[]  
        { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    		
    private String result;
    private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
        /**
         * The library may call this off the UI thread, so the flag change and startAnimations are
         * posted to mHandler.
         */
        public void allow() {
            if (isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            // Should allow user access.
             mHandler.post(new Runnable() {
                public void run() { 
                	toAllowAccessToAppFromNowAndSoOnAsLongAsYouHaveNoViolationsCleanRecordAndAGoodCitizen = true;
                	startAnimations();
                }
            });
        }

        /**
         * Clears the stored flag and shows the buy dialog; the access gate stays false, so
         * nextActivity cannot open HomeScreen.
         */
        public void dontAllow() {
            if (isFinishing()) {
                // Don't update UI if Activity is finishing.
                return;
            }
            mHandler.post(new Runnable() {
                public void run() { 
                	resetLicensing();
                }
            });
            showDialog(0);
        }

        public void applicationError(final LicenseCheckerCallback.ApplicationErrorCode errorCode) {
            // The license checker library was set up or called incorrectly.
            	mHandler.post(new Runnable() {
                public void run() { 
                }
            });
            	
            // The error code is formatted into the application_error string and kept in result,
            // which dialog 1 displays.
            result = String.format(getString(R.string.application_error), errorCode);
        	showDialog(1);
        }
    }
        

	/**
	 * Creates the unlicensed and error dialogs.
	 */
	protected Dialog onCreateDialog(int id) {
	    // Id 0 offers buy, which opens this package's market page and finishes, or quit. Id 1
	    // shows result with quit only. Neither can be cancelled with Back, and other ids give
	    // null.
	    Dialog dialog;
	    switch(id) {
	    case 0: //Buy Dialog
	    	dialog = new AlertDialog.Builder(Main.this)
	        .setTitle(R.string.unlicensed_dialog_title)
	        .setMessage(R.string.unlicensed_dialog_body)
	        .setPositiveButton(R.string.buy_button, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://market.android.com/details?id=" + getPackageName()));
	                startActivity(marketIntent);      
	                finish();
	            }
	        })
	        .setNegativeButton(R.string.quit_button, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                finish();
	            }
	        })
	        .setCancelable(false)
	        .create();
	        break;
	    case 1: //Error Dialog
	    	dialog = new AlertDialog.Builder(Main.this)
	        .setTitle(R.string.unlicensed_dialog_title)
	        .setMessage(result)
	        .setPositiveButton(R.string.quit_button, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                finish();
	            }
	        })
	        .setCancelable(false)
	        .create();	
	    	break;
	    default:
	        dialog = null;
	    }
	    return dialog;
	}
}
