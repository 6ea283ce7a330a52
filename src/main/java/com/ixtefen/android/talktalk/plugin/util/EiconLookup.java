/*
 * Resolves an emoticon key to a drawable resource id, returning -1 for unknown keys.
 */
package com.ixtefen.android.talktalk.plugin.util;

import java.util.Map;

public class EiconLookup {

	private static final Map<String, Integer> eiconIds = new EiconResMap();

	public static int getEiconResId(String eiconId) {
		return eiconIds.get(eiconId) != null ? eiconIds.get(eiconId) : -1;
	}

}
