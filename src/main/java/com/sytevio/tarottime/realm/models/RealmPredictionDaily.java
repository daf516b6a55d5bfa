/*
 * Persists one zodiac sign's batch of daily prediction texts as a Realm object, made of an int
 * key, an int sign id and 25 strings. Values come in through the full constructor or the setX
 * methods, which reject null and then call the realmSet$ methods. Reads go through the realmGet$
 * methods, which a Realm-generated proxy overrides once the object is managed, so code should use
 * the accessors rather than the fields. getByNumber turns a numeric slot into one of the 25
 * strings and throws for an unknown slot. The no-argument constructor, which Realm requires, fills
 * every string with an empty string.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_sytevio_tarottime_realm_models_RealmPredictionDailyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the generated proxy interface lets Realm's proxy subclass override each
 * realmGet$/realmSet$ pair, so that reads and writes on a managed object reach the database
 * instead of the plain fields below.
 */
public class RealmPredictionDaily extends RealmObject implements com_sytevio_tarottime_realm_models_RealmPredictionDailyRealmProxyInterface {
    /**
     * Matches the 25 text slots: today, next day, the day after, and day4 through day25 (3 + 22 =
     * 25), which are the slots getByNumber accepts from 1 to 25.
     */
    public static final int PREDICTIONS_NUMBER = 25;
    /**
     * Equals the name of the uuid field, so it can serve as the field name in Realm queries and
     * primary-key lookups.
     */
    public static final String ID = "uuid";
    /**
     * Equals the name of the firstSign field, which holds the sign id used to pick a row.
     */
    public static final String ZODIAC = "firstSign";
    /**
     * Kotlin-style companion holder; the null argument only fills the marker parameter of its
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * On a managed object the proxy's overridden accessors read and write storage, so these fields
     * hold values only while the object is unmanaged.
     */
    private String after_next_day_prediction;
    private String day10;
    private String day11;
    private String day12;
    private String day13;
    private String day14;
    private String day15;
    private String day16;
    private String day17;
    private String day18;
    private String day19;
    private String day20;
    private String day21;
    private String day22;
    private String day23;
    private String day24;
    private String day25;
    private String day4;
    private String day5;
    private String day6;
    private String day7;
    private String day8;
    private String day9;
    /**
     * Sign id stored as a plain int; it has no range check here and defaults to 0.
     */
    private int firstSign;
    private String next_day_prediction;
    /**
     * Slot 1 in getByNumber.
     */
    private String Prediction_Today;
    /**
     * Record key, named by ID; it defaults to 0 when built with the no-argument constructor.
     */
    private int uuid;

    /**
     * Used by Realm when it instantiates objects, so it must leave every non-null string field
     * valid.
     */
    public RealmPredictionDaily() {
        // Mask 134217727 is 2^27 − 1, so bits 0 to 26 are all set and every one of the 27
        // arguments is replaced: both ints become 0 and all 25 strings become "", which also lets
        // the nulls passed here clear the null checks.
        this(0, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 134217727, null);
        // For a proxy instance this attaches Realm's object context; a plain instance skips the
        // call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every string must be non-null. The two ints are stored as given, with no range check.
     */
    public RealmPredictionDaily(int uuid, int firstSign, String Prediction_Today, String next_day_prediction, String after_next_day_prediction, String day4, String day5, String day6, String day7, String day8, String day9, String day10, String day11, String day12, String day13, String day14, String day15, String day16, String day17, String day18, String day19, String day20, String day21, String day22, String day23, String day24, String day25) {
        // The first null argument throws here, before any realmSet$ call runs, so no field is
        // written for a failed construction.
        Intrinsics.checkNotNullParameter(Prediction_Today, "Prediction_Today");
        Intrinsics.checkNotNullParameter(next_day_prediction, "next_day_prediction");
        Intrinsics.checkNotNullParameter(after_next_day_prediction, "after_next_day_prediction");
        Intrinsics.checkNotNullParameter(day4, "day4");
        Intrinsics.checkNotNullParameter(day5, "day5");
        Intrinsics.checkNotNullParameter(day6, "day6");
        Intrinsics.checkNotNullParameter(day7, "day7");
        Intrinsics.checkNotNullParameter(day8, "day8");
        Intrinsics.checkNotNullParameter(day9, "day9");
        Intrinsics.checkNotNullParameter(day10, "day10");
        Intrinsics.checkNotNullParameter(day11, "day11");
        Intrinsics.checkNotNullParameter(day12, "day12");
        Intrinsics.checkNotNullParameter(day13, "day13");
        Intrinsics.checkNotNullParameter(day14, "day14");
        Intrinsics.checkNotNullParameter(day15, "day15");
        Intrinsics.checkNotNullParameter(day16, "day16");
        Intrinsics.checkNotNullParameter(day17, "day17");
        Intrinsics.checkNotNullParameter(day18, "day18");
        Intrinsics.checkNotNullParameter(day19, "day19");
        Intrinsics.checkNotNullParameter(day20, "day20");
        Intrinsics.checkNotNullParameter(day21, "day21");
        Intrinsics.checkNotNullParameter(day22, "day22");
        Intrinsics.checkNotNullParameter(day23, "day23");
        Intrinsics.checkNotNullParameter(day24, "day24");
        Intrinsics.checkNotNullParameter(day25, "day25");
        // The context is attached before the realmSet$ calls, so on a proxy those calls go through
        // the proxy's own setters.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are written through realmSet$ rather than by assigning fields, so a proxy
        // subclass can intercept each one.
        realmSet$uuid(uuid);
        realmSet$firstSign(firstSign);
        realmSet$Prediction_Today(Prediction_Today);
        realmSet$next_day_prediction(next_day_prediction);
        realmSet$after_next_day_prediction(after_next_day_prediction);
        realmSet$day4(day4);
        realmSet$day5(day5);
        realmSet$day6(day6);
        realmSet$day7(day7);
        realmSet$day8(day8);
        realmSet$day9(day9);
        realmSet$day10(day10);
        realmSet$day11(day11);
        realmSet$day12(day12);
        realmSet$day13(day13);
        realmSet$day14(day14);
        realmSet$day15(day15);
        realmSet$day16(day16);
        realmSet$day17(day17);
        realmSet$day18(day18);
        realmSet$day19(day19);
        realmSet$day20(day20);
        realmSet$day21(day21);
        realmSet$day22(day22);
        realmSet$day23(day23);
        realmSet$day24(day24);
        realmSet$day25(day25);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RealmPredictionDaily(int uuid, int firstSign, String Prediction_Today, String next_day_prediction, String after_next_day_prediction, String day4, String day5, String day6, String day7, String day8, String day9, String day10, String day11, String day12, String day13, String day14, String day15, String day16, String day17, String day18, String day19, String day20, String day21, String day22, String day23, String day24, String day25, int mask, DefaultConstructorMarker marker) {
        // Bit k (value 2^k) stands for the k-th parameter, counting from 0. For example, mask 4
        // sets bit 2, so Prediction_Today becomes "" while the other 26 arguments pass through,
        // and bit 26 (67108864) covers day25. Ints default to 0 and strings to "", while unmasked
        // strings still face the null checks of the constructor this delegates to.
        this((mask & 1) != 0 ? 0 : uuid, (mask & 2) != 0 ? 0 : firstSign, (mask & 4) != 0 ? "" : Prediction_Today, (mask & 8) != 0 ? "" : next_day_prediction, (mask & 16) != 0 ? "" : after_next_day_prediction, (mask & 32) != 0 ? "" : day4, (mask & 64) != 0 ? "" : day5, (mask & 128) != 0 ? "" : day6, (mask & 256) != 0 ? "" : day7, (mask & 512) != 0 ? "" : day8, (mask & 1024) != 0 ? "" : day9, (mask & 2048) != 0 ? "" : day10, (mask & 4096) != 0 ? "" : day11, (mask & 8192) != 0 ? "" : day12, (mask & 16384) != 0 ? "" : day13, (mask & 32768) != 0 ? "" : day14, (mask & 65536) != 0 ? "" : day15, (mask & 131072) != 0 ? "" : day16, (mask & 262144) != 0 ? "" : day17, (mask & 524288) != 0 ? "" : day18, (mask & 1048576) != 0 ? "" : day19, (mask & 2097152) != 0 ? "" : day20, (mask & 4194304) != 0 ? "" : day21, (mask & 8388608) != 0 ? "" : day22, (mask & 16777216) != 0 ? "" : day23, (mask & 33554432) != 0 ? "" : day24, (mask & 67108864) != 0 ? "" : day25);
        // Runs after the delegated constructor has already done the same check, so a proxy gets
        // the call from both constructors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * This and the realmGet$ methods after it return the raw fields; a managed proxy overrides
     * each one to read the stored value instead.
     */
    @Override
    public String realmGet$after_next_day_prediction() {
        return this.after_next_day_prediction;
    }

    @Override
    public String realmGet$day10() {
        return this.day10;
    }

    @Override
    public String realmGet$day11() {
        return this.day11;
    }

    @Override
    public String realmGet$day12() {
        return this.day12;
    }

    @Override
    public String realmGet$day13() {
        return this.day13;
    }

    @Override
    public String realmGet$day14() {
        return this.day14;
    }

    @Override
    public String realmGet$day15() {
        return this.day15;
    }

    @Override
    public String realmGet$day16() {
        return this.day16;
    }

    @Override
    public String realmGet$day17() {
        return this.day17;
    }

    @Override
    public String realmGet$day18() {
        return this.day18;
    }

    @Override
    public String realmGet$day19() {
        return this.day19;
    }

    @Override
    public String realmGet$day20() {
        return this.day20;
    }

    @Override
    public String realmGet$day21() {
        return this.day21;
    }

    @Override
    public String realmGet$day22() {
        return this.day22;
    }

    @Override
    public String realmGet$day23() {
        return this.day23;
    }

    @Override
    public String realmGet$day24() {
        return this.day24;
    }

    @Override
    public String realmGet$day25() {
        return this.day25;
    }

    @Override
    public String realmGet$day4() {
        return this.day4;
    }

    @Override
    public String realmGet$day5() {
        return this.day5;
    }

    @Override
    public String realmGet$day6() {
        return this.day6;
    }

    @Override
    public String realmGet$day7() {
        return this.day7;
    }

    @Override
    public String realmGet$day8() {
        return this.day8;
    }

    @Override
    public String realmGet$day9() {
        return this.day9;
    }

    @Override
    public int realmGet$firstSign() {
        return this.firstSign;
    }

    @Override
    public String realmGet$next_day_prediction() {
        return this.next_day_prediction;
    }

    @Override
    public String realmGet$Prediction_Today() {
        return this.Prediction_Today;
    }

    @Override
    public int realmGet$uuid() {
        return this.uuid;
    }

    /**
     * Unlike the public setX methods, the realmSet$ methods do no null check and store exactly
     * what they are given.
     */
    public void realmSet$after_next_day_prediction(String str) {
        this.after_next_day_prediction = str;
    }

    public void realmSet$day10(String str) {
        this.day10 = str;
    }

    public void realmSet$day11(String str) {
        this.day11 = str;
    }

    public void realmSet$day12(String str) {
        this.day12 = str;
    }

    public void realmSet$day13(String str) {
        this.day13 = str;
    }

    public void realmSet$day14(String str) {
        this.day14 = str;
    }

    public void realmSet$day15(String str) {
        this.day15 = str;
    }

    public void realmSet$day16(String str) {
        this.day16 = str;
    }

    public void realmSet$day17(String str) {
        this.day17 = str;
    }

    public void realmSet$day18(String str) {
        this.day18 = str;
    }

    public void realmSet$day19(String str) {
        this.day19 = str;
    }

    public void realmSet$day20(String str) {
        this.day20 = str;
    }

    public void realmSet$day21(String str) {
        this.day21 = str;
    }

    public void realmSet$day22(String str) {
        this.day22 = str;
    }

    public void realmSet$day23(String str) {
        this.day23 = str;
    }

    public void realmSet$day24(String str) {
        this.day24 = str;
    }

    public void realmSet$day25(String str) {
        this.day25 = str;
    }

    public void realmSet$day4(String str) {
        this.day4 = str;
    }

    public void realmSet$day5(String str) {
        this.day5 = str;
    }

    public void realmSet$day6(String str) {
        this.day6 = str;
    }

    public void realmSet$day7(String str) {
        this.day7 = str;
    }

    public void realmSet$day8(String str) {
        this.day8 = str;
    }

    public void realmSet$day9(String str) {
        this.day9 = str;
    }

    public void realmSet$firstSign(int i) {
        this.firstSign = i;
    }

    public void realmSet$next_day_prediction(String str) {
        this.next_day_prediction = str;
    }

    public void realmSet$Prediction_Today(String str) {
        this.Prediction_Today = str;
    }

    public void realmSet$uuid(int i) {
        this.uuid = i;
    }

    /**
     * The public getX methods read through realmGet$ so that managed proxies return stored values;
     * none of them touch the fields directly.
     */
    public final String getAfter_next_day_prediction() {
        return realmGet$after_next_day_prediction();
    }

    /**
     * Gives index-based access to the 25 text slots, letting callers loop over 1 to
     * PREDICTIONS_NUMBER instead of naming each getter.
     */
    public final String getByNumber(int id) {
        // Slot 1 returns today, 2 the next day, 3 the day after, and 4 to 25 the matching dayN. 0
        // shares the branch for 10 and so returns day10.
        switch (id) {
            case 0:
            case 10:
                return realmGet$day10();
            case 1:
                return realmGet$Prediction_Today();
            case 2:
                return realmGet$next_day_prediction();
            case 3:
                return realmGet$after_next_day_prediction();
            case 4:
                return realmGet$day4();
            case 5:
                return realmGet$day5();
            case 6:
                return realmGet$day6();
            case 7:
                return realmGet$day7();
            case 8:
                return realmGet$day8();
            case 9:
                return realmGet$day9();
            case 11:
                return realmGet$day11();
            case 12:
                return realmGet$day12();
            case 13:
                return realmGet$day13();
            case 14:
                return realmGet$day14();
            case 15:
                return realmGet$day15();
            case 16:
                return realmGet$day16();
            case 17:
                return realmGet$day17();
            case 18:
                return realmGet$day18();
            case 19:
                return realmGet$day19();
            case 20:
                return realmGet$day20();
            case 21:
                return realmGet$day21();
            case 22:
                return realmGet$day22();
            case 23:
                return realmGet$day23();
            case 24:
                return realmGet$day24();
            case 25:
                return realmGet$day25();
            default:
                // Any id outside 0 to 25, such as -1 or 26, lands here. sneakyThrow raises a plain
                // checked Exception although getByNumber declares none, so a caller that catches
                // only RuntimeException will not catch it.
                throw sneakyThrow(new Exception("Wrong prediction id"));
        }
    }

    public final String getDay10() {
        return realmGet$day10();
    }

    public final String getDay11() {
        return realmGet$day11();
    }

    public final String getDay12() {
        return realmGet$day12();
    }

    public final String getDay13() {
        return realmGet$day13();
    }

    public final String getDay14() {
        return realmGet$day14();
    }

    public final String getDay15() {
        return realmGet$day15();
    }

    public final String getDay16() {
        return realmGet$day16();
    }

    public final String getDay17() {
        return realmGet$day17();
    }

    public final String getDay18() {
        return realmGet$day18();
    }

    public final String getDay19() {
        return realmGet$day19();
    }

    public final String getDay20() {
        return realmGet$day20();
    }

    public final String getDay21() {
        return realmGet$day21();
    }

    public final String getDay22() {
        return realmGet$day22();
    }

    public final String getDay23() {
        return realmGet$day23();
    }

    public final String getDay24() {
        return realmGet$day24();
    }

    public final String getDay25() {
        return realmGet$day25();
    }

    public final String getDay4() {
        return realmGet$day4();
    }

    public final String getDay5() {
        return realmGet$day5();
    }

    public final String getDay6() {
        return realmGet$day6();
    }

    public final String getDay7() {
        return realmGet$day7();
    }

    public final String getDay8() {
        return realmGet$day8();
    }

    public final String getDay9() {
        return realmGet$day9();
    }

    public final int getFirstSign() {
        return realmGet$firstSign();
    }

    public final String getNext_day_prediction() {
        return realmGet$next_day_prediction();
    }

    public final String getPrediction_Today() {
        return realmGet$Prediction_Today();
    }

    public final int getUuid() {
        return realmGet$uuid();
    }

    /**
     * Each String setter rejects null, reporting the Kotlin placeholder name "<set-?>", and then
     * writes through realmSet$ so that a managed proxy stores the value.
     */
    public final void setAfter_next_day_prediction(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$after_next_day_prediction(str);
    }

    public final void setDay10(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day10(str);
    }

    public final void setDay11(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day11(str);
    }

    public final void setDay12(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day12(str);
    }

    public final void setDay13(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day13(str);
    }

    public final void setDay14(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day14(str);
    }

    public final void setDay15(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day15(str);
    }

    public final void setDay16(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day16(str);
    }

    public final void setDay17(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day17(str);
    }

    public final void setDay18(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day18(str);
    }

    public final void setDay19(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day19(str);
    }

    public final void setDay20(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day20(str);
    }

    public final void setDay21(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day21(str);
    }

    public final void setDay22(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day22(str);
    }

    public final void setDay23(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day23(str);
    }

    public final void setDay24(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day24(str);
    }

    public final void setDay25(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day25(str);
    }

    public final void setDay4(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day4(str);
    }

    public final void setDay5(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day5(str);
    }

    public final void setDay6(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day6(str);
    }

    public final void setDay7(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day7(str);
    }

    public final void setDay8(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day8(str);
    }

    public final void setDay9(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$day9(str);
    }

    /**
     * An int cannot be null, so there is no check and any value, including negatives, is stored.
     */
    public final void setFirstSign(int i) {
        realmSet$firstSign(i);
    }

    public final void setNext_day_prediction(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$next_day_prediction(str);
    }

    public final void setPrediction_Today(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$Prediction_Today(str);
    }

    /**
     * Changes the value that ID queries match on; no uniqueness is checked here.
     */
    public final void setUuid(int i) {
        realmSet$uuid(i);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original Throwable is rethrown unchanged with no throws clause. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), which marks
        // the branch as ending.
        throw (T) thrown;
    }

    /**
     * Holds no state or methods; it only carries the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this overload just calls the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
