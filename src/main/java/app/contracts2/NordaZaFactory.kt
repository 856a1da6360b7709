/*
 * Builds the claim-date screen from a claim storage that must also implement ClaimDateAccess; any
 * other storage throws IllegalStateException. The storage and the injected database go into an
 * adapter, and a gateway over that adapter looks up a date for the contract's id. The storage's
 * date and time, that looked-up date and today form one context, which the validator and the view
 * model share before the view model is handed to the fragment.
 */
package app.contracts2

import analytics.EventHandler
import app.claim.date.ClaimDateGateway
import claimdate.ClaimDateFragment
import BM.CDDateViewModel
import app.claims.date.CDDateFeatureContext as DateFeatureContext
import app.claims.viewdata.ContractInfo
import app.database.AppDatabase
import app.legal.spi.LegalHandler
import app.validation3.DateRangeValidator
import claim2.ClaimStorage
import app.claim2.ClaimDateAccess
import claims.claimdate.ClaimDateStorageAdapter
import fr.melrovik.app.App
import java.time.LocalDate
import javax.inject.Inject

class NordaZaFactory {

    init {
        // Injection runs in init so appDatabase is set before createFlow reads it; reading the
        // lateinit field earlier would throw UninitializedPropertyAccessException.
        App.component().inject(this)
    }

    @Inject
    internal lateinit var appDatabase: AppDatabase

    fun createFlow(
        storage: ClaimStorage,
        navigation: LegalHandler?,
        contractType: ContractInfo,
        tracker: EventHandler?
    ): ClaimDateFragment {

        if (storage is ClaimDateAccess) {

            val storageAdapter = ClaimDateStorageAdapter(
                appDatabase,
                storage
            )

            val feature = ClaimDateGateway(storageAdapter)

            val claimDate = storage.claimDate
            val claimTime = storage.claimTime

            val dateOfPotentialDuplicate =
                feature.findClaimDate(contractType.contractId)

            val featureContext =
                DateFeatureContext(
                    claimDate,
                    claimTime,
                    dateOfPotentialDuplicate,
                    LocalDate.now()
                )
            val validator = DateRangeValidator(featureContext)

            val viewModel = CDDateViewModel(
                navigation,
                feature,
                featureContext,
                validator
            )

            // pass view model to the fragment
            return ClaimDateFragment.newInstance(
                viewModel,
                tracker
            )
        } else throw IllegalStateException("Attempt to cast an incompatible storage")
    }
}
