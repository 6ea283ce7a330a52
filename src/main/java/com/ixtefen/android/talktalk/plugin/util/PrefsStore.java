/*
 * Base class for typed SharedPreferences access. Subclasses supply the file name, ensurePrefs
 * opens the file lazily, and each getter and setter goes through it. ensurePrefs must run before
 * any accessor, because they use prefs directly and would throw NullPointerException while it is
 * null.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtefen.android.talktalk.plugin.di.AppContext;

public abstract class PrefsStore {

	protected SharedPreferences prefs;

	protected Context getContext() {
		return AppContext.getInstance().getContext();
	}

	public void ensurePrefs() {
		if (prefs == null) {
			// The file is opened once and then reused, so a later change to getPrefsName has no
			// effect on this instance.
			prefs = getContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
		}
	}

	/**
	 * Subclasses override this to choose their own preferences file.
	 */
	protected String getPrefsName() {
		return "";
	}

	public void remove(String key) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(key);
		// apply updates the in-memory values at once and writes to disk asynchronously.
		editor.apply();
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public void putString(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public int getInt(String key, int def) {
		return prefs.getInt(key, def);
	}

	public void putInt(String key, int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	public long getLong(String key, long def) {
		return prefs.getLong(key, def);
	}

	public void putLong(String key, long value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.apply();
	}
}
