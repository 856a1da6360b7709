/*
 * Maps a subscription session state to its terms-of-use document URL, first by concrete state
 * type, then by offer code. Some combinations throw IllegalStateException through error. Unknown
 * moto or mobile offer codes are logged and yield an empty string instead.
 */
package app.terms

import app.storage2.SessionState
import subscription3.SubscriptionState
import subscription5.SubscriptionQuoteState
import obvaro.NorlaVelStorage
import app.subscription.storage.SubscriptionMobileStorage
import codes.FieldCode
import app.logging.Logger

object TermsOfUseUrls {

    private val tag: String = TermsOfUseUrls::class.java.simpleName

    fun getTermsOfUseUrl(storage: SessionState): String = when (storage) {
        is SubscriptionState -> {
            error("Terms of use is not supported for car")
        }
        is SubscriptionQuoteState -> when (storage.settings.offerCode) {
            FieldCode.F1 -> "https://insurer.example/fr/documents/notice-d-information/notice-information-moto-f1.pdf"
            FieldCode.F2 -> "https://insurer.example/fr/documents/notice-d-information/notice-information-moto-f2.pdf"
            FieldCode.F3 -> "https://insurer.example/fr/documents/notice-d-information/notice-information-moto-f3.pdf"
            else -> {
                // Logs instead of throwing, so the caller receives an empty URL it must handle.
                Logger.logThrowable(tag, IllegalStateException("Please specify a valid offer code for moto quote"))
                ""
            }
        }
        is NorlaVelStorage -> when (storage.settings.offerCode) {
            // Every listed code except F4 shares one document. With no else branch, this when must
            // name every FieldCode value, so adding a value stops compilation until it is handled.
            FieldCode.F1, FieldCode.F2, FieldCode.F3, FieldCode.F5, FieldCode.F6, FieldCode.F7, FieldCode.F8 -> "https://insurer.example/fr/documents/notice-d-information/notice-information-mrh.pdf"
            FieldCode.F4 -> "https://insurer.example/fr/documents/notice-d-information/notice-information-pno.pdf"
            FieldCode.F9 -> error("F9 offer is only available through B2B")
        }
        is SubscriptionMobileStorage -> when (storage.settings.offerCode) {
            FieldCode.F1 -> "https://insurer.example/fr/documents/notice-d-information/notice-information-mobile.pdf"
            else -> {
                Logger.logThrowable(tag, IllegalStateException("Please specify a valid offer code for mobile quote"))
                ""
            }
        }
        else -> error("Attempt to cast an incompatible storage")
    }
}
