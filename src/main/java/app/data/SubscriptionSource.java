/*
 * Reads a subscription by sku, once or as LiveData, removes it by sku, and stores it by inserting
 * or replacing.
 */
package app.data;

import androidx.lifecycle.LiveData;

import com.sytevio.tarottime.core.models.Subscription;

/** Stored subscriptions, keyed by sku. */
public interface SubscriptionSource {
    Subscription get(String sku);

    LiveData<Subscription> getLiveData(String sku);

    void delete(String sku);

    void insertOrUpdate(Subscription subscription);
}
