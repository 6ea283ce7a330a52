// Stand-in for the ixtefen payment SDK's Order (com.ixtefen.pay.android.model): an order and the
// payment options offered for it. No payment service is reached, so the order's details are not
// kept.
package com.ixtefen.pay.android.model;

import java.util.List;

public class Order {

    public static class Builder {
        public Builder setChannelId(String channelId) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setAuthToken(String authToken) {
            return this;
        }

        public Builder setType(int type) {
            return this;
        }

        public Builder setQuantity(int quantity) {
            return this;
        }

        public Builder setPlatform(int platform) {
            return this;
        }

        public Builder setItemName(String itemName) {
            return this;
        }

        public Order build() {
            return new Order();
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
