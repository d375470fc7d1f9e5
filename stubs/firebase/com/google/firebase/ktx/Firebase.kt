// Stand-in for Firebase's Kotlin entry point, written from the app's calls: the receiver of
// Firebase.messaging.
package com.google.firebase.ktx

object Firebase
