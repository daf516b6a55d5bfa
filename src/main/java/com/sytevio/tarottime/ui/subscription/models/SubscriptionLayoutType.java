/*
 * Parcelled by constant name, like ScreenType: writeToParcel writes name() and CREATOR reads it
 * back with valueOf. Reordering the constants therefore leaves existing parcels readable.
 */
package com.sytevio.tarottime.ui.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The paywall layout SubscriptionDialog shows.
 */
public enum SubscriptionLayoutType implements Parcelable {
    QUESTION,
    FLYING_CARDS,
    THREE_CARDS,
    CRYSTAL_BALL;

    public static final Parcelable.Creator<SubscriptionLayoutType> CREATOR = new Parcelable.Creator<SubscriptionLayoutType>() {
        @Override
        public SubscriptionLayoutType createFromParcel(Parcel in) {
            // A name with no matching constant makes valueOf throw IllegalArgumentException; a
            // null string makes it throw NullPointerException.
            return SubscriptionLayoutType.valueOf(in.readString());
        }

        @Override
        public SubscriptionLayoutType[] newArray(int size) {
            return new SubscriptionLayoutType[size];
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
