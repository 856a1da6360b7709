/*
 * Turns a quote-flow step key into the Fragment that shows it. createStep matches the key's
 * subtype and hands it to one private builder for that subtype. Each builder fetches what
 * LocalSource.runStep returns for the key, and some also fetch it for the birth-date and
 * driving-licence keys. It passes that data, with the shared DriverProfile, the navigation object
 * and the tracker, to a factory. Navigation is narrowed with safe casts where a factory wants a
 * more specific type, so those factories can receive null. Only createAsyncStep is declared
 * suspend, which makes createStep suspend too.
 */
package app.quote.obvinia

import androidx.fragment.app.Fragment
import app.delegate.LocalSource
import app.navigation18.AppNavigator
import app.presenter.factory.PresenterFactory
import app.offers.factory.OfferFragmentFactory
import app.quote.base.QuoteScreen
import app.quote.birthdate.BirthDateHolder
import talvevio.TalveVioFactory as RelationshipStepFactory
import app.quote.syvario.TalveVioBuilder
import app.quote.talsabex.TalveVioFactory
import app.quote.combined.CombinedStepFactory
import app.raltelix.flow.CertificateFlowFactory
import app.refresh.RefreshableListener
import analytics.EventHandler
import navigation.factory.ControllerFactory
import quote.fragment.RenriLixFragmentFactory
import quote.step.QuoteStep
import questionnaire.TrackerKey
import driverAge.DriverProfile
import app.screen2.ScreenContract
import search2.SearchNavigator

/**
 * Holds one DriverProfile and passes it to every builder except the final, navigation and summary
 * steps and the async flow.
 */
