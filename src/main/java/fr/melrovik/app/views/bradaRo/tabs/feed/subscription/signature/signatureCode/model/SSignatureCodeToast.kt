/*
 * Enumerates two toast outcomes: a successful resend or an error.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.subscription.signature.signatureCode.model

import androidx.annotation.Keep

@Keep
enum class SSignatureCodeToast {
    ResendSuccess,
    Error
}
