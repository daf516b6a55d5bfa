/*
 * Realm model for a subscription record of three texts keyed by sku. Public getters and setters
 * forward to realmGet$ and realmSet$, so a RealmObjectProxy subclass can serve stored values while
 * unmanaged instances use their fields. Construction with no arguments passes through the mask
 * constructor, which turns sku and state into "" before the main constructor checks them.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_sytevio_tarottime_realm_models_RealmSubscriptionRealmProxyInterface;

/**
 * Realm model for a subscription, looked up by the field name held in SKU. sku and state pass
 * through Intrinsics.checkNotNullParameter. purchaseTime is plain text and may be null.
 */
public class RealmSubscription extends RealmObject implements com_sytevio_tarottime_realm_models_RealmSubscriptionRealmProxyInterface {
    private String purchaseTime;
    /**
     * As primary key, sku must differ between stored rows, yet every default-built instance starts
     * with "". Such instances share that key until setSku changes it.
     */
    @PrimaryKey
    private String sku;
    private String state;
    public static final String SKU = "sku";
    public static final Companion Companion = new Companion(null);

    public final String getPurchaseTime() {
        return realmGet$purchaseTime();
    }

    public final String getSku() {
        return realmGet$sku();
    }

    public final String getState() {
        return realmGet$state();
    }

    @Override
    public String realmGet$purchaseTime() {
        return this.purchaseTime;
    }

    @Override
    public String realmGet$sku() {
        return this.sku;
    }

    @Override
    public String realmGet$state() {
        return this.state;
    }

    public void realmSet$purchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void realmSet$sku(String sku) {
        this.sku = sku;
    }

    public void realmSet$state(String state) {
        this.state = state;
    }

    public final void setPurchaseTime(String purchaseTime) {
        realmSet$purchaseTime(purchaseTime);
    }

    public final void setSku(String sku) {
        Intrinsics.checkNotNullParameter(sku, "<set-?>");
        realmSet$sku(sku);
    }

    public final void setState(String state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        realmSet$state(state);
    }

    public RealmSubscription() {
        // Mask 7 (binary 111) sets all three bits: sku and state become "" and purchaseTime stays
        // null.
        this(null, null, null, 7, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmSubscription(String sku, String state, String purchaseTime) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(state, "state");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$sku(sku);
        realmSet$state(state);
        realmSet$purchaseTime(purchaseTime);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public RealmSubscription(String sku, String state, String purchaseTime, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is sku, 2 is state and 4 is purchaseTime. For example, mask 0x01 alone keeps the
        // given state, which must then be non-null to pass the main constructor's check.
        this((mask & 1) != 0 ? "" : sku, (mask & 2) != 0 ? "" : state, (mask & 4) != 0 ? null : purchaseTime);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Empty holder held by the static Companion field.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
