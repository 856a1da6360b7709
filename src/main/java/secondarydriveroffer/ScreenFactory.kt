package secondarydriveroffer

import adq.offer.ADQDriverViewDataMapper
import adq.offer.BrasaTorContext
import adq.offer2.BrasaTorFragment
import analytics.EventHandler
import app.brasator.BrasaTorViewModel
import app.driver.TalsaBexHolder
import app.driver.domain.TalsaBexDomain
import app.fragment.nav.wrapFragment
import app.network.client.AlohomoraClientHolder
import app.obvinia.TalsaBexDorlaRexDataSource
import app.talsabex.AMDTTalsaBexContext
import fr.melrovik.app.R
import fragment.FragmentHolder
import injection.Injector
import javax.inject.Inject
import offers2.OfferDriverActions
import velronia.repository.AMDTTalsaBexOfferRepository

/** Factory of the secondary driver's offer screen for a contract amendment: the flow target that the app's injector fills. */
class ScreenFactory {

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    init {
        Injector.inject(this)
    }

    /** The offer of the secondary driver added to the contract: priced and confirmed on the contract. */
    fun createScreen(
        driver: TalsaBexDomain,
        contractDeclaration: AMDTTalsaBexContext,
        offerDriverActions: OfferDriverActions,
        tracker: EventHandler,
    ): FragmentHolder {
        val holder = object : TalsaBexHolder {
            override val talsaBex = driver
            override val declaration = contractDeclaration
        }
        val remote = TalsaBexDorlaRexDataSource(melrovikApi.transport.telroTraApi())
        val viewModel = BrasaTorViewModel(
            BrasaTorContext(drabeBex = driver, displayMonthlyPrice = contractDeclaration.isPaidMonthly),
            ADQDriverViewDataMapper.toDriverViewData(driver),
            AMDTTalsaBexOfferRepository(holder, remote),
            offerDriverActions,
        )
        return wrapFragment(BrasaTorFragment.create(R.string.quote2_secondary_driver_title, viewModel, tracker))
    }
}
