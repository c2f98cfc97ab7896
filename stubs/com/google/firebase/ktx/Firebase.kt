// Stand-in for Firebase's Kotlin entry point (not served here): the object that the analytics and
// remoteConfig extension properties of these stand-ins hang on.
package com.google.firebase.ktx

object Firebase
