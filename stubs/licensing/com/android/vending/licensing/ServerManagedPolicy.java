// Stand-in for the Android Market licensing library (not served by any registry here). It keeps
// no licence answers: LicenseChecker refuses every check.
package com.android.vending.licensing;

import android.content.Context;

/** The policy Main hands to LicenseChecker. */
public class ServerManagedPolicy {

	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}
