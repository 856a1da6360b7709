/*
 * Callback contract through which a fallback view model reports save, open, create, warn and
 * finish events to a listener.
 */
package app.events2

import app.assistance10.BaseFallbackViewModel

interface EventListener {

    fun onSaved(from: BaseFallbackViewModel)

    fun onOpened(from: BaseFallbackViewModel)

    fun onCreated(from: BaseFallbackViewModel)

    fun onWarned(from: BaseFallbackViewModel)

    fun onFinished(from: BaseFallbackViewModel)
}
