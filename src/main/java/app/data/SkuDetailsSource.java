/*
 * Reads product details by sku, once or as LiveData, and stores them by inserting or replacing.
 */
package app.data;

import androidx.lifecycle.LiveData;

import com.sytevio.tarottime.core.models.SkuDetails;

/** Stored product details, keyed by sku. */
public interface SkuDetailsSource {
    SkuDetails get(String sku);

    LiveData<SkuDetails> getLiveData(String sku);

    void insertOrUpdate(SkuDetails skuDetails);
}
