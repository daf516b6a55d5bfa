/*
 * Carries one row of a spread's result between screens as part of a Parcelable array in a Bundle.
 */
package com.sytevio.tarottime.ui.spread.shared.models

import android.os.Parcel
import android.os.Parcelable
import com.sytevio.tarottime.core.models.Card
import com.sytevio.tarottime.core.models.CardPlace

/** A card laid on a spread place, with the meaning of that card at that place (null when none is known). */
class CardMeaning(val card: Card, val place: CardPlace, val meaning: String?) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order is the contract: card, then place, then meaning, exactly as createFromParcel reads
     * them back, so both methods must change together. writeString accepts null, and readString
     * returns it as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        card.writeToParcel(out, flags)
        place.writeToParcel(out, flags)
        out.writeString(meaning)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardMeaning> {
            override fun createFromParcel(parcel: Parcel): CardMeaning = CardMeaning(
                Card.CREATOR.createFromParcel(parcel),
                CardPlace.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<CardMeaning?> = arrayOfNulls(size)
        }
    }
}
