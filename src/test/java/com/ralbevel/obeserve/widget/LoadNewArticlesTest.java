/*
 * Checks how article loading at launch merges a server's answer into the verse list. A local HTTP
 * server stands in at the configured articles address, records the request body and replies with a
 * chosen status and JSON body. A 200 answer with a list key appends its entries after the 48
 * verses. An error status, or a body under a different key, appends nothing.
 */
package com.ralbevel.obeserve.widget;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralbevel.app.db.Article;
import com.ralbevel.science.history.india.bhagavatgeete.read.MainActivity;
import com.ralbevel.science.history.india.bhagavatgeete.read.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadNewArticlesTest {
	HttpServer server;
	String request;

	/**
	 * Each call binds the port taken from the articles_url string, so the previous call's server
	 * must already be stopped. The method stops its own server before returning so that a single
	 * test can call it twice.
	 */
	ListAdapter launchAgainst(int status, String body) throws Exception {
		URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.articles_url));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			request = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			byte[] answer = body.getBytes(UTF_8);
			exchange.sendResponseHeaders(status, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// AsyncTask's serial executor reaches this only once the loader has finished.
		FutureTask<Void> loaded = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(loaded);
		loaded.get(10, TimeUnit.SECONDS);
		// Lets the main looper run whatever is queued within the next second of simulated time
		// before the list is read.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		server.stop(0);
		return ((ListView) activity.findViewById(R.id.scroll)).getAdapter();
	}

	/**
	 * Also stops the server when a launch times out before launchAgainst reaches its own stop.
	 */
	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void appendsTheServersArticlesAfterTheVerses() throws Exception {
		ListAdapter list = launchAgainst(200, "{\"list\":[{\"id\":\"7\",\"title\":\"Gita \\\"one\\\"\",\"subtitle\":\"S1\",\"url\":\"http://x/1\"},"
				+ "{\"id\":\"8\",\"title\":\"T2\",\"subtitle\":\"S2\",\"url\":\"http://x/2\"}]}");

		// The loader sends a form field asking for articles from position 0.
		assertEquals("request=0", request);
		assertEquals(50, list.getCount());
		assertEquals("ಅಧ್ಯಾಯ - 01 : ಶ್ಲೋಕ – 47", ((Article) list.getItem(47)).getTitle());
		Article first = (Article) list.getItem(48);
		assertEquals("Gita \"one\"", first.getTitle());
		assertEquals("S1", first.getsubtitle());
		assertEquals("http://x/1", first.getUrl());
		Article second = (Article) list.getItem(49);
		assertEquals("T2", second.getTitle());
		assertEquals("S2", second.getsubtitle());
		assertEquals("http://x/2", second.getUrl());
	}

	@Test
	public void errorAnswersAppendNothing() throws Exception {
		assertEquals(48, launchAgainst(500, "{\"list\":[{\"title\":\"T\"}]}").getCount());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(48, launchAgainst(200, "{\"items\":[{\"title\":\"T\"}]}").getCount());
	}

}
