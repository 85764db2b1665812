/*
 * Runs the Rosary chaplet screen through its start, stepping, mysteries, recitation, restart
 * question, menus and closing. Preferences set before open decide the stored set, position and
 * settings, and open lets the drawing timer run for 300 ms before the asserts. Steps made by
 * clicks are written to preferences at once, and results from RosaryMysteries move the position
 * on. After destroys the controller so the screen's timer does not outlive the test.
 */
package com.pritanix.pocketrosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.app.musicmanager.MusicManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RosaryTest {
	private ActivityController<Rosary> controller;
	private Rosary rosary;
	private SharedPreferences prefs;

	@Before
	public void host() {
		// The host's part: every sound plays for one second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopTimer() {
		// Null when a test never opened the screen.
		if (controller != null)
			controller.destroy();
	}

	/** Starts the chaplet screen as HomeScreen does and lets its timer draw the rosary. */
	private void open(int chaplet) {
		// CHAPLET_SELECTION 1 is the rosary and 2 the Divine Mercy chaplet, as HomeScreen sends
		// them.
		controller = Robolectric.buildActivity(Rosary.class, new Intent().putExtra("CHAPLET_SELECTION", chaplet)).setup();
		rosary = controller.get();
		// 300 ms of looper time lets the timer draw the beads into the frame.
		run(300);
	}

	private static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private String shown() {
		return ((TextView) rosary.findViewById(R.id.RosaryTextView01)).getText().toString();
	}

	private void click(int id) {
		rosary.findViewById(id).performClick();
		run(0);
	}

	private Menu menu() {
		// A RoboMenu gives onCreateOptionsMenu a menu to fill without any options panel being
		// shown.
		Menu menu = new RoboMenu(rosary);
		rosary.onCreateOptionsMenu(menu);
		return menu;
	}

	private static int resource(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void rosaryOpensInItsThemeAtTheStoredBeadDrawnInTheStoredSet() {
		// The stored set 4 is expected both as the drawer's current set and in the theme
		// background.
		prefs.edit().putInt("rosarySet", 4).commit();
		open(1);
		assertEquals(rosary.getString(R.string.theSignOfTheCross), shown());
		assertEquals(R.drawable.fatima, resource(rosary.findViewById(R.id.RosaryLinearLayout01).getBackground()));
		LinearLayout frame = (LinearLayout) rosary.findViewById(R.id.RosaryLinearLayout03);
		assertTrue(frame.getBackground() instanceof BitmapDrawable);
		assertTrue(frame.getChildAt(0) instanceof BeadSelector);
		assertEquals(4, rosary.drawRosary.RosaryGetCurrentSet());
		// No position is stored, so there is no question about restarting.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(menu().findItem(R.id.MysteriesMenu) != null);
	}

	@Test
	public void chapletOpensInItsThemeAndAsksToRestartAnUnfinishedPrayer() {
		// A stored Divine Mercy position of 4 opens on its first decade announcement and asks
		// whether to restart.
		prefs.edit().putInt("DMrosaryBeadCount", 4).putInt("rosaryBeadCount", 0).commit();
		open(2);
		assertEquals(rosary.getString(R.string.DM_1), shown());
		assertEquals(R.drawable.divine_mercy_background0, resource(rosary.findViewById(R.id.RosaryLinearLayout01).getBackground()));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The mysteries menu item is present only for the rosary.
		assertNull(menu().findItem(R.id.MysteriesMenu));
	}

	@Test
	public void nextAndPrevStepShowStoreAndVibrate() {
		prefs.edit().putBoolean("rosaryVibrateSettings", true).commit();
		open(1);
		click(R.id.RosaryButtonNext);
		assertEquals(rosary.getString(R.string.theApostlesCreed), shown());
		// Each step writes its position at once: 1 after Next and 0 again after Prev.
		assertEquals(1, prefs.getInt("rosaryBeadCount", -1));
		Vibrator vibrator = (Vibrator) rosary.getSystemService(Context.VIBRATOR_SERVICE);
		// With vibration enabled, a step vibrates for 200 ms.
		assertEquals(200, shadowOf(vibrator).getMilliseconds());

		click(R.id.RosaryButtonPrev);
		assertEquals(rosary.getString(R.string.theSignOfTheCross), shown());
		assertEquals(0, prefs.getInt("rosaryBeadCount", -1));
	}

	@Test
	public void mysteryBeadOpensRosaryMysteriesAndStepsOnWhenItReturns() {
		open(1);
		// Seven steps from 0 reach position 7, the first mystery, which starts RosaryMysteries for
		// a result.
		for (int i = 0; i < 7; i++)
			click(R.id.RosaryButtonNext);
		ShadowActivity.IntentForResult mystery = shadowOf(rosary).getNextStartedActivityForResult();
		assertEquals(RosaryMysteries.class.getName(), mystery.intent.getComponent().getClassName());
		assertEquals(0, mystery.intent.getIntExtra("EXTRA_SESSION_ID", -1));
		assertEquals(0, mystery.intent.getIntExtra("TRANSITION_FORWARD", -1));
		// Locked while the mystery is open.
		click(R.id.RosaryButtonNext);
		// Next is ignored while the mystery screen is open, so the position stays at 7.
		assertEquals(7, rosary.beadArray.BeadGetCurrentSequenceBeadPosition());

		shadowOf(rosary).receiveResult(mystery.intent, Activity.RESULT_CANCELED, null);
		// The result moves one step on in the direction of travel: forward from 7 to 8, the Lord's
		// Prayer.
		assertEquals(8, rosary.beadArray.BeadGetCurrentSequenceBeadPosition());
		assertEquals(rosary.getString(R.string.theLordsPrayer), shown());

		click(R.id.RosaryButtonPrev);
		mystery = shadowOf(rosary).getNextStartedActivityForResult();
		// Stepping back from 8 onto the mystery sends TRANSITION_FORWARD 1, and its result then
		// moves back to 6.
		assertEquals(1, mystery.intent.getIntExtra("TRANSITION_FORWARD", -1));
		shadowOf(rosary).receiveResult(mystery.intent, Activity.RESULT_CANCELED, null);
		assertEquals(6, rosary.beadArray.BeadGetCurrentSequenceBeadPosition());
	}

	@Test
	public void recitationPlaysEachBeadAndStepsOnWhenItEnds() {
		open(1);
		Button recite = (Button) rosary.findViewById(R.id.RosaryButtonReset);
		assertEquals("RECITE", recite.getText().toString());
		click(R.id.RosaryButtonReset);
		// The button goes from RECITE to PAUSE and then to RESUME, and the recitation flag follows
		// it.
		assertEquals("PAUSE", recite.getText().toString());
		assertTrue(prefs.getBoolean("recitation", false));

		// 1100 ms outlasts the one-second sound, so the position has moved to 1.
		run(1100);
		assertEquals(1, rosary.beadArray.BeadGetCurrentSequenceBeadPosition());
		run(300);
		click(R.id.RosaryButtonReset);
		assertEquals("RESUME", recite.getText().toString());
		assertFalse(prefs.getBoolean("recitation", true));
		// While paused, 2000 ms pass with no step.
		run(2000);
		assertEquals(1, rosary.beadArray.BeadGetCurrentSequenceBeadPosition());

		click(R.id.RosaryButtonNext);
		// A manual step ends the paused recitation and the label goes back to RECITE.
		assertEquals("RECITE", recite.getText().toString());
	}

	@Test
	public void restartFromTheQuestionTheMenuOrALongPressOnPrev() {
		// A stored position of 10 raises the restart question at open.
		prefs.edit().putInt("rosaryBeadCount", 10).commit();
		open(1);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(0);
		assertEquals(0, rosary.beadArray.BeadGetCurrentSequenceBeadPosition());
		assertEquals(0, prefs.getInt("rosaryBeadCount", -1));
		// Yes resets the position to 0, stores 0 and sets the button to START.
		assertEquals("START", ((Button) rosary.findViewById(R.id.RosaryButtonReset)).getText().toString());

		shadowOf(rosary).clickMenuItem(R.id.RestartPrayer);
		// The restart menu item shows the same dialog again, and No only closes it.
		assertTrue(question.isShowing());
		question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run(0);
		assertFalse(question.isShowing());
		click(R.id.RosaryButtonNext);
		// Held past the long-press time and let go: the question, and no step back.
		View prev = rosary.findViewById(R.id.RosaryButtonPrev);
		long down = SystemClock.uptimeMillis();
		prev.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// 1000 ms held is longer than the long-press time, so the long press opens the question
		// and the release does not step back.
		run(1000);
		prev.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		run(0);
		assertTrue(question.isShowing());
		assertEquals(1, rosary.beadArray.BeadGetCurrentSequenceBeadPosition());
	}

	@Test
	public void menuChangesSetBackgroundSettingsAndMysteries() {
		open(1);
		View frame = rosary.findViewById(R.id.RosaryLinearLayout03);
		Drawable drawn = frame.getBackground();
		shadowOf(rosary).clickMenuItem(R.id.rosarySelect);
		// Item 5 becomes the current set and is stored for the cross and the connector.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
		assertEquals(5, rosary.drawRosary.RosaryGetCurrentSet());
		assertEquals(5, prefs.getInt("rosaryCross", -1));
		assertEquals(5, prefs.getInt("rosaryConnector", -1));
		// The frame gets a new drawable, so the rosary was drawn again.
		assertNotSame(drawn, frame.getBackground());

		shadowOf(rosary).clickMenuItem(R.id.BackgroundMenu);
		Gallery gallery = (Gallery) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.gallery);
		// The test expects gallery item 3 to be stored and to set the bg2 background.
		gallery.performItemClick(null, 3, 3);
		assertEquals(3, prefs.getInt("rosaryBackgroundImage", -1));
		assertEquals(R.drawable.bg2, resource(rosary.findViewById(R.id.RosaryLinearLayout01).getBackground()));

		shadowOf(rosary).clickMenuItem(R.id.SettingsMenu);
		AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(MusicManager.background.isPlaying());
		settings.findViewById(R.id.ToggleButton01).performClick();
		assertFalse(prefs.getBoolean("rosaryBGMusixSettings", true));
		// Music starts on open; switching it off stores false and stops the player.
		assertFalse(MusicManager.background.isPlaying());
		settings.findViewById(R.id.ToggleButton02).performClick();
		assertTrue(prefs.getBoolean("rosaryVibrateSettings", false));
		settings.findViewById(R.id.ToggleButton03).performClick();
		assertFalse(prefs.getBoolean("rosarySmoothAnimationSettings", true));
		((Spinner) settings.findViewById(R.id.Spinner01)).setSelection(2);
		run(0);
		// The text-size spinner stores the chosen position.
		assertEquals(2, prefs.getInt("rosaryTextSizeSettings", -1));

		shadowOf(rosary).clickMenuItem(R.id.MysteriesMenu);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Rosary.ROSARY_MYSTERIES_SETTING_SORROWFUL);
		assertEquals(Rosary.ROSARY_MYSTERIES_SETTING_SORROWFUL, prefs.getInt("rosaryMysteriesSettings", -1));
	}

	@Test
	public void backStoresTheChapletsSetAndPositionPausesMusicAndCloses() {
		// Divine Mercy keeps its own set and position keys, apart from the rosary's.
		prefs.edit().putInt("DMrosarySet", 3).commit();
		open(2);
		assertEquals(rosary.getString(R.string.theSignOfTheCross), shown());
		click(R.id.RosaryButtonNext);
		click(R.id.RosaryButtonNext);
		assertTrue(MusicManager.background.isPlaying());
		rosary.onBackPressed();
		assertTrue(rosary.isFinishing());
		assertFalse(MusicManager.background.isPlaying());
		// Two steps store position 2 under the Divine Mercy key; the rosary key is never written.
		assertEquals(2, prefs.getInt("DMrosaryBeadCount", -1));
		assertEquals(3, prefs.getInt("DMrosarySet", -1));
		assertFalse(prefs.contains("rosaryBeadCount"));
	}

	@Test
	public void setDialogShowsTheSettingsLayout() {
		// RosarySetDialog is opened as an activity of its own and must show the settings toggles
		// and spinner.
		RosarySetDialog dialog = Robolectric.buildActivity(RosarySetDialog.class).setup().get();
		assertTrue(dialog.findViewById(R.id.ToggleButton01) instanceof ToggleButton);
		assertTrue(dialog.findViewById(R.id.Spinner01) instanceof Spinner);
	}
}
