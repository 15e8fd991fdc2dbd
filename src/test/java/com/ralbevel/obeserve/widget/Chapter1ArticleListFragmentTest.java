/*
 * Starts MainActivity under Robolectric and checks the bundled verse list right after launch,
 * without waiting for the articles loader. It checks that there are 48 rows, the first row's
 * title, subtitle and picture, and the asset page linked from the item at index 3.
 */
package com.ralbevel.obeserve.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevel.app.db.Article;
import com.ralbevel.science.history.india.bhagavatgeete.read.MainActivity;
import com.ralbevel.science.history.india.bhagavatgeete.read.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Chapter1ArticleListFragmentTest {

	@Test
	public void launchListsTheVersesOfChapterOne() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.scroll);

		assertEquals(48, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("ಅಧ್ಯಾಯ - 01 : ಶ್ಲೋಕ – 1 ", ((TextView) first.findViewById(R.id.title)).getText().toString());
		assertEquals("ಧೃತರಾಷ್ಟ್ರ ಉವಾಚ ।ಧರ್ಮಕ್ಷೇತ್ರೇ ಕುರುಕ್ಷೇತ್ರೇ ಸಮವೇತಾ ಯುಯುತ್ಸವಃ    ।ಮಾಮಕಾಃ ಪಾಂಡವಾಶ್ಚೈವ ಕಿಮಕುರ್ವತ ಸಂಜಯ    ॥೧॥ ",
				((TextView) first.findViewById(R.id.subtitle)).getText().toString());
		// getIntrinsicWidth reads the decoded bitmap's width, so a width of 48 shows that the
		// image bytes reached the row.
		assertEquals(48, ((ImageView) first.findViewById(R.id.image)).getDrawable().getIntrinsicWidth());

		Article verse4 = (Article) list.getAdapter().getItem(3);
		assertEquals("ಅಧ್ಯಾಯ - 01 : ಶ್ಲೋಕ – 4", verse4.getTitle());
		assertEquals("file:///android_asset/image/chapter/Bhagavad_Gita_1_4.html", verse4.getUrl());
		// The item at index 4 carries the same title as the item at index 3.
		assertEquals("ಅಧ್ಯಾಯ - 01 : ಶ್ಲೋಕ – 4", ((Article) list.getAdapter().getItem(4)).getTitle());
	}

}
