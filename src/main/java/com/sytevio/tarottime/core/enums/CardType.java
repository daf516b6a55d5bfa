/*
 * Three card kinds that can travel inside a Parcel, stored there as the constant's name string and
 * turned back into the constant when read.
 */
package com.sytevio.tarottime.core.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum CardType implements Parcelable {
    CHARACTER, TALENT, ADDITIONAL;

    public static final Parcelable.Creator<CardType> CREATOR = new CardType.Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The name is written rather than the ordinal, so reordering constants keeps parcels
        // readable.
        out.writeString(name());
    }

    public static final class Creator implements Parcelable.Creator<CardType> {
        @Override
        public final CardType createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for a string that matches no constant and
            // NullPointerException for null.
            return CardType.valueOf(parcel.readString());
        }

        @Override
        public final CardType[] newArray(int size) {
            return new CardType[size];
        }
    }
}
