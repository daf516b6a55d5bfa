/*
 * Maps eleven subscription screen texts to remote config keys: two titles, a subtitle, four
 * descriptions, a price and three button labels. Lookups use getKey, and the key does not always
 * echo the constant name; for example, TITLE_DEFAULT reads the trial title key.
 */
package com.sytevio.tarottime.remoteConfig.enums;

public enum SubscriptionString {
    TITLE_DEFAULT("android_subscription_title_trial_text"),
    TITLE_QUESTION("android_subscription_title_question_text"),
    SUBTITLE_QUESTION("android_subscription_subtitle_question_text"),
    DESCRIPTION_1("android_subscription_description_1_text"),
    DESCRIPTION_2("android_subscription_description_2_text"),
    DESCRIPTION_3("android_subscription_description_3_text"),
    DESCRIPTION_4("android_subscription_description_4_text"),
    PRICE("android_subscription_price_text"),
    SUBSCRIBE_BUTTON_DEFAULT("android_subscription_button_text"),
    SUBSCRIBE_BUTTON_QUESTION("android_subscription_button_question_text"),
    SUBSCRIBE_BUTTON_PRICE("android_subscription_button_price_text");

    private final String key;

    SubscriptionString(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
