// Stand-in for the ixtefen payment SDK's Order (com.ixtefen.pay.android.model): what is bought,
// for whom, and the payment options offered for it.
package com.ixtefen.pay.android.model;

import java.util.List;

public class Order {
    private final String channelId;
    private final String userId;
    private final String authToken;
    private final int type;
    private final int quantity;
    private final int platform;
    private final String itemName;

    Order(Builder builder) {
        channelId = builder.channelId;
        userId = builder.userId;
        authToken = builder.authToken;
        type = builder.type;
        quantity = builder.quantity;
        platform = builder.platform;
        itemName = builder.itemName;
    }

    public static class Builder {
        String channelId;
        String userId;
        String authToken;
        int type;
        int quantity;
        int platform;
        String itemName;

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder setPlatform(int platform) {
            this.platform = platform;
            return this;
        }

        public Builder setItemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        public Order build() {
            return new Order(this);
        }
    }

    /** One way of paying, with its price as shown. */
    public static class PaymentOption {
        private final String name;
        private final String price;

        public PaymentOption(String name, String price) {
            this.name = name;
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    /** An item on sale and its payment options. */
    public static class OrderItem {
        private final List<PaymentOption> options;

        public OrderItem(List<PaymentOption> options) {
            this.options = options;
        }

        public List<PaymentOption> getOptions() {
            return options;
        }
    }
}
