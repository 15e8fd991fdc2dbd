/*
 * Runs the app start as a test without assertions. It launches MainActivity, waits up to 30
 * seconds for the articles loader on AsyncTask's serial executor and drains the main looper. It
 * then prints each list row's title, subtitle and whether the row has a picture, and finally
 * whether the latest dialog is still showing.
 */
package com.ralbevel.science.history.india.bhagavatgeete.read;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's start under Robolectric: launches MainActivity and prints each row that its list shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// AsyncTask's serial executor reaches this only once the articles loader has finished.
		FutureTask<Void> loaded = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(loaded);
		loaded.get(30, TimeUnit.SECONDS);
		// idle runs the main-looper tasks that are already due, without advancing the clock as
		// idleFor would.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.findViewById(R.id.scroll);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as the recycled view makes the adapter inflate a fresh row for each
			// position.
			View row = adapter.getView(i, null, list);
			System.out.println(((TextView) row.findViewById(R.id.title)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.subtitle)).getText() + " | "
					+ (((ImageView) row.findViewById(R.id.image)).getDrawable() != null ? "picture" : "no picture"));
		}
		System.out.println("processing.. dialog " + (ShadowDialog.getLatestDialog().isShowing() ? "showing" : "dismissed"));
	}

}
