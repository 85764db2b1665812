/*
 * Checks which mystery RosaryMysteries shows, how it closes and when it closes itself after
 * recitation. Every test opens the screen as Rosary does on a stepping-forward mystery bead, and
 * the sound length is fixed at one second. The screen's tick thread posts in real time, so the
 * timing tests sleep in real time and idle the looper as they go. After destroys the controller,
 * which ends that timer, and restores the time zone the weekday test changes.
 */
package com.pritanix.pocketrosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.musicmanager.MusicManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RosaryMysteriesTest {
	private ActivityController<RosaryMysteries> controller;
	private RosaryMysteries screen;
	private SharedPreferences prefs;
	/**
	 * Kept so the weekday test's changes to the default zone can be undone after each test.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void host() {
		// Each sound reports 1000 ms, so the recited mystery ends in about one second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopTimer() {
		TimeZone.setDefault(zone);
		if (controller != null)
			controller.destroy();
	}

	/** Opens the mystery screen as Rosary does on a mystery bead, stepping forward. */
	private void open(int mystery) {
		// TRANSITION_FORWARD 0 is what Rosary sends when stepping forward onto a mystery bead.
		Intent intent = new Intent().putExtra("EXTRA_SESSION_ID", mystery).putExtra("TRANSITION_FORWARD", 0);
		controller = Robolectric.buildActivity(RosaryMysteries.class, intent).setup();
		screen = controller.get();
	}

	private void assertShows(int title, int reflection, int image) {
		assertEquals(screen.getString(title), ((TextView) screen.findViewById(R.id.RosaryMysteryTitle)).getText().toString());
		assertEquals(screen.getString(reflection), ((TextView) screen.findViewById(R.id.RosaryMysteryDescription)).getText().toString());
		ImageView picture = (ImageView) screen.findViewById(R.id.RosaryMysteryImageView01);
		// Compares the drawable's source resource id, not the drawable object.
		assertEquals(image, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}

	/** Runs the main looper in real time, as the screen's tick thread posts in real time. */
	private void waitFor(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// Ends early once the screen finishes, so a closed screen is not idled further.
		while (System.currentTimeMillis() < end && !screen.isFinishing()) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private static MotionEvent touch(int action) {
		// A one-pointer event at (5, 5) whose down and event times are both the current uptime.
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0);
	}

	@Test
	public void showsTheMysteryOfTheChosenSetAndTapOrBackCloses() {
		// With the glorious setting, index 2 is the third glorious mystery.
		prefs.edit().putInt(Rosary.ROSARY_MYSTERIES_SETTINGS, Rosary.ROSARY_MYSTERIES_SETTING_GLORIOUS).commit();
		open(2);
		assertShows(R.string.glorious3, R.string.dglorious3, R.drawable.glorious3);
		assertTrue(MusicManager.background.isPlaying());
		// Lifting a finger on the image closes the screen.
		screen.findViewById(R.id.RosaryMysteryImageView01).dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
		assertTrue(screen.isFinishing());

		open(4);
		assertShows(R.string.glorious5, R.string.dglorious5, R.drawable.glorious5);
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void weekdaySchedulesPickTheSetOfTheDay() {
		// Mysteries of each weekday, Sunday first: 0 joyful, 1 sorrowful, 2 glorious, 3 luminous.
		int[] classic = {2, 0, 1, 2, 3, 1, 0};
		int[] noLuminous = {2, 0, 1, 2, 0, 1, 2};
		int[] titles = {R.string.joyful1, R.string.sorrowful1, R.string.glorious1, R.string.luminous1};
		int[] images = {R.drawable.joyful1, R.drawable.sorrowful1, R.drawable.glorious1, R.drawable.luminous1};
		int[] reflections = {R.string.djoyful1, R.string.dsorrowful1, R.string.dglorious1, R.string.dluminous1};
		// Zones from one day behind to one day ahead, so up to three weekdays are tried.
		for (String id : new String[] {"Etc/GMT+12", "UTC", "Etc/GMT-14"}) {
			TimeZone.setDefault(TimeZone.getTimeZone(id));
			// DAY_OF_WEEK runs 1 to 7, so day is 0 to 6 and indexes the arrays directly.
			int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
			for (int setting = 0; setting < 2; setting++) {
				prefs.edit().putInt(Rosary.ROSARY_MYSTERIES_SETTINGS, setting).commit();
				// Setting 0 reads the classic schedule, setting 1 the one with no luminous
				// mysteries.
				int set = setting == 0 ? classic[day] : noLuminous[day];
				open(0);
				assertShows(titles[set], reflections[set], images[set]);
				// Destroyed before the next open so that only one tick thread runs at a time; null
				// keeps After from destroying it twice.
				controller.destroy();
				controller = null;
			}
		}
	}

	@Test
	public void recitesAndClosesItselfAfterTheAudio() throws InterruptedException {
		prefs.edit().putBoolean(Rosary.ROSARY_ENABLE_RECITE, true).commit();
		List<MediaPlayer> players = new ArrayList<>();
		// Collects every player made from here on, music ones included.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		open(0);
		// Only the recited mystery (and the music) may still hold a player.
		assertEquals(1, players.stream().filter(p -> p != MusicManager.background
				&& shadowOf(p).getState() != ShadowMediaPlayer.State.END).count());
		waitFor(1000);
		assertFalse(screen.isFinishing());
		// With a 1000 ms recitation, one more second is too early, but nine seconds in all must
		// see it closed.
		waitFor(8000);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aTouchOnTheTextKeepsItOpen() throws InterruptedException {
		prefs.edit().putBoolean(Rosary.ROSARY_ENABLE_RECITE, true).commit();
		open(0);
		// A touch on the text is expected to cancel the self-close, so six seconds later the
		// screen is still open.
		screen.findViewById(R.id.ScrollView01).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		waitFor(6000);
		assertFalse(screen.isFinishing());
	}
}
