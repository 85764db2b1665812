/*
 * Drives HomeScreen from launch through its buttons, list dialogs, flip animation, scroll strip,
 * menu and text-size setting. Each test starts from an activity built in openHome with stored text
 * size 3. Clicks run the main looper at once, so posted work and dialogs are in place before the
 * asserts, and animations are finished with run and a long enough time. The last test uses
 * RosaryPrayerManager on its own to check how out-of-range indexes fall back.
 */
package com.pritanix.pocketrosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pritanix.pocketrosary.gospels.Gospels;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	private HomeScreen home;

	@Before
	public void openHome() {
		// Stored before the activity is built, so its creation reads size 3 instead of the
		// default.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt(HomeScreen.ROSARY_MAIN_TEXT_SIZE_SETTING, 3).commit();
		// setup runs create, start and resume, so the views are laid out and filled in.
		home = Robolectric.buildActivity(HomeScreen.class).setup().get();
	}

	private static void run(long millis) {
		// Moves the paused main looper's clock on by millis, running posted tasks and animation
		// steps due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private TextView text(int id) {
		return (TextView) home.findViewById(id);
	}

	private void click(int id) {
		home.findViewById(id).performClick();
		// run(0) runs only what is already due, such as a dialog shown by the click.
		run(0);
	}

	/** Clicks an item of the list dialog the last click opened. */
	private void choose(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		run(0);
	}

	private float stored(int size) {
		// size is a percent of screen width: on a 320 px wide screen stored(10) is 32 px.
		return size / 100f * home.getResources().getDisplayMetrics().widthPixels;
	}

	@Test
	public void opensWithTitleButtonsAndStoredTextSize() {
		assertEquals("Pocket Rosary", text(R.id.AppTitle).getText().toString());
		assertEquals(home.getString(R.string.DailyGospelButton), text(R.id.Button03).getText().toString());
		assertEquals(home.getString(R.string.PrayersButton), text(R.id.Button04).getText().toString());
		assertEquals(home.getString(R.string.PrayersMysteries), text(R.id.ButtonMysteryPrayers).getText().toString());
		assertTrue(text(R.id.Button01).getText().length() > 0);
		assertTrue(text(R.id.Button02).getText().length() > 0);
		// Stored size 3 is LARGE (10 % of the width); the body is 4 px below the title.
		assertEquals(stored(10), text(R.id.PrayerTitle).getTextSize(), 0.01f);
		assertEquals(stored(10) - 4, text(R.id.PrayerBody1).getTextSize(), 0.01f);
	}

	@Test
	public void prayersFlipsToThePrayerBookAndBackFlipsBack() {
		click(R.id.Button04);
		// 1500 ms covers both halves of the flip, so the visibilities have been swapped by then.
		run(1500);
		assertEquals(View.GONE, home.findViewById(R.id.LinearLayout01).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.LinearLayoutView2).getVisibility());

		// The first back flips from the prayer book to the main view; only a second back finishes
		// the activity.
		home.onBackPressed();
		run(1500);
		assertEquals(View.VISIBLE, home.findViewById(R.id.LinearLayout01).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.LinearLayoutView2).getVisibility());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void prayerListsShowTheChosenPrayer() {
		click(R.id.ButtonRosaryPrayers);
		// Item 3 of the rosary prayer list shows the Memorare, and no image goes with it.
		choose(3);
		assertEquals(home.getString(R.string.theMemorare), text(R.id.PrayerBody1).getText().toString());
		assertEquals(View.GONE, home.findViewById(R.id.PrayerImageView01).getVisibility());

		click(R.id.ButtonDMPrayers);
		choose(3);
		assertEquals(home.getString(R.string.DM_3OClockPrayer), text(R.id.PrayerBody1).getText().toString());

		click(R.id.ButtonTraditionalPrayers);
		choose(7);
		assertEquals(home.getString(R.string.guradianAngelPrayer), text(R.id.PrayerBody1).getText().toString());

		click(R.id.ButtonMysteryPrayers);
		// Item 12 of the mystery list is the third glorious mystery, which has a title, a
		// reflection and an image.
		choose(12);
		assertEquals(home.getString(R.string.glorious3), text(R.id.PrayerTitle).getText().toString());
		assertEquals(home.getString(R.string.dglorious3), text(R.id.PrayerBody1).getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(R.id.PrayerImageView01).getVisibility());
		assertEquals(R.drawable.glorious3, shadowOf(((android.widget.ImageView) home.findViewById(R.id.PrayerImageView01)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void chapletButtonsStartRosaryAndLockUntilResult111() {
		click(R.id.Button02);
		// Button02 starts Rosary with CHAPLET_SELECTION 1; Button01 below sends 2.
		Intent rosary = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(Rosary.class.getName(), rosary.getComponent().getClassName());
		assertEquals(1, rosary.getIntExtra("CHAPLET_SELECTION", 0));

		click(R.id.Button01);
		// While a chaplet screen is open, no other one is started.
		assertNull(shadowOf(home).getNextStartedActivityForResult());

		// Any result for the Rosary request unlocks the buttons, even RESULT_CANCELED.
		shadowOf(home).receiveResult(rosary, Activity.RESULT_CANCELED, null);
		click(R.id.Button01);
		Intent mercy = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(2, mercy.getIntExtra("CHAPLET_SELECTION", 0));
	}

	@Test
	public void dailyGospelStartsGospelsWithTheChosenReading() {
		click(R.id.Button03);
		// The list index is used as the reading id, so the same constant comes back as
		// EXTRA_SESSION_ID.
		choose(Gospels.PSALM_SCRIPTURE);
		Intent gospel = shadowOf(home).getNextStartedActivity();
		assertEquals(Gospels.class.getName(), gospel.getComponent().getClassName());
		assertEquals(Gospels.PSALM_SCRIPTURE, gospel.getIntExtra("EXTRA_SESSION_ID", -1));
	}

	/** Lets the strip's scroller run; the host draws no frames, which is what moves it on a device. */
	private static void scroll(HorizontalScrollView strip) {
		run(1000);
		// computeScroll takes the scroller's current position into scrollX.
		strip.computeScroll();
	}

	@Test
	public void arrowsScrollThePrayerButtonStrip() {
		click(R.id.Button04);
		run(1500);
		HorizontalScrollView strip = (HorizontalScrollView) home.findViewById(R.id.HorizontalScrollView01);
		// The largest scrollX is content width less viewport width; it must exceed 100 for the
		// one-step check to mean anything.
		int end = strip.getChildAt(0).getWidth() - strip.getWidth();
		assertTrue(end > 100);

		// A tap on the right arrow scrolls 100 px; a long press goes to the end, and a long press
		// on the left arrow goes back to 0.
		click(R.id.LinearLayout13);
		scroll(strip);
		assertEquals(100, strip.getScrollX());
		home.findViewById(R.id.LinearLayout13).performLongClick();
		scroll(strip);
		assertEquals(end, strip.getScrollX());
		home.findViewById(R.id.LinearLayout11).performLongClick();
		scroll(strip);
		assertEquals(0, strip.getScrollX());
	}

	@Test
	public void menuOpensAboutAndStoresTheTextSize() {
		shadowOf(home).clickMenuItem(R.id.aboutSelect);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		TextView description = (TextView) about.findViewById(R.id.aboutDesrciptionTextView);
		// The about text must hold exactly one link span.
		assertEquals(1, ((Spanned) description.getText()).getSpans(0, description.length(), URLSpan.class).length);
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(0);
		assertFalse(about.isShowing());

		shadowOf(home).clickMenuItem(R.id.MainSettingsMenu);
		Spinner sizes = (Spinner) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Spinner01);
		// The spinner opens on the stored size 3; choosing 4 stores 4 and sets the title to 12 %
		// of the width.
		assertEquals(3, sizes.getSelectedItemPosition());
		sizes.setSelection(4);
		run(0);
		assertEquals(4, PreferenceManager.getDefaultSharedPreferences(home).getInt(HomeScreen.ROSARY_MAIN_TEXT_SIZE_SETTING, 0));
		assertEquals(stored(12), text(R.id.PrayerTitle).getTextSize(), 0.01f);
		sizes.setSelection(5);
		run(0);
		// Size 5 must be larger than size 4.
		assertTrue(text(R.id.PrayerTitle).getTextSize() > stored(12));
	}

	@Test
	public void prayerManagerFallsBackWithinItsGroups() {
		// Outside its range an index falls back inside its group: 9 and -1 in group 0 both give
		// the litany, 7 gives the sign of the cross, and 20 in group 3 gives the fifth luminous
		// mystery.
		RosaryPrayerManager prayers = new RosaryPrayerManager(home);
		String litany = home.getString(R.string.loretoLitanies);
		assertEquals(litany, prayers.getPrayer(0, 9).getPrayerbodytext1());
		assertEquals(litany, prayers.getPrayer(0, -1).getPrayerbodytext1());
		assertEquals(home.getString(R.string.theSignOfTheCross), prayers.getPrayer(7, 0).getPrayerbodytext1());
		assertEquals(R.drawable.samplebeads, prayers.getPrayer(2, 0).getPrayerImagResource());
		assertEquals(home.getString(R.string.luminous5), prayers.getPrayer(3, 20).getPrayerTitle());
	}
}
