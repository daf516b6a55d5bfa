/*
 * A Realm-backed SkuDetailsSource that looks up, observes and saves product details keyed by sku.
 */
package com.sytevio.tarottime.realm.dao

import androidx.lifecycle.LiveData
import com.sytevio.tarottime.core.models.SkuDetails
import com.sytevio.tarottime.realm.models.RealmSkuDetails
import com.sytevio.tarottime.realm.utils.findLiveFirst
import com.sytevio.tarottime.realm.utils.toRealmSkuDetails
import com.sytevio.tarottime.realm.utils.toSkuDetails
import app.data.SkuDetailsSource
import io.realm.Realm

class SkuDetailsDao(val realm: Realm) : SkuDetailsSource {
    /**
     * Returns null when no stored row has this sku.
     */
    override fun get(sku: String): SkuDetails? {
        return realm.where(RealmSkuDetails::class.java)
                .equalTo("sku", sku)
                .findFirst()
                ?.toSkuDetails()
    }

    override fun getLiveData(sku: String): LiveData<SkuDetails> {
        val query = realm.where(RealmSkuDetails::class.java).equalTo("sku", sku)
        // Emits null while no row matches the sku.
        return query.findLiveFirst { it.toSkuDetails() }
    }

    override fun insertOrUpdate(skuDetails: SkuDetails) {
        // The stored canPurchase flag survives an update, and a sku seen for the first time starts
        // with canPurchase true.
        val previous = get(skuDetails.sku)
        val details = skuDetails.toRealmSkuDetails(previous?.canPurchase ?: true)
        realm.executeTransaction { realm.copyToRealmOrUpdate(details) }
    }
}
