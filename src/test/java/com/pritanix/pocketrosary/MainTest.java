/*
 * Runs Main through the licence check and its unlicensed dialog. start builds the activity from a
 * launcher intent and idles the main looper, so the check's result and dialog are in place when it
 * returns. One test starts from a stored licensed flag and checks that a refusal clears it and
 * that quit finishes; the other checks that buy opens the store page for this package and
 * finishes.
 */
package com.pritanix.pocketrosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Main start() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Main main = Robolectric.buildActivity(Main.class, launcher).setup().get();
		// Without this idle the posted licence result would not have run and no dialog would exist
		// yet.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void refusedLicenceShowsUnlicensedDialogAndStoresFalse() {
		// A user who was licensed before is checked again while online, and refused.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(Main.POCKET_ROSARY_CHECKER, true).commit();
		Main main = start();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(main.getString(R.string.unlicensed_dialog_title), shadowOf(dialog).getTitle().toString());
		assertEquals(main.getString(R.string.unlicensed_dialog_body), shadowOf(dialog).getMessage().toString());
		assertEquals(main.getString(R.string.buy_button), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(main.getString(R.string.quit_button), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// true is the default here, so reading false proves that the refusal wrote false.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(Main.POCKET_ROSARY_CHECKER, true));

		// The negative button is quit and must finish the activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void buyOpensTheMarketPageForThisPackage() {
		Main main = start();
		// No licence flag is stored here, and the dialog still appears; its positive button is
		// buy.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The store page URL carries this app's package name.
		assertEquals("http://market.android.com/details?id=com.pritanix.pocketrosary", market.getDataString());
		assertTrue(main.isFinishing());
	}
}
