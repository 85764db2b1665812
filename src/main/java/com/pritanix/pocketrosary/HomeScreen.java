/*
 * Runs the home screen activity. A container holds two panels: a main menu and a prayer reader,
 * and a two-stage 3D flip swaps between them. The main panel starts the chaplet activity or the
 * gospel activity, or flips to the reader. In the reader, dialogs pick a prayer from a
 * RosaryPrayerManager category and show it on the scrolling paper view. The shared lockFlag makes
 * every tap handler ignore input while a flip or a child activity started with request code 111 is
 * pending; onActivityResult and SwapViews clear it. A stored text-size index is read in onCreate
 * and rewritten from the settings dialog.
 */
package com.pritanix.pocketrosary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.app.musicmanager.MusicManager;
import com.pritanix.pocketrosary.gospels.Gospels;
import com.pritanix.pocketrosary.textsize.RosaryText;

public class HomeScreen extends Activity {
	
	// for 3d flip animation
	private ViewGroup mContainer;
    /**
     * Main menu panel. Its visibility doubles as state: when it is GONE the reader is showing,
     * which onBackPressed checks.
     */
    private LinearLayout mMainview;
    /**
     * Prayer reader panel, shown in place of mMainview by SwapViews.
     */
    private LinearLayout LinearLayoutView2;
    private TabHost mTabHost;
    
    /**
     * Loaded once in onCreate and replayed on LinearPrayerPaper each time a prayer is chosen from
     * a dialog.
     */
    Animation scrollOpen;
    
	Button Rosary;
	Button Gospel;
	Button Divine;
	Button Prayers;
	/**
	 * True from the moment a child activity or a flip starts until onActivityResult (request 111)
	 * or SwapViews resets it. Each click and long-click handler tests it first, so repeated taps
	 * cannot stack launches or animations.
	 */
	private boolean lockFlag;
	
	HorizontalScrollView MenuScroll;
	ScrollView PrayerScroll;
	LinearLayout LinearArrowLeft;
	LinearLayout LinearArrowRight;
	LinearLayout LinearPrayerPaper;
	
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog. They must stay distinct,
	 * because a shared value would make two menus map to one dialog.
	 */
	private static final int ABOUT_APP = 512;
    private static final int SCRIPTURES_DIALOG = 69;
	private static final int ROSARY_PRAYERS_DIALOG = 17;
	private static final int MYSTERIES_PRAYERS_DIALOG = 20;
	private static final int DIVINE_MERCY_PRAYERS_DIALOG = 18;
	private static final int TRADITIONAL_PRAYERS_DIALOG = 19;
	private static final int ROSARY_MAIN_SETTINGS_DIALOG = 21;
	
	/**
	 * Preference key for the chosen spinner position in the text-size list. It is read with a
	 * default of 0 in onCreate and in the settings dialog, and written by ChangeMaintextSize.
	 */
	public static String ROSARY_MAIN_TEXT_SIZE_SETTING = "RosaryMaintextSizesetting";
	
	/**
	 * Supplies Prayer objects by category index and list position. The dialog item positions are
	 * used directly as that position.
	 */
	RosaryPrayerManager MyPrayers;
	TextView AppTitle;
	TextView PrayerTitleText;
	TextView PrayerBodyText1;
	TextView PrayerBodyText2;
	ImageView PrayerImageView;
	
	Button TraditionalPrayersButton;
	Button MysteriesPrayersButton;
	Button RosaryPrayersButton;
	Button DivineMercyPrayersButton;
	
