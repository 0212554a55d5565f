// Stand-in for Google Play Billing's product details query (not served by the registries here). It answers unpaid.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    public final List<Product> productList;

    public QueryProductDetailsParams(Builder builder) {
        this.productList = builder.productList;
    }

    public static final class Builder {
        public List<Product> productList;

        public void setProductList(List<Product> products) {
            if (products != null && !products.isEmpty()) productList = products;
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            public Product build() {
                if (productId == null || productType == null) throw new IllegalArgumentException("Product id and type must be provided.");
                return new Product(productId, productType);
            }
        }
    }
}
