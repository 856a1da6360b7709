/*
 * Single-method callback interface, so a lambda taking a SignatureCodeViewModel can implement it.
 */
package subscription.step

import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.signature.signatureCode.viewModel.SSignatureCodeViewModel as SignatureCodeViewModel

fun interface StepListener {
    fun onFrom(from: SignatureCodeViewModel)
}
