@file:JvmName("MapperKt")

package com.sytevio.tarottime.realm.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.sytevio.tarottime.core.enums.PredictionPeriod
import com.sytevio.tarottime.core.enums.SubscriptionState
import com.sytevio.tarottime.core.enums.Zodiac
import com.sytevio.tarottime.core.models.Card
import com.sytevio.tarottime.core.models.Prediction
import com.sytevio.tarottime.core.models.SkuDetails
import com.sytevio.tarottime.core.models.Subscription
import com.sytevio.tarottime.core.models.UsedPrediction
import com.sytevio.tarottime.realm.models.RealmCard
import com.sytevio.tarottime.realm.models.RealmPredictionDaily
import com.sytevio.tarottime.realm.models.RealmPredictionDailyLegacy
import com.sytevio.tarottime.realm.models.RealmPredictionMonthly
import com.sytevio.tarottime.realm.models.RealmPredictionMonthlyLegacy
import com.sytevio.tarottime.realm.models.RealmPredictionWeekly
import com.sytevio.tarottime.realm.models.RealmSkuDetails
import com.sytevio.tarottime.realm.models.RealmSubscription
import com.sytevio.tarottime.realm.models.RealmUsedPrediction
import com.sytevio.tarottime.realm.models.RealmUsedPredictionLegacy
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Every change re-maps the whole result list.
 */
fun <T: RealmModel, R> RealmQuery<T>.findLiveAll(mapper: (item: T) -> R): LiveData<List<R>> {
    val data: RealmResults<T> = findAll()
    return Transformations.map(RealmListLiveData(data)) { results ->
        results.map(mapper)
    }
}

/**
 * Only the first row is mapped. An empty result emits the default, which is null unless given.
 */
fun <T: RealmModel, R> RealmQuery<T>.findLiveFirst(default: R? = null, mapper: (item: T) -> R): LiveData<R> {
    val data: RealmResults<T> = findAll()
    return Transformations.map(RealmListLiveData(data)) { results ->
        results.firstOrNull()?.let(mapper) ?: default
    }
}

fun RealmSkuDetails.toSkuDetails() = SkuDetails(sku, canPurchase, type, price, title, description, originalJson)
fun SkuDetails.toRealmSkuDetails(canPurchase: Boolean) = RealmSkuDetails(sku, canPurchase, type, price, title, description, originalJson)

fun RealmSubscription.toSubscription(): Subscription {
    // state must be a SubscriptionState name, or valueOf throws. purchaseTime round-trips as ISO
    // local date-time text without a zone.
    return Subscription(
            sku = sku,
            state = SubscriptionState.valueOf(state),
            purchaseTime = purchaseTime?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }
    )
}
fun Subscription.toRealmSubscription(): RealmSubscription {
    return RealmSubscription(
            sku = sku,
            state = state.name,
            purchaseTime = purchaseTime?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    )
}

/**
 * An unknown or empty zodiac name reads as null, and the period falls back to DAILY.
 */
fun RealmUsedPrediction.toUsedPrediction(): UsedPrediction {
    return UsedPrediction(
            id = uuid,
            predictionId = predictionId,
            zodiac = Zodiac.valueOrNull(zodiacSign),
            week = week,
            month = month,
            day = day,
            year = year,
            period = PredictionPeriod.valueOrDefault(period, PredictionPeriod.DAILY),
            number = number
    )
}

/**
 * Legacy rows carry a card id instead of a zodiac and number.
 */
fun RealmUsedPredictionLegacy.toUsedPrediction(): UsedPrediction {
    return UsedPrediction(
        id = uuid,
        predictionId = predictionId,
        cardId = card,
        week = week,
        month = month,
        day = day,
        year = year,
        period = PredictionPeriod.valueOrDefault(period, PredictionPeriod.DAILY)
    )
}
/**
 * A non-null id argument replaces this object's id. A null zodiac is stored as an empty name,
 * which reads back as null.
 */
fun UsedPrediction.toRealmUsedPrediction(id: Int? = null): RealmUsedPrediction {
    return RealmUsedPrediction(
            uuid = id ?: this.id,
            predictionId = predictionId,
            zodiacSign = zodiac?.name ?: "",
            week = week,
            month = month,
            day = day,
            year = year,
            period = period.name,
            number = number
    )
}
/**
 * A missing card id is stored as 1.
 */
fun UsedPrediction.toRealmUsedPredictionLegacy(id: Int? = null): RealmUsedPredictionLegacy {
    return RealmUsedPredictionLegacy(
        uuid = id ?: this.id,
        predictionId = predictionId,
        card = cardId ?: 1,
        week = week,
        month = month,
        day = day,
        year = year,
        period = period.name,
    )
}

fun RealmCard.toCard() = Card(number = number, name = name, shortDescription = shortDescription, personality = personality, reverseMeaning = reverseMeaning)

fun RealmPredictionDailyLegacy.toPrediction() = Prediction(
        uuid = uuid,
        card = card,
        period = PredictionPeriod.MONTHLY,
        text = text,
)
fun RealmPredictionMonthlyLegacy.toPrediction() = Prediction(
        uuid = uuid,
        period = PredictionPeriod.MONTHLY,
        text = text,
)
/**
 * A firstSign outside 0 to 11 maps to ARIES rather than throwing. index selects which text
 * getByNumber returns.
 */
fun RealmPredictionDaily.toPrediction(index: Int) = Prediction(
        uuid = uuid,
        sign = Zodiac.getByInt(firstSign, Zodiac.ARIES),
        period = PredictionPeriod.DAILY,
        text = getByNumber(index)
)
fun RealmPredictionWeekly.toPrediction(index: Int) = Prediction(
        uuid = uuid,
        sign = Zodiac.getByInt(firstSign, Zodiac.ARIES),
        period = PredictionPeriod.WEEKLY,
        text = getByNumber(index)
)
fun RealmPredictionMonthly.toPrediction() = Prediction(
        uuid = uuid,
        sign = Zodiac.getByInt(firstSign, Zodiac.ARIES),
        period = PredictionPeriod.DAILY,
        text = text
)
