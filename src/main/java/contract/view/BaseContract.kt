package contract.view

import app.address.Address2
import payment.PaymentMode
import app.storage2.FeaturesStorage
import app.storage2.SessionState
import java.util.Date

/**
 * Every value is read once at construction, so later changes in the storages do not update this
 * view.
 */
open class BaseContract(
    storage: SessionState,
    commonStorages: FeaturesStorage
) : ContractInfo {

    override val contractId: String
    override val holderAddress: String?
    override val holderName: String?
    override val productCode: String?
    override val productName: String?
    override val primaryPrice: Address2
    override val secondaryPrice: Address2
    override val effectDate: Date?
    override val paymentPeriod: PaymentMode
    override val isActive: Boolean

    open val description: String?

    init {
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
        paymentPeriod = commonStorages.paymentChoiceStorage.planPrice?.paymentMode ?: PaymentMode.Monthly
        // Activity comes from the session settings, not from the feature storages.
        isActive = storage.isActive

        description = commonStorages.paymentChoiceStorage.promoCode
    }
}
