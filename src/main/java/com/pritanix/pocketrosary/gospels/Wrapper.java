/*
 * Forwards animation ids to Activity.overridePendingTransition after the API check in Gospels.
 */
package com.pritanix.pocketrosary.gospels;

import android.app.Activity;

public class Wrapper {
	static void overridePendingTransitionWrapper(Activity app, int enterAnim, int exit) {
		app.overridePendingTransition(enterAnim, exit);
	}
}
