/*
 * Builds a scrolling list of chapter 1 verse entries. onCreateView fills the static imageArry with
 * Article items that point at bundled HTML assets. It then starts LOADnewArticles, which posts to
 * a server and appends the entries it parses from the reply. Each append sends an empty message to
 * the static handler, which invalidates listView so the rows redraw. context must be set before
 * the task is constructed, because the task builds its ProgressDialog from it.
 */
package com.ralbevel.obeserve.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.ralbevel.app.db.Article;
import com.ralbevel.app.db.ArticleAdapterYoga;
import com.ralbevel.science.history.india.bhagavatgeete.read.Global;
import com.ralbevel.science.history.india.bhagavatgeete.read.Item;
import com.ralbevel.science.history.india.bhagavatgeete.read.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Chapter1ArticleListFragment extends BaseFragment {
	ArticleAdapterYoga adapter;

	int sh;

	int chp;

	private List<Item> data;

	/**
	 * Backing list handed to the adapter. It is static so the nested task can append to it.
	 */
	static ArrayList<Article> imageArry = new ArrayList<Article>();

	static Context context;
	int registered = 0;
	static int Total = 2;
	static ArrayList<Article> imageNew = new ArrayList<Article>();
	static ObservableListView listView;
	/**
	 * Sent as the "request" form value with each server fetch.
	 */
	public static int LoadIndex = 0;
	int myLastVisiblePos;

	Activity parentActivity;
	/**
	 * Every message, whatever its what value, only invalidates listView, so listView must be
	 * assigned before any message is handled.
	 */
	static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Trigger the listview to repaint itself.
			listView.invalidateViews();
		}
	};
	Button b1, b2;

	public static int ch = 0;
	public static int cht = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_listviewlocal, container, false);
		// Set before the task is created at the end of setup, because that task's dialog is built
		// from this static context.
		context = getActivity();
		this.parentActivity = getActivity();

		try {
			listView = view.findViewById(R.id.scroll);

			// The adapter is given imageArry itself, so later additions to the list show up once
			// the views are invalidated.
			adapter = new ArticleAdapterYoga(getActivity(), R.layout.screen_list_asana, imageArry);
			adapter.clear();
			listView.setAdapter(adapter);
			adapter.clear();
			listView.setAdapter(adapter);

			int s = 1;
			Article ArticleInstance = new Article(s);
			// With s = 1 the title is the chapter label, "01" and the verse label followed by 1.
			// Later entries follow the same pattern.
			ArticleInstance.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "01" + " : ಶ್ಲೋಕ – " + 1 + " ");
			ArticleInstance.setsubtitle("ಧೃತರಾಷ್ಟ್ರ ಉವಾಚ ।ಧರ್ಮಕ್ಷೇತ್ರೇ ಕುರುಕ್ಷೇತ್ರೇ ಸಮವೇತಾ ಯುಯುತ್ಸವಃ    ।ಮಾಮಕಾಃ ಪಾಂಡವಾಶ್ಚೈವ ಕಿಮಕುರ್ವತ ಸಂಜಯ    ॥೧॥ ");
			ArticleInstance.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_1_" + s + ".html");
			ArticleInstance.setFilename("Bhagavad_Gita_1_" + s);
			// Every entry gets the same book.png asset as its image bytes.
			ArticleInstance._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance);
			handler.sendEmptyMessage(0);

			s = 2;
			Article ArticleInstance2 = new Article(s);
			ArticleInstance2.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "01" + " : ಶ್ಲೋಕ – " + 2);
			ArticleInstance2.setsubtitle("ಸಂಜಯ ಉವಾಚ ।ದೃಷ್ಟ್ವಾ ತು ಪಾಂಡವಾನೀಕಂ ವ್ಯೂಢಂ ದುರ್ಯೋಧನಸ್ತದಾ।ಆಚಾರ್ಯಮುಪಸಂಗಮ್ಯ ರಾಜಾ ವಚನಮಬ್ರವೀತ್        ॥೨॥  ");
			ArticleInstance2.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_1_" + s + ".html");
			ArticleInstance2.setFilename("Bhagavad_Gita_1_" + s);
			ArticleInstance2._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance2);
			handler.sendEmptyMessage(0);

			s = 3;
			Article ArticleInstance3 = new Article(s);
			ArticleInstance3.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "01" + " : ಶ್ಲೋಕ – " + 3);
			ArticleInstance3.setsubtitle("  ");
			ArticleInstance3.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_1_" + s + ".html");
			ArticleInstance3.setFilename("Bhagavad_Gita_1_" + s);
			ArticleInstance3._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance3);
			handler.sendEmptyMessage(0);
			// After this line chp holds 1, so "0" + chp yields "01" in the title and the asset
			// name becomes Bhagavad_Gita_1_4.
			chp =+1;
			sh =4;
			s = sh;
			Article ArticleInstance33 = new Article(s);
			// Prefixing "0" gives two digits only while chp is between 1 and 9.
			ArticleInstance33.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "0" + chp + " : ಶ್ಲೋಕ – " + sh);
			ArticleInstance33.setsubtitle("  ");
			ArticleInstance33.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_" + chp + "_" + sh + ".html");
			ArticleInstance33.setFilename("Bhagavad_Gita_" + chp + "_" + sh );
			ArticleInstance33._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance33);
			handler.sendEmptyMessage(0);
			
			// chp stays 1 for every later entry. Each block sets sh and copies it into s, so the
			// id and the verse number match.
			chp = 1;
			sh = 4;
			s = sh;
			Article ArticleInstance4 = new Article(s);
			ArticleInstance4.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "0" + chp + " : ಶ್ಲೋಕ – " + sh);
			ArticleInstance4.setsubtitle("  ");
			ArticleInstance4.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_" + chp + "_" + sh + ".html");
			ArticleInstance4.setFilename("Bhagavad_Gita_" + chp + "_" + sh );
			ArticleInstance4._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance4);
			handler.sendEmptyMessage(0);
			
			chp = 1;
			sh = 5;
			s = sh;
			Article ArticleInstance5 = new Article(s);
			ArticleInstance5.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "0" + chp + " : ಶ್ಲೋಕ – " + sh);
			ArticleInstance5.setsubtitle("  ");
			ArticleInstance5.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_" + chp + "_" + sh + ".html");
			ArticleInstance5.setFilename("Bhagavad_Gita_" + chp + "_" + sh );
			ArticleInstance5._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance5);
			handler.sendEmptyMessage(0);
			
			sh = 6;
			s = sh;
			Article ArticleInstance6 = new Article(s);
			ArticleInstance6.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "0" + chp + " : ಶ್ಲೋಕ – " + sh);
			ArticleInstance6.setsubtitle("  ");
			ArticleInstance6.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_" + chp + "_" + sh + ".html");
			ArticleInstance6.setFilename("Bhagavad_Gita_" + chp + "_" + sh );
			ArticleInstance6._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance6);
			handler.sendEmptyMessage(0);
			
			sh = 7;
			s = sh;
			Article ArticleInstance7 = new Article(s);
			ArticleInstance7.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "0" + chp + " : ಶ್ಲೋಕ – " + sh);
			ArticleInstance7.setsubtitle("  ");
			ArticleInstance7.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_" + chp + "_" + sh + ".html");
			ArticleInstance7.setFilename("Bhagavad_Gita_" + chp + "_" + sh );
			ArticleInstance7._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance7);
			handler.sendEmptyMessage(0);
			
			sh = 8;
			s = sh;
			Article ArticleInstance8 = new Article(s);
			ArticleInstance8.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "0" + chp + " : ಶ್ಲೋಕ – " + sh);
			ArticleInstance8.setsubtitle("  ");
			ArticleInstance8.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_" + chp + "_" + sh + ".html");
			ArticleInstance8.setFilename("Bhagavad_Gita_" + chp + "_" + sh );
			ArticleInstance8._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance8);
			handler.sendEmptyMessage(0);
			
			sh = 9;
			s = sh;
			Article ArticleInstance9 = new Article(s);
			ArticleInstance9.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "0" + chp + " : ಶ್ಲೋಕ – " + sh);
			ArticleInstance9.setsubtitle("  ");
			ArticleInstance9.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_" + chp + "_" + sh + ".html");
			ArticleInstance9.setFilename("Bhagavad_Gita_" + chp + "_" + sh );
			ArticleInstance9._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance9);
			handler.sendEmptyMessage(0);
			
			// Remaining verses of chapter 1, from 10 to 47
			for (int k = 10; k < 48; k++) {
			// k drives id, title, URL and file name together. For example, k = 12 gives id 12 and
			// Bhagavad_Gita_1_12.html, and the loop adds 38 entries for k = 10 to 47.
			sh =k;
			s = k;
			Article ArticleInstance10 = new Article(s);
			ArticleInstance10.setName("ಅಧ್ಯಾಯ" + " " + "-" + " " + "0" + chp + " : ಶ್ಲೋಕ – " + sh);
			ArticleInstance10.setsubtitle("  ");
			ArticleInstance10.setUrl("file:///android_asset/image/chapter/" + "Bhagavad_Gita_" + chp + "_" + sh + ".html");
			ArticleInstance10.setFilename("Bhagavad_Gita_" + chp + "_" + sh );
			ArticleInstance10._image = Global.getBitmapFromAsset(context, "image/book.png");
			imageArry.add(ArticleInstance10);
			// One redraw request is queued for each appended entry.
			handler.sendEmptyMessage(0);
			}
			// Runs after the local entries are added, so fetched entries are appended after them.
			// The URL comes from a string resource.
			new LOADnewArticles(0).execute(getString(R.string.articles_url));

			// Hands touch handling to the activity's container view, as required by the observable
			// scroll library.
			listView.setTouchInterceptionViewGroup(parentActivity.findViewById(R.id.container));
			// Scroll callbacks are only forwarded when the host activity implements the interface.
			if (parentActivity instanceof ObservableScrollViewCallbacks) {
				listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parentActivity);
			}

		} catch (Exception e) {
		}

		// If any step above throws, the remaining setup is skipped and the inflated view is still
		// returned.
		return view;
	}

	/**
	 * Static nested task, so it reaches the list only through static fields. The order is:
	 * onPreExecute shows a dialog, doInBackground posts the request, and onPostExecute parses the
	 * reply and appends to imageArry.
	 */
	static class LOADnewArticles extends AsyncTask<String, TextView, Void> {

		private final HttpClient Client = new DefaultHttpClient();
		private String Content;
		/**
		 * Stays null on success. Either catch in doInBackground sets it.
		 */
		private String Error = null;

		String[] language = { "Kannada", "Hindi", "English", "Others" };
		int lang = 0;
		/**
		 * Built when the task is constructed, so it uses whichever static context is set at that
		 * moment.
		 */
		private ProgressDialog Dialog = new ProgressDialog(context);

		public LOADnewArticles(int language) {
			this.lang = language;
		}

		@Override
		protected void onPreExecute() {
			Dialog.setMessage("processing..");
			Dialog.show();
		}

		@Override
		protected Void doInBackground(String... uri) {

			try {
				// Only the first argument is used, so execute must be passed at least one URL.
				HttpPost httppost = new HttpPost(uri[0]);

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
				// The body is form-encoded; for example, LoadIndex 0 sends request=0.
				nameValuePairs.add(new BasicNameValuePair("request", String.valueOf(LoadIndex)));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				// BasicResponseHandler returns the body as a string for 2xx responses. For status
				// 300 and above it throws HttpResponseException, a ClientProtocolException, which
				// the first catch handles.
				ResponseHandler<String> responseHandler = new BasicResponseHandler();

				Content = Client.execute(httppost, responseHandler);

			} catch (ClientProtocolException e) {
				Error = e.getMessage();
				// Cancelling makes AsyncTask call onCancelled instead of onPostExecute, and
				// onCancelled dismisses the dialog.
				cancel(true);
			} catch (IOException e) {
				Error = e.getMessage();
				cancel(true);
			}

			// The body is kept in Content for onPostExecute rather than returned.
			return null;
		}

		@Override
		protected void onCancelled() {
			Dialog.dismiss();
		}

		@Override
		protected void onPostExecute(Void unused) {
			Dialog.dismiss();
			// Reached only when no exception was caught. A non-null Error leaves the list
			// unchanged.
			if (Error != null) {

			} else {

				try {
					// Expects an object like {"list":[{"title":…,"subtitle":…,"url":…}, …]}.
					JSONObject jsonResponse = new JSONObject(Content);

					// optJSONArray returns null when "list" is missing. The length call then
					// throws, the catch below absorbs it, and nothing is added.
					JSONArray jsonMainNode = jsonResponse.optJSONArray("list");
					int lengthJsonArr = jsonMainNode.length();
					for (int i = 0; i < lengthJsonArr; i++) {
						JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
						// optString yields an empty string for a missing key, so entries with
						// absent fields are still added.
						String title = jsonChildNode.optString("title");
						String subtitle = jsonChildNode.optString("subtitle");
						String url = jsonChildNode.optString("url");

						// Ids are 1-based positions within this reply; the third element gets id
						// 3. No file name or image is set on these entries.
						Article ArticleInstance = new Article(i + 1);

						ArticleInstance.setName(title);
						ArticleInstance.setsubtitle(subtitle);
						ArticleInstance.setUrl(url);

						// Runs on the UI thread, appending after the local entries and queuing a
						// redraw for each one.
						imageArry.add(ArticleInstance);
						handler.sendEmptyMessage(0);

					}

				} catch (Exception e) {
				}
			}

		}
	}

}
