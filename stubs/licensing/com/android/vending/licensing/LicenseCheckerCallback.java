// Stand-in for the Android Market licensing library (not served by any registry here). It does not
// rebuild the licence server or the Market app: see LicenseChecker, which always refuses.
package com.android.vending.licensing;

/**
 * What LicenseChecker tells the app: allow, refuse, or an error in how the library was called.
 */
public interface LicenseCheckerCallback {

	void allow();

	void dontAllow();

	/**
	 * Its enum has no constants here, unlike the library's.
	 */
	void applicationError(ApplicationErrorCode errorCode);

	/** Ways the library can be set up or called wrongly; this stand-in reports none. */
	public enum ApplicationErrorCode {
	}
}
