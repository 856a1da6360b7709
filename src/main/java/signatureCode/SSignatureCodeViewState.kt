/*
 * Immutable screen state holding loading, error, entered code, optional toast, validate and resend
 * flags, and the phone. Defaults describe an idle screen with no error, no toast, validation off
 * and resend allowed.
 */
package signatureCode

import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.signature.signatureCode.model.SSignatureCodeToast

data class SSignatureCodeViewState(
    val loading: Boolean = false,
    val codeError: Boolean = false,
    val code: String = "",
    val toast: SSignatureCodeToast? = null,
    val validateEnabled: Boolean = false,
    val phone: String = "",
    val isSmerra: Boolean = false,
    val resendAllowed: Boolean = true,
)
