/*
 * Holds immutable purchase-offer details: an identifier, whether it can be bought, type, price,
 * title, description and the JSON text it came from. It has only a constructor and getters.
 */
package com.sytevio.tarottime.core.models;

public final class SkuDetails {
    private final boolean canPurchase;
    private final String sku, type, price, title, description, originalJson;

    /**
     * The parameter order differs from the field declarations, with canPurchase coming second, so
     * a call passes sku first and then the boolean.
     */
    public SkuDetails(String sku, boolean canPurchase,
                      String type, String price,
                      String title, String description,
                      String originalJson) {
        this.sku = sku;
        this.canPurchase = canPurchase;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
        this.originalJson = originalJson;
    }

    public final boolean getCanPurchase() {
        return canPurchase;
    }

    public final String getDescription() {
        return description;
    }

    public final String getOriginalJson() {
        return originalJson;
    }

    public final String getPrice() {
        return price;
    }

    public final String getSku() {
        return sku;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }
}
