// Stand-in for Firebase Analytics' Kotlin extension (not served here): one FirebaseAnalytics for
// the process.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/**
 * Needs no FirebaseApp, unlike the real analytics instance.
 */
private val analyticsInstance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance
