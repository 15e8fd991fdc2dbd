/*
 * Value holder for one show entry: a number, a name and a show text.
 */
package com.ralbevel.app.db;

public class Theatre {
	int _id;
	String _name;
	String _show;

	public Theatre(int id, String name, String show) {
		this._id = id;
		this._name = name;
		this._show = show;
	}

}
