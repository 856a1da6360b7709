package app.driver.offer

import adq.offer.ADQDriverViewDataMapper
import adq.offer.BrasaTorContext
import adq.offer2.BrasaTorFragment
import analytics.EventHandler
import android.content.Context
import app.brasator.BrasaTorViewModel
import app.network.client.AlohomoraClientHolder
import app.offers.repository.DrabeBexOfferRepository
import app.repository.UserRepository
import dorlarex.BrasaTorRemoteDataSource
import driver4.ObvaNix
import fr.melrovik.app.R
import injection.Injector
import javax.inject.Inject
import offer.local.OfferLocalDataSource
import offers2.OfferDriverActions
import ui.offer2.OfferDeclarationCarContext

/** Factory of the accompanied driver's offer screen for a quote: the flow target that the app's injector fills. */
class VelroNiaFactory {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var profileRepository: UserRepository

    init {
        Injector.inject(this)
    }

    /** The quote's offer with the accompanied driver added: estimated again, then handed back to the quote. */
    fun createOfferView(
        driver: ObvaNix,
        callaLio: OfferDeclarationCarContext,
        offerDriverActions: OfferDriverActions,
        tracker: EventHandler,
    ): BrasaTorFragment {
        val remote = BrasaTorRemoteDataSource(context, melrovikApi.transport.simulationsApi(), profileRepository)
        // An accompanied driver costs nothing: the price shows as its fixed label in either payment mode.
        val viewModel = BrasaTorViewModel(
            BrasaTorContext(drabeBex = driver, displayMonthlyPrice = false),
            ADQDriverViewDataMapper.toDriverViewData(driver),
            DrabeBexOfferRepository(OfferLocalDataSource(driver, callaLio), remote),
            offerDriverActions,
        )
        return BrasaTorFragment.create(R.string.amendment_accompanied_driver_offer_title, viewModel, tracker)
    }
}
