/*
 * Stores one used-prediction record as a Realm object: an id, a prediction id, a card number, day,
 * week, month and year counters, and a period string. The public getters and setters go through
 * the realmGet$ and realmSet$ accessors instead of touching the fields. Realm proxy subclasses
 * override those accessors to read and write the database for managed objects. The no-argument
 * constructor fills every field with a default through the mask constructor. The period string is
 * the only value checked for null.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_sytevio_tarottime_realm_models_RealmUsedPredictionLegacyRealmProxyInterface;

public class RealmUsedPredictionLegacy extends RealmObject implements com_sytevio_tarottime_realm_models_RealmUsedPredictionLegacyRealmProxyInterface {

    /**
     * These are field-name strings for queries. ID names the uuid field and CARD_ID names the card
     * field. There is no constant for predictionId.
     */
    public static final String ID = "uuid";
    public static final String CARD_ID = "card";
    public static final String DAY = "day";
    public static final String WEEK = "week";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String PERIOD = "period";
    /**
     * Companion holds no members; the constants above are static members of the outer class
     * itself.
     */
    public static final Companion Companion = new Companion(null);

    private int uuid;
    private int predictionId;
    private int card;
    private int day;
    private int week;
    private int month;
    private int year;
    private String period;

    public RealmUsedPredictionLegacy() {
        // Mask 255 sets all eight low bits (1+2+4+8+16+32+64+128), so every argument is replaced.
        // The ints become 0 and period becomes "", which passes the null check even though null is
        // passed here. Realm needs this public no-argument constructor to create instances.
        this(0, 0, 0, 0, 0, 0, 0, null, 255, null);
    }

    public RealmUsedPredictionLegacy(int uuid, int predictionId, int card, int day, int week, int month, int year, String period) {
        // Throws when period is null, so a record built through this constructor never holds a
        // null period.
        Intrinsics.checkNotNullParameter(period, "period");
        realmSet$uuid(uuid);
        realmSet$predictionId(predictionId);
        realmSet$card(card);
        realmSet$day(day);
        realmSet$week(week);
        realmSet$month(month);
        realmSet$year(year);
        realmSet$period(period);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RealmUsedPredictionLegacy(int uuid, int predictionId, int card, int day, int week, int month, int year, String period, int mask, DefaultConstructorMarker marker) {
        // Bits map to parameters in declaration order: 1 is uuid, 2 is predictionId, and so on up
        // to 128 for period. For example, mask 6 (2+4) keeps uuid but zeroes predictionId and
        // card.
        this((mask & 1) != 0 ? 0 : uuid, (mask & 2) != 0 ? 0 : predictionId, (mask & 4) != 0 ? 0 : card, (mask & 8) != 0 ? 0 : day, (mask & 16) != 0 ? 0 : week, (mask & 32) != 0 ? 0 : month, (mask & 64) != 0 ? 0 : year, (mask & 128) != 0 ? "" : period);
    }

    public final int getCard() {
        // Each getter reads through its realmGet$ accessor, so a managed instance returns the
        // stored database value rather than the plain Java field.
        return realmGet$card();
    }

    public final int getDay() {
        return realmGet$day();
    }

    public final int getMonth() {
        return realmGet$month();
    }

    public final String getPeriod() {
        return realmGet$period();
    }

    public final int getPredictionId() {
        return realmGet$predictionId();
    }

    public final int getUuid() {
        return realmGet$uuid();
    }

    public final int getWeek() {
        return realmGet$week();
    }

    public final int getYear() {
        return realmGet$year();
    }

    @Override
    public int realmGet$card() {
        return this.card;
    }

    @Override
    public int realmGet$day() {
        return this.day;
    }

    @Override
    public int realmGet$month() {
        return this.month;
    }

    @Override
    public String realmGet$period() {
        return this.period;
    }

    @Override
    public int realmGet$predictionId() {
        return this.predictionId;
    }

    @Override
    public int realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public int realmGet$week() {
        return this.week;
    }

    @Override
    public int realmGet$year() {
        return this.year;
    }

    public void realmSet$card(int card) {
        this.card = card;
    }

    public void realmSet$day(int day) {
        this.day = day;
    }

    public void realmSet$month(int month) {
        this.month = month;
    }

    public void realmSet$period(String period) {
        this.period = period;
    }

    public void realmSet$predictionId(int predictionId) {
        this.predictionId = predictionId;
    }

    public void realmSet$uuid(int uuid) {
        this.uuid = uuid;
    }

    public void realmSet$week(int week) {
        this.week = week;
    }

    public void realmSet$year(int year) {
        this.year = year;
    }

    public final void setCard(int card) {
        realmSet$card(card);
    }

    public final void setDay(int day) {
        realmSet$day(day);
    }

    public final void setMonth(int month) {
        realmSet$month(month);
    }

    public final void setPeriod(String period) {
        // Rejects null with an exception, applying the same non-null rule as the constructor; the
        // int setters need no such check.
        Intrinsics.checkNotNullParameter(period, "<set-?>");
        realmSet$period(period);
    }

    public final void setPredictionId(int predictionId) {
        realmSet$predictionId(predictionId);
    }

    public final void setUuid(int uuid) {
        realmSet$uuid(uuid);
    }

    public final void setWeek(int week) {
        realmSet$week(week);
    }

    public final void setYear(int year) {
        realmSet$year(year);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
