/*
 * Orders the onboarding conversation steps by an integer order, with guru prompts alternating with
 * user replies. Each step can look up the step that follows it by order.
 */
package com.sytevio.tarottime.ui.onboarding.models;

public enum OnBoardingStep {
    NONE(0),
    GURU_1(1),
    GURU_2(2),
    GURU_3_ASK_NAME(3),
    USER_NAME(4),
    GURU_4_ASK_BIRTHDAY(5),
    USER_BIRTHDAY(6),
    GURU_5(7),
    USER_END_ACTION(8);

    private final int order;

    OnBoardingStep(int order) {
        this.order = order;
    }

    public final int getOrder() {
        return order;
    }

    /**
     * Scans every constant for one whose order is this order plus one. For example, USER_NAME (4)
     * gives GURU_4_ASK_BIRTHDAY (5), and NONE (0) gives GURU_1.
     */
    public final OnBoardingStep nextStep() {
        for (OnBoardingStep step : OnBoardingStep.values()) {
            if (step.order == this.order + 1)
                return step;
        }
        // The orders run from 0 to 8 with no gaps, so only USER_END_ACTION reaches this line and
        // gets null.
        return null;
    }
}