	Typeface tf;
	Typeface tf2;
	Typeface tf3;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main);
        
        scrollOpen = AnimationUtils.loadAnimation(this, R.anim.scrollanim);
        mMainview = (LinearLayout) findViewById(R.id.LinearLayout01);
        LinearLayoutView2 = (LinearLayout) findViewById(R.id.LinearLayoutView2);
        mContainer = (ViewGroup) findViewById(R.id.container);
        // Asks the container to keep its drawing cache for animations, which the repeated flips in
        // applyRotation reuse.
        mContainer.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
        
        //Typefaces
        tf = Typeface.createFromAsset(getAssets(), "fonts/romansd.ttf");
        tf2 = Typeface.createFromAsset(getAssets(), "fonts/mtcorsivaa.ttf");
        tf3 = Typeface.createFromAsset(getAssets(), "fonts/old.ttf");
        
        //Set buttons
        Divine = (Button) findViewById(R.id.Button01);
        Rosary = (Button) findViewById(R.id.Button02);
        Gospel = (Button) findViewById(R.id.Button03);
        Prayers = (Button) findViewById(R.id.Button04);
        MyPrayers = new RosaryPrayerManager(this);
        
        //Set views
        PrayerTitleText = (TextView) findViewById(R.id.PrayerTitle);
        PrayerImageView = (ImageView) findViewById(R.id.PrayerImageView01);
        PrayerBodyText1 = (TextView) findViewById(R.id.PrayerBody1);
        PrayerBodyText2 = (TextView) findViewById(R.id.PrayerBody2);
        AppTitle = (TextView) findViewById(R.id.AppTitle);
        
        //Set texts
        AppTitle.setText("Pocket Rosary");
        
        //Set fonts
        AppTitle.setTypeface(tf2);
        // All sizes in this class go through RosaryText.getDPValue and are applied as raw pixels
        // (COMPLEX_UNIT_PX), so the returned value must already be scaled for the screen.
        AppTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(15, this));
        PrayerTitleText.setTypeface(tf3);
        PrayerBodyText1.setTypeface(tf3);
        PrayerBodyText2.setTypeface(tf3);
        
        //Set buttons
        RosaryPrayersButton = (Button) findViewById(R.id.ButtonRosaryPrayers);
        DivineMercyPrayersButton = (Button) findViewById(R.id.ButtonDMPrayers);
        TraditionalPrayersButton = (Button) findViewById(R.id.ButtonTraditionalPrayers);
        MysteriesPrayersButton = (Button) findViewById(R.id.ButtonMysteryPrayers);
        
        MenuScroll = (HorizontalScrollView) findViewById(R.id.HorizontalScrollView01);
        PrayerScroll = (ScrollView) findViewById(R.id.ScrollView01);
        LinearArrowLeft = (LinearLayout) findViewById(R.id.LinearLayout11);
        LinearArrowRight = (LinearLayout) findViewById(R.id.LinearLayout13);
        LinearPrayerPaper = (LinearLayout) findViewById(R.id.LinearLayout05);
        
        // MULTIPLY blends the ARGB tint into the existing button background rather than replacing
        // it; the prayer buttons below use a lower alpha.
        Gospel.getBackground().setColorFilter(0xd0ffe091, PorterDuff.Mode.MULTIPLY);
        Prayers.getBackground().setColorFilter(0xd0ffe091, PorterDuff.Mode.MULTIPLY);
        
        RosaryPrayersButton.getBackground().setColorFilter(0xa0ffe091, PorterDuff.Mode.MULTIPLY);
        DivineMercyPrayersButton.getBackground().setColorFilter(0xa0ffe091, PorterDuff.Mode.MULTIPLY);
        TraditionalPrayersButton.getBackground().setColorFilter(0xa0ffe091, PorterDuff.Mode.MULTIPLY);
        MysteriesPrayersButton.getBackground().setColorFilter(0xa0ffe091, PorterDuff.Mode.MULTIPLY);
        
        Gospel.setTypeface(tf);
        Prayers.setTypeface(tf);
        
        Gospel.setText(getString(R.string.DailyGospelButton));
        Prayers.setText(getString(R.string.PrayersButton));
        
        //Button text size
        Gospel.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.LARGE, this));
        Prayers.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.LARGE, this));
        
        //Prayer Button text		
        RosaryPrayersButton.setText(getString(R.string.PrayersRosary));
        DivineMercyPrayersButton.setText(getString(R.string.PrayersDivineMercy));
        TraditionalPrayersButton.setText(getString(R.string.PrayersTraditional));
        MysteriesPrayersButton.setText(getString(R.string.PrayersMysteries));
        
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        //Prayer texts settings
        PrayerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(sp.getInt(ROSARY_MAIN_TEXT_SIZE_SETTING, 0)), this));
		PrayerBodyText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(sp.getInt(ROSARY_MAIN_TEXT_SIZE_SETTING, 0)), this) - 4.0F);
		PrayerBodyText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(sp.getInt(ROSARY_MAIN_TEXT_SIZE_SETTING, 0)), this) - 4.0F);
        
        PrayerScroll = (ScrollView) findViewById(R.id.ScrollView01);
        // Replaces the layout params from the XML with full width and height plus equal side
        // margins of 15 converted units.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        lp.leftMargin = (int) RosaryText.getDPValue(15, this);
        lp.rightMargin = (int) RosaryText.getDPValue(15, this);
        PrayerScroll.setLayoutParams(lp);
        
        //Event handeling
        Rosary.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				if (!lockFlag) {
					if (MusicManager.getMusicIndex() != MusicManager.ROSARY_MUSIC)
						MusicManager.release();
					Intent intent = new Intent(HomeScreen.this, Rosary.class) ;
					intent.putExtra("CHAPLET_SELECTION", ThemeManager.ROSARY_CHAPLET);
					// Request code 111 is what onActivityResult watches to unlock the screen when
					// the user returns.
					startActivityForResult(intent, 111);
					// Custom transitions go through Wrapper only on API level 5 or higher.
					if (Build.VERSION.SDK_INT >= 5)
						Wrapper.overridePendingTransitionWrapper(HomeScreen.this, 0 , R.anim.zoom_exit_select_right);
					// The lock is set after the launch, so any further taps are ignored until the
					// result comes back.
					lockFlag = true;
				}
			}    	
        });
        
        // Same flow as the rosary button, but with the divine mercy music and chaplet constants
        // and a left-hand exit animation.
        Divine.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				if (!lockFlag) {
					if (MusicManager.getMusicIndex() != MusicManager.DIVINE_MERCY_MUSIC)
						MusicManager.release();
					Intent DM_Intent = new Intent(HomeScreen.this, Rosary.class);
					DM_Intent.putExtra("CHAPLET_SELECTION", ThemeManager.DIVINE_MERCY_CHAPLET);
					startActivityForResult(DM_Intent, 111);
					// Reads the API level by parsing the string field instead of SDK_INT; the
					// threshold is the same.
					if (Integer.parseInt(Build.VERSION.SDK) >= 5)
						Wrapper.overridePendingTransitionWrapper(HomeScreen.this,  0 , R.anim.zoom_exit_select_left);
					lockFlag = true;
				}
			} 
        });
        
        // Opens the scripture list. The launch itself and the lock happen in that dialog's item
        // handler.
        Gospel.setOnClickListener(new OnClickListener(){    	
			public void onClick(View v) {
				if (!lockFlag) 
					showDialog(SCRIPTURES_DIALOG);
			}     	
        });
        
        // Resets the reader to the top before flipping to it. Position 1 makes SwapViews show the
        // reader, and the first half turns 0 to 90 degrees.
        Prayers.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (!lockFlag) {
					PrayerScroll.scrollTo(0, 0);
					applyRotation(1,0,90);
					lockFlag = true;
				}	
			}	
        });
        // Each tap nudges the menu strip 100 pixels left; the right arrow mirrors this.
        LinearArrowLeft.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (!lockFlag)
					MenuScroll.smoothScrollBy(-100, 0);
			}	
        });
        // A long press jumps to the start. Returning false leaves the long click unconsumed.
        LinearArrowLeft.setOnLongClickListener(new OnLongClickListener(){
			@Override
			public boolean onLongClick(View v) {
				if (!lockFlag)
					MenuScroll.smoothScrollTo(0, 0);
				return false;
			}    	
        });
        LinearArrowRight.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (!lockFlag)
					MenuScroll.smoothScrollBy(100, 0);
			} 
        });
        LinearArrowRight.setOnLongClickListener(new OnLongClickListener(){
			@Override
			public boolean onLongClick(View v) {
				// 10000 serves as a target past any realistic strip width, so the scroll ends at
				// the right edge.
				if (!lockFlag)
					MenuScroll.smoothScrollTo(10000, 0);
				return false;
			}
        });
        
        // Category buttons use the fixed size index 1, not the stored preference, so the settings
        // dialog does not resize them.
        RosaryPrayersButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(1), this));
        RosaryPrayersButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (!lockFlag)
					showDialog(ROSARY_PRAYERS_DIALOG);
			}  
        });
        
        DivineMercyPrayersButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(1), this));
        DivineMercyPrayersButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (!lockFlag)
					showDialog(DIVINE_MERCY_PRAYERS_DIALOG);
			}
        });
        
        TraditionalPrayersButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(1), this));
        TraditionalPrayersButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (!lockFlag)
					showDialog(TRADITIONAL_PRAYERS_DIALOG);
			}    	
        });
        
        MysteriesPrayersButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(1), this));
        MysteriesPrayersButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (!lockFlag)
					showDialog(MYSTERIES_PRAYERS_DIALOG);
			}    	
        });
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	switch (requestCode) {
			case (111) : {
				lockFlag = false;
				break;
			}
			default:
				break;
		}
    }
    
    @Override
	public void onBackPressed() {
    	if (mMainview.getVisibility() == View.GONE) {
    		if (!lockFlag) {
        		applyRotation(-1, 0, 90);
        		lockFlag = true;
        	}
    	} else {
    		super.onBackPressed();
    	}
	}
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
    	switch(id) {
    		case ROSARY_PRAYERS_DIALOG:
    			dialog = new AlertDialog.Builder(this)
    			.setItems(R.array.rosary_prayers_array, new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {	
    				Prayer ThisPrayer;
    				
    				// The order of each string array must match the prayer order in
    				// RosaryPrayerManager for that category.
    				ThisPrayer = MyPrayers.getPrayer(Prayer.ROSARY_PRAYER_INDEX, which);	

    				// Rosary prayers show only the title and the first body text; the image and
    				// second text are still set but stay hidden.
    				PrayerTitleText.setVisibility(View.VISIBLE);
    				PrayerImageView.setVisibility(View.GONE);
    				PrayerBodyText1.setVisibility(View.VISIBLE);
    				PrayerBodyText2.setVisibility(View.GONE);

    				PrayerTitleText.setText(ThisPrayer.getPrayerTitle());
    				PrayerImageView.setImageResource(ThisPrayer.getPrayerImagResource());
    				PrayerBodyText1.setText(ThisPrayer.getPrayerbodytext1());
    				PrayerBodyText2.setText(ThisPrayer.getPrayerbodytext2());
    				// Scrolls to the top and replays the unrolling animation, so a new prayer
    				// always starts at its title.
    				PrayerScroll.scrollTo(0, 0);
    				LinearPrayerPaper.startAnimation(scrollOpen);
    			}
    			
    			}
    			
    			) .create();
    				break;
    				
    		case MYSTERIES_PRAYERS_DIALOG:
    			dialog = new AlertDialog.Builder(this)
    			.setItems(R.array.mysteries_prayers, new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {	
    				Prayer ThisPrayer;
    				
    				// Mysteries use the same index rule as above, with the string array order
    				// matching the manager's order for this category.
    				ThisPrayer = MyPrayers.getPrayer(Prayer.MYSTERIES_PRAYER_INDEX, which);								
    				PrayerTitleText.setVisibility(View.VISIBLE);
    				// Only this category makes the image visible.
    				PrayerImageView.setVisibility(View.VISIBLE);
    				PrayerBodyText1.setVisibility(View.VISIBLE);
    				PrayerBodyText2.setVisibility(View.GONE);
    				PrayerTitleText.setText(ThisPrayer.getPrayerTitle());
    				PrayerImageView.setImageResource(ThisPrayer.getPrayerImagResource());
    				PrayerBodyText1.setText(ThisPrayer.getPrayerbodytext1());
    				PrayerBodyText2.setText(ThisPrayer.getPrayerbodytext2());
    				PrayerScroll.scrollTo(0, 0);
    				LinearPrayerPaper.startAnimation(scrollOpen);
    			}
    			
    			}
    			
    			) .create();
    				break;
    				
    		case TRADITIONAL_PRAYERS_DIALOG:
    			dialog = new AlertDialog.Builder(this)
    			.setItems(R.array.traditional_prayers, new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {	
    				Prayer ThisPrayer;
    				
    				// Traditional prayers, shown like the rosary category: title and first body
    				// only.
    				ThisPrayer = MyPrayers.getPrayer(Prayer.TRADITIONAL_PRAYER_INDEX, which);	    					
    				PrayerTitleText.setVisibility(View.VISIBLE);
    				PrayerImageView.setVisibility(View.GONE);
    				PrayerBodyText1.setVisibility(View.VISIBLE);
    				PrayerBodyText2.setVisibility(View.GONE);
    				PrayerTitleText.setText(ThisPrayer.getPrayerTitle());
    				PrayerImageView.setImageResource(ThisPrayer.getPrayerImagResource());
    				PrayerBodyText1.setText(ThisPrayer.getPrayerbodytext1());
    				PrayerBodyText2.setText(ThisPrayer.getPrayerbodytext2());	
    				PrayerScroll.scrollTo(0, 0);
    				LinearPrayerPaper.startAnimation(scrollOpen);
    			}
    			
    			}
    			
    			) .create();
    				break;
    				
    		case DIVINE_MERCY_PRAYERS_DIALOG:
    			dialog = new AlertDialog.Builder(this)
    			.setItems(R.array.divne_mercy_prayers, new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {	
    				Prayer ThisPrayer;
    				
    				// Divine mercy prayers, also shown with title and first body only.
    				ThisPrayer = MyPrayers.getPrayer(Prayer.DIVINE_MERCY_PRAYER_INDEX, which);	
           				PrayerTitleText.setVisibility(View.VISIBLE);
    				PrayerImageView.setVisibility(View.GONE);
    				PrayerBodyText1.setVisibility(View.VISIBLE);
    				PrayerBodyText2.setVisibility(View.GONE);
    				PrayerTitleText.setText(ThisPrayer.getPrayerTitle());
    				PrayerImageView.setImageResource(ThisPrayer.getPrayerImagResource());
    				PrayerBodyText1.setText(ThisPrayer.getPrayerbodytext1());
    				PrayerBodyText2.setText(ThisPrayer.getPrayerbodytext2());
    				PrayerScroll.scrollTo(0, 0);
    				LinearPrayerPaper.startAnimation(scrollOpen);
    			}
    			
    			}
    			
    			) .create();
    				break;
    				
    			case SCRIPTURES_DIALOG: 
    				dialog = new AlertDialog.Builder(this)
    				.setTitle(R.string.GospelReadingNote)
        			.setItems(R.array.Scriptures, new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int which) {
        				// The item position becomes EXTRA_SESSION_ID for the gospel activity. The
        				// lock check here guards taps that arrive after another launch already
        				// began.
        				if (!lockFlag) {
    						Intent intent = new Intent(HomeScreen.this, Gospels.class);
							intent.putExtra("EXTRA_SESSION_ID", which);
							startActivityForResult(intent, 111);
							if (Integer.parseInt(Build.VERSION.SDK) >= 5)
								Wrapper.overridePendingTransitionWrapper(HomeScreen.this, R.anim.zoom_out, R.anim.zoom_out);
							lockFlag = true;
    					}
        			}  
        			}
        			
        			) .create();
    				break;
	// Inflates the about layout and lets Linkify turn web addresses in the description into
	// clickable links. Back simply dismisses.
	case ABOUT_APP:
		LayoutInflater inflater = (LayoutInflater)getSystemService( LAYOUT_INFLATER_SERVICE ); 
		View layout= inflater.inflate( R.layout.aboutapp, (ViewGroup)findViewById(R.id.AboutAppLinearLayout));
		TextView aboutText = (TextView)layout.findViewById(R.id.aboutDesrciptionTextView);
		aboutText.setText( R.string.AboutAppDescription);
		Linkify.addLinks(aboutText, Linkify.WEB_URLS);
		dialog = new AlertDialog.Builder( this ).setView( layout )
		.setTitle( R.string.AboutAppTitle).setPositiveButton( R.string.Back, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { 
				dialog.dismiss(); 
				}
			 } ) .create();
		break;
	// Text-size settings: the spinner is filled from the text_sizes array and preselected from the
	// stored index, so list positions double as stored values.
	case (ROSARY_MAIN_SETTINGS_DIALOG):
		//Set settings
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE ); 
		View layout2= layoutInflater.inflate( R.layout.rosarymainsettingsdialog, (ViewGroup)findViewById(R.id.RosaryMainSettingsLinearLayout01));

		Spinner textSizeSpinner = (Spinner) layout2.findViewById( R.id.Spinner01);
		
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, 
        		getResources().getStringArray(R.array.text_sizes));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        textSizeSpinner.setAdapter(adapter);
        textSizeSpinner.setSelection( sp.getInt(ROSARY_MAIN_TEXT_SIZE_SETTING, 0));
          
		    // Each selection saves and applies the size at once, with no confirm step. A Spinner
		    // can also report the initial setSelection, which just rewrites the same value.
		    textSizeSpinner.setOnItemSelectedListener(new OnItemSelectedListener(){
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					ChangeMaintextSize(position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				
				}
		    });
		    dialog = new AlertDialog.Builder(this)
		    .setView(layout2).setTitle(R.string.RosaryMainTextSizeSettings)
		    .setPositiveButton(R.string.Back, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {	
					dialog.dismiss();
				}
		    }).create();
			
			break;
    	default: 
    		dialog = null;
    	}
    	return dialog;
    }
    
    /**
     * Saves the position, then resizes the three reader texts. For a position p, the title gets
     * getDPValue(getSize(p)) pixels and each body gets 4 fewer. commit writes synchronously, so
     * the next onCreate reads the new value.
     */
    void ChangeMaintextSize(int position) {
    	 
    	SharedPreferences ChangetextSize_sp = PreferenceManager.getDefaultSharedPreferences(this);
    	SharedPreferences.Editor ChangetextSize_editor = ChangetextSize_sp.edit();
    	ChangetextSize_editor.putInt(ROSARY_MAIN_TEXT_SIZE_SETTING, position);
    	ChangetextSize_editor.commit();
		PrayerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(position), this));
		PrayerBodyText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(position), this) - 4.0F);
		PrayerBodyText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, RosaryText.getDPValue(RosaryText.getSize(position), this) - 4.0F);
	}
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainmenu, menu);
		return true;		
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
			switch (item.getItemId()) {
				case R.id.aboutSelect:
					showDialog(ABOUT_APP);
					handled = true;
					break;
				case R.id.MainSettingsMenu:
					showDialog(ROSARY_MAIN_SETTINGS_DIALOG);
					handled = true;
					break;
			}
			return handled;
	}
   
    /**
     * Runs the first half of a flip: start to end degrees about the container's center, with depth
     * 310 and reverse set true, over 500 ms with acceleration. fillAfter leaves the container
     * edge-on at 90 degrees until SwapViews swaps the panels. The center is read now, so the
     * container must already be laid out.
     */
    private void applyRotation(int position, float start, float end) {
        // Find the center of the container
    	final float centerX = mContainer.getWidth() / 2.0f;
    	final float centerY = mContainer.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        // Position is only carried through to SwapViews. A value above -1 means go to the reader;
        // -1 means go back to the menu.
        rotation.setAnimationListener(new DisplayNextView(position));

        mContainer.startAnimation(rotation);
    }
    
    /**
     * Listens for the end of the first half and hands the position to SwapViews.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        private final int mPosition;

        private DisplayNextView(int position) {
            mPosition = position;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            // Posting defers the swap to the next pass of the message queue instead of changing
            // views inside the animation callback.
            mContainer.post(new SwapViews(mPosition));
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }
    
    /**
     * Second half of the flip. It swaps which panel is visible, moves focus to it, and rotates the
     * container from -90 to 0 degrees with deceleration over 500 ms. For example, Prayers calls
     * applyRotation(1, 0, 90), the container turns edge-on, this branch hides the menu, and the
     * reader turns into view.
     */
    private final class SwapViews implements Runnable {
        private final int mPosition;

        public SwapViews(int position) {
            mPosition = position;
        }

        public void run() {
            final float centerX = mContainer.getWidth()/ 2.0f;
    		final float centerY = mContainer.getHeight() / 2.0f;
    		Rotate3dAnimation rotation;
            if (mPosition > -1) {
                mMainview.setVisibility(View.GONE);
                // The lock is released at the swap, so taps are accepted while the second half is
                // still playing.
                lockFlag = false;
                LinearLayoutView2.setVisibility(View.VISIBLE);
                LinearLayoutView2.requestFocus();
                rotation = new Rotate3dAnimation(-90, 0, centerX, centerY, 310.0f, false);
            } else {
                LinearLayoutView2.setVisibility(View.GONE);
                lockFlag = false;
                mMainview.setVisibility(View.VISIBLE);
                mMainview.requestFocus();
                // Both directions use the same -90 to 0 turn; only which panel becomes visible
                // differs.
                rotation = new Rotate3dAnimation(-90, 0, centerX, centerY, 310.0f, false);
            }
            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());
            mContainer.startAnimation(rotation);
        }
    }

}
