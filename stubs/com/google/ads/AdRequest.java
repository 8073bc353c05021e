// Stand-in for the old AdMob SDK, which can't be had here: no ad network, no ads shown.
package com.google.ads;

public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	// This stand-in never fails to load; a caller may still hand an error to a listener.
	public enum ErrorCode {
		/**
		 * Only NO_FILL exists here. The SDK's ErrorCode also has INVALID_REQUEST, NETWORK_ERROR
		 * and INTERNAL_ERROR.
		 */
		NO_FILL
	}

	// Every ad is a stand-in, so test devices change nothing.
	public void addTestDevice(String device) {
	}
}
