// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf; see
// FirebasePerformance.kt): it times the span between start and stop and keeps its attributes and
// metrics; a stopped trace is handed to FirebasePerformance, which keeps it on this machine.
package com.google.firebase.perf.metrics

class Trace internal constructor(val name: String, private val onStop: (Trace) -> Unit) {

    val attributes: MutableMap<String, String> = mutableMapOf()
    val metrics: MutableMap<String, Long> = mutableMapOf()
    var startTimeMillis: Long? = null
        private set
    var stopTimeMillis: Long? = null
        private set

    fun start() {
        if (startTimeMillis == null) startTimeMillis = System.currentTimeMillis()
    }

    fun stop() {
        if (startTimeMillis == null || stopTimeMillis != null) return
        stopTimeMillis = System.currentTimeMillis()
        onStop(this)
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun putMetric(metricName: String, value: Long) {
        metrics[metricName] = value
    }
}
