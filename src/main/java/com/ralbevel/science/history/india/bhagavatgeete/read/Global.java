/*
 * Reads a whole asset file into memory as bytes; the stream is closed even when reading fails, and
 * the IOException reaches the caller.
 */
package com.ralbevel.science.history.india.bhagavatgeete.read;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class Global {

	public static byte[] getBitmapFromAsset(Context context, String path) throws IOException {
		try (InputStream in = context.getAssets().open(path)) {
			return in.readAllBytes();
		}
	}

}
