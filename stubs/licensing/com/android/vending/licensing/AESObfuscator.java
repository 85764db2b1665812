// Stand-in for the Android Market licensing library (not served by any registry here). The policy
// it serves stores nothing, so it obfuscates nothing.
package com.android.vending.licensing;

/** The obfuscator Main builds for ServerManagedPolicy from a salt, the package and the device. */
public class AESObfuscator {

	/**
	 * All three arguments are ignored, unlike the library, which derives an AES key from them.
	 */
	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
