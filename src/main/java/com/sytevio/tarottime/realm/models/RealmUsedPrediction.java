/*
 * Realm model for one recorded prediction use: integer ids, a date split into day, week, month and
 * year, a zodiac sign text, a period text and a number. String constants give the names of the
 * uuid, zodiacSign, date and period fields. Public getters and setters forward to realmGet$ and
 * realmSet$, which a RealmObjectProxy subclass can override to reach stored values. zodiacSign and
 * period stay non-null through the public setters and main constructor, and the no-argument
 * constructor sets every integer to 0 except number, which starts at 1.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_sytevio_tarottime_realm_models_RealmUsedPredictionRealmProxyInterface;

public class RealmUsedPrediction extends RealmObject implements com_sytevio_tarottime_realm_models_RealmUsedPredictionRealmProxyInterface {
    private int day;
    private int month;
    private int number;
    private String period;
    private int predictionId;
    private int uuid;
    private int week;
    private int year;
    private String zodiacSign;
    /**
     * Each constant equals a field name: ID names uuid, ZODIAC names zodiacSign, and the rest name
     * the field they spell. They are plain strings, so renaming a field means changing its
     * constant too.
     */
    public static final String ID = "uuid";
    public static final String ZODIAC = "zodiacSign";
    public static final String DAY = "day";
    public static final String WEEK = "week";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String PERIOD = "period";
    public static final Companion Companion = new Companion(null);

    public final int getDay() {
        return realmGet$day();
    }

    public final int getMonth() {
        return realmGet$month();
    }

    public final int getNumber() {
        return realmGet$number();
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

    public final String getZodiacSign() {
        return realmGet$zodiacSign();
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
    public int realmGet$number() {
        return this.number;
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

    @Override
    public String realmGet$zodiacSign() {
        return this.zodiacSign;
    }

    public void realmSet$day(int day) {
        this.day = day;
    }

    public void realmSet$month(int month) {
        this.month = month;
    }

    public void realmSet$number(int number) {
        this.number = number;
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

    public void realmSet$zodiacSign(String zodiacSign) {
        this.zodiacSign = zodiacSign;
    }

    public final void setDay(int day) {
        realmSet$day(day);
    }

    public final void setMonth(int month) {
        realmSet$month(month);
    }

    public final void setNumber(int number) {
        realmSet$number(number);
    }

    public final void setPeriod(String period) {
        // Rejects null, so period set through this setter is never null; realmSet$period itself
        // has no such check.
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

    public final void setZodiacSign(String zodiacSign) {
        Intrinsics.checkNotNullParameter(zodiacSign, "<set-?>");
        realmSet$zodiacSign(zodiacSign);
    }

    public RealmUsedPrediction() {
        // Mask 511 (binary 111111111) covers all nine parameters: the integers become 0 except
        // number, which becomes 1, and both texts become "".
        this(0, 0, null, 0, 0, 0, 0, null, 0, 511, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmUsedPrediction(int uuid, int predictionId, String zodiacSign, int day, int week, int month, int year, String period, int number) {
        // Only zodiacSign and period are checked. day, week, month and year accept any int, so
        // nothing here ties them to a real calendar date.
        Intrinsics.checkNotNullParameter(zodiacSign, "zodiacSign");
        Intrinsics.checkNotNullParameter(period, "period");
        // Runs before the realmSet$ calls so a proxy has its object context when they reach its
        // accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(uuid);
        realmSet$predictionId(predictionId);
        realmSet$zodiacSign(zodiacSign);
        realmSet$day(day);
        realmSet$week(week);
        realmSet$month(month);
        realmSet$year(year);
        realmSet$period(period);
        realmSet$number(number);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public RealmUsedPrediction(int uuid, int predictionId, String zodiacSign, int day, int week, int month, int year, String period, int number, int mask,
            DefaultConstructorMarker marker) {
        // Bits follow the parameters: 1 uuid, 2 predictionId, 4 zodiacSign, 8 day, 0x10 week, 0x20
        // month, 0x40 year, 0x80 period, 0x100 number. For example, mask 0x100 with number 5
        // stores 1, and mask 0 stores every argument as given. The marker is ignored.
        this((mask & 1) != 0 ? 0 : uuid, (mask & 2) != 0 ? 0 : predictionId, (mask & 4) != 0 ? "" : zodiacSign, (mask & 8) != 0 ? 0 : day,
                (mask & 0x10) != 0 ? 0 : week, (mask & 0x20) != 0 ? 0 : month, (mask & 0x40) != 0 ? 0 : year,
                (mask & 0x80) != 0 ? "" : period, (mask & 0x100) != 0 ? 1 : number);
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
