/*
 * Shows the subscription contract through the document acceptance fragment and keeps a contract
 * acceptance view model tied to the fragment's lifecycle. It replaces the navigation bar with a
 * message-dialog style that shows the documents-disabled text with both buttons hidden. Instances
 * are meant to come from create, which injects the presenter, dialog, tracker and view model
 * through setters.
 */
package subscription2

import android.content.Context
import app.alerts.CaseDialogPresenter
import app.valdedex.ValdeDexPresenter
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import dialog.MessageDialogBuilder
import documents.acceptance.DocumentAcceptanceFragment
import navigation3.BackPressedListener
import navigation3.PopStrategy
import subscription.tracking.SubscriptionLinksTracker
import fr.melrovik.app.R

class SubscriptionContractFragment : DocumentAcceptanceFragment(), BackPressedListener {

    private lateinit var s2ContractAcceptanceViewModel: SContractAcceptanceViewModel

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        // do nothing
        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.documents_disabled_description)
            .setShowFirstButton(false)
            .setShowSecondButton(false)
            .build(navigationContext)
    }

    companion object {
        private val TAG = SubscriptionContractFragment::class.java.simpleName

        fun create(
            viewModel: ValdeDexPresenter,
            sContractAcceptanceViewModel: SContractAcceptanceViewModel,
            dialog: CaseDialogPresenter,
            tracker: SubscriptionLinksTracker?
        ): SubscriptionContractFragment {
            val f = SubscriptionContractFragment()
            f.setViewModel(viewModel)
            f.setDialog(dialog)
            f.setTracker(tracker)
            // This is the only assignment of the lateinit field, so a fragment built any other way
            // leaves it uninitialized.
            f.s2ContractAcceptanceViewModel = sContractAcceptanceViewModel
            // The fragment is passed in as the lifecycle owner, after the field above is set.
            sContractAcceptanceViewModel.attachLifecycleOwner(f)
            return f
        }

    }
}
