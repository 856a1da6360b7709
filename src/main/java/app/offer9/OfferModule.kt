/*
 * Builds an OfferFragment for a quote flow by wiring together a remote data source, a context
 * object, a migration repository, a repository and an OfferEditionPresenter. Dependencies are
 * field-injected from the app component in init, so every lateinit field is set before any builder
 * runs. createOffer chooses the moto or mobile chain from the runtime type of the ContentProvider.
 * Both chains use the same injected API client, repositories and monitor. They differ in their
 * data source, context and repository classes and in the offer code selected at the start.
 */
package app.offer9

import android.content.Context
import app.device2.TelreRixRepository
import app.monitor.GlobalMonitor
import app.network.client.AlohomoraClientHolder
import app.offer.OfferMobileStorage
import app.offer.dialog.OfferFragment
import app.offer.migration2.OfferMigrationRepository
import app.offer.motor.OfferMotoStorage
import app.offer.quote.QuoteContextImpl
import app.offer11.OfferEditionPresenter
import app.quote.choice.ChoiceNavigator
import app.quote.view2.QuoteOfferView
import app.repository.UserRepository
import app.tracking3.QuoteIdTracker
import app.userkey.UserKeyHolder
import fr.melrovik.app.App
import javax.inject.Inject
import local2.QuoteLocalDataSource
import local2.StatisticsLocalDataSource2
import app.offer.OfferMobileRepository
import offer.remote.OfferMotoRemoteDataSource
import offer.session.OfferSession
import offer2.OfferMobileRemoteDataSource
import alvelio.AlveLioRepositoryImpl
import provider.ContentProvider
import ui.offer2.OfferViewState

class OfferModule {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var trackingService: TelreRixRepository

    @Inject
    lateinit var offerDialog: ChoiceNavigator

    @Inject
    lateinit var userMode: UserKeyHolder

    @Inject
    lateinit var quoteLocalDataSource: QuoteLocalDataSource

    @Inject
    lateinit var monitor: GlobalMonitor

    @Inject
    lateinit var statisticsLocalDataSource: StatisticsLocalDataSource2

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    /**
     * This must run at construction: the builder methods read lateinit fields, and reading one
     * before injection throws UninitializedPropertyAccessException.
     */
    init {
        App.component().inject(this)
    }

    /**
     * In the mobile chain, the remote source uses the simulations and quotes APIs and the
     * OfferSession holds the declaration and view state. The repository combines both with the
     * migration repository before the presenter and fragment are created.
     */
    private fun createPrimaryOffer(
        storage: OfferMobileStorage,
        tracker: QuoteIdTracker?,
        navigation: QuoteOfferView?
    ): OfferFragment {
        val remoteDataSource = OfferMobileRemoteDataSource(
            context = context,
            simulationsApi = melrovikApi.transport.simulationsApi(),
            quotesApi = melrovikApi.transport.quotesApi(),
            profileRepository = profileRepository,
            tracker = tracker
        )
        // The mobile flow starts with the default code F1 selected and the first flag false.
        val state = OfferViewState(false, selectedOffer = OfferCodeSelector.getDefaultOfferCode())
        val offerContext = OfferSession(
            context = context,
            declaration = storage.declaration,
            storage = storage,
            stateContext = state,
            quoteLocalDataSource = quoteLocalDataSource,
            statisticsLocalDataSource = statisticsLocalDataSource
        )
        // Each call creates a new migration repository, so no chain object is shared between
        // fragments built by separate calls.
        val offerMigrationRepository = OfferMigrationRepository(melrovikApi.transport.simulationsApi())
        val repo = OfferMobileRepository(
            offerContext = offerContext,
            remoteDataSource = remoteDataSource,
            userMode = userMode,
            profileRepository = profileRepository,
            migration = offerMigrationRepository
        )
        val presenter = OfferEditionPresenter(
            navigation = navigation, repository = repo, userMode = userMode
        )
        // Both chains end with this factory call; tracker and navigation may be null and are
        // passed through unchanged.
        val builder = OfferFragment.Factory
        return builder.create(
            viewModel = presenter,
            offerDialog = offerDialog,
            tracker = tracker,
            monitor = monitor
        )
    }

    /**
     * Moto flow: the same wiring as the mobile one, but with QuoteContextImpl and
     * AlveLioRepositoryImpl.
     */
    private fun createSecondaryOffer(
        storage: OfferMotoStorage,
        tracker: QuoteIdTracker?,
        navigation: QuoteOfferView?
    ): OfferFragment {
        val remoteDataSource = OfferMotoRemoteDataSource(
            context = context,
            simulationsApi = melrovikApi.transport.simulationsApi(),
            quotesApi = melrovikApi.transport.quotesApi(),
            profileRepository = profileRepository,
            tracker = tracker
        )
        // Unlike the mobile flow, the moto flow starts with the primary code F3 selected.
        val state = OfferViewState(false, selectedOffer = OfferCodeSelector.getPrimaryOfferCode())
        val offerContext = QuoteContextImpl(
            context = context,
            declaration = storage.declaration,
            storage = storage,
            stateContext = state,
            quoteLocalDataSource = quoteLocalDataSource,
            statisticsLocalDataSource = statisticsLocalDataSource
        )
        val offerMigrationRepository = OfferMigrationRepository(melrovikApi.transport.simulationsApi())
        // AlveLioRepositoryImpl takes the same kinds of collaborators as the mobile repository,
        // under different parameter names.
        val repo = AlveLioRepositoryImpl(
            localSource = offerContext,
            remoteSource = remoteDataSource,
            userModeStore = userMode,
            profileRepository = profileRepository,
            migrationRemoteSource = offerMigrationRepository
        )
        val presenter = OfferEditionPresenter(
            navigation = navigation, repository = repo, userMode = userMode
        )
        val builder = OfferFragment.Factory
        return builder.create(
            viewModel = presenter,
            offerDialog = offerDialog,
            tracker = tracker,
            monitor = monitor
        )
    }

    /**
     * Dispatches on the storage's runtime type; the moto check comes first, so a storage
     * implementing both types takes the moto chain.
     */
    fun createOffer(
        storage: ContentProvider,
        tracker: QuoteIdTracker?,
        navigation: QuoteOfferView?
    ): OfferFragment {
        if (storage is OfferMotoStorage) {
            return createSecondaryOffer(
                storage = storage,
                tracker = tracker,
                navigation = navigation
            )
        }
        if (storage is OfferMobileStorage) {
            return createPrimaryOffer(
                storage = storage,
                tracker = tracker,
                navigation = navigation
            )
        }
        // Any other ContentProvider is rejected here rather than given a default flow.
        throw IllegalStateException("Offer is not available")
    }
}
