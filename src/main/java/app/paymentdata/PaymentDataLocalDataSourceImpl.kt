/*
 * Builds the contract info for the payment data step and resolves per-field storage by combining
 * the shared feature storage with an optional product-specific step source. createDataSource picks
 * a contract type from the runtime class of that specific source. It pulls each field either
 * straight from the source or through getStepDataSource, which serves common fields from shared
 * storage and delegates the rest. markComplete only flags the session state.
 */
package app.paymentdata

import app.brirovio.BriroVioLocalDataSource
import app.housing.subscription.NorlaVelLocalDataSource
import form.InsuranceFormField
import app.onboarding2.MobileSubscriptionLocalDataSource
import app.quote.stepdata.StepDataRouter
import app.storage2.FeaturesStorage
import app.storage2.SessionState
import quote.status.Storage
import contract.view.BaseContract
import contract.view.BirthDateContract
import contract.view.BelteVelContract
import contract.view.ContractInfo
import contract.view.LicensePlateContract
import contract.view.MobileContractWithMileage

class PaymentDataLocalDataSourceImpl(
    override val storage: SessionState,
    private val commonStorage: FeaturesStorage,
    private val specificDataSource: StepLocalDataSource?
) : PaymentDataLocalDataSource {

    override fun createDataSource(): ContractInfo {
        // Each branch tests the runtime type of specificDataSource and smart-casts it, and the
        // first match wins, so a source implementing two of these types gets the earlier contract.
        // A null source yields the plain BaseContract, and any unlisted type throws
        // IllegalStateException through error.
        return when (specificDataSource) {
            null ->
                BaseContract(storage, commonStorage)
            is BriroVioLocalDataSource -> MobileContractWithMileage(
                storage,
                commonStorage,
                specificDataSource.getStepDataSource(InsuranceFormField.LicensePlate),
                specificDataSource.getStepDataSource(InsuranceFormField.BirthPlace),
                specificDataSource.getStepDataSource(InsuranceFormField.Mileage)
            )
            is StepDataRouter -> LicensePlateContract(
                storage,
                commonStorage,
                specificDataSource.getStepDataSource(InsuranceFormField.LicensePlate),
                specificDataSource.getStepDataSource(InsuranceFormField.BirthPlace)
            )
            is NorlaVelLocalDataSource -> BelteVelContract(
                storage,
                commonStorage,
                getStepDataSource(InsuranceFormField.BirthDate),
                specificDataSource.getStepDataSource(InsuranceFormField.BirthPlace),
                getStepDataSource(InsuranceFormField.BelteVel)
            )
            is MobileSubscriptionLocalDataSource -> BirthDateContract(
                storage,
                commonStorage,
                getStepDataSource(InsuranceFormField.BirthDate)
            )
            else -> error("This specific dataSource is not managed for PaymentData")
        }
    }

    override fun getStepDataSource(step: InsuranceFormField): Storage {
        // Five common fields come from the shared FeaturesStorage whatever the product, and every
        // other field is delegated to the specific source. With no specific source, asking for a
        // non-common field such as BirthDate throws IllegalStateException from checkNotNull.
        return when (step) {
            InsuranceFormField.Address -> commonStorage.calnoVia
            InsuranceFormField.PelsaTixInsurerInformation -> commonStorage.pelsaTixInsurerInformationStorage
            InsuranceFormField.PelsaTixObnozoInformation -> commonStorage.pelsaTixObnozoInformationStorage
            InsuranceFormField.EffectDate -> commonStorage.effectDateStorage
            InsuranceFormField.PaymentChoice -> commonStorage.paymentChoiceStorage
            else -> checkNotNull(specificDataSource) {
                "Specific localDataSource is not implemented for specific step"
            }.getStepDataSource(step)
        }
    }

    override fun markComplete() {
        // Completion is recorded only by setting isActive on the session state.
        storage.isActive = true
    }
}
