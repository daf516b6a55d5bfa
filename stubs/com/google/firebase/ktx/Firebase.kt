// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase (firebase-common-ktx, not served
// on Maven Central): the object that the Remote Config extension property hangs on.
package com.google.firebase.ktx

object Firebase
