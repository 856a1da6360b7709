/*
 * Shows a view model's proofs as a list and forwards each tap to it. The view model is set only
 * through create.
 */
package proofpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.claims.proof.ProofList
import app.navigation5.PropagationPolicy
import proofs.BaseProofsViewModel
import ui.fragment.BaseFragment

class ProofPickerFragment : BaseFragment() {

    private var viewModel: BaseProofsViewModel? = null

    @Composable
    override fun FragmentContent() {
        // A fragment not built through create has no view model and draws nothing.
        val viewModel = viewModel ?: return
        // The UI state is built once for each view model instance and kept across recompositions;
        // later changes inside the view model don't rebuild it.
        val viewData = remember(viewModel) { viewModel.buildUiState() }

        ProofList(
            viewData = viewData,
            onProofClick = { proof ->
                viewModel.onProofSelected(proof)
            }
        )
    }

    /**
     * Each read of this property calls onClose on the view model, then answers NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onClose()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    companion object {

        fun create(viewModel: BaseProofsViewModel): ProofPickerFragment {
            return ProofPickerFragment().apply {
                this.viewModel = viewModel
            }
        }
    }
}
