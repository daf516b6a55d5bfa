/*
 * With a Response return type, Retrofit hands back error statuses instead of throwing, so the
 * caller checks the code itself.
 */
package api

import com.sytevio.tarottime.billingTracker.models.BillingEvent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The billing tracker: one POST of a BillingEvent as JSON to the base URL itself. */
internal interface TrackingService {
    @POST(".")
    suspend fun send(@Body event: BillingEvent): Response<Unit>
}
