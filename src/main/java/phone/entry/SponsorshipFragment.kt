/*
 * Shows sponsorship figures and drives the invite flows from the view model's state. Dependencies
 * are assigned through create, and each one is nullable, so a missing one turns its uses into
 * no-ops. While the view is resumed, every state emission goes to updateView, which fills in the
 * texts and switches on invitationState to open either the phone-entry dialog or the ineligibility
 * dialog. Cancelling the phone-entry dialog asks for contacts permission. If it is granted, a
 * search dialog over device contacts opens, and picking a contact reopens the phone-entry dialog
 * prefilled with that contact.
 */
package phone.entry

import analytics.EventHandler
import android.Manifest
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ConstraintGuidelineBinding
import app.dialog2.ButtonSpec
import app.logging.Logger
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.sponsorship2.InvitationState
import app.sponsorship2.SponsorshipContact
import app.sponsorship2.SponsorshipViewData
import app.sponsorship3.DeviceContacts
import app.sponsorship3.SponsorshipRepository
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import search.dialog.SearchDialogFragment
import app.tree.TreeItem
import dialog.MessageDialogBuilder
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permission.PermissionRequest
import permission.PermissionResult
import region.CountryDetector
import android.content.Context
import sponsorship.home.viewmodel.SponsorshipViewModelBase
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import ui.fragment.BaseBindingFragment

class SponsorshipFragment : BaseBindingFragment<ConstraintGuidelineBinding>() {

    /**
     * Set only by create in the shown code; any that remains null makes its dependent calls
     * silently do nothing.
     */
    private var sponsorshipDialog: SponsorshipDialog? = null

    private var sponsorshipRepository: SponsorshipRepository? = null

    private var regionProvider: CountryDetector? = null

    private var tracker: EventHandler? = null

    private var viewModel: SponsorshipViewModelBase? = null

    /**
     * Each handler records a click event and then delegates to the view model; the clicked view
     * argument is never used.
     */
    private fun bindClickListeners() = binding.run {
        firstRowLayout.setOnClickListener { onSponsorshipClick(it) }
        secondRowLayout.setOnClickListener { onInviteClick(it) }
        actionButton.setOnClickListener { onQrCodeClick(it) }
        noteText.setOnClickListener { onHelpClick(it) }
    }

    private fun onSponsorshipClick(view: View?) {
        tracker?.track(ClickEvent.EVENT_070_SPONSOR_VIEW_HISTORY_CLICK())
        viewModel?.goToPreviousPage()
    }

    private fun onInviteClick(view: View?) {
        tracker?.track(ClickEvent.EVENT_074_SPONSOR_LEARN_MORE_CLICK())
        viewModel?.goToNextPage()
    }

    private fun onQrCodeClick(view: View?) {
        tracker?.track(ClickEvent.EVENT_071_SPONSOR_CONTACT_PICKER())
        viewModel?.checkEligibility()
    }

    private fun onHelpClick(view: View?) {
        tracker?.track(ClickEvent.EVENT_073_SPONSOR_LAND_ON_INVITE())
        viewModel?.navigateToInvite()
    }

    private fun showContactPicker() {
        // Without a region provider or an attached context, the picker is simply not shown.
        val region = regionProvider ?: return
        val c = context ?: return
        val editText: PatronumEditText = PatronumEditText(requireContext())
        editText.fieldTitle = c.getString(R.string.sponsorship_name)
        editText.inputTypeText = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        editText.hint = c.getString(R.string.common_search_title)
        editText.text = ""

        // The callback receives the TreeItem the user picked and routes it to onContactSelected,
        // closing the loop back to the phone-entry dialog.
        val provider = DeviceContacts(c, region) { treeItem ->
            this.onContactSelected(treeItem)
        }
        SearchDialogFragment.show(dialogHost(), provider, editText)
    }

    private fun onContactSelected(treeItem: TreeItem<*>) {
        // With a safe cast, an item that is not a SponsorshipContact gives null name and number,
        // so the dialog opens without prefill instead of throwing.
        val contact = treeItem as? SponsorshipContact

        showSponsorDialog(contact?.name, contact?.phoneNumber)
    }

    private fun requestContactsPermission() {
        Logger.logDebug(Companion.TAG, "requestPermission")

        // A grant leads to the contact picker; a denial only logs, so the user stays on this
        // screen with no picker.
        PermissionRequest.request(this, Manifest.permission.READ_CONTACTS)
            .onGranted { permission -> onPermissionGranted(permission) }
            .onDenied { permission -> onPermissionDenied(permission) }
            .start()
    }

