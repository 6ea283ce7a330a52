/*
 * Process-wide table of gifts keyed by gift id, built lazily. The first call to either static
 * accessor creates the single instance. It loads the config from the "gift_cache" file cache or,
 * when nothing is cached, from the bundled gifts.json asset. Both accessors are synchronized, so
 * construction and reads share one lock. AppContext.init must have run before that first call,
 * because the constructor uses AppContext's context and Gson.
 */
package com.ixtefen.android.talktalk.plugin.di;

import android.util.SparseArray;

import com.ixtefen.android.storage.FileStorage;
import com.ixtefen.android.talktalk.plugin.data.Gift;
import com.ixtefen.android.talktalk.plugin.data.GiftConfig;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.google.gson.Gson;
import com.logging.core.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class GiftCache {

    private static GiftCache instance;

    private SparseArray<Gift> giftMap = new SparseArray<Gift>();

    private List<Gift> giftList = new ArrayList<Gift>();

    private int version;

    public static synchronized Gift getGift(int type) {
        if (instance == null) {
            instance = new GiftCache();
        }

        // The VIP type never comes from the table, and a new VIP gift is built on every call. Ids
        // absent from the table return null.
        if (type == GiftType.GIFT_VIP.getValue()) {
            return Gift.createVipGift();
        }

        return instance.giftMap.get(type);
    }

    public static synchronized List<Gift> getAllGifts() {
        if (instance == null) {
            instance = new GiftCache();
        }

        // Callers get a copy, so changing the returned list leaves the cached list untouched.
        List<Gift> result = new ArrayList<Gift>();
        result.addAll(instance.giftList);
        return result;
    }

    private GiftCache() {
        FileStorage filestorage = FileStorage.getInstance(AppContext.getInstance().getContext());
        byte[] cached = filestorage.readCache("gift_cache");
        Gson jsonParser = AppContext.getInstance().getJsonParser();
        if (cached != null) {
            GiftConfig config = jsonParser.fromJson(new String(cached), GiftConfig.class);
            load(config);
        } else {
            // no gift cache found, load the bundled gift list
            try {
                InputStream inputStream = AppContext.getInstance().getContext().getAssets().open("gifts.json");
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                GiftConfig config = jsonParser.fromJson(reader, GiftConfig.class);
                load(config);
            } catch (IOException e) {
                // If the asset cannot be read, the error is logged and the table stays empty.
                // getGift then returns null for non-VIP types, and getAllGifts returns an empty
                // list.
                Logger.error(e);
            }
        }
    }

    private void load(GiftConfig config) {
        version = config.version;

        giftList.clear();
        giftMap.clear();

        for (Gift g : config.gifts) {
            giftList.add(g);
            giftMap.append(g.giftId, g);
        }
    }

}
