/*
 * Travels in Bundles by constant name: writeToParcel writes name() and CREATOR reads it back with
 * valueOf. The parcelled form therefore follows the declared names, not the ordinal order.
 */
package com.sytevio.tarottime.ui.shared.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The screen a paywall or billing session was opened from.
 */
public enum ScreenType implements Parcelable {
    MAIN,
    PREDICTION,
    PERSONALITY,
    HOROSCOPE,
    ONBOARDING,
    SPREAD,
    SUBSCRIPTION_QUESTION;

    public static final Parcelable.Creator<ScreenType> CREATOR = new Parcelable.Creator<ScreenType>() {
        @Override
        public ScreenType createFromParcel(Parcel in) {
            // valueOf throws IllegalArgumentException for a name that matches no constant and
            // NullPointerException for a null string.
            return ScreenType.valueOf(in.readString());
        }

        @Override
        public ScreenType[] newArray(int size) {
            return new ScreenType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
