/*
 * Six no-argument lifecycle hooks: start/stop, resume/pause, cleanup and destroy.
 */
package app.lifecycle

interface LifecycleListener {

    fun onStart()
    fun onStop()

    fun onResume()
    fun onPause()

    fun cleanup()

    fun onDestroy()
}
