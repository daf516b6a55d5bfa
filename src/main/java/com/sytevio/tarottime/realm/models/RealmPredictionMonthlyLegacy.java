/*
 * Persists one prediction text under an int key as a Realm object, with access routed through
 * realmSet$ and realmGet$ so that a managed Realm proxy can redirect reads and writes to storage.
 * The text must be non-null.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_sytevio_tarottime_realm_models_RealmPredictionMonthlyLegacyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmPredictionMonthlyLegacy extends RealmObject implements com_sytevio_tarottime_realm_models_RealmPredictionMonthlyLegacyRealmProxyInterface {
    /**
     * Equals the uuid field name, for use as a field name in Realm queries.
     */
    public static final String ID = "uuid";
    public static final Companion Companion = new Companion(null);
    private String text;
    private int uuid;

    public RealmPredictionMonthlyLegacy() {
        // Mask 3 sets bits 0 and 1, so uuid becomes 0 and text becomes "", which lets the passed
        // null clear the null check.
        this(0, null, 3, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A null text throws before either field is written.
     */
    public RealmPredictionMonthlyLegacy(int uuid, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(uuid);
        realmSet$text(text);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RealmPredictionMonthlyLegacy(int uuid, String text, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 replaces only uuid with 0 and keeps the given text, which must then
        // be non-null.
        this((mask & 1) != 0 ? 0 : uuid, (mask & 2) != 0 ? "" : text);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public int realmGet$uuid() {
        return this.uuid;
    }

    public void realmSet$text(String str) {
        this.text = str;
    }

    public void realmSet$uuid(int i) {
        this.uuid = i;
    }

    public final String getText() {
        return realmGet$text();
    }

    public final int getUuid() {
        return realmGet$uuid();
    }

    /**
     * Rejects null and then writes through realmSet$ so that a managed proxy stores the value.
     */
    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$text(str);
    }

    public final void setUuid(int i) {
        realmSet$uuid(i);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
