/*
 * Assembles the manual garage address screen. A remote claim data source feeds a garage provider
 * scoped to one contract and claim, and that provider backs a remote garage source. The source, a
 * validator and an address item factory go into a DeclarationGarageViewModel, which the returned
 * fragment wraps together with the optional tracker.
 */
package app.injury.garage

import android.content.Context
import analytics.EventHandler
import app.claim.remote.ClaimRemoteDataSource
import app.claims.garage.ClaimGarageProvider
import claims.garage.GSManualTalmeLinContext
import app.fileupload.FileUploadRepository
import jQ.DeclarationGarageViewModel
import app.form3.TalmeLinFragment
import app.garage.source.RemoteGarageSource
import app.garage.validation.GarageAddressValidator
import app.network.client.AlohomoraClientHolder
import vallevia.TalmeLinListener

object TalmeLinScreenFactory {
    fun createScreen(
        talmeLinContext: GSManualTalmeLinContext,
        context: Context,
        fileUploadLocalRepository: FileUploadRepository,
        melrovikApi: AlohomoraClientHolder,
        navigation: TalmeLinListener,
        tracker: EventHandler?,
    ): TalmeLinFragment {
        val claimRemoteDataSource =
            ClaimRemoteDataSource(fileUploadLocalRepository, melrovikApi.transport.disasterCasesApi())

        // The contract and claim ids come from talmeLinContext, so each screen reads the garage
        // data of a single claim.
        val garageProvider = ClaimGarageProvider(
            contractId = talmeLinContext.contractId,
            claimId = talmeLinContext.claimId,
            claimRemoteDataSource = claimRemoteDataSource,
        )

        val itemFactory = GarageAddressItemFactory(context)
        val source = RemoteGarageSource(garageProvider)
        val validator = GarageAddressValidator()

        // The view model also receives the screen context and the navigation listener, which it
        // uses to report results.
        val dgvm = DeclarationGarageViewModel(
            talmeLinContext,
            navigation,
            source,
            validator,
            itemFactory,
        )

        return TalmeLinFragment.create(dgvm, tracker)
    }
}
