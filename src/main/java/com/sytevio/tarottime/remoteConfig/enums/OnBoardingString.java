/*
 * Maps five onboarding steps to remote config text keys numbered 1 to 5 in declaration order.
 * Steps 3 and 4 are named for asking the name and birthday, and getKey returns each key.
 */
package com.sytevio.tarottime.remoteConfig.enums;

public enum OnBoardingString {
    GURU_1("onboarding_guru_text_1"),
    GURU_2("onboarding_guru_text_2"),
    GURU_3_ASK_NAME("onboarding_guru_text_3"),
    GURU_4_ASK_BIRTHDAY("onboarding_guru_text_4"),
    GURU_5("onboarding_guru_text_5");

    private final String key;

    OnBoardingString(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
