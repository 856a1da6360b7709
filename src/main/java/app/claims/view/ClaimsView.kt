/*
 * Defines a new-offer screen that publishes its page state as a StateFlow and takes user actions.
 * The actions cover variabilities, drivers, payment frequency, dialogs, links, mileage and email
 * consent. Callers collect the state and call the actions; this contract defines no call order.
 */
package app.claims.view

import app.guaranty.NewOfferGuarantyDescriptionViewData as GuarantyDescriptionViewData
import kotlinx.coroutines.flow.StateFlow
import newoffer.AnnualMileageBand
import newoffer.DisplayDialog
import newoffer.InformationLink
import newoffer.NewOfferBodyVariability
import newoffer.NewOfferPageViewState
import newoffer.OfferDriver
import newoffer.PaymentFrequency

interface ClaimsView {
    /**
     * The property is read-only, so collectors receive the current page state and later updates
     * but cannot emit through it.
     */
    val state: StateFlow<NewOfferPageViewState>

    fun onDone()
    fun refresh()
    fun next()
    fun goBack()
    fun showInformationDialog()
    fun render(viewData: GuarantyDescriptionViewData)
    fun dismiss()
    fun setAdditionalDriversEnabled(enable: Boolean)
    fun removeVariability(variability: NewOfferBodyVariability)
    fun selectVariability(variability: NewOfferBodyVariability)
    /**
     * Sub-variability actions also take the parent variability, so each sub-option is addressed
     * within its parent.
     */
    fun removeSubVariability(variability: NewOfferBodyVariability, subVariability: NewOfferBodyVariability)
    fun selectSubVariability(variability: NewOfferBodyVariability, subVariability: NewOfferBodyVariability)
    /**
     * The new value is typed Any, so this contract does not fix which value types each variability
     * accepts.
     */
    fun updateVariability(variability: NewOfferBodyVariability, newValue: Any)
    fun updateSubVariability(variability: NewOfferBodyVariability, subVariability: NewOfferBodyVariability, newValue: Any)
    fun addDriver(driver: OfferDriver)
    fun addLevy(levy: PaymentFrequency)
    fun removeDriver(driver: OfferDriver)
    fun reset()
    fun clearData()
    fun openLink(link: InformationLink)
    fun showDialog(dialog: DisplayDialog)
    fun dismissDialog()
    fun setChildrenCount(numberOfChildren: Int)
    fun validate()
    fun openVehicle()
    fun applyChange(value: AnnualMileageBand)
    fun showLoading()
    /**
     * Consent is a nullable Boolean, so null is a third state beside true and false.
     */
    fun updateEmailConsent(sendEmail: Boolean?)
    fun confirmEmail(sendEmail: Boolean?)

    fun removeItem(id: String)
}
