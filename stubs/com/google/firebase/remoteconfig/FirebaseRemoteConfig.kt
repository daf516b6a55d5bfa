// Stand-in for Firebase Remote Config (firebase-config, not served on Maven Central). There is no Remote Config
// server here: a fetch activates nothing new, and every getter answers the in-app defaults, which
// setDefaultsAsync parses for real from the defaults XML resource (<defaultsMap><entry><key/><value/></entry>).
// Unset keys answer Firebase's static defaults: "", 0 and false. Like the real SDK, it keeps the defaults on disk,
// so a later start of the app has them before its own setDefaultsAsync runs.
package com.google.firebase.remoteconfig

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val stored = context.getSharedPreferences("firebase_remote_config_defaults", Context.MODE_PRIVATE)
    private val defaults = HashMap<String, String>(stored.all.mapValues { it.value.toString() })
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) defaults[key!!] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        parser.close()
        stored.edit().apply { defaults.forEach { (k, v) -> putString(k, v) } }.apply()
        // Here the defaults are stored on the calling thread and the task is already complete; in
        // the Firebase SDK the task completes once the defaults are stored in the background.
        return Tasks.forResult(null)
    }

    /** No server to fetch from: nothing new is activated, so the task answers false. */
    fun fetchAndActivate(): Task<Boolean> {
        Log.d("FirebaseRemoteConfig", "no Remote Config server: defaults stay active")
        return Tasks.forResult(false)
    }

    fun getString(key: String): String = defaults[key] ?: ""

    fun getLong(key: String): Long = defaults[key]?.trim()?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = defaults[key]?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /**
         * The real SDK takes its context from the FirebaseApp its init provider starts; the stand-in asks the
         * process for its current Application.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
            // A new instance is made whenever the process's Application changes, as between
            // Robolectric tests; the Firebase SDK keeps one per FirebaseApp.
            return instance?.takeIf { it.context === application } ?: FirebaseRemoteConfig(application).also { instance = it }
        }
    }
}
