package com.ixtefen.android.talktalk.plugin.util;

import com.ixtefen.android.talktalk.plugin.ResourceIds;

import java.util.HashMap;

/**
 * Built once, as EiconLookup's static table.
 */
final class EiconResMap extends HashMap<String, Integer> {

	/**
	 * Keys are the ids callers pass to EiconLookup. Several point to drawables with different
	 * names, such as eicon_unlucky to eicon_xd and eicon_salute to eicon_gentleman. Rename a
	 * drawable by changing the value only; changing the key breaks lookups that use the old id.
	 */
	EiconResMap() {
		put("eicon_logo", ResourceIds.DrawableIds.eicon_logo);
		put("eicon_smile", ResourceIds.DrawableIds.eicon_smile);
		put("eicon_angry", ResourceIds.DrawableIds.eicon_angry);
		put("eicon_unlucky", ResourceIds.DrawableIds.eicon_xd);
		put("eicon_sad", ResourceIds.DrawableIds.eicon_sad);
		put("eicon_cry", ResourceIds.DrawableIds.eicon_cry);
		put("eicon_good", ResourceIds.DrawableIds.eicon_good);
		put("eicon_sweat", ResourceIds.DrawableIds.eicon_sweat);
		put("eicon_lucky", ResourceIds.DrawableIds.eicon_lucky);
		put("eicon_shy", ResourceIds.DrawableIds.eicon_shy);
		put("eicon_mad", ResourceIds.DrawableIds.eicon_mad);
		put("eicon_heartbroken", ResourceIds.DrawableIds.eicon_broken);
		put("eicon_blur", ResourceIds.DrawableIds.eicon_blur);
		put("eicon_vomit", ResourceIds.DrawableIds.eicon_vomit);
		put("eicon_shock", ResourceIds.DrawableIds.eicon_shock);
		put("eicon_cool", ResourceIds.DrawableIds.eicon_cool);
		put("eicon_normal", ResourceIds.DrawableIds.eicon_normal);
		put("eicon_evil", ResourceIds.DrawableIds.eicon_evil);
		put("eicon_salute", ResourceIds.DrawableIds.eicon_gentleman);
		put("eicon_pirate", ResourceIds.DrawableIds.eicon_beach);
		put("eicon_no", ResourceIds.DrawableIds.eicon_no);
		put("eicon_money", ResourceIds.DrawableIds.eicon_money);
		put("eicon_clap", ResourceIds.DrawableIds.eicon_clap);
		put("eicon_drool", ResourceIds.DrawableIds.eicon_drooling);
		put("eicon_bang", ResourceIds.DrawableIds.eicon_bang);
		put("eicon_sleep", ResourceIds.DrawableIds.eicon_sleeping);
		put("eicon_mustache", ResourceIds.DrawableIds.eicon_boyish);
		put("eicon_fighting", ResourceIds.DrawableIds.eicon_fighting);
		put("eicon_spin", ResourceIds.DrawableIds.eicon_spin);
		put("eicon_gangster", ResourceIds.DrawableIds.eicon_gangster);
		put("eicon_punk", ResourceIds.DrawableIds.eicon_punk);
		put("eicon_lips_sealed", ResourceIds.DrawableIds.eicon_lipsaresealed);
		put("eicon_radio", ResourceIds.DrawableIds.eicon_radio);
		put("eicon_rap", ResourceIds.DrawableIds.eicon_rap);
		put("eicon_bye", ResourceIds.DrawableIds.eicon_bye);
		put("eicon_devil", ResourceIds.DrawableIds.eicon_devil);
		put("eicon_lonely", ResourceIds.DrawableIds.eicon_strokes);
		put("eicon_nerdy", ResourceIds.DrawableIds.eicon_nerd);
		// This key alone lacks the eicon_ prefix, so it must be looked up as "shrug".
		put("shrug", ResourceIds.DrawableIds.eicon_shrug);
		put("eicon_stone", ResourceIds.DrawableIds.eicon_stone);
		put("eicon_flower", ResourceIds.DrawableIds.eicon_flower);
		put("eicon_angel", ResourceIds.DrawableIds.eicon_angel);
		put("eicon_unfair", ResourceIds.DrawableIds.eicon_unfair);
		put("eicon_clown", ResourceIds.DrawableIds.eicon_clown);
		put("eicon_hush", ResourceIds.DrawableIds.eicon_hush);
		put("eicon_cute", ResourceIds.DrawableIds.eicon_cute);
		put("eicon_game", ResourceIds.DrawableIds.eicon_game);
		put("eicon_praying", ResourceIds.DrawableIds.eicon_prayer);
		put("eicon_surrender", ResourceIds.DrawableIds.eicon_surrender);
	}
}
