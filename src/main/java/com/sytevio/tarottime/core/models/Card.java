/*
 * Holds one card's number, text fields, optional kind and face-up flag, and copies them into and
 * out of a Parcel. Only the kind and the face-up flag can change after construction. writeToParcel
 * and Creator.createFromParcel must read and write the same fields in the same order, using an int
 * marker for the nullable kind and an int for the flag.
 */
package com.sytevio.tarottime.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sytevio.tarottime.core.enums.CardType;

public final class Card implements Parcelable {
    private final int number;
    private final String name, description, personality, reverseMeaning;
    private CardType type;
    private boolean isFront;

    public Card(int number, String name, String description, String personality, String reverseMeaning, CardType type, boolean isFront) {
        this.number = number;
        this.name = name;
        this.description = description;
        this.personality = personality;
        this.reverseMeaning = reverseMeaning;
        this.type = type;
        this.isFront = isFront;
    }

    /**
     * Default-argument constructor: bit 32 of flags replaces type with null and bit 64 forces
     * isFront to true; flags 96 gives a card with no kind, shown face up, whatever was passed.
     */
    public Card(int number, String name, String description, String personality, String reverseMeaning, CardType type, boolean isFront, int flags, DefaultConstructorMarker marker) {
        this(number, name, description, personality, reverseMeaning, (flags & 32) != 0 ? null : type, (flags & 64) != 0 ? true : isFront);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getDescription() {
        return description;
    }

    public final String getName() {
        return name;
    }

    public final int getNumber() {
        return number;
    }

    public final String getPersonality() {
        return personality;
    }

    public final String getReverseMeaning() {
        return reverseMeaning;
    }

    public final CardType getType() {
        return type;
    }

    public final boolean isFront() {
        return isFront;
    }

    public final void setFront(boolean isFront) {
        this.isFront = isFront;
    }

    public final void setType(CardType type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(this.number);
        out.writeString(this.name);
        out.writeString(this.description);
        out.writeString(this.personality);
        out.writeString(this.reverseMeaning);
        // The 0 or 1 marker lets the reader tell a null kind from a written one.
        if (this.type == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.type.writeToParcel(out, i);
        }
        // The flag goes last as an int, 1 for true and 0 for false.
        out.writeInt(this.isFront ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<Card> {
        @Override
        public final Card createFromParcel(Parcel parcel) {
            Card card;
            CardType cardType = null;
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            // A zero marker leaves cardType null and reads no kind from the parcel.
            if (parcel.readInt() != 0) {
                cardType = CardType.CREATOR.createFromParcel(parcel);
            }
            // The last readInt runs only after the strings and the kind have been read, so it
            // picks up the face-up flag that writeToParcel wrote last.
            card = new Card(readInt, readString, readString2, readString3, readString4, cardType, parcel.readInt() != 0);
            return card;
        }

        @Override
        public final Card[] newArray(int size) {
            return new Card[size];
        }
    }

    public static final Parcelable.Creator<Card> CREATOR = new Creator();
}
