package app.helpers

import M80.b_2
import M80.c_2

/**
 * Receiver-first form of compositeDisposable.b(this), for use at the end of a call chain.
 */
fun c_2.addTo(compositeDisposable: b_2) {
    compositeDisposable.b(this)
}
