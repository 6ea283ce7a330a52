/*
 * Holds a fixed table from emoticon keys to drawable resource ids, filled once in the constructor
 * and read by EiconLookup. Keys are what callers look up. Several keys differ from their drawable
 * names, so search by key when tracing an icon.
 */
package com.ixtefen.android.talktalk.plugin.util;

import com.ixtefen.android.talktalk.R;

import java.util.HashMap;

final class EiconResMap extends HashMap<String, Integer> {

	EiconResMap() {
		put("eicon_logo", R.drawable.eicon_logo);
		put("eicon_smile", R.drawable.eicon_smile);
		put("eicon_angry", R.drawable.eicon_angry);
		// The key eicon_unlucky resolves to the eicon_xd drawable.
		put("eicon_unlucky", R.drawable.eicon_xd);
		put("eicon_sad", R.drawable.eicon_sad);
		put("eicon_cry", R.drawable.eicon_cry);
		put("eicon_good", R.drawable.eicon_good);
		put("eicon_sweat", R.drawable.eicon_sweat);
		put("eicon_lucky", R.drawable.eicon_lucky);
		put("eicon_shy", R.drawable.eicon_shy);
		put("eicon_mad", R.drawable.eicon_mad);
		// The key eicon_heartbroken resolves to eicon_broken.
		put("eicon_heartbroken", R.drawable.eicon_broken);
		put("eicon_blur", R.drawable.eicon_blur);
		put("eicon_vomit", R.drawable.eicon_vomit);
		put("eicon_shock", R.drawable.eicon_shock);
		put("eicon_cool", R.drawable.eicon_cool);
		put("eicon_normal", R.drawable.eicon_normal);
		put("eicon_evil", R.drawable.eicon_evil);
		// The key eicon_salute resolves to eicon_gentleman, and on the next line eicon_pirate
		// resolves to eicon_beach.
		put("eicon_salute", R.drawable.eicon_gentleman);
		put("eicon_pirate", R.drawable.eicon_beach);
		put("eicon_no", R.drawable.eicon_no);
		put("eicon_money", R.drawable.eicon_money);
		put("eicon_clap", R.drawable.eicon_clap);
		put("eicon_drool", R.drawable.eicon_drooling);
		put("eicon_bang", R.drawable.eicon_bang);
		put("eicon_sleep", R.drawable.eicon_sleeping);
		put("eicon_mustache", R.drawable.eicon_boyish);
		put("eicon_fighting", R.drawable.eicon_fighting);
		put("eicon_spin", R.drawable.eicon_spin);
		put("eicon_gangster", R.drawable.eicon_gangster);
		put("eicon_punk", R.drawable.eicon_punk);
		put("eicon_lips_sealed", R.drawable.eicon_lipsaresealed);
		put("eicon_radio", R.drawable.eicon_radio);
		put("eicon_rap", R.drawable.eicon_rap);
		put("eicon_bye", R.drawable.eicon_bye);
		put("eicon_devil", R.drawable.eicon_devil);
		// The key eicon_lonely resolves to eicon_strokes.
		put("eicon_lonely", R.drawable.eicon_strokes);
		put("eicon_nerdy", R.drawable.eicon_nerd);
		// This is the only key without the eicon_ prefix, so a lookup for "eicon_shrug" returns
		// -1.
		put("shrug", R.drawable.eicon_shrug);
		put("eicon_stone", R.drawable.eicon_stone);
		put("eicon_flower", R.drawable.eicon_flower);
		put("eicon_angel", R.drawable.eicon_angel);
		put("eicon_unfair", R.drawable.eicon_unfair);
		put("eicon_clown", R.drawable.eicon_clown);
		put("eicon_hush", R.drawable.eicon_hush);
		put("eicon_cute", R.drawable.eicon_cute);
		put("eicon_game", R.drawable.eicon_game);
		put("eicon_praying", R.drawable.eicon_prayer);
		// A later put with a key that is already present would replace the earlier drawable.
		put("eicon_surrender", R.drawable.eicon_surrender);
	}
}
