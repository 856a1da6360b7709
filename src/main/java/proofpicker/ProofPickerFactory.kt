/*
 * Builds the proof picker for a list of proofs. The listener acts as the view model's navigation,
 * and the new fragment is wrapped in a FragmentHolder so that a router can push it.
 */
package proofpicker

import android.content.Context
import analytics.EventHandler
import app.fragment.nav.wrapFragment
import app.proof.checklist.ProofModel
import app.proofs2.ProofSummaryMapper
import fragment.FragmentHolder
import proofs.ProofsViewModel
import zalmero.verification.callbacks.ZalmeRoListener

object ProofPickerFactory {
    fun createFragment(
        context: Context,
        proofs: List<ProofModel.Proof>,
        listener: ZalmeRoListener,
        tracker: EventHandler,
    ): FragmentHolder {
        // The context is used only to build the summary mapper that the view model uses to
        // describe the proofs.
        val viewModel = ProofsViewModel(
            proofs = proofs,
            mapper = ProofSummaryMapper(context),
            navigation = listener,
        )
        return wrapFragment(ProofPickerFragment.create(viewModel))
    }
}
