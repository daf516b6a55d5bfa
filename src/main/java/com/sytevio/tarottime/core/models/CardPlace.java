/*
 * Describes one slot in a spread layout: order, a Point position, orientation, an optional name, a
 * changeable reversed flag and a width and height. It writes itself to a Parcel and is rebuilt by
 * Creator, which reads the fields back in the order writeToParcel wrote them. isReversed is the
 * only field that can change after construction.
 */
package com.sytevio.tarottime.core.models;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CardPlace implements Parcelable {
    private final int order;

    private final Point position;

    private final boolean isVertical;

    private final String name;

    private boolean isReversed;

    private final int width;

    private final int height;

    public CardPlace(int order, Point position, boolean isVertical,
                     String name, boolean isReversed, int width, int height) {
        this.order = order;
        this.position = position;
        this.isVertical = isVertical;
        this.name = name;
        this.isReversed = isReversed;
        this.width = width;
        this.height = height;
    }

    /**
     * Default-argument constructor: bit 8 nulls name, bit 16 makes isReversed false, bits 32 and
     * 64 set width and height to 2; flags 96 gives a 2 by 2 place whatever sizes were passed.
     */
    public CardPlace(int order, Point position, boolean isVertical, String name, boolean isReversed, int width, int height, int flags, DefaultConstructorMarker marker) {
        this(order, position, isVertical, (flags & 8) != 0 ? null : name, (flags & 16) != 0 ? false : isReversed, (flags & 32) != 0 ? 2 : width, (flags & 64) != 0 ? 2 : height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getHeight() {
        return height;
    }

    public final String getName() {
        return name;
    }

    public final int getOrder() {
        return order;
    }

    public final Point getPosition() {
        return position;
    }

    public final int getWidth() {
        return width;
    }

    public final boolean isReversed() {
        return isReversed;
    }

    public final boolean isVertical() {
        return isVertical;
    }

    public final void setReversed(boolean isReversed) {
        this.isReversed = isReversed;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(this.order);
        // The Point goes through writeParcelable, so the reader must use readParcelable with a
        // class loader rather than a fixed creator.
        out.writeParcelable(this.position, i);
        // Booleans are stored as 1 or 0 ints.
        out.writeInt(this.isVertical ? 1 : 0);
        out.writeString(this.name);
        out.writeInt(this.isReversed ? 1 : 0);
        out.writeInt(this.width);
        out.writeInt(this.height);
    }

    public static final class Creator implements Parcelable.Creator<CardPlace> {
        @Override
        public final CardPlace createFromParcel(Parcel parcel) {
            CardPlace cardPlace;
            int readInt = parcel.readInt();
            Parcelable readParcelable = parcel.readParcelable(CardPlace.class.getClassLoader());

            boolean z = parcel.readInt() != 0;
            String readString = parcel.readString();

            boolean z2 = parcel.readInt() != 0;
            // Java evaluates arguments left to right, so the first readInt takes width and the
            // second height, matching the write order; swapping them would swap the dimensions.
            cardPlace = new CardPlace(readInt, (Point) readParcelable, z, readString, z2, parcel.readInt(), parcel.readInt());
            return cardPlace;
        }

        @Override
        public final CardPlace[] newArray(int size) {
            return new CardPlace[size];
        }
    }

    public static final Parcelable.Creator<CardPlace> CREATOR = new Creator();
}
