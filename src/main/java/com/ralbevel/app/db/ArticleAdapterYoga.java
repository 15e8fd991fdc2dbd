/*
 * Binds Article objects to list rows: each row shows an article's title, subtitle and, when the
 * article has image bytes, a bitmap decoded from them. A recycled row view is reused when the list
 * passes one in.
 */
package com.ralbevel.app.db;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbevel.science.history.india.bhagavatgeete.read.R;

import java.util.ArrayList;

public class ArticleAdapterYoga extends ArrayAdapter<Article> {
	/**
	 * Layout inflated for each new row; it must contain the title, subtitle and image views that
	 * getView looks up.
	 */
	int layoutResourceId;

	public ArticleAdapterYoga(Context context, int layoutResourceId, ArrayList<Article> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		Article article = getItem(position);
		((TextView) row.findViewById(R.id.title)).setText(article.getTitle());
		((TextView) row.findViewById(R.id.subtitle)).setText(article.getsubtitle());
		ImageView image = row.findViewById(R.id.image);
		// Clears the picture first so that a recycled row never keeps the previous article's
		// bitmap when this article has no image bytes.
		image.setImageDrawable(null);
		if (article._image != null) {
			image.setImageBitmap(BitmapFactory.decodeByteArray(article._image, 0, article._image.length));
		}
		return row;
	}

}
