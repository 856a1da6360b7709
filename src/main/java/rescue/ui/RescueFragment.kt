/*
 * Shows the emergency options screen and turns item taps into analytics events plus navigation or
 * a call to 112. The factory injects a tracker and a navigation item. The content reads its item
 * list from that item's state and renders it with RescueItemList, whose clicks come back to
 * handleItemClick. Choosing Rescue opens a confirmation dialog whose positive button dials 112 and
 * whose negative button only tracks the cancel. Navigation bar buttons are answered by property
 * getters that navigate and stop propagation.
 */
package rescue.ui

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.confirmation2.ConfirmationDialogHelper
import app.contract.navigation2.ContractNavigationItem
import app.dialog2.ButtonSpec
import app.helpers.dialPhone
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import emergency.EmergencyItem
import emergency.EmergencyType
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class RescueFragment : BaseFragment() {

    /**
     * Both fields are set only by Factory.create, and every use goes through ?., so an instance
     * built another way, such as by the framework's no-argument recreation, tracks nothing and
     * does not navigate.
     */
    private var tracker: EventHandler? = null
    private var actions: ContractNavigationItem? = null
    private val callDialog = ConfirmationDialogHelper()

    companion object Factory {
        fun create(
            viewModel: ContractNavigationItem,
            tracker: EventHandler?
        ): RescueFragment =
            RescueFragment().apply {
                this.tracker = tracker
                this.actions = viewModel
            }
    }

    /**
     * Tracks the click with the type's label before branching. For example, a Rescue item sends
     * "rescue" and then shows the call dialog.
     */
    private fun handleItemClick(item: EmergencyItem) {
        val param = StringParam(AnalyticsKey.Value, item.type.toLabel())
        tracker?.track(ClickEvent.itemClick(), param)

        when (item.type) {
            EmergencyType.Assistance -> {
                actions?.openClaims()
            }
            EmergencyType.Rescue -> {
                showCallOptionsDialog()
            }
            EmergencyType.EReport -> {
                actions?.openHelp()
            }
        }
    }

    private fun showCallOptionsDialog() {
        // The dialog-shown event fires before the dialog is built, and requireContext throws if
        // the fragment is not attached.
        tracker?.track(TrackerView.callDialogShown())
        val context = requireContext()
        callDialog.showConfirmDialog(
            context = context,
            positiveCompletion = ButtonSpec.ButtonClickListener {
                callEmergencyNumber()
            },
            negativeCompletion = ButtonSpec.ButtonClickListener {
                trackCancel()
            },
            supportFragmentManager = childFragmentManager
        )
    }

    private fun callEmergencyNumber() {
        tracker?.track(ClickEvent.call112())
        val context = requireContext()
        dialPhone(context, "112")
    }

    private fun trackCancel() {
        tracker?.track(ClickEvent.cancelCall())
    }

    @Composable
    override fun FragmentContent() {
        // Runs once when the content enters composition, so screenShown is tracked once per visit.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.screenShown())
        }
        // A missing navigation item or state yields an empty list, so the page shows only its top
        // spacer.
        val items = actions?.state?.items ?: emptyList()
        RescueItemList(items) { item -> handleItemClick(item) }
    }

    /**
     * Reading this property navigates as a side effect, so each access opens contracts, and it
     * always answers NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        actions?.openContracts()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        actions?.openDetails()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.sch112)
            .build(navigationContext)
    }
}
