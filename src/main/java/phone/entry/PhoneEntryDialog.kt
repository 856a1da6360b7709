/*
 * A bottom sheet that collects a first name and a mobile number, checks both against
 * region-specific rules, then asks the repository whether the number is eligible. Validators,
 * input mask and formatter come from the country detected in onCreateView, which must run before
 * setupDialog wires the fields. Errors appear when a field loses focus, and keystrokes re-check a
 * field that is already in error. On save, a completed eligibility check shows a duplicate popup
 * and an HTTP 404 shows a confirm popup whose button submits the sponsorship and hands an SMS to
 * SmsSender; any other failure shows a generic error.
 */
package phone.entry

import app.phone2.PhoneMaskFormat
import app.phone2.PhoneRegionFormatter
import app.phone2.PhoneRegionProvider
import app.phone2.PhoneValidator
import app.databinding.ButtonsFormBinding
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.helpers.setEditorActionDone
import app.helpers.setEditorActionNext
import app.sponsorship3.SponsorshipRepository
import app.tracking2.TrackerEvent
import app.tracking2.TrackerView
import app.ui.extensions2.dismissFragment
import app.validation.NameLettersValidator
import app.helpers.addTo
import app.helpers.SmsSender
import featureflags.SponsorshipConfig
import analytics.EventHandler
import region.CountryDetector
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.patronum.edit_text.PatronumEditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.widget.FrameLayout
import io.ktor.http.HttpStatusCode
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class PhoneEntryDialog : BottomSheetDialogFragment() {

    /**
     * These three are assigned by the caller and may stay null. Without tracker nothing is
     * tracked, without fragment no popup can be shown, and without repository the save and submit
     * steps return silently.
     */
    var tracker: EventHandler? = null
    var fragment: Fragment? = null
    var repository: SponsorshipRepository? = null

    /**
     * This is filled by the App.component().inject call at the top of onCreateView, so it cannot
     * be read before that point.
     */
    @Inject lateinit var regionProvider: CountryDetector
    /**
     * These three are set in onCreateView from the detected region before setupDialog runs.
     * setupInputs reads the mask, and every validation reads the validator, so they must already
     * be assigned.
     */
    lateinit var phoneNumberValidator: PhoneValidator
    lateinit var phoneNumberEditTextData: PhoneMaskFormat
    lateinit var phoneNumberFormatter: PhoneRegionFormatter

    var cancelListener: CancelListener? = null
    /**
     * If set before the view is created, setupDialog copies these into the fields as initial text.
     */
    var firstname: String? = null
    var mobile: String? = null

    /**
     * This holds every text, focus and network subscription so that onDestroy can cancel them
     * together.
     */
    private val disposables = CompositeDisposable()

    private lateinit var layout: ButtonsFormBinding
    /**
     * This guards subPromoCodeChecked so it is tracked once per instance, even though onResume
     * runs on every resume.
     */
    private var analyticsSent = false

    /**
     * The secondary button saves, the primary button cancels and notifies cancelListener, and the
     * back button only closes without notifying anyone.
     */
    private fun bindClickListeners() {
        layout.secondaryButton.setOnClickListener { onSaveClicked(it) }
        layout.primaryButton.setOnClickListener { onCancelClicked(it) }
        layout.backButton.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * The network check starts only when both fields pass. Otherwise the tap does nothing and does
     * not change either field's error state.
     */
    private fun onSaveClicked(it: View) {
        val firstname = layout.firstnameEditText.text
        val phone = layout.mobileEditText.text

        if (isValidFirstname(firstname) && isValidPhone(phone)) {
            checkAccount(firstname, phone)
        }
    }

    private fun onCancelClicked(it: View) {
        dismissAllowingStateLoss()
        cancelListener?.onCancel()
    }

    private fun onCloseClicked(it: View) {
        dismissAllowingStateLoss()
    }

    /**
     * This is called from the show listener, once the sheet container exists. It finds Material's
     * design_bottom_sheet frame, clears its background and margins, and opens it fully expanded
     * instead of at peek height.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val modalBottomSheet = dialogInterface as? Dialog
        val bottomSheet = modalBottomSheet?.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout

        bottomSheet?.let {
            makeSheetTransparent(it, 0, 0, 0, 0)
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupInputs() {
        layout.firstnameEditText.inputTypeText = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
            InputType.TYPE_CLASS_TEXT

        // The mask and hint come from the region-specific data chosen in onCreateView.
        layout.mobileEditText.mask = phoneNumberEditTextData.mask
        layout.mobileEditText.hint = resources.getString(phoneNumberEditTextData.phoneHint)
        layout.mobileEditText.inputTypeText = InputType.TYPE_CLASS_PHONE

        // skipInitialValue drops the emission that RxBinding sends on subscribe, so wiring the
        // listeners does not trigger validation.
        val firstnameDisposable = layout.firstnameEditText.maskEditText.textChanges().skipInitialValue()
            .subscribe { onFirstnameChanged(it) }

        val mobileDisposable = layout.mobileEditText.maskEditText.textChanges().skipInitialValue()
            .subscribe { onMobileChanged(it) }

        disposables.add(firstnameDisposable)
        disposables.add(mobileDisposable)
    }

    /**
     * This re-validates only a field already in Error, so the message clears as soon as the input
     * becomes valid. It never flags a field while the user is still typing.
     */
    private fun onFirstnameChanged(it: CharSequence) {
        if (layout.firstnameEditText.state == PatronumEditText.FieldState.Error) {
            validateField(layout.firstnameEditText)
        }
    }

    private fun onMobileChanged(it: CharSequence) {
        if (layout.mobileEditText.state == PatronumEditText.FieldState.Error) {
            validateField(layout.mobileEditText)
        }
    }

    private fun setupValidation() {
        // The IME Next action moves focus to the mobile field. Done on the mobile field clicks the
        // save button, so the keyboard takes the same path as a tap.
        layout.firstnameEditText.maskEditText.setEditorActionNext(nextView = layout.mobileEditText)
        layout.mobileEditText.maskEditText.setEditorActionDone(callback = {
            clickSaveButton()
        })

        val firstnameFocusDisposable = layout.firstnameEditText.maskEditText.focusChanges().skipInitialValue()
            .subscribe { onFirstnameFocusChanged(it) }

        val mobileFocusDisposable = layout.mobileEditText.maskEditText.focusChanges().skipInitialValue()
            .subscribe { onMobileFocusChanged(it) }

        disposables.add(firstnameFocusDisposable)
        disposables.add(mobileFocusDisposable)
    }

    private fun clickSaveButton() {
        layout.secondaryButton.performClick()
    }

    /**
     * A false value means the field lost focus, which is when an invalid entry first gets marked.
     */
    private fun onFirstnameFocusChanged(it: Boolean) {
        if (!it) {
            validateField(layout.firstnameEditText)
        }
    }

    private fun onMobileFocusChanged(it: Boolean) {
        if (!it) {
            validateField(layout.mobileEditText)
        }
    }

    private fun setupDialog() {
        // ADJUST_RESIZE lets the window shrink for the soft keyboard instead of covering the
        // inputs.
        dialog?.window?.apply {
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        // The listener is registered here, before the dialog is shown, so expandBottomSheet runs
        // on first display.
        dialog?.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }

        setupValidation()

        bindClickListeners()
        setupInputs()

        // Prefill runs after the text subscriptions exist, so it emits a change. That change only
        // re-validates a field that is already in Error.
        firstname?.let {
            layout.firstnameEditText.text = it
        }
        mobile?.let {
            layout.mobileEditText.text = it
        }
    }

    private fun showDuplicateNameDialog(context: Context, firstname: String) {
        val infoSpec = DialogSpec.InfoSpec(
            title = context.getString(R.string.quote_duplicated_title),
            message = context.getString(R.string.quote_duplicated_message, firstname)
        )
        val popup = infoSpec.build(context = context)
        // Without a host fragment that has an activity, the popup is neither shown nor tracked.
        fragment?.activity?.supportFragmentManager?.let {
            tracker?.track(TrackerView.FACTORY.errorPopup())
            popup.showSafely(supportFragmentManager = it, context = context)
        }
    }

    private fun showGenericErrorDialog(context: Context) {
        val errorSpec = DialogSpec.ErrorSpec(
            title = context.getString(R.string.error_generic_title),
            message = context.getString(R.string.error_generic_message)
        )

        val popup = errorSpec.build(context = context)
        fragment?.activity?.supportFragmentManager?.let {
            tracker?.track(TrackerView.FACTORY.errorPopup())
            popup.showSafely(supportFragmentManager = it, context = context)
        }
    }

    /**
     * confirmPopup and quoteStarted are both tracked as soon as the popup is shown, not when the
     * user confirms. confirmCompletion runs the submit step.
     */
    private fun showConfirmDialog(firstname: String, context: Context, confirmCompletion: ButtonSpec.ButtonClickListener) {
        val infoSpec = DialogSpec.InfoSpec(
            title = context.getString(R.string.quote_duplicated_uncomplete_title),
            message = context.getString(R.string.quote_duplicated_uncomplete_message, firstname),
            completion = confirmCompletion,
        )
        val popup = infoSpec.build(context = context)

        fragment?.activity?.supportFragmentManager?.let {
            tracker?.track(TrackerView.FACTORY.confirmPopup())
            popup.showSafely(supportFragmentManager = it, context = context)
            tracker?.track(TrackerEvent.quoteStarted)
        }
    }

    private fun validateField(field: PatronumEditText) {
        val text = field.text
        // The field is matched by identity against the two bound inputs. Any other field makes
        // error() throw IllegalStateException.
        val noError: Boolean = when (field) {
            layout.firstnameEditText -> isValidFirstname(text)
            layout.mobileEditText -> isValidPhone(text)
            else -> error("this edit text is not handle in validate function ! Please handle it in when condition.")
        }
        val state = if (noError) PatronumEditText.FieldState.Normal else PatronumEditText.FieldState.Error
        field.changeState(state)
    }

    /**
     * A successful eligibility check means the number is already known, so onComplete shows the
     * duplicate popup. Results are observed on the main thread because every branch shows a
     * dialog.
     */
    private fun checkAccount(firstname: String, mobile: String) {
        val repo = repository ?: return

        val disposable = repo
            .checkPhoneEligibility(mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        fragment?.let { it ->
                            it.context?.let {
                                showDuplicateNameDialog(it, firstname)
                            }
                        }
                    }

                    override fun onError(error: Throwable) {
                        // Only an HTTP 404 leads to confirmation. Every other error, including
                        // other HTTP statuses, falls to the generic error popup.
                        if (error is AlohomoraException.Http && error.response.status == HttpStatusCode.NotFound) {
                            // On this status the user is asked to confirm before the code is requested
                            fragment?.let {
                                it.context?.let {
                                    showConfirmDialog(firstname, it, object : ButtonSpec.ButtonClickListener {
                                        override fun onClick() {
                                            requestCode(firstname, mobile)
                                        }
                                    })
                                }
                            }
                        } else {
                            fragment?.let {
                                it.context?.let {
                                    showGenericErrorDialog(it)
                                }
                            }
                        }
                    }
                }
            )
        // Adding the subscription to disposables lets onDestroy cancel a check that is still in
        // flight.
        disposable.addTo(disposables)
    }

    private fun isValidFirstname(firstname: String) = NameLettersValidator.isValidName(name = firstname)

    private fun isValidPhone(number: String): Boolean {
        // enforceMobile is true, so a number that is valid but not a mobile line is rejected.
        return phoneNumberValidator.isValid(number, enforceMobile = true)
    }

    private fun requestCode(firstname: String, phone: String) {
        val repo = repository ?: return

        // The number is converted to E.164 once, and that same string is sent to the repository
        // and used as the SMS recipient.
        val formattedPhone = phoneNumberFormatter.formatNumberToE164(phone, false)
        // If the host fragment has no activity at this moment, nothing is submitted.
        fragment?.activity?.let { activity ->
            disposables.add(
                repo.submitSponsorship(firstName = firstname, lastname = null, phone = formattedPhone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(
                        object : DisposableCompletableObserver() {
                            override fun onComplete() {
                                // The sheet is dismissed before the SMS step, so a send failure is
                                // reported through a popup on the host activity rather than on
                                // this sheet.
                                dismissAllowingStateLoss()
                                // The first name is substituted into the configured message
                                // through String.format.
                                val message = String.format(SponsorshipConfig.smsMessage, firstname)
                                // When SmsSender.sendSms returns false, the generic error popup is
                                // shown.
                                if (!SmsSender.sendSms(activity, formattedPhone, message)) {
                                    showGenericErrorDialog(activity)
                                }
                            }

                            override fun onError(e: Throwable) {
                                fragment?.let {
                                    it.context?.let {
                                        showGenericErrorDialog(it)
                                    }
                                }
                            }
                        }
                    )
            )
        }
    }

    private fun makeSheetTransparent(
        bottomSheetView: FrameLayout,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        bottomSheetView.background = ColorDrawable(Color.TRANSPARENT)
        applyMargins(bottomSheetView, left, top, right, bottom)
    }

    private fun applyMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Margins are applied only when the parent gave the view MarginLayoutParams. requestLayout
        // makes the new margins take effect.
        if (view.layoutParams is MarginLayoutParams) {
            val layoutParams = view.layoutParams as MarginLayoutParams
            layoutParams.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * Both dismiss paths also call dismissFragment(this) after the framework dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        dismissFragment(this)
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        dismissFragment(this)
    }

    /**
     * The order is fixed: inject, detect the region, build the validator, mask and formatter,
     * inflate, then setupDialog, which needs both the binding and those region objects.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inject dependencies
        App.component().inject(this)

        // Model
        val region = regionProvider.detectCountry()
        val provider = PhoneRegionProvider

        phoneNumberValidator = provider.validatorFor(region)
        phoneNumberEditTextData = provider.maskFor(region)
        phoneNumberFormatter = provider.formatterFor(region)

        // Inflate Binding
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_sponsorship_invitation_dialog, container, false)

        // Setup dialog
        setupDialog()

        return layout.root
    }

    override fun onDestroy() {
        // A disposed CompositeDisposable also disposes anything added to it later, so a callback
        // arriving after this point cannot register new work.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, while the promo-code event is gated by
        // analyticsSent.
        tracker?.track(TrackerView.FACTORY.phoneEntryScreen())
        synchronized(this) {
            if (!analyticsSent) {
                tracker?.track(TrackerEvent.subPromoCodeChecked)
                analyticsSent = true
            }
        }
    }

    /**
     * The caller implements this, and only the cancel button calls it.
     */
    interface CancelListener {
        fun onCancel()
    }
}
