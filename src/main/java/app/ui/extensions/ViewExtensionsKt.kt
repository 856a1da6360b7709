/*
 * Extension helpers forwarding a view to the shared ProgressLoader's attach and detach.
 */
package app.ui.extensions

import android.view.View
import app.ui.loader.ProgressLoader

fun View.attachView() {
    ProgressLoader.loader.attach(this)
}

fun View.detachView() {
    ProgressLoader.loader.detach(this)
}
