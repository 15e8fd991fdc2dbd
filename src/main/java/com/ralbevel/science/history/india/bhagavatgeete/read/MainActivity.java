/*
 * Launch screen: sets its layout and places the chapter one article list fragment in its
 * container.
 */
package com.ralbevel.science.history.india.bhagavatgeete.read;

import android.app.Activity;
import android.os.Bundle;

import com.ralbevel.obeserve.widget.Chapter1ArticleListFragment;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// On recreation the fragment manager restores the fragment, so adding another here would
		// show two lists.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.container, new Chapter1ArticleListFragment()).commit();
		}
	}

}
