/*
 * Shows one daily scripture reading (first reading, psalm, second reading or gospel) in a dimmed
 * dialog-style screen, using a per-day cache in shared preferences. onCreate picks the reading
 * from the intent extra, builds the cache keys with setScripture, and compares the saved date with
 * today's yyyyMMdd string. On a match it shows the cached text; otherwise it shows the progress
 * bar and starts one background ScriptureThread. That thread downloads three pieces of text into
 * the shared field str and posts UPDATESCRIPTURES to the handler. The handler saves or clears the
 * cache on the UI thread, shows the text and stops the thread.
 */
package com.pritanix.pocketrosary.gospels;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritanix.pocketrosary.HomeScreen;
import com.pritanix.pocketrosary.MysteryArray;
import com.pritanix.pocketrosary.R;
import com.pritanix.pocketrosary.textsize.RosaryText;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Date;

public class Gospels extends Activity {

	private static final String FIRSTREADING = "FR";
	private static final String FIRSTREADINGDATE = "FRDate";
	private static final String FIRSTREADINGTITLE = "First Reading";
	/**
	 * Index values passed in the "EXTRA_SESSION_ID" intent extra and matched in setScripture.
	 */
	public static final int FIRSTREADING_SCRIPTURE = 0;
	
	private static final String PSALM = "PS";
	private static final String PSALMDATE = "PSDate";
	private static final String PSALMTITLE = "Psalm";
	public static final int PSALM_SCRIPTURE = 1;

	private static final String SECONDREADING = "SR";
	private static final String SECONDREADINGDATE = "SRDate";
	private static final String SECONDREADINGTITLE = "Second Reading";
	public static final int SECONDREADING_SCRIPTURE = 2;
	
	private static final String GOSPEL = "GSP";
	private static final String GOSPELDATE = "GSPDate";
	private static final String GOSPELTITLE = "Gospel";
	public static final int GOSPEL_SCRIPTURE = 3;

	/**
	 * Message code that the loader thread sends and the handler acts on.
	 */
	public static final int UPDATESCRIPTURES = 4660;

	/**
	 * Per-reading values: the feed content code, the preference keys for cached text and its date,
	 * and the title shown; setScripture overwrites all four.
	 */
	private String SCRIPTURE 				= GOSPEL;
	private String SCRIPTURE_TEXT 			= GOSPEL + this.LANG;
	private String SCRIPTURE_READING_DATE 	= GOSPELDATE;
	private String SCRIPTURE_TITLE			= GOSPELTITLE;
	
	int myScriptureReading = GOSPEL_SCRIPTURE;
	
	SpannableString spanner;
	
	String TodaysDate;
	
	Toast toaster;
	
	/**
	 * Zero-pads to two digits, so month 7 and day 5 become "07" and "05"; y pads the year to four
	 * digits.
	 */
	DecimalFormat d = new DecimalFormat("#00");
	DecimalFormat y = new DecimalFormat("#0000");
	
	/**
	 * Holds the cached date, then the cached text, and later the text built by the loader thread
	 * and read by the handler.
	 */
	String str;
	
	// Date info
	Date date;
	
	int dayOfWeek;
	
	Bundle extras;
	TextView mysteryTitle;
	ImageView mysteryImage;
	int mysteryNumber;
	int mysteryMultiplier;
	MysteryArray myMysteries;
	
	// Font
	Typeface tf;
	private Typeface tf2;
	
	// TextViews
	private TextView ScriptureTitle;
	private TextView ScriptureDescription;
	
	// Used for progress bar
	private LinearLayout progressBarLinearLayout;
	
	// Language
	public String LANG;
	

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		// Dim the background
		getWindow().getAttributes().dimAmount = 0.50f;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    	setContentView(R.layout.gospelpaper);
    	
    	extras = getIntent().getExtras();
    	if(extras !=null)
    	{
    	    // Indices outside 0–3 fall through to the gospel in setScripture.
    	    myScriptureReading = extras.getInt("EXTRA_SESSION_ID");
    	}
		// LANG must be set first, because setScripture appends it to the preference keys.
		setLanguage(R.string.language);
		setScripture(myScriptureReading);

		toaster = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
		date = new Date();
		// Date.getMonth is zero-based and getYear counts from 1900, hence the +1 and +1900.
		int Day = date.getDate();
		int Month = date.getMonth() + 1;
		int Year = date.getYear() + 1900;
		TodaysDate = y.format(Year) + d.format(Month) + d.format(Day);

		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sp.edit();
		tf = Typeface.createFromAsset(getAssets(), "fonts/old.ttf");
		
		tf2 = Typeface.createFromAsset(getAssets(), "fonts/romansd.ttf");
		
		// The " " default never equals an eight-digit date, so a first run always downloads.
		str = sp.getString(SCRIPTURE_READING_DATE , " ");
		
		// Retrieve Text size information
		int position = sp.getInt(HomeScreen.ROSARY_MAIN_TEXT_SIZE_SETTING, 0);
		
