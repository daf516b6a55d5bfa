/*
 * Realm model for one card within a layout: three integers, two texts and a reversed flag, plus
 * string constants naming the layout, card, order and reversed fields. Getters and setters
 * delegate to the realmGet$ and realmSet$ accessors, so a RealmObjectProxy subclass can serve
 * stored values while an unmanaged instance uses its fields. The public setters and the main
 * constructor keep order and text non-null by rejecting null. realmSet$order and realmSet$text
 * store whatever they are given.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_sytevio_tarottime_realm_models_RealmSpreadRealmProxyInterface;

public class RealmSpread extends RealmObject implements com_sytevio_tarottime_realm_models_RealmSpreadRealmProxyInterface {
    private int card;
    private int layout;
    private String order;
    private boolean reversed;
    private String text;
    private int uuid;
    /**
     * Each constant is the exact name of a field: SPREAD_ID names layout, CARD_NUMBER names card,
     * ORDER names order and IS_REVERSED names reversed. Any field rename must change the matching
     * string.
     */
    public static final String SPREAD_ID = "layout";
    public static final String CARD_NUMBER = "card";
    public static final String ORDER = "order";
    public static final String IS_REVERSED = "reversed";
    public static final Companion Companion = new Companion(null);

    public final int getCard() {
        return realmGet$card();
    }

    public final int getLayout() {
        return realmGet$layout();
    }

    public final String getOrder() {
        return realmGet$order();
    }

    public final boolean getReversed() {
        return realmGet$reversed();
    }

    public final String getText() {
        return realmGet$text();
    }

    public final int getUuid() {
        return realmGet$uuid();
    }

    @Override
    public int realmGet$card() {
        return this.card;
    }

    @Override
    public int realmGet$layout() {
        return this.layout;
    }

    @Override
    public String realmGet$order() {
        return this.order;
    }

    @Override
    public boolean realmGet$reversed() {
        return this.reversed;
    }

    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public int realmGet$uuid() {
        return this.uuid;
    }

    public void realmSet$card(int card) {
        this.card = card;
    }

    public void realmSet$layout(int layout) {
        this.layout = layout;
    }

    public void realmSet$order(String order) {
        this.order = order;
    }

    public void realmSet$reversed(boolean reversed) {
        this.reversed = reversed;
    }

    public void realmSet$text(String text) {
        this.text = text;
    }

    public void realmSet$uuid(int uuid) {
        this.uuid = uuid;
    }

    public final void setCard(int card) {
        realmSet$card(card);
    }

    public final void setLayout(int layout) {
        realmSet$layout(layout);
    }

    public final void setOrder(String order) {
        // Rejects null, so order set through this setter is never null; setText below applies the
        // same rule to text.
        Intrinsics.checkNotNullParameter(order, "<set-?>");
        realmSet$order(order);
    }

    public final void setReversed(boolean reversed) {
        realmSet$reversed(reversed);
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        realmSet$text(text);
    }

    public final void setUuid(int uuid) {
        realmSet$uuid(uuid);
    }

    public RealmSpread() {
        // Mask 63 (binary 111111) covers all six parameters, giving uuid, layout and card the
        // value 0, order and text the value "", and reversed the value false.
        this(0, 0, 0, null, null, false, 63, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmSpread(int uuid, int layout, int card, String order, String text, boolean reversed) {
        // Only the two texts are checked; the integers accept any value and reversed accepts
        // either boolean.
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(text, "text");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(uuid);
        realmSet$layout(layout);
        realmSet$card(card);
        realmSet$order(order);
        realmSet$text(text);
        realmSet$reversed(reversed);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public RealmSpread(int uuid, int layout, int card, String order, String text, boolean reversed, int mask, DefaultConstructorMarker marker) {
        // Bits map to parameters in order: 1 uuid, 2 layout, 4 card, 8 order, 0x10 text, 0x20
        // reversed. For example, mask 0x18 replaces order and text with "" and keeps the three
        // given integers and the flag. The marker is ignored.
        this((mask & 1) != 0 ? 0 : uuid, (mask & 2) != 0 ? 0 : layout, (mask & 4) != 0 ? 0 : card, (mask & 8) != 0 ? "" : order,
                (mask & 0x10) != 0 ? "" : text, (mask & 0x20) != 0 ? false : reversed);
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