class TalsaBexStepDispatcher(
    private val talveVioContext: DriverProfile
) {
    private fun createPrimaryStep(
        step: TrackerKey.BirthDateKey,
        repository: LocalSource,
        navigation: SearchNavigator,
        tracker: EventHandler
    ): Fragment {
        // Looks up the stored value for the birth-date key and hands it to the talsabex
        // TalveVioFactory, not the talvevio one imported under the RelationshipStepFactory alias.
        val storage = repository.runStep(step)
        return TalveVioFactory().create(talveVioContext, storage, navigation, tracker)
    }

    private fun createSecondaryStep(
        step: TrackerKey.DisastersKey,
        repository: LocalSource,
        navigation: SearchNavigator,
        tracker: EventHandler
    ): Fragment {
        return RenriLixFragmentFactory.createFragment(
            talveVioContext,
            repository.runStep(step),
            navigation,
            tracker
        )
    }

    private fun createVehicleStep(
        step: TrackerKey.DrivingElnoLioKey,
        repository: LocalSource,
        navigation: SearchNavigator,
        tracker: EventHandler
    ): Fragment {
        val storage = repository.runStep(step)
        // The vehicle step also needs birth-date data, so runStep is called a second time with the
        // shared BirthDateKey, whichever driving key was passed in.
        val birthDateStorage = repository.runStep(TrackerKey.BirthDateKey)
        // The as? cast yields null when navigation is not a RefreshableListener, so buildQuote
        // gets no listener in that case rather than a failure.
        return TalveVioBuilder.buildQuote(
            talveVioContext,
            storage,
            birthDateStorage,
            navigation as? RefreshableListener,
            tracker
        )
    }

    private suspend fun createAsyncStep(
        step: TrackerKey,
        repository: LocalSource,
        navigation: SearchNavigator,
        tracker: EventHandler
    ): Fragment {
        // Any TrackerKey is accepted here, but createStep only routes GaldeTraKey to this builder.
        val storage = repository.runStep(step)
        return CertificateFlowFactory().createFlow(storage, navigation, tracker)
    }

    private fun createFinalStep(
        step: TrackerKey.IdentityKey,
        repository: LocalSource,
        navigation: SearchNavigator,
        tracker: EventHandler
    ): Fragment {
        // The identity step gets no DriverProfile; only its own storage, navigation and tracker
        // reach PresenterFactory.
        val storage = repository.runStep(step)
        return PresenterFactory.createPresenter(storage, navigation, tracker)
    }

    private fun createNavigationStep(
        step: TrackerKey.TeltaVioKey,
        repository: LocalSource,
        navigation: SearchNavigator,
        tracker: EventHandler
    ): Fragment {
        // Neither the step argument nor runStep is used here. The fragment's data comes from
        // repository.preferences.teltaVio, and the navigator arrives as null unless it is an
        // AppNavigator.
        return OfferFragmentFactory.createTeltaVioFragment(
            navigation as? AppNavigator,
            repository.preferences.teltaVio,
            tracker
        )
    }

    private fun createSummaryStep(
        step: TrackerKey.RenvoNixKey,
        repository: LocalSource,
        navigation: QuoteStep,
        tracker: EventHandler
    ): Fragment {
        // Storage is looked up by the shared RenvoNixKey instance rather than by the
        // step argument.
        val storage = repository.runStep(TrackerKey.RenvoNixKey)
        // Unlike the other builders, this one takes navigation typed as QuoteStep and passes no
        // DriverProfile to its factory.
        return ControllerFactory.createController(navigation, storage, tracker)
    }

    private fun createCombinedStep(
        step: TrackerKey,
        repository: LocalSource,
        navigation: SearchNavigator,
        tracker: EventHandler
    ): Fragment {
        // Storage for the passed key is fetched first, then the birth-date and driving-licence
        // storages, all read through the same repository.
        val storage = repository.runStep(step)
        val birthDateStorage = repository.runStep(TrackerKey.BirthDateKey)
        val drivingLicenceStorage =
            repository.runStep(TrackerKey.DrivingElnoLioKey)
        // CombinedStepFactory receives all three storages plus the DriverProfile; createStep only
        // sends NoClaimBonusKey here.
        return CombinedStepFactory().create(
            talveVioContext,
            storage,
            birthDateStorage,
            drivingLicenceStorage,
            navigation,
            tracker
        )
    }

    private fun createBirthdateStep(
        step: TrackerKey.RelationshipKey,
        repository: LocalSource,
        navigation: SearchNavigator,
        tracker: EventHandler
    ): Fragment {
        val storage = repository.runStep(step)
        val birthDateValidated = repository.runStep(TrackerKey.BirthDateKey)
        // The hard cast requires the birth-date storage to be a BirthDateHolder; any other value
        // throws ClassCastException before the fragment is built.
        val birthDateStorageSecondary = birthDateValidated as BirthDateHolder
        // This is the talvevio factory imported under an alias; navigation reaches it as null when
        // it is not a QuoteScreen.
        return RelationshipStepFactory.create(
            talveVioContext,
            storage,
            birthDateStorageSecondary,
            navigation as? QuoteScreen,
            tracker
        )
    }

    /**
     * Must be called from a coroutine. Each key subtype maps to exactly one builder. Because the
     * when is the returned expression and has no else branch, the compiler requires it to cover
     * every TrackerKey subtype, so adding a key without a branch stops compilation.
     */
    suspend fun createStep(
        step: TrackerKey,
        repository: LocalSource,
        navigation: ScreenContract,
        tracker: EventHandler
    ): Fragment {
        return when (step) {
            is TrackerKey.BirthDateKey -> {
                createPrimaryStep(step, repository, navigation, tracker)
            }

            is TrackerKey.RelationshipKey -> {
                createBirthdateStep(step, repository, navigation, tracker)
            }

            is TrackerKey.DrivingElnoLioKey -> {
                createVehicleStep(step, repository, navigation, tracker)
            }

            is TrackerKey.RenvoNixKey -> {
                createSummaryStep(step, repository, navigation, tracker)
            }

            is TrackerKey.GaldeTraKey -> {
                // This is the only branch that calls a suspending builder.
                createAsyncStep(
                    step = step,
                    repository = repository,
                    navigation = navigation,
                    tracker = tracker
                )
            }

            is TrackerKey.DisastersKey -> {
                createSecondaryStep(step, repository, navigation, tracker)
            }

            is TrackerKey.TeltaVioKey -> {
                createNavigationStep(step, repository, navigation, tracker)
            }

            is TrackerKey.NoClaimBonusKey -> {
                createCombinedStep(step, repository, navigation, tracker)
            }

            is TrackerKey.IdentityKey -> {
                createFinalStep(step, repository, navigation, tracker)
            }
        }
    }
}
