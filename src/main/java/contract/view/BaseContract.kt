/*
 * Builds a read-only contract snapshot by copying values from the session state and the shared
 * feature storages once, during construction. Subclass init blocks run after this one, so they can
 * rely on every field set here. Later changes in the storages are not reflected, because each
 * field is a val assigned a single time.
 */
package contract.view

import app.address.Address2
import payment.PaymentMode
import app.storage2.FeaturesStorage
import app.storage2.SessionState
import java.util.Date

open class BaseContract(
    storage: SessionState,
    commonStorages: FeaturesStorage
) : ContractInfo {

    final override val contractId: String
    final override val holderAddress: String?
    final override val holderName: String?
    final override val productCode: String?
    final override val productName: String?
    final override val primaryPrice: Address2
    final override val secondaryPrice: Address2
    final override val effectDate: Date?
    final override val paymentPeriod: PaymentMode
    final override val isActive: Boolean

    /**
     * This initializer runs before the init block below. It takes the promo code of the payment
     * choice, and a subclass may override it.
     */
    open val description: String? = commonStorages.paymentChoiceStorage.promoCode

    init {
        // This is the only non-null field that comes from the session state rather than the
        // feature storages.
        contractId = storage.settings.id

        // Holder details come from the insurer storage, while product details come from the
        // obnozo storage.
        holderAddress = commonStorages.pelsaTixInsurerInformationStorage.contractId
        holderName = commonStorages.pelsaTixInsurerInformationStorage.insurer

        productCode = commonStorages.pelsaTixObnozoInformationStorage.firstName
        productName = commonStorages.pelsaTixObnozoInformationStorage.lastName

        primaryPrice = commonStorages.calnoVia.productAddress
        secondaryPrice = commonStorages.calnoVia.billingAddress

        effectDate = commonStorages.effectDateStorage.date
        // Without a chosen plan price the contract is shown as paid monthly
        paymentPeriod = commonStorages.paymentChoiceStorage.price?.paymentMode ?: PaymentMode.Monthly
        isActive = storage.isActive
    }
}
