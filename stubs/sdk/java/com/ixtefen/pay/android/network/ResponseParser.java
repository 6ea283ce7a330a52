// Stand-in for the ixtefen payment SDK's ResponseParser (com.ixtefen.pay.android.network): reads
// the items on sale out of an options reply:
// [{"options": [{"name": "...", "price": "..."}, ...]}, ...].
package com.ixtefen.pay.android.network;

import com.ixtefen.pay.android.model.Order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseParser {
    public static List<Order.OrderItem> parse(String json) {
        try {
            JSONArray items = new JSONArray(json);
            List<Order.OrderItem> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONArray options = items.getJSONObject(i).getJSONArray("options");
                List<Order.PaymentOption> optionList = new ArrayList<>();
                for (int j = 0; j < options.length(); j++) {
                    JSONObject option = options.getJSONObject(j);
                    optionList.add(new Order.PaymentOption(option.getString("name"), option.getString("price")));
                }
                list.add(new Order.OrderItem(optionList));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
