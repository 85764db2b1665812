// Stand-in for the Android Market licensing library (not served by any registry here). It does not
// rebuild the licence server or the Market app, which cannot be reached: every check is refused.
package com.android.vending.licensing;

import android.content.Context;

/**
 * Asks for the app's licence. With no Market to answer, checkAccess always refuses: no key, policy,
 * setting or date makes it allow.
 */
public class LicenseChecker {

	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
	}

	/**
	 * Always calls dontAllow; the library asks the Market service and may allow.
	 */
	public synchronized void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow();
	}

	/** Nothing is bound to the Market service, so there is nothing to unbind. */
	public synchronized void onDestroy() {
	}
}
