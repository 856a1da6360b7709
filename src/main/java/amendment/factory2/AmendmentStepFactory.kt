/*
 * Builds the fragment for one step of the amendment flow by switching on the tracked screen and
 * handing each step's factory what it needs. The one storages object is shared across steps: its
 * bank-detail form feeds the second and third screens, and its contract data feeds the first and
 * third. The third screen reads owner and IBAN from that form, so it must only be requested once
 * both are set.
 */
package amendment.factory2

import android.content.Context
import androidx.fragment.app.Fragment
import app.bankdetails.BankDetailsModule
import app.bankdetails3.SydeTecFactory
import app.database.AppDatabase
import app.network.client.AlohomoraClientHolder
import app.wallet.sydetec.SydeTecStorages
import sydeTec.SydeTecViewModel
import bankdetails.SydeTecContext
import bankdetails.TrackedScreen
import analytics.EventHandler
import syvefen.di.SyveFenFactory

object AmendmentStepFactory {
    fun createStepFragment(
        contractId: String,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
        step: TrackedScreen,
        storages: SydeTecStorages,
        navigation: SydeTecViewModel,
        tracker: EventHandler,
        context: Context,
    ): Fragment {
        return when (step) {
            TrackedScreen.ScreenTwo -> {
                BankDetailsModule.createViewModel(
                    storages.bankDetailForm,
                    navigation,
                    tracker,
                    context
                )
            }

            TrackedScreen.ScreenOne -> {
                SyveFenFactory.create(
                    context = context,
                    sourceContractId = contractId,
                    storage = storages.bankDetailsContracts,
                    appDatabase = appDatabase,
                    navigation = navigation,
                    tracker = tracker,
                )
            }

            TrackedScreen.ScreenThree -> {
                SydeTecFactory.createViewModel(
                    context = context,
                    sydeTecContext = SydeTecContext(
                        owner = storages.bankDetailForm.owner ?: error("Owner is null"),
                        iban = storages.bankDetailForm.iban ?: error("Iban is null"),
                        contractIds = storages.bankDetailsContracts.contractIds
                    ),
                    api = melrovikApi.transport.guaranteeApi,
                    appDatabase = appDatabase,
                    navigation = navigation,
                    tracker = tracker,
                )
            }
        }
    }
}
