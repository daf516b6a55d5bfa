/*
 * Holds a mutable record of a prediction that has been shown: its own id, the prediction id,
 * period, optional card id and zodiac, calendar values and a number. Every field has a setter, and
 * the class is not final, unlike the other models.
 */
package com.sytevio.tarottime.core.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.enums.Zodiac;

public class UsedPrediction {

    private int id;

    private int predictionId;

    private PredictionPeriod period;

    private Integer cardId;

    private Zodiac zodiac;

    /**
     * week, month, day and year are plain ints, so 0 is their default rather than null.
     */
    private int week;

    private int month;

    private int day;

    private int year;

    /**
     * number defaults to 1, not 0, when the flags constructor is asked for its default.
     */
    private int number;

    public UsedPrediction(int id, int predictionId, PredictionPeriod period, Integer cardId,
                          Zodiac zodiac, int week, int month, int day, int year, int number) {
        this.id = id;
        this.predictionId = predictionId;
        this.period = period;
        this.cardId = cardId;
        this.zodiac = zodiac;
        this.week = week;
        this.month = month;
        this.day = day;
        this.year = year;
        this.number = number;
    }

    /**
     * Default-argument constructor: bit 1 sets id to 0, bits 8 and 16 null cardId and zodiac, bits
     * 32 to 256 set week, month, day and year to 0 and bit 512 sets number to 1. With flags 1017
     * only predictionId and period come from the arguments, since no bit replaces them.
     */
    public UsedPrediction(int id, int predictionId, PredictionPeriod period, Integer cardId,
                          Zodiac zodiac, int week, int month, int day, int year, int number,
                          int flags, DefaultConstructorMarker marker) {
        this((flags & 1) != 0 ? 0 : id, predictionId, period, (flags & 8) != 0 ? null : cardId,
                (flags & 16) != 0 ? null : zodiac, (flags & 32) != 0 ? 0 : week,
                (flags & 64) != 0 ? 0 : month, (flags & 128) != 0 ? 0 : day,
                (flags & 256) != 0 ? 0 : year, (flags & 512) != 0 ? 1 : number);
    }

    public final Integer getCardId() {
        return cardId;
    }

    public final int getDay() {
        return day;
    }

    public final int getId() {
        return id;
    }

    public final int getMonth() {
        return month;
    }

    public final int getNumber() {
        return number;
    }

    public final PredictionPeriod getPeriod() {
        return period;
    }

    public final int getPredictionId() {
        return predictionId;
    }

    public final int getWeek() {
        return week;
    }

    public final int getYear() {
        return year;
    }

    public final Zodiac getZodiac() {
        return zodiac;
    }

    public final void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public final void setDay(int day) {
        this.day = day;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setNumber(int number) {
        this.number = number;
    }

    public final void setPeriod(PredictionPeriod period) {
        this.period = period;
    }

    public final void setPredictionId(int predictionId) {
        this.predictionId = predictionId;
    }

    public final void setWeek(int week) {
        this.week = week;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    public final void setZodiac(Zodiac zodiac) {
        this.zodiac = zodiac;
    }
}
