/*
 * Starts Main the way the launcher does and prints the splash text and the licence-check text.
 * Only after the main looper is idled does the licence dialog exist; its title, message and both
 * button labels are then printed. Nothing is asserted, so the run only shows the screen's text.
 */
package com.pritanix.pocketrosary;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: Robolectric, the app's host here, launches Main as the launcher would and prints
 * what the screen shows. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Main main = Robolectric.buildActivity(Main.class, launcher).setup().get();
		ViewGroup check = (ViewGroup) main.findViewById(R.id.CheckLicenseLinearLayout);
		// The first child of the check layout holds the text shown while the licence is checked.
		System.out.println("Splash: " + ((TextView) check.getChildAt(0)).getText());
		System.out.println("        (titles, shown once licensed: " + text(main, R.id.SplashTextView01) + " " + text(main, R.id.SplashTextView02) + ")");
		// Lets the posted licence result run, which creates the dialog read below.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialog: " + shadowOf(dialog).getTitle());
		System.out.println("        " + shadowOf(dialog).getMessage());
		System.out.println("        [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
				+ dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
	}

	/**
	 * Casts the view, so id must be a TextView in Main's layout.
	 */
	private static CharSequence text(Main main, int id) {
		return ((TextView) main.findViewById(id)).getText();
	}
}
