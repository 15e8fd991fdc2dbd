/*
 * Holds the same entry data as Article, except that the five-argument constructor stores a
 * showtime string where Article stores a file name, and the image bytes are package-private.
 * setShowtime rebuilds the Theatre list from parallel arrays.
 */
package com.ralbevel.app.db;

import java.util.ArrayList;

public class CopyOfArticle {
	int _mid;
	String _title;
	String _subtitle;
	String _url;
	String _showtime;
	int _tid;
	public String _ID;

	ArrayList<Theatre> tv = new ArrayList<Theatre>();

	byte[] _image;

	// Default constructor
	public CopyOfArticle() {

	}

	public CopyOfArticle(int id) {
		this._mid = id;
	}

	public CopyOfArticle(int id, String title, String subtitle, String url, String showtime) {
		this._mid = id;
		this._title = title;
		this._subtitle = subtitle;
		this._url = url;
		this._showtime = showtime;
	}

	/**
	 * The title is a placeholder until setName sets a real one.
	 */
	public CopyOfArticle(byte[] image) {
		this._image = image;
		this._title = "Loading ...";
	}

	public int getID() {
		return this._mid;
	}

	public void setID(int id) {
		this._mid = id;
	}

	public String getTitle() {
		return this._title;
	}

	public void setName(String title) {
		this._title = title;
	}

	public String getsubtitle() {
		return this._subtitle;
	}

	public void setsubtitle(String subtitle) {
		this._subtitle = subtitle;
	}

	public String getUrl() {
		return this._url;
	}

	public void setUrl(String url) {
		this._url = url;
	}

	public byte[] getImage() {
		return this._image;
	}

	public void setImage(byte[] image) {
		this._image = image;
	}

	/**
	 * Adds a Theatre numbered j + 1 for each non-null name and skips null ones, so the numbers
	 * keep their array positions. lengthJSMArr must not exceed either array's length.
	 */
	public void setShowtime(String[] strTname, String[] strShow, int lengthJSMArr) {
		tv.clear();
		for (int j = 0; j < lengthJSMArr; j++) {

			if (strTname[j] != null) {
				tv.add(new Theatre(j + 1, strTname[j], strShow[j]));
			}

		}

	}

}
