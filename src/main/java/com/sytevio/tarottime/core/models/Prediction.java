/*
 * Holds one immutable prediction text with its id and period, plus optional card id, zodiac, month
 * and day-of-week values stored as nullable fields. It has only a constructor and getters.
 */
package com.sytevio.tarottime.core.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.enums.Zodiac;

public final class Prediction {

    private final int id;
    private final PredictionPeriod period;
    private final String text;
    private final Integer cardId;
    private final Zodiac zodiac;
    private final Integer month;
    private final Integer dayOfWeek;

    public Prediction(int id, PredictionPeriod period, String text, Integer cardId,
                      Zodiac zodiac, Integer month, Integer dayOfWeek) {
        this.id = id;
        this.period = period;
        this.text = text;
        this.cardId = cardId;
        this.zodiac = zodiac;
        this.month = month;
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * Default-argument constructor: bits 8, 16, 32 and 64 set cardId, zodiac, month and dayOfWeek
     * to null; flags 120 keeps only id, period and text.
     */
    public Prediction(int id, PredictionPeriod period, String text, Integer cardId,
                      Zodiac zodiac, Integer month, Integer dayOfWeek,
                      int flags, DefaultConstructorMarker marker) {
        this(id, period, text, (flags & 8) != 0 ? null : cardId, (flags & 16) != 0 ? null : zodiac,
                (flags & 32) != 0 ? null : month, (flags & 64) != 0 ? null : dayOfWeek);
    }

    public final Integer getCardId() {
        return cardId;
    }

    public final Integer getDayOfWeek() {
        return dayOfWeek;
    }

    public final int getId() {
        return id;
    }

    public final Integer getMonth() {
        return month;
    }

    public final PredictionPeriod getPeriod() {
        return period;
    }

    public final String getText() {
        return text;
    }

    public final Zodiac getZodiac() {
        return zodiac;
    }
}
