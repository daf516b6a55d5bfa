/*
 * Converts between Realm storage objects and core models, and wraps Realm queries as LiveData.
 * findLiveAll and findLiveFirst run the query, observe the results through RealmListLiveData and
 * remap every emission. Enums are stored as names or ints and parsed back with fallbacks, and
 * date-times travel as ISO local date-time strings. Each pair of to-functions must therefore keep
 * the same encoding in both directions.
 */
@file:JvmName("MapperKt")

package com.sytevio.tarottime.realm.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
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

fun <T: RealmModel, R> RealmQuery<T>.findLiveAll(mapper: (item: T) -> R): LiveData<List<R>> {
    // Each value the wrapped results emit is mapped in full with mapper.
    val data: RealmResults<T> = findAll()
    return RealmListLiveData(data).map { results ->
        results.map(mapper)
    }
}

fun <T: RealmModel, R> RealmQuery<T>.findLiveFirst(default: R? = null, mapper: (item: T) -> R): LiveData<R> {
    val data: RealmResults<T> = findAll()
    // With empty results and no default, the unchecked cast lets null through, so observers of a
    // non-null R can still receive null.
    return RealmListLiveData(data).map { results ->
        (results.firstOrNull()?.let(mapper) ?: default) as R
    }
}

fun RealmSkuDetails.toSkuDetails() = SkuDetails(sku, canPurchase, type, price, title, description, originalJson)
fun SkuDetails.toRealmSkuDetails(canPurchase: Boolean) = RealmSkuDetails(sku, canPurchase, type, price, title, description, originalJson)

fun RealmSubscription.toSubscription(): Subscription {
    // valueOf throws IllegalArgumentException if the stored state is not a SubscriptionState name.
    // A null purchase time stays null; otherwise the ISO local date-time text written by
    // toRealmSubscription is parsed back.
    return Subscription(
            sku,
            SubscriptionState.valueOf(state),
            purchaseTime?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }
    )
}
fun Subscription.toRealmSubscription(): RealmSubscription {
    return RealmSubscription(
            sku,
            state.name,
            purchaseTime?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    )
}

fun RealmUsedPrediction.toUsedPrediction(): UsedPrediction {
    // Unknown period names fall back to DAILY, and a zodiac name that is not a constant becomes
    // null. The card id is always null here.
    return UsedPrediction(
            uuid,
            predictionId,
            PredictionPeriod.Companion.valueOrDefault(period, PredictionPeriod.DAILY), null, Zodiac.valueOrNull(zodiacSign),
            week,
            month,
            day,
            year,
            number
    )
}

fun RealmUsedPredictionLegacy.toUsedPrediction(): UsedPrediction {
    // Legacy rows carry a card but no zodiac, and number is fixed at 1.
    return UsedPrediction(
        uuid,
        predictionId,
        PredictionPeriod.Companion.valueOrDefault(period, PredictionPeriod.DAILY), card, null,
        week,
        month,
        day,
        year,
        1
    )
}
fun UsedPrediction.toRealmUsedPrediction(id: Int? = null): RealmUsedPrediction {
    // When an id is given it overrides this.id. The Realm constructor takes day, week, month,
    // year, while UsedPrediction takes week, month, day, year, so the positional order must follow
    // each constructor.
    return RealmUsedPrediction(
            id ?: this.id,
            predictionId,
            zodiac?.name ?: "",
            day,
            week,
            month,
            year,
            period.name,
            number
    )
}
fun UsedPrediction.toRealmUsedPredictionLegacy(id: Int? = null): RealmUsedPredictionLegacy {
    // A missing card id is stored as 1.
    return RealmUsedPredictionLegacy(
        id ?: this.id,
        predictionId,
        cardId ?: 1,
        day,
        week,
        month,
        year,
        period.name,
    )
}

fun RealmCard.toCard() = Card(number, name, shortDescription, personality, reverseMeaning, null, true)

fun RealmPredictionDailyLegacy.toPrediction() = Prediction(
        uuid,
        PredictionPeriod.DAILY,
        text,
        card, null, null, null
)
fun RealmPredictionMonthlyLegacy.toPrediction() = Prediction(
        uuid,
        PredictionPeriod.MONTHLY,
        text, null, null, null, null
)
/**
 * index picks which text of the row becomes the prediction text, and an unmatched firstSign int
 * falls back to ARIES instead of throwing.
 */
fun RealmPredictionDaily.toPrediction(index: Int) = Prediction(
        uuid,
        PredictionPeriod.DAILY,
        getByNumber(index),
        null, Zodiac.getByInt(firstSign, Zodiac.ARIES), null, null
)
fun RealmPredictionWeekly.toPrediction(index: Int) = Prediction(
        uuid,
        PredictionPeriod.WEEKLY,
        getByNumber(index),
        null, Zodiac.getByInt(firstSign, Zodiac.ARIES), null, null
)
fun RealmPredictionMonthly.toPrediction() = Prediction(
        uuid,
        PredictionPeriod.MONTHLY,
        text,
        null, Zodiac.getByInt(firstSign, Zodiac.ARIES), null, null
)