		// Creating the textview for the title
		ScriptureTitle = (TextView)findViewById(R.id.GospelTitle);
		ScriptureTitle.setTypeface(tf2);
		ScriptureTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,RosaryText.getDPValue(RosaryText.getSize(position),this));
		ScriptureTitle.setTextColor(Color.BLACK);
		
		ScriptureTitle.setText("");
		
		// Creating the textview for the description
		ScriptureDescription = (TextView)findViewById(R.id.GospelText);
		ScriptureDescription.setTypeface(tf);
		ScriptureDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX,RosaryText.getDPValue(RosaryText.getSize(position),this));
		ScriptureDescription.setTextColor(Color.BLACK);
		
		ScriptureDescription.setText("");
		
		// Make the description smaller than the title
		ScriptureTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,RosaryText.getDPValue(RosaryText.getSize(position),this));
		// The description ends up 4 pixels smaller than the title; the earlier size calls are
		// overridden here.
		ScriptureDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX,RosaryText.getDPValue(RosaryText.getSize(position),this) - 4);
		
		// Creating the Progress bar
		progressBarLinearLayout = (LinearLayout) findViewById(R.id.ProgressBarLinearLayout);
        progressBarLinearLayout.setVisibility(View.INVISIBLE);
		
		
		// The cache is valid only for the day it was saved on; any other saved date triggers a new
		// download.
		if (str.equals(TodaysDate)) {
			str = sp.getString(SCRIPTURE_TEXT, "  ");
			ScriptureDescription.setText(str);
			if (ScriptureDescription.getText().equals("  ") ) {
				toaster.cancel();
				toaster.setText("Error Retrieving Cache!");
				toaster.show();
				// Resetting the saved date means the next launch no longer matches today and
				// downloads again.
				editor.putString(SCRIPTURE_READING_DATE , " ");
				editor.commit();
			}
			else {
				toaster.cancel();
				toaster.setText("Loading Cache...");
				toaster.show();
			}
			ScriptureTitle.setText(SCRIPTURE_TITLE);
			ScriptureDescription.setText(str);
		}
		else {
			progressBarLinearLayout.setVisibility(View.VISIBLE);
			startThread();
		}
	}
	
	/**
	 * Set the language
	 */
	public void setLanguage(int LangResId) {
		LANG = getString(LangResId);
	}
	
	/**
	 * Set scripture reading to download
	 */
	public void setScripture(int scripture) {
		// Keys get the language suffix, so each language keeps its own cached text and date.
		switch(scripture) {
		case FIRSTREADING_SCRIPTURE:
			SCRIPTURE  				= FIRSTREADING;
			SCRIPTURE_TEXT 			= FIRSTREADING + LANG;
			SCRIPTURE_READING_DATE 	= FIRSTREADINGDATE + LANG;
			SCRIPTURE_TITLE			= FIRSTREADINGTITLE;
			break;
		case PSALM_SCRIPTURE:
			SCRIPTURE  				= PSALM;
			SCRIPTURE_TEXT 			= PSALM + LANG;
			SCRIPTURE_READING_DATE 	= PSALMDATE + LANG;
			SCRIPTURE_TITLE			= PSALMTITLE;
			break;
		case SECONDREADING_SCRIPTURE:
			SCRIPTURE  				= SECONDREADING;
			SCRIPTURE_TEXT 			= SECONDREADING + LANG;
			SCRIPTURE_READING_DATE 	= SECONDREADINGDATE + LANG;
			SCRIPTURE_TITLE			= SECONDREADINGTITLE;
			break;
		case GOSPEL_SCRIPTURE:
			SCRIPTURE  				= GOSPEL;
			SCRIPTURE_TEXT 			= GOSPEL + LANG;
			SCRIPTURE_READING_DATE 	= GOSPELDATE + LANG;
			SCRIPTURE_TITLE			= GOSPELTITLE;
			break;
		default:
			SCRIPTURE  				= GOSPEL;
			SCRIPTURE_TEXT 			= GOSPEL + LANG;
			SCRIPTURE_READING_DATE 	= GOSPELDATE + LANG;
			SCRIPTURE_TITLE			= GOSPELTITLE;
			break;
		}
	}

    @Override
    public void onBackPressed() {
    	// The loader is stopped first so no result is delivered after the screen finishes.
    	stopThread();
    	this.finish();
    	toaster.cancel();
    	// Build.VERSION.SDK is a string, so it is parsed; the transition call goes through Wrapper
    	// only on API levels from ECLAIR up.
    	if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.ECLAIR)
    		Wrapper.overridePendingTransitionWrapper(Gospels.this, 0, R.anim.exit_out);
    }
	
	
	
	
	/**
	 * Returns the response stream for a 200 reply and null for any other status; redirects are
	 * followed.
	 */
	private InputStream OpenHttpConnection(String urlString) throws IOException
    {
    InputStream in = null;
    URL url = new URL(urlString);
    URLConnection conn = url.openConnection();
    if (!(conn instanceof HttpURLConnection))
            throw new IOException("Not an HTTP connection");

    try{
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                    in = httpConn.getInputStream();
            }
    }catch (Exception ex)
    {
            // Any failure while connecting is rethrown as one IOException, which DownloadText
            // turns into an empty result.
            throw new IOException("Error connecting");
    }

    return in;
    }

    /**
     * Returns the whole body as text, or "" when the connection fails, the status is not 200 or
     * reading fails.
     */
    private String DownloadText(String URL)
    {
    int BUFFER_SIZE = 2000;
    InputStream in = null;
    try {
            in = OpenHttpConnection(URL);
    } catch (IOException e1) {
            e1.printStackTrace();
            return "";
    }
    // No stream when the server did not answer with HTTP 200
    if (in == null)
            return "";

    InputStreamReader isr = new InputStreamReader(in);
    int charRead;
    String str = "";
    char[] inputBuffer = new char[BUFFER_SIZE];
    try {
            // Reads in chunks of up to 2000 characters, appending each one until the reader
            // reports no more data.
            while ((charRead = isr.read(inputBuffer))>0)
            {
                    String readString =
                            String.copyValueOf(inputBuffer, 0, charRead);
                    str += readString;
                    inputBuffer = new char[BUFFER_SIZE];
            }
    } catch (IOException e) {
            e.printStackTrace();
            return "";
    } finally {
            try { in.close(); } catch (IOException e) { }
    }
    return str;
    }
	
	
	@Override
	protected void onDestroy() {
		stopThread();
		super.onDestroy();
	}
	
	/**
	 * Synchronized with stopThread so at most one loader runs; a second call while one runs does
	 * nothing.
	 */
	public synchronized void startThread() {
		if (myScriptureLoaderThread == null) {
			myScriptureLoaderThread = new Thread(new ScriptureThread());
			myScriptureLoaderThread.start();
		}
	}

	public synchronized void stopThread () {
		if (myScriptureLoaderThread != null) {
			Thread moribund = myScriptureLoaderThread;
			// The reference is cleared before interrupting so startThread can create a fresh
			// loader afterwards.
			myScriptureLoaderThread = null;
			moribund.interrupt();
		}
	}
	
	Thread myScriptureLoaderThread = null;
	
	// need handler for callbacks to the UI thread
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case UPDATESCRIPTURES: {
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Gospels.this);
					SharedPreferences.Editor editor = sp.edit();
					// Fewer than 10 characters counts as failure: when all three downloads return
					// "", run still builds "\n" + "\n\n" + "\n\n", which is 5 characters.
					if (str.length() < 10) {
						toaster.cancel();
						toaster.setText("Cannot retrieve data...");
						toaster.show();
						// A failed load clears the cached text and resets the date, then closes
						// the screen.
						editor.putString(SCRIPTURE_READING_DATE , " ");
						editor.putString(SCRIPTURE_TEXT, "");
						editor.commit();
						Gospels.this.finish();
					}
					else {
						// Success caches the text under today's date, so later opens on the same
						// day skip the download.
						editor.putString(SCRIPTURE_READING_DATE , TodaysDate);
						editor.putString(SCRIPTURE_TEXT, str);
						editor.commit();
						ScriptureTitle.setText(SCRIPTURE_TITLE);
					}
					ScriptureTitle.setText(SCRIPTURE_TITLE);
					ScriptureDescription.setText(str);
					progressBarLinearLayout.setVisibility(View.INVISIBLE);
					stopThread();
					break;
				}
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};
	
	// everything in run() executes in another thread
		class ScriptureThread implements Runnable {
			public void run() {
				// Interruption is checked only once, before the downloads; an interrupt during
				// them does not stop the message.
				if (!Thread.currentThread().isInterrupted()) {
					// message will be sent to the handler at the end of this thread
					Message m = new Message();
					m.what = UPDATESCRIPTURES;
					// Three requests follow: a heading for the day, a header for the chosen
					// reading, then the reading itself, each converted from HTML to plain text.
					Spanned Spu = Html.fromHtml(DownloadText("http://feed.evangelizo.org/reader.php?date="+TodaysDate+"&type=liturgic_t&lang="+LANG));
					str  = "\n";
					str += Spu.toString();
					str += "\n\n";
					Spu = Html.fromHtml(DownloadText("http://feed.evangelizo.org/reader.php?date="+TodaysDate+"&type=reading_lt&lang="+LANG+"&content="+SCRIPTURE));
					str += Spu.toString();
					str += "\n\n";
					String strs = DownloadText("http://feed.evangelizo.org/reader.php?date="+TodaysDate+"&type=reading&lang="+LANG+"&content="+SCRIPTURE);
					String[] Splitter = strs.split(" var ");
					Spu = Html.fromHtml(Splitter[0]);
					Splitter = Spu.toString().split("Copyright|Extra\u00eddo")  ;
					str += Splitter[0];
					handler.sendMessage(m);
		        }
			}
		}
	
	
}
