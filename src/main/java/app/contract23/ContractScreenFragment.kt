/*
 * Hosts the contract retrieval content in a BaseFragment and routes navigation bar actions to its
 * view model. The view model is set only through create, which also attaches the fragment as its
 * lifecycle owner. A fragment built any other way has no view model and ignores those actions.
 */
package app.contract23

import android.content.Context
import androidx.compose.runtime.Composable
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

internal class ContractScreenFragment : BaseFragment() {
    private var viewModel: LockedCarCertificateLoaderViewModel? = null

    /**
     * Reading this property calls onContinue as a side effect, and NoPropagation stops the action
     * there; centerPropagation does the same with onRetry.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onContinue()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onRetry()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.contract_retrieval_abort_dialog_text)
            .build(navigationContext)

    @Composable
    override fun FragmentContent() {
        ContractScreenContent()
    }

    companion object {
        fun create(viewModel: LockedCarCertificateLoaderViewModel): ContractScreenFragment {
            return ContractScreenFragment().also {
                it.viewModel = viewModel
                viewModel.attachLifecycleOwner(it)
            }
        }
    }
}
