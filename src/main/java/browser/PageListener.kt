/*
 * Callback contract for page loading events, each tagged with the ScreenSource it came from.
 */
package browser

import app.attachment.spec.ContextualStep
import app.screen.ScreenSource

interface PageListener {

    fun onPageStarted(from: ScreenSource)
    fun onStep(step: ContextualStep, from: ScreenSource)
    fun onPageFinished(from: ScreenSource)

    fun onLoadUrl(from: ScreenSource, url: String, title: Int)
}
