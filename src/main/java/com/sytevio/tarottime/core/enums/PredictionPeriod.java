/*
 * Three prediction periods, plus a companion whose static helper parses a name and falls back to a
 * given default.
 */
package com.sytevio.tarottime.core.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PredictionPeriod {
    DAILY, WEEKLY, MONTHLY;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Turns an exact, case-sensitive constant name into a period: ("WEEKLY", DAILY) gives
         * WEEKLY, while ("weekly", DAILY) gives DAILY; a null value throws NullPointerException,
         * which the catch does not handle.
         */
        public static PredictionPeriod valueOrDefault(String value, PredictionPeriod period) {
            try {
                period = PredictionPeriod.valueOf(value);
            } catch (IllegalArgumentException e) {
                // ignore
            }
            return period;
        }

    }
}
