/*
 * Contract for the billing connection: connect() and close() bracket its use, purchases start from
 * an activity, and the connection state is observable.
 */
package services;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.sytevio.tarottime.billing.enums.ConnectionState;
import com.sytevio.tarottime.core.models.SkuDetails;

public interface BillingService {
    void connect();

    void close();

    void launchPurchaseFlow(Activity activity, SkuDetails skuDetails);

    LiveData<ConnectionState> getConnectionState();
}
