/*
 * Tags who sends an onboarding message, the guru or the user, with a fixed integer type code.
 */
package com.sytevio.tarottime.ui.onboarding.models;

public enum OnBoardingSender {
    GURU(1),
    USER(2);

    private final int type;

    OnBoardingSender(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
