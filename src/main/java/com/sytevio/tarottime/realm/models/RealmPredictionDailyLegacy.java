/*
 * Persists one prediction text as a Realm object with an int key and an optional Integer card id.
 * Writes go through realmSet$ and reads through realmGet$, so a managed Realm proxy can redirect
 * them to storage. The text must be non-null, while the card may be null.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_sytevio_tarottime_realm_models_RealmPredictionDailyLegacyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmPredictionDailyLegacy extends RealmObject implements com_sytevio_tarottime_realm_models_RealmPredictionDailyLegacyRealmProxyInterface {
    /**
     * Equals the card field's name, for use as a field name in Realm queries.
     */
    public static final String CARD_ID = "card";
    public static final String ID = "uuid";
    public static final Companion Companion = new Companion(null);
    /**
     * A boxed Integer, so null is allowed here and is the default from the no-argument
     * constructor, unlike the int fields.
     */
    private Integer card;
    private String text;
    private int uuid;

    public RealmPredictionDailyLegacy() {
        // Mask 7 sets bits 0 to 2, so all three arguments are replaced: uuid becomes 0, card null
        // and text "".
        this(0, null, null, 7, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Only text is null-checked; card is stored as given, null included.
     */
    public RealmPredictionDailyLegacy(int uuid, Integer card, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(uuid);
        realmSet$card(card);
        realmSet$text(text);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RealmPredictionDailyLegacy(int uuid, Integer card, String text, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given uuid and text but stores a null card.
        this((mask & 1) != 0 ? 0 : uuid, (mask & 2) != 0 ? null : card, (mask & 4) != 0 ? "" : text);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$card() {
        return this.card;
    }

    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public int realmGet$uuid() {
        return this.uuid;
    }

    public void realmSet$card(Integer num) {
        this.card = num;
    }

    public void realmSet$text(String str) {
        this.text = str;
    }

    public void realmSet$uuid(int i) {
        this.uuid = i;
    }

    public final Integer getCard() {
        return realmGet$card();
    }

    public final String getText() {
        return realmGet$text();
    }

    public final int getUuid() {
        return realmGet$uuid();
    }

    public final void setCard(Integer num) {
        realmSet$card(num);
    }

    /**
     * Rejects null and then writes through realmSet$ for the proxy's sake; setCard above accepts
     * null.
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
