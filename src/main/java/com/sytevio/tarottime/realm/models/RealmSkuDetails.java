/*
 * Realm model for one purchasable item keyed by sku, with a purchase flag and five free text
 * fields. Public getters and setters call the realmGet$ and realmSet$ methods, which a
 * RealmObjectProxy subclass can override to use the stored row, while an unmanaged instance keeps
 * values in its fields. The no-argument constructor goes through the mask constructor. That
 * constructor fills sku with "" and canPurchase with true before the main constructor checks sku
 * and stores every value.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_sytevio_tarottime_realm_models_RealmSkuDetailsRealmProxyInterface;

/**
 * Realm model for an item's purchase details, looked up by the field name held in SKU. Only sku
 * passes through Intrinsics.checkNotNullParameter, in both the constructor and its setter. The other texts are stored
 * as given, null included.
 */
public class RealmSkuDetails extends RealmObject implements com_sytevio_tarottime_realm_models_RealmSkuDetailsRealmProxyInterface {
    private boolean canPurchase;
    private String description;
    private String originalJson;
    private String price;
    /**
     * As the primary key, sku must be unique among stored rows. Every default-built instance
     * starts with "", so two such instances share one key until setSku gives each its own.
     */
    @PrimaryKey
    private String sku;
    private String title;
    private String type;
    /**
     * Plain text equal to the sku field's name; renaming the field requires changing this string
     * as well.
     */
    public static final String SKU = "sku";
    public static final Companion Companion = new Companion(null);

    public final boolean getCanPurchase() {
        return realmGet$canPurchase();
    }

    public final String getDescription() {
        return realmGet$description();
    }

    public final String getOriginalJson() {
        return realmGet$originalJson();
    }

    public final String getPrice() {
        return realmGet$price();
    }

    public final String getSku() {
        return realmGet$sku();
    }

    public final String getTitle() {
        return realmGet$title();
    }

    public final String getType() {
        return realmGet$type();
    }

    @Override
    public boolean realmGet$canPurchase() {
        return this.canPurchase;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$originalJson() {
        return this.originalJson;
    }

    @Override
    public String realmGet$price() {
        return this.price;
    }

    @Override
    public String realmGet$sku() {
        return this.sku;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$canPurchase(boolean canPurchase) {
        this.canPurchase = canPurchase;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$originalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public void realmSet$price(String price) {
        this.price = price;
    }

    public void realmSet$sku(String sku) {
        this.sku = sku;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public final void setCanPurchase(boolean canPurchase) {
        realmSet$canPurchase(canPurchase);
    }

    public final void setDescription(String description) {
        realmSet$description(description);
    }

    public final void setOriginalJson(String originalJson) {
        realmSet$originalJson(originalJson);
    }

    public final void setPrice(String price) {
        realmSet$price(price);
    }

    public final void setSku(String sku) {
        Intrinsics.checkNotNullParameter(sku, "<set-?>");
        realmSet$sku(sku);
    }

    public final void setTitle(String title) {
        realmSet$title(title);
    }

    public final void setType(String type) {
        realmSet$type(type);
    }

    public RealmSkuDetails() {
        // Mask 127 (binary 1111111) sets all seven bits, so sku becomes "", canPurchase becomes
        // true and the five texts stay null. A default-built item therefore starts with
        // canPurchase true, not false.
        this(null, false, null, null, null, null, null, 127, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmSkuDetails(String sku, boolean canPurchase, String type, String price, String title, String description, String originalJson) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        // Runs before the realmSet$ calls so a proxy has its object context when they reach its
        // accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$sku(sku);
        realmSet$canPurchase(canPurchase);
        realmSet$type(type);
        realmSet$price(price);
        realmSet$title(title);
        realmSet$description(description);
        realmSet$originalJson(originalJson);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public RealmSkuDetails(String sku, boolean canPurchase, String type, String price, String title, String description, String originalJson, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameters: 1 sku, 2 canPurchase, 4 type, 8 price, 0x10 title, 0x20
        // description, 0x40 originalJson. Only sku and canPurchase get non-null defaults, "" and
        // true; for example, mask 0x02 with canPurchase false still yields true. The marker is
        // ignored.
        this((mask & 1) != 0 ? "" : sku, (mask & 2) != 0 ? true : canPurchase, (mask & 4) != 0 ? null : type, (mask & 8) != 0 ? null : price,
                (mask & 0x10) != 0 ? null : title, (mask & 0x20) != 0 ? null : description, (mask & 0x40) != 0 ? null : originalJson);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Empty holder held by the static Companion field, with no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
