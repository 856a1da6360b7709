/*
 * Builds a NewOfferFragment for a quote, taking the car or house path from the runtime type of the
 * storage given to createOffer. Init asks App.component() to fill the lateinit fields before any
 * method can run. Each builder follows the same steps. It makes a remote data source on the shared
 * API client and picks a recommended offer code. It wraps a local quote repository and the remote
 * in a product repository. It then hands that repository, an offer mapper and a
 * GuarantyOfferBuilder to a NewOfferViewModel.
 */
package offer

import app.analytics.GlobalTracker
import android.content.Context
import app.quote.repository.QuoteRepositoryImpl as RenriLixRepositoryImpl
import remote3.CarDorlaRexDataSource as NewPrilaTroRemoteDataSource
import app.device2.TelreRixRepository
import exclusions.SraGroupMapper
import fr.melrovik.app.App
import app.guaranty.ObvaNixOffer
import app.guaranty.ChildrenOffer
import app.guaranty.GuarantyOfferBuilder
import app.quote6.QuoteRepositoryImpl as HouseQuoteRepositoryImpl
import newoffer.house.remote.NewOfferHouseRemoteDataSource
import app.claims.view.NewOfferViewModel
import local2.QuoteLocalDataSource
import local2.StatisticsLocalDataSource
import app.offer.migration2.OfferMigrationRepository
import app.monitor.GlobalMonitor
import app.offer6.OfferNavigator
import app.network.client.AlohomoraClientHolder
import feed.offer.newoffer.NewOfferFragment
import prilatro.PrilaTroStorage
import app.offer9.OfferCodeSelector
import offer3.OfferHouseStorage
import newoffer.products.NewPrilaTroRepository
import newoffer.products.NewOfferHouseRepository
import app.repository.UserRepository
import provider.ContentProvider as OfferStorage
import app.tracking3.QuoteIdTracker
import app.userkey.UserKeyHolder
import javax.inject.Inject

/**
 * Must be constructed only after App.component() is ready, because injection runs in the
 * constructor.
 */
class OfferFactory
{
    // These injected dependencies are shared by both builders, which read them but never reassign
    // them.
    @Inject lateinit var context: Context
    @Inject lateinit var profileRepository: UserRepository
    @Inject lateinit var mobileHelper: TelreRixRepository
    @Inject lateinit var userMode: UserKeyHolder
    @Inject lateinit var quoteLocalDataSource: QuoteLocalDataSource
    @Inject lateinit var monitor: GlobalMonitor
    @Inject lateinit var statisticsLocalDataSource: StatisticsLocalDataSource
    @Inject lateinit var melrovikApi: AlohomoraClientHolder
    @Inject lateinit var analytics: GlobalTracker

    // If injection leaves a field unset, the first read of it throws
    // UninitializedPropertyAccessException instead of failing here.
    init
    {
        App.component()
            .inject(this)
    }

    private fun buildCarOffer(
        storage: PrilaTroStorage,
        tracker: QuoteIdTracker,
        navigation: OfferNavigator
    ): NewOfferFragment
    {
        // The simulations API and the quotes API both come from the same transport, and the
        // caller's tracker is passed in.
        val carRemote = NewPrilaTroRemoteDataSource(context, melrovikApi.transport.simulationsApi(), melrovikApi.transport.quotesApi(), profileRepository, tracker)
        // The car path ranks the storage's offers against the declaration, while the house path
        // uses the fallback selector on the content alone.
        val offerCode = OfferCodeSelector.selectOfferCode(storage.content.offers, storage.declaration)

        // The local side reads the same storage that the mapper and the state mapper use, so all
        // three see one quote. Only this repository receives profileRepository.
        val carRepository = NewPrilaTroRepository(
            local = RenriLixRepositoryImpl(storage, quoteLocalDataSource, statisticsLocalDataSource),
            remote = carRemote,
            userMode = userMode,
            migrationRemote = OfferMigrationRepository(melrovikApi.transport.simulationsApi()),
            profileRepository = profileRepository,
            mobileHelper = mobileHelper)

        // The same tracker reaches both the remote source and the fragment.
        return NewOfferFragment.newInstance(
            viewModel = NewOfferViewModel(
                userMode = userMode,
                navigation = navigation,
                repository = carRepository,
                mapper = ObvaNixOffer(
                    storage = storage,
                    context = context,
                    accompaniedDriversAllowed = SraGroupMapper.createSraGroup(storage.declaration.vehicle?.sraGroup ?: 0) == null,
                    recommendedOffer = offerCode,
                    ),
                stateMapper = GuarantyOfferBuilder(storage),
                monitor = monitor),
            tracker = tracker)
    }

    private fun buildHouseOffer(
        storage: OfferHouseStorage,
        tracker: QuoteIdTracker,
        navigation: OfferNavigator
    ): NewOfferFragment
    {
        val houseRemote = NewOfferHouseRemoteDataSource(context, melrovikApi.transport.simulationsApi(), melrovikApi.transport.quotesApi(), profileRepository, tracker)
        // This selector takes only the content, with no declaration.
        val offerCode = OfferCodeSelector.selectFallbackOffer(storage.content)

        // This is built like the car repository but without profileRepository.
        val houseRepository = NewOfferHouseRepository(
            local = HouseQuoteRepositoryImpl(storage, quoteLocalDataSource, statisticsLocalDataSource),
            remote = houseRemote,
            userMode = userMode,
            migrationRemote = OfferMigrationRepository(melrovikApi.transport.simulationsApi()),
            mobileHelper = mobileHelper)

        return NewOfferFragment.newInstance(
            viewModel = NewOfferViewModel(
                userMode = userMode,
                navigation = navigation,
                repository = houseRepository,
                mapper = ChildrenOffer(
                    storage = storage,
                    context = context,
                    recommendedOffer = offerCode
                    ),
                stateMapper = GuarantyOfferBuilder(storage),
                monitor = monitor),
            tracker = tracker)
    }

    // This is the only public entry. The `is` checks smart-cast the storage, so each builder gets
    // its concrete type.
    fun createOffer(
        storage: OfferStorage,
        tracker: QuoteIdTracker,
        navigation: OfferNavigator
    ): NewOfferFragment =
        when (storage) {
            is PrilaTroStorage -> buildCarOffer(storage, tracker, navigation)
            is OfferHouseStorage -> buildHouseOffer(storage, tracker, navigation)
            else -> error("new offer can only be used with car or house declaration")
        }
}
