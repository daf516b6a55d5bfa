/*
 * Persists one monthly prediction text as a Realm object, keyed by an int id and tagged with a
 * sign id and a month number. Values are written through realmSet$ and read through realmGet$ so
 * that a managed Realm proxy can redirect them to storage. The text must be non-null, while the
 * ints are stored without range checks.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_sytevio_tarottime_realm_models_RealmPredictionMonthlyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmPredictionMonthly extends RealmObject implements com_sytevio_tarottime_realm_models_RealmPredictionMonthlyRealmProxyInterface {
    /**
     * These three constants equal the uuid, month and firstSign field names, so they can name
     * fields in Realm queries.
     */
    public static final String ID = "uuid";
    public static final String MONTH = "month";
    public static final String ZODIAC = "firstSign";
    public static final Companion Companion = new Companion(null);
    private int firstSign;
    private int month;
    private String text;
    private int uuid;

    public RealmPredictionMonthly() {
        // Mask 15 sets bits 0 to 3, replacing all four arguments: the three ints become 0 and text
        // becomes "".
        this(0, 0, 0, null, 15, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Only text is checked; a null text throws before any field is written.
     */
    public RealmPredictionMonthly(int uuid, int firstSign, int month, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(uuid);
        realmSet$firstSign(firstSign);
        realmSet$month(month);
        realmSet$text(text);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RealmPredictionMonthly(int uuid, int firstSign, int month, String text, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 keeps the three given ints and replaces only text with "".
        this((mask & 1) != 0 ? 0 : uuid, (mask & 2) != 0 ? 0 : firstSign, (mask & 4) != 0 ? 0 : month, (mask & 8) != 0 ? "" : text);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$firstSign() {
        return this.firstSign;
    }

    @Override
    public int realmGet$month() {
        return this.month;
    }

    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public int realmGet$uuid() {
        return this.uuid;
    }

    public void realmSet$firstSign(int i) {
        this.firstSign = i;
    }

    public void realmSet$month(int i) {
        this.month = i;
    }

    public void realmSet$text(String str) {
        this.text = str;
    }

    public void realmSet$uuid(int i) {
        this.uuid = i;
    }

    public final int getFirstSign() {
        return realmGet$firstSign();
    }

    public final int getMonth() {
        return realmGet$month();
    }

    public final String getText() {
        return realmGet$text();
    }

    public final int getUuid() {
        return realmGet$uuid();
    }

    public final void setFirstSign(int i) {
        realmSet$firstSign(i);
    }

    public final void setMonth(int i) {
        realmSet$month(i);
    }

    /**
     * Rejects null before writing through realmSet$; the int setters around it accept any value.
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