    private fun onPermissionGranted(permission: PermissionResult?) {
        Logger.logDebug(Companion.TAG, "askPermission, permission accepted")

        showContactPicker()
    }

    private fun onPermissionDenied(permission: PermissionResult?) {
        Logger.logDebug(Companion.TAG, "askPermission, permission denied")
    }

    private fun showEligibilityDialog() {
        // Resetting to idle before the dialog opens makes the next updateView pass take the Idle
        // branch, which calls registerFragment.
        viewModel?.resetToIdle()

        tracker?.track(TrackerView.sponsorshipIneligiblePage())

        // The listener only records the ineligible click; it does not navigate anywhere.
        sponsorshipDialog?.show(requireContext(), dialogHost(), object : ButtonSpec.ButtonClickListener {
            override fun onClick() {
                tracker?.track(ClickEvent.EVENT_072_SPONSOR_INELIGIBLE())
            }
        })
    }

    /**
     * Both values default to null. The DialogActive state therefore opens an empty dialog, while a
     * contact selection passes name and number.
     */
    private fun showSponsorDialog(firstname: String? = null, phoneNumber: String? = null) {
        viewModel?.resetToIdle()

        val dialog = PhoneEntryDialog()

        dialog.tracker = tracker
        dialog.fragment = this
        dialog.repository = sponsorshipRepository
        dialog.firstname = firstname
        dialog.mobile = phoneNumber
        // Cancelling starts the permission request, then the picker, and a picked contact calls
        // this method again with prefilled data.
        dialog.cancelListener = object : PhoneEntryDialog.CancelListener {
            override fun onCancel() {
                requestContactsPermission()
            }
        }
        dialog.show(childFragmentManager, PhoneEntryDialog::class.java.getSimpleName())
    }

    private fun updateView(viewData: SponsorshipViewData) = binding.run {
        val sponsorshipAmount = viewData.sponsorshipAmount
        priceText.text = this@SponsorshipFragment.getString(R.string.sponsorship_reward, sponsorshipAmount)
        titleText.text = viewData.sponsorshipDescription
        labelText.text = viewData.invitedCount.toString()
        detailText.text = viewData.sponsoredCount.toString()

        // The when covers all four states. For example, CheckingEligibility calls
        // unregisterFragment, and Ineligible opens the ineligibility dialog.
        when (viewData.invitationState) {
            InvitationState.Idle -> registerFragment(this@SponsorshipFragment)
            InvitationState.CheckingEligibility -> unregisterFragment(this@SponsorshipFragment)
            InvitationState.DialogActive -> showSponsorDialog()
            InvitationState.Ineligible -> showEligibilityDialog()
        }

        // Unit is the last expression of the run block, so the function returns Unit rather than
        // the when's value.
        Unit
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_sponsorship
    }

    override fun initViews() {
        // Injection runs before the listeners are bound.
        App.component().inject(this)

        bindClickListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = viewModel

        // Without a view model no state is collected, so the layout keeps its default content.
        if (model == null) {
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on pause and restarted on each resume. Collection is launched
            // first, then fetchSponsorShipData runs again on every resume, so the collector is
            // already active when the fetch starts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                model.state.onEach(::updateView).launchIn(this)

                model.fetchSponsorShipData()
            }
        }
    }

    /**
     * Only records the app page view; no navigation happens here.
     */
    fun onBack() {
        tracker?.track(TrackerView.getAppPage())
    }

    /**
     * Every read of this property calls navigateToHistory, and NoPropagation keeps the left action
     * from passing further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.navigateToHistory()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // The navigation bar shows its first button, hides the second and takes its title from a
        // string resource.
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.navbar_activity_title)
            .build(navigationContext)
    }

    companion object {
        private val TAG = SponsorshipFragment::class.java.getSimpleName()

        /**
         * Builds the fragment and assigns every dependency; in the shown code this is the only
         * place they are set.
         */
        fun create(
            viewModel: SponsorshipViewModelBase,
            sponsorshipRepository: SponsorshipRepository,
            sponsorshipDialog: SponsorshipDialog,
            regionProvider: CountryDetector,
            tracker: EventHandler,
        ): SponsorshipFragment {
            val fragment = SponsorshipFragment()

            fragment.viewModel = viewModel
            fragment.regionProvider = regionProvider
            fragment.tracker = tracker
            fragment.sponsorshipRepository = sponsorshipRepository
            fragment.sponsorshipDialog = sponsorshipDialog

            return fragment
        }
    }
}
