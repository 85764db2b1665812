/*
 * Robolectric tests that run Gospels against a local ReadingsFeed server and check what it shows,
 * toasts and caches in the default SharedPreferences. startFeed writes today's readings file,
 * starts the server and points the JVM's HTTP proxy properties at it; stopFeed undoes this and
 * destroys any activity. Preference keys pair a reading code with AM: CODE plus AM holds the shown
 * text and CODE plus DateAM its yyyyMMdd day.
 */
package com.pritanix.pocketrosary.gospels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.pritanix.pocketrosary.R;
import com.sun.net.httpserver.HttpServer;

import feedstub.ReadingsFeed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GospelsTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();

	/**
	 * Formatted in the default time zone; it names the feed file and is the value a current
	 * cache's date key must hold.
	 */
	private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
	private HttpServer feed;
	private ActivityController<Gospels> controller;
	private Gospels gospels;
	private SharedPreferences prefs;

	@Before
	public void startFeed() throws Exception {
		// The \\n here reaches the file as backslash-n, which Properties.load reads as a newline;
		// the first test expects it back as a line break. FR and SR get no entries.
		Files.write(new File(data.getRoot(), today + "-AM.properties").toPath(), ("title=Tuesday of Advent\n"
				+ "PS.ref=Psalm 23\nPS.text=The Lord is my shepherd;\\nthere is nothing I lack.\n"
				+ "GSP.ref=Luke 1:26-38\nGSP.text=The angel Gabriel was sent from God.\n").getBytes(StandardCharsets.UTF_8));
		feed = ReadingsFeed.start(data.getRoot(), 0);
		// Requests that use the JVM's default proxy settings reach the feed whatever host they
		// name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(feed.getAddress().getPort()));
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopFeed() {
		feed.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (controller != null)
			controller.destroy();
	}

	/** Starts Gospels as HomeScreen's Daily Gospel list does and waits for its download. */
	private void open(int reading) throws InterruptedException {
		controller = Robolectric.buildActivity(Gospels.class, new Intent().putExtra("EXTRA_SESSION_ID", reading)).setup();
		gospels = controller.get();
		// Polls up to 250 times at 20 ms, about 5 seconds, until myScriptureLoaderThread reads
		// null, idling the paused main looper each turn so work posted to it runs; on timeout the
		// test carries on and its assertions fail.
		for (int i = 0; i < 250 && gospels.myScriptureLoaderThread != null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private String text(int id) {
		return ((TextView) gospels.findViewById(id)).getText().toString();
	}

	@Test
	public void downloadsShowsAndCachesTodaysReading() throws InterruptedException {
		open(Gospels.PSALM_SCRIPTURE);
		assertEquals("Psalm", text(R.id.GospelTitle));
		// Title, reference and text come from separate feed keys and are joined with blank lines.
		assertEquals("\nTuesday of Advent\n\nPsalm 23\n\nThe Lord is my shepherd;\nthere is nothing I lack.", text(R.id.GospelText));
		assertEquals(View.INVISIBLE, gospels.findViewById(R.id.ProgressBarLinearLayout).getVisibility());
		assertEquals(today, prefs.getString("PSDateAM", ""));
		assertEquals(text(R.id.GospelText), prefs.getString("PSAM", ""));
		// Each reading has its own keys.
		assertFalse(prefs.contains("GSPDateAM"));
	}

	@Test
	public void reopenedTheSameDayItLoadsTheCacheWithoutTheFeed() throws InterruptedException {
		prefs.edit().putString("GSPDateAM", today).putString("GSPAM", "cached gospel").commit();
		// With the feed down, the expected text can only come from the cache.
		feed.stop(0);
		open(Gospels.GOSPEL_SCRIPTURE);
		assertEquals("Loading Cache...", ShadowToast.getTextOfLatestToast());
		assertEquals("Gospel", text(R.id.GospelTitle));
		assertEquals("cached gospel", text(R.id.GospelText));
		assertEquals(View.INVISIBLE, gospels.findViewById(R.id.ProgressBarLinearLayout).getVisibility());
	}

	@Test
	public void aCacheOfAnotherDayIsDownloadedAgainAndOneWithoutTextIsReset() throws InterruptedException {
		prefs.edit().putString("GSPDateAM", "20000101").putString("GSPAM", "old gospel").commit();
		open(Gospels.GOSPEL_SCRIPTURE);
		assertTrue(text(R.id.GospelText).endsWith("The angel Gabriel was sent from God."));

		// Today's date without text: the cache error resets the date to a single space, which
		// matches no yyyyMMdd day.
		prefs.edit().putString("PSDateAM", today).remove("PSAM").commit();
		open(Gospels.PSALM_SCRIPTURE);
		assertEquals("Error Retrieving Cache!", ShadowToast.getTextOfLatestToast());
		assertEquals(" ", prefs.getString("PSDateAM", ""));
	}

	@Test
	public void aReadingTheFeedDoesNotHaveClearsItsCacheAndCloses() throws InterruptedException {
		// Without today's file every request gets an empty body.
		assertTrue(new File(data.getRoot(), today + "-AM.properties").delete());
		prefs.edit().putString("SRDateAM", "20000101").putString("SRAM", "old reading").commit();
		open(Gospels.SECONDREADING_SCRIPTURE);
		assertEquals("Cannot retrieve data...", ShadowToast.getTextOfLatestToast());
		assertEquals(" ", prefs.getString("SRDateAM", ""));
		// The null default shows the text key was set to an empty string, not removed.
		assertEquals("", prefs.getString("SRAM", null));
		assertTrue(gospels.isFinishing());
	}

	@Test
	public void backCloses() throws InterruptedException {
		open(Gospels.FIRSTREADING_SCRIPTURE);
		gospels.onBackPressed();
		assertTrue(gospels.isFinishing());
	}
}
