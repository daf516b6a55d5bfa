/*
 * Holds one onboarding message: its sender and its text.
 */
package com.sytevio.tarottime.ui.onboarding.models

data class OnBoardingMessage(
    val sender: OnBoardingSender,
    val text: String
)
