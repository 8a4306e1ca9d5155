/*
 * Stand-in for the obfuscated image-request library (com.c.a.u) that SearchActivity holds.
 * No images are loaded here: the stand-in only answers the two calls the app makes.
 */
package com.c.a;

import android.content.Context;

public class u {

	/** The request manager for a screen. */
	public static u a(Context context) {
		return new u();
	}

	/** Pauses the screen's requests when it stops; there are none here. */
	public void i() {
	}
}
