/*
 * Holds one list entry: a numeric id, title, subtitle, URL and file name, plus optional image
 * bytes and a list of Theatre entries that setShowtime rebuilds from parallel arrays. Callers fill
 * it through the constructors and setters, or write the public _image field directly.
 */
package com.ralbevel.app.db;

import java.util.ArrayList;

public class Article {
	int _mid;
	String _title;
	String _subtitle;
	String _url;
	String _filename;
	int _tid;
	public String _ID;

	ArrayList<Theatre> tv = new ArrayList<Theatre>();

	public byte[] _image;

	// Default constructor
	public Article() {

	}

	public Article(int id) {
		this._mid = id;
	}

	public Article(int id, String title, String subtitle, String url, String filename) {
		this._mid = id;
		this._title = title;
		this._subtitle = subtitle;
		this._url = url;
		this._filename = filename;
	}

	/**
	 * An entry built from image bytes alone gets a placeholder title until setName replaces it.
	 */
	public Article(byte[] image) {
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

	public void setFilename(String filename) {
		this._filename = filename;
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
	 * Clears the list, then adds one Theatre for each non-null name, numbered from 1 by array
	 * position. For example, names {"A", null, "C"} with length 3 give Theatre(1, "A", …) and
	 * Theatre(3, "C", …). lengthJSMArr must not exceed the length of either array.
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
