/*
 * Runs as a WorkManager coroutine job that reads one billing event as JSON from its input data,
 * decodes it into a BillingEvent, and posts it through a Retrofit TrackingService built fresh on
 * each run. Missing input, decode errors, network errors and unsuccessful responses all end in
 * Result.retry, so WorkManager runs the job again later with the same input.
 */
package com.sytevio.tarottime.billingTracker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.TrackingService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.billingTracker.models.BillingEvent
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Retrofit

internal class SytevioWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // Whoever enqueues this worker must store the serialized event under EVENT_KEY. A
            // missing value throws here, and the catch below turns it into a retry.
            val json = inputData.getString(EVENT_KEY) ?: throw Exception("Input data must contains event")
            Log.d("SUBSCRIPTION", "Json obtained: $json")
            val parsed = Json.decodeFromString<BillingEvent>(json)
            Log.d("SUBSCRIPTION", "Parsed to event: $parsed")

            // A billing.tracker.url system property overrides the URL from resources. Retrofit
            // rejects a base URL that does not end in a slash.
            val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("billing.tracker.url") ?: applicationContext.getString(R.string.billing_tracker_url))
                .addConverterFactory(Json.asConverterFactory(MediaType.get("application/json")))
                .build()
            Log.d("SUBSCRIPTION", "Retrofit created: $retrofit")
            val api = retrofit.create(TrackingService::class.java)
            Log.d("SUBSCRIPTION", "Service created: $api")
            val response = api.send(parsed)
            Log.d("SUBSCRIPTION", "Event tracked: $response")
            if (response.isSuccessful) {
                Log.d("SUBSCRIPTION", "Success")
                Result.success()
            } else {
                Log.d("SUBSCRIPTION", "Failed by result")
                Result.retry()
            }
        } catch (throwable: Throwable) {
            Log.d("SUBSCRIPTION", "Failed by exception")
            Result.retry()
        }
    }

    companion object {
        const val EVENT_KEY = "EVENT_JSON"
    }
}
