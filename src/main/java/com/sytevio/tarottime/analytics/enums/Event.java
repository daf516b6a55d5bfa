/*
 * Groups fixed event-name strings by app screen or flow, one nested enum per area: main menu,
 * personality, predictions, tarot spreads, horoscope, onboarding, the "are you sure" subscription
 * prompt and settings. Each constant stores its text in a final field set by the constructor, and
 * getKey returns that text to satisfy EventKey. The outer class holds no state; it only acts as a
 * namespace, with a single shared instance and a private constructor so no other instance can be
 * made.
 */
package com.sytevio.tarottime.analytics.enums;

import analytics.EventKey;

public final class Event {

    /**
     * The one instance; the private constructor below means no other can be created.
     */
    public static final Event INSTANCE = new Event();

    private Event() {
    }

    /**
     * A single-constant enum; adding a constant needs only a new string, since the constructor and
     * getKey are shared by all constants.
     */
    public enum MainMenu implements EventKey {
        OPENED("MainMenu menu opened");

        MainMenu(String key) {
            this.key = key;
        }

        private final String key;

        @Override
        public String getKey() {
            return key;
        }
    }

    public enum Personality implements EventKey {
        OPENED("Personality opened"),
        INFO("Personality information pop-up opened"),
        LEARN_MORE("Learn more pressed");

        Personality(String key) {
            this.key = key;
        }

        private final String key;

        @Override
        public String getKey() {
            return key;
        }
    }

    /**
     * Three subscription constants here follow the same opened, closed and successful pattern as
     * Spread, OnBoarding and SubscriptionQuestion, with a different prefix on each text.
     */
    public enum Predictions implements EventKey {
        OPENED("Predictions from MainMenu menu opened"),
        MONTHLY("Monthly prediction pressed"),
        DAILY("Daily prediction pressed"),
        SUBSCRIPTION_OPENED("Prediction subscription started"),
        SUBSCRIPTION_CLOSED("Prediction subscription closed"),
        SUBSCRIPTION_SUCCESSFUL("Prediction subscription successful");

        Predictions(String key) {
            this.key = key;
        }

        private final String key;

        @Override
        public String getKey() {
            return key;
        }
    }

    public enum Spread implements EventKey {
        OPENED("Tarot Spreads opened"),
        /**
         * MEANING and NAME contain a positional %1$s placeholder for String.format, so their keys
         * are templates rather than finished text; formatting "Spread %1$s opened" with "Celtic"
         * gives "Spread Celtic opened".
         */
        MEANING("Spread %1$s reveal button pressed"),
        NAME("Spread %1$s opened"),
        SUBSCRIPTION_OPENED("Tarot Spread subscription started"),
        SUBSCRIPTION_CLOSED("Tarot Spread subscription closed"),
        SUBSCRIPTION_SUCCESSFUL("Tarot Spread subscription successful");

        Spread(String key) {
            this.key = key;
        }

        private final String key;

        @Override
        public String getKey() {
            return key;
        }
    }

    public enum Horoscope implements EventKey {
        OPENED("Horoscope opened"),
        TOMORROW("Tomorrow pressed"),
        WEEK("Week pressed"),
        MONTH("Month pressed");

        Horoscope(String key) {
            this.key = key;
        }

        private final String key;

        @Override
        public String getKey() {
            return key;
        }
    }

    public enum OnBoarding implements EventKey {
        NAME_ENTERED("Name entered"),
        BIRTHDAY_ENTERED("DOB entered"),
        RESULTS("OnBoarding View Results pressed"),
        SUBSCRIPTION_OPENED("Initial subscription started"),
        SUBSCRIPTION_CLOSED("Initial subscription closed"),
        SUBSCRIPTION_SUCCESSFUL("Initial subscription successful");

        OnBoarding(String key) {
            this.key = key;
        }

        private final String key;

        @Override
        public String getKey() {
            return key;
        }
    }

    /**
     * Has only subscription constants and no OPENED constant.
     */
    public enum SubscriptionQuestion implements EventKey {
        SUBSCRIPTION_OPENED("AreYouSure subscription started"),
        SUBSCRIPTION_CLOSED("AreYouSure subscription closed"),
        SUBSCRIPTION_SUCCESSFUL("AreYouSure subscription successful");

        SubscriptionQuestion(String key) {
            this.key = key;
        }

        private final String key;

        @Override
        public String getKey() {
            return key;
        }
    }

    public enum Settings implements EventKey {
        OPENED("Settings opened");

        Settings(String key) {
            this.key = key;
        }

        private final String key;

        @Override
        public String getKey() {
            return key;
        }
    }
}
