package com.pritanix.pocketrosary;

import android.app.Activity;

/**
 * Wrapper for calls that are not available on every Android version.
 */
public class Wrapper
{
	/**
	 * Override a transition animation when changing activity. For use when
	 * supporting only Android 2 (SDK 5) and above.
	 */
	static void overridePendingTransitionWrapper(Activity app, int in, int out)
	{
		// Callers must check for SDK 5 or above first and call this right after finish().
		app.overridePendingTransition(in, out);
	}

}
