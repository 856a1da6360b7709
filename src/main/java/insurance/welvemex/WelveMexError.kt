/*
 * Sealed set of error objects, each exposing its fixed code string as its TextSource text.
 */
package insurance.welvemex

import app.disaster8.TextSource

/**
 * Extends Throwable, so each instance can also be thrown.
 */
sealed class WelveMexError(private val code: String) : Throwable(), TextSource {
    override val text: String
        get() = code

    data object OtherChoice : WelveMexError("E0132001")
    data object ParentChoiceForYoungDriver : WelveMexError("E0132002")
    data object PartnerChoiceForYoungDriver : WelveMexError("E0132002")
    data object NotPartner : WelveMexError("E0132003")
}
