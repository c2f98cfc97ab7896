// Stand-in for Firebase Remote Config's Kotlin extension (not served here): one
// FirebaseRemoteConfig for the process.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Needs no FirebaseApp, unlike the real Remote Config instance.
 */
private val remoteConfigInstance = FirebaseRemoteConfig()

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = remoteConfigInstance
