/*
 * Realm model holding two integers and six text slots, where the first slot and day2 through day6
 * can also be read by position 1 to 6 through getByNumber. Every public getter and setter goes
 * through the realmGet$ and realmSet$ accessors instead of the fields. A RealmObjectProxy subclass
 * that overrides those accessors therefore reads and writes the stored row, while an unmanaged
 * instance uses the plain fields. The public text setters and the main constructor reject null
 * through Intrinsics.checkNotNullParameter, and the no-argument constructor fills every value with
 * 0 or "" through the mask constructor.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_sytevio_tarottime_realm_models_RealmPredictionWeeklyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmPredictionWeekly extends RealmObject implements com_sytevio_tarottime_realm_models_RealmPredictionWeeklyRealmProxyInterface {
    private String day2;
    private String day3;
    private String day4;
    private String day5;
    private String day6;
    private int firstSign;
    private int uuid;
    private String Prediction_Week;
    /**
     * These are plain strings equal to the names of the uuid and firstSign fields, so renaming
     * either field means changing its string too.
     */
    public static final String ID = "uuid";
    public static final String ZODIAC = "firstSign";
    /**
     * Number of text slots that getByNumber accepts, at positions 1 to 6.
     */
    public static final int PREDICTIONS_NUMBER = 6;
    public static final Companion Companion = new Companion(null);

    /**
     * Maps a position to a slot: 1 gives Prediction_Week and 2 to 6 give day2 to day6, each read
     * through its realmGet$ accessor so a managed proxy returns stored values. Any other number,
     * such as 0 or 7, throws a checked Exception that the method does not declare, so callers see
     * no throws clause yet must keep the index within 1..6.
     */
    public final String getByNumber(int number) {
        switch (number) {
            case 1:
                return realmGet$Prediction_Week();
            case 2:
                return realmGet$day2();
            case 3:
                return realmGet$day3();
            case 4:
                return realmGet$day4();
            case 5:
                return realmGet$day5();
            case 6:
                return realmGet$day6();
            default:
                // sneakyThrow never returns; its RuntimeException return type lets the call stand
                // in a throw statement, so the switch needs no trailing return.
                throw sneakyThrow(new Exception("Wrong prediction id"));
        }
    }

    public final String getDay2() {
        return realmGet$day2();
    }

    public final String getDay3() {
        return realmGet$day3();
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

    public final int getFirstSign() {
        return realmGet$firstSign();
    }

    public final String getPrediction_Week() {
        return realmGet$Prediction_Week();
    }

    public final int getUuid() {
        return realmGet$uuid();
    }

    @Override
    public String realmGet$Prediction_Week() {
        return this.Prediction_Week;
    }

    @Override
    public String realmGet$day2() {
        return this.day2;
    }

    @Override
    public String realmGet$day3() {
        return this.day3;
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
    public int realmGet$firstSign() {
        return this.firstSign;
    }

    @Override
    public int realmGet$uuid() {
        return this.uuid;
    }

    /**
     * Stores the value without a null check, unlike setPrediction_Week, so null can reach the
     * field only through these realmSet$ methods.
     */
    public void realmSet$Prediction_Week(String predictionWeek) {
        this.Prediction_Week = predictionWeek;
    }

    public void realmSet$day2(String day2) {
        this.day2 = day2;
    }

    public void realmSet$day3(String day3) {
        this.day3 = day3;
    }

    public void realmSet$day4(String day4) {
        this.day4 = day4;
    }

    public void realmSet$day5(String day5) {
        this.day5 = day5;
    }

    public void realmSet$day6(String day6) {
        this.day6 = day6;
    }

    public void realmSet$firstSign(int firstSign) {
        this.firstSign = firstSign;
    }

    public void realmSet$uuid(int uuid) {
        this.uuid = uuid;
    }

    public final void setDay2(String day2) {
        // Rejects null before storing, so a value set through this setter is never null.
        Intrinsics.checkNotNullParameter(day2, "<set-?>");
        realmSet$day2(day2);
    }

    public final void setDay3(String day3) {
        Intrinsics.checkNotNullParameter(day3, "<set-?>");
        realmSet$day3(day3);
    }

    public final void setDay4(String day4) {
        Intrinsics.checkNotNullParameter(day4, "<set-?>");
        realmSet$day4(day4);
    }

    public final void setDay5(String day5) {
        Intrinsics.checkNotNullParameter(day5, "<set-?>");
        realmSet$day5(day5);
    }

    public final void setDay6(String day6) {
        Intrinsics.checkNotNullParameter(day6, "<set-?>");
        realmSet$day6(day6);
    }

    public final void setFirstSign(int firstSign) {
        realmSet$firstSign(firstSign);
    }

    public final void setPrediction_Week(String predictionWeek) {
        Intrinsics.checkNotNullParameter(predictionWeek, "<set-?>");
        realmSet$Prediction_Week(predictionWeek);
    }

    public final void setUuid(int uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * Mask 255 (binary 11111111) covers all eight parameters, so both integers become 0 and all
     * six texts become "". The null arguments passed here are therefore replaced before the main
     * constructor's null checks.
     */
    public RealmPredictionWeekly() {
        this(0, 0, null, null, null, null, null, null, 255, null);
        // Each constructor in the chain repeats this proxy check; on a plain instance it does
        // nothing.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmPredictionWeekly(int uuid, int firstSign, String predictionWeek, String day2, String day3, String day4, String day5, String day6) {
        // All six texts must be non-null, while uuid and firstSign have no range check and accept
        // any int, negatives included.
        Intrinsics.checkNotNullParameter(predictionWeek, "Prediction_Week");
        Intrinsics.checkNotNullParameter(day2, "day2");
        Intrinsics.checkNotNullParameter(day3, "day3");
        Intrinsics.checkNotNullParameter(day4, "day4");
        Intrinsics.checkNotNullParameter(day5, "day5");
        Intrinsics.checkNotNullParameter(day6, "day6");
        // Runs before the realmSet$ calls below, so a proxy has its object context in place when
        // those calls reach its overriding accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(uuid);
        realmSet$firstSign(firstSign);
        realmSet$Prediction_Week(predictionWeek);
        realmSet$day2(day2);
        realmSet$day3(day3);
        realmSet$day4(day4);
        realmSet$day5(day5);
        realmSet$day6(day6);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public RealmPredictionWeekly(int uuid, int firstSign, String predictionWeek, String day2, String day3, String day4, String day5, String day6, int mask, DefaultConstructorMarker marker) {
        // Bits map to parameters in order: 1 uuid, 2 firstSign, 4 Prediction_Week, 8 day2, 0x10
        // day3, 0x20 day4, 0x40 day5, 0x80 day6. For example, mask 0x0C sets Prediction_Week and
        // day2 to "" and keeps the other given values. The marker argument is ignored.
        this((mask & 1) != 0 ? 0 : uuid, (mask & 2) != 0 ? 0 : firstSign, (mask & 4) != 0 ? "" : predictionWeek, (mask & 8) != 0 ? "" : day2,
                (mask & 0x10) != 0 ? "" : day3, (mask & 0x20) != 0 ? "" : day4, (mask & 0x40) != 0 ? "" : day5,
                (mask & 0x80) != 0 ? "" : day6);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked, so the given Throwable is thrown unchanged
        // and a checked exception escapes without a throws clause on the caller.
        throw (T) thrown;
    }

    /**
     * Empty holder reached through the static Companion field; it has no members beyond its
     * constructors.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
