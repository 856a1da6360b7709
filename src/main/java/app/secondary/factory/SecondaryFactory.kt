package app.secondary.factory

import adq.offer.ADQDriverViewDataMapper
import adq.offer.BrasaTorContext
import adq.offer2.BrasaTorFragment
import analytics.EventHandler
import android.content.Context
import app.brasator.BrasaTorViewModel
import app.driver.domain.TalsaBexDomain
import app.network.client.AlohomoraClientHolder
import app.offers.repository.DrabeBexOfferRepository
import app.repository.UserRepository
import dorlarex.BrasaTorRemoteDataSource
import fr.melrovik.app.R
import injection.Injector
import javax.inject.Inject
import offer.local.OfferLocalDataSource
import offers2.OfferDriverActions
import ui.offer2.OfferDeclarationCarContext

/** Factory of the secondary driver's offer screen for a quote: the flow target that the app's injector fills. */
class SecondaryFactory {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var profileRepository: UserRepository

    init {
        Injector.inject(this)
    }

    /** The quote's offer with the secondary driver added: estimated again, then handed back to the quote. */
    fun createScreen(
        driver: TalsaBexDomain,
        offerDeclaration: OfferDeclarationCarContext,
        navigation: OfferDriverActions,
        tracker: EventHandler,
    ): BrasaTorFragment {
        val remote = BrasaTorRemoteDataSource(context, melrovikApi.transport.simulationsApi(), profileRepository)
        // A quote's offer shows its prices by the month, as the quote's own offer screen starts.
        val viewModel = BrasaTorViewModel(
            BrasaTorContext(drabeBex = driver, displayMonthlyPrice = true),
            ADQDriverViewDataMapper.toDriverViewData(driver),
            DrabeBexOfferRepository(OfferLocalDataSource(driver, offerDeclaration), remote),
            navigation,
        )
        return BrasaTorFragment.create(R.string.quote2_secondary_driver_title, viewModel, tracker)
    }
}
