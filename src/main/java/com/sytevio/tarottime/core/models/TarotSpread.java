/*
 * Describes one tarot spread: id, name, description, an image resource id, a width and height, its
 * list of card places and whether reversed cards are used. It is written to a Parcel as flat
 * fields followed by a count and each CardPlace in turn, and Creator reads them back in that
 * order. The list is stored and returned as the reference passed in, so changes to it are seen
 * through getCards.
 */
package com.sytevio.tarottime.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TarotSpread implements Parcelable {

    private final int id;

    private final String name;

    private final String description;

    private final int imageResId;

    private final int width;

    private final int height;

    private final List<CardPlace> cards;

    private final boolean withReversed;

    public TarotSpread(int id, String name, String description,
                       int imageResId, int width, int height,
                       List<CardPlace> cards, boolean withReversed) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageResId = imageResId;
        this.width = width;
        this.height = height;
        this.cards = cards;
        this.withReversed = withReversed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<CardPlace> getCards() {
        return cards;
    }

    public final String getDescription() {
        return description;
    }

    public final int getHeight() {
        return height;
    }

    public final int getId() {
        return id;
    }

    public final int getImageResId() {
        return imageResId;
    }

    public final String getName() {
        return name;
    }

    public final int getWidth() {
        return width;
    }

    public final boolean getWithReversed() {
        return withReversed;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.description);
        out.writeInt(this.imageResId);
        out.writeInt(this.width);
        out.writeInt(this.height);
        List<CardPlace> list = this.cards;
        // The count goes first so the reader knows how many places to read; cards must be non-null
        // here or size() throws.
        out.writeInt(list.size());
        for (CardPlace cardPlace : list) {
            // Each place is written inline with its own writeToParcel, so the reader must use
            // CardPlace.CREATOR directly rather than readParcelable.
            cardPlace.writeToParcel(out, i);
        }
        out.writeInt(this.withReversed ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<TarotSpread> {
        @Override
        public final TarotSpread createFromParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt2 = parcel.readInt();
            int readInt3 = parcel.readInt();
            int readInt4 = parcel.readInt();
            int readInt5 = parcel.readInt();
            // For a spread with 3 places the parcel holds the int 3, then three CardPlace records,
            // then the reversed flag.
            ArrayList arrayList = new ArrayList(readInt5);
            for (int i = 0; i != readInt5; i++) {
                arrayList.add(CardPlace.CREATOR.createFromParcel(parcel));
            }
            // The last readInt comes after the loop, picking up the reversed flag written after
            // the places.
            return new TarotSpread(readInt, readString, readString2, readInt2, readInt3, readInt4, arrayList, parcel.readInt() != 0);
        }

        @Override
        public final TarotSpread[] newArray(int size) {
            return new TarotSpread[size];
        }
    }

    public static final Parcelable.Creator<TarotSpread> CREATOR = new Creator();
}
