// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf). Maven Central
// serves it, but it starts only through its library manifest and Gradle plugin, which the build
// doesn't have, and it uploads traces to Google's servers. This one keeps the traces that are
// stopped, in memory on this machine; nothing leaves it.
package com.google.firebase.perf

import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    val stoppedTraces: MutableList<Trace> = mutableListOf()

    fun newTrace(traceName: String): Trace = Trace(traceName) { stoppedTraces += it }

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
