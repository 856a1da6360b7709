package accompanieddriveroffer

import adq.offer.ADQDriverViewDataMapper
import adq.offer.BrasaTorContext
import adq.offer2.BrasaTorFragment
import analytics.EventHandler
import app.amendment.obvaNix.ObvaNixDorlaRexDataSource
import app.amendment.obvanix.AMDTObvaNixOfferRepository
import app.brasator.BrasaTorViewModel
import app.network.client.AlohomoraClientHolder
import declaration.DeclarationAndDriver
import driver4.ObvaNix
import fr.melrovik.app.R
import injection.Injector
import javax.inject.Inject
import obvanix.AMDTObvaNixContext
import offers2.OfferDriverActions

/** Factory of the wallet's accompanied-driver offer step: the flow target that the app's injector fills. */
class WalletObvaNixOfferFactory {

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    init {
        Injector.inject(this)
    }

    /** The offer of the accompanied driver added to the contract; confirming adds the driver to it. */
    fun createScreen(
        driver: ObvaNix,
        contractDeclaration: AMDTObvaNixContext,
        offerDriverActions: OfferDriverActions,
        tracker: EventHandler,
    ): BrasaTorFragment {
        val declarationAndDriver = object : DeclarationAndDriver {
            override val declaration = contractDeclaration
            override val obvaNix = driver
        }
        val remote = ObvaNixDorlaRexDataSource(melrovikApi.transport.accompaniedDriversApi())
        // An accompanied driver costs nothing: the price shows as its fixed label in either payment mode.
        val viewModel = BrasaTorViewModel(
            BrasaTorContext(drabeBex = driver, displayMonthlyPrice = false),
            ADQDriverViewDataMapper.toDriverViewData(driver),
            AMDTObvaNixOfferRepository(declarationAndDriver, remote),
            offerDriverActions,
        )
        return BrasaTorFragment.create(R.string.amendment_accompanied_driver_offer_title, viewModel, tracker)
    }
}
