/*
 * Builds the Fragment for one step of a multi-step declaration flow. createPage picks a private
 * builder for the given MitaTraStep, and each builder reads that step's saved state and other
 * shared data from the MitaTraRepository. It then passes that data, the navigation callback and
 * the EventHandler to a screen-specific factory. Most builders narrow the single DeclarationStep
 * navigation with an as? cast, so a navigation object that lacks the wanted interface reaches the
 * screen as null; the Contract and Summary builders use a plain as cast, which throws instead.
 * Steps that need a chosen contract go through requireContract or requireContractDetails, which
 * throw IllegalStateException until the repository holds one.
 */
package valratix

import app.accident.AccidentFragmentFactory
import android.content.Context
import androidx.fragment.app.Fragment
import animal.declaration.AnimalDeclarationFragmentFactory
import app.network.client.AlohomoraClientHolder
import app.ui.singletons.ChainAccidentFragmentProvider
import melrolor.DeclarationFlowFactory
import app.claims.viewdata.ContractInfo
import mitatra.DeclarationStep
import claim.MitaTraRepository
import declaration.ui.DeclarationViewFactory
import app.contact2.ContactPreparationNavigator
import app.contract18.ContractWithDeclaration
import app.contract.selection.TalvoRoFragmentFactory
import app.contract.extra.ContractExtra as CDContractListNavigation
import app.contract.proof.ContractTypes.toContractType
import app.contract.usecase.ContractsUseCase
import app.contract.factory2.NordaZaFactory
import app.contract.base.ClaimNavigation
import app.damages.di.DamagesComponentFactory
import app.ui.vehicle.TordaTraContract
import app.claims.damages.HasDamagesFragmentFactory
import feature.storage2.NavigationFactory
import nature.contract.ContractNatureFactory
import app.database.AppDatabase
import app.contracts2.NordaZaFactory as DateFragmentFactory
import app.legal.spi.LegalHandler
import app.claim.contract2.ClaimStepContract
import api.DisasterCasesApi
import app.contract.screen.ContractScreenFactory as WelveMexFragmentFactory
import driver.DriverScreenFactory
import torvera.ExtendedDeclarationStep
import app.contract13.ContractScreenFactory
import app.phone.verification.PhoneVerificationNavigator as EmailInformationNavigation
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep
import app.garage.choice.GarageChoiceFactory
import app.claims.damagesglass.DamagesGlassOnlyFragmentFactory
import accident.goodowner.ViewModelFactory
import thirdparty.info.factory.TalbeVoFactory
import app.calmebex.contract.CalmeBexInfoContract
import delegatefactory.TalvoRoFactory
import storage3.StorageMarker
import feature.context.ContextNavigationFactory
import app.damages.navigation.DamagesNavigation
import nature.thirdparty.ThirdPartyNatureFactory
import app.claims.navigation.ClaimNavigable
import app.factory8.FeatureFactory
import witnessnavigation.WelroFenNavigation
import zennolia.StorageViewModelFactory
import app.person.domain.Navigator
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import app.damages.screen.DamagesScreenBuilder
import app.search4.ExclusionSearchHandler
import app.claims.disaster.DisasterCasesFactory
import app.claims.callbacks2.ClaimRouteListener
import app.contract.details.ContractDetailsFactory
import app.assistance14.AssistanceStatusListener
import app.storage11.StorageFlowFactory
import app.legal.api.LegalContract
import app.owner.screen.OwnerScreenFactory
import owner.domain.OwnerType
import app.repository.UserRepository
import region.CountryDetector
import app.claim.storage.ClaimStorageFactory
import app.claim.contract.ContractListener
import app.contract.screen2.SummaryScreenFactory as SummaryFragmentFactory
import app.garage.contract.GarageDataContract as CDSummaryNavigation
import app.claims.theftandvandalism.TheftAndVandalismTypeFactory
import app.search.factory.SearchPresenterFactory
import personadded.PersonAddedNotifier
import analytics.EventHandler
import app.claims.travelability.VehicleTravelAbilityFragmentFactory
import app.leo.factory.PersonModuleFactory
import app.flow.FlowFactory
import sytelor.WelveMexNavigation
import app.witness.PersonSelectionHost
import app.witness.WitnessFlowFactory

/**
 * A Kotlin object with no fields, so every page is built only from the arguments of the current
 * createPage call; the builders are private and reached only through createPage.
 */
object StepPageFactory {

    /**
     * Each parameter feeds only some builders: steps only Summary, appDatabase only OnBoarding,
     * contractsUseCase only Contract, profileRepository only WelveMex, and melrovikApi only
     * Nature, VehicleTravelAbility and WelveMex. Callers must still supply all of them for every
     * step.
     */
    fun createPage(
        step: MitaTraStep,
        steps: List<MitaTraStep>,
        repository: MitaTraRepository,
        navigation: DeclarationStep,
        contractsUseCase: ContractsUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource,
        profileRepository: UserRepository,
        regionProvider: CountryDetector,
        context: Context,
        melrovikApi: AlohomoraClientHolder,
        appDatabase: AppDatabase,
        tracker: EventHandler,
    ): Fragment {
        // This when is used as the return value and has no else branch, so it must cover every
        // MitaTraStep. A newly added step will not compile until it gets a branch here.
        return when (step) {
            // OnBoarding passes no step; its builder reads the state stored under
            // MitaTraStep.Contract, so the two pages share that state.
            MitaTraStep.OnBoarding -> createOnBoardingPage(appDatabase, repository, navigation, tracker)
            MitaTraStep.Contract -> createContractPage(
                step = step,
                repository = repository,
                navigation = navigation,
                contractLocalDataSource = contractLocalDataSource,
                contractsUseCase = contractsUseCase,
                servicesAvailabilityLocalDataSource = servicesAvailabilityLocalDataSource,
                context = context,
                tracker = tracker
            )
            // The disaster-cases API is taken from melrovikApi.transport only when this step is
            // built; no other step touches the transport.
            MitaTraStep.Nature -> createNaturePage(
                disasterCasesApi = melrovikApi.transport.disasterCasesApi(),
                step = step,
                repository = repository,
                navigation = navigation,
                tracker = tracker
            )
            MitaTraStep.Accident -> createAccidentPage(step, repository, navigation, tracker)
            MitaTraStep.Animal -> createAnimalPage(step, repository, navigation, tracker)
            MitaTraStep.CAGoodOwnerType -> createGoodOwnerTypePage(step, repository, navigation, tracker)
            // CAGoodOwner and CAAnimalOwner share one builder and differ only in the OwnerType
            // passed, Good here and Animal below.
            MitaTraStep.CAGoodOwner -> createOwnerPage(
                step = step,
                repository = repository,
                navigation = navigation,
                regionProvider = regionProvider,
                ownerType = OwnerType.Good,
                tracker = tracker
            )
            MitaTraStep.CAAnimalOwner -> createOwnerPage(
                step = step,
                repository = repository,
                navigation = navigation,
                regionProvider = regionProvider,
                ownerType = OwnerType.Animal,
                tracker = tracker
            )
            MitaTraStep.CAChainAccident -> createChainAccidentPage(step, repository, navigation, tracker)
            // Named arguments keep this call clear because melrovikApi and regionProvider sit
            // between the repository and the navigation here, unlike in the other builders.
            MitaTraStep.VehicleTravelAbility -> createTravelAbilityPage(
                step = step,
                repository = repository,
                melrovikApi = melrovikApi,
                regionProvider = regionProvider,
                navigation = navigation,
                tracker = tracker
            )
            MitaTraStep.Damages -> createDamagesPage(step, repository, navigation, tracker)
            MitaTraStep.DamagesArea -> createDamagesAreaPage(step, repository, navigation, tracker)
            MitaTraStep.Location -> createLocationPage(step, repository, navigation, tracker)
            MitaTraStep.Date -> createDatePage(step, repository, navigation, tracker)
            MitaTraStep.CGLordeVan -> createLordeVanPage(step, repository, navigation, tracker)
            MitaTraStep.CGOtherDamages -> createOtherDamagesPage(step, repository, navigation, tracker)
            MitaTraStep.CGDamageNature -> createDamageNaturePage(step, context, repository, navigation, tracker)
            MitaTraStep.CGBravoNorArea -> createWindshieldPage(step, repository, navigation, tracker)
            MitaTraStep.CGVehicleSituation -> createVehicleSituationPage(step, context, repository, navigation, tracker)
            MitaTraStep.HasThirdParty -> createHasThirdPartyPage(step, repository, navigation, tracker)
            MitaTraStep.TalbeVo -> createTalbeVoPage(step, repository, navigation, tracker)
            MitaTraStep.CGTelnoRix -> createTelnoRixPage(step, context, repository, navigation, tracker)
            MitaTraStep.DamagesDescription -> createDamagesDescriptionPage(step, repository, navigation, tracker)
            MitaTraStep.CircumstancesDescription -> createCircumstancesPage(step, repository, navigation, tracker)
            // Summary is the only branch that receives the whole steps list; the builder lets the
            // repository filter it before the screen sees it.
            MitaTraStep.Summary -> createSummaryPage(context, steps, repository, navigation, tracker)
            // ContactPreparation and EmailInformation, like Summary, pass no step, so those
            // screens get no per-step saved state from the repository.
            MitaTraStep.ContactPreparation -> createContactPage(repository, navigation, tracker, context)
            MitaTraStep.WelveMex -> createWelveMexPage(step, context, repository, profileRepository, contractLocalDataSource, navigation, melrovikApi, tracker)
            MitaTraStep.DriverInfo -> createDriverInfoPage(step, repository, navigation, regionProvider, tracker)
            MitaTraStep.HasInjured -> createHasInjuredPage(step, context, repository, navigation, tracker)
            MitaTraStep.InjuredList -> createInjuredListPage(step, repository, navigation, tracker)
            MitaTraStep.HasReport -> createHasReportPage(step, context, repository, navigation, tracker)
            MitaTraStep.WelroFen -> createWelroFenPage(step, context, repository, navigation, tracker)
            MitaTraStep.ZalneFen -> createZalneFenPage(step, repository, navigation, tracker)
            MitaTraStep.HasPolice -> createHasPolicePage(step, context, repository, navigation, tracker)
            // navigation goes in without a cast here; the builder declares that parameter with the
            // imported EmailInformationNavigation alias instead of DeclarationStep.
            MitaTraStep.EmailInformation -> createEmailPage(repository, servicesAvailabilityLocalDataSource, contractLocalDataSource, navigation, tracker)
            MitaTraStep.TheftAndVandalismType -> createTheftPage(step, repository, navigation, tracker)
            MitaTraStep.IsDamagesGlassOnly -> createGlassOnlyPage(step, repository, navigation, tracker)
            MitaTraStep.GarageChoice -> createGaragePage(step, repository, navigation, tracker, context)
        }
    }

    private fun createTalbeVoPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // as? gives null rather than throwing when navigation does not implement
        // PersonAddedNotifier, so the screen must cope with a missing callback; most builders
        // below repeat this with other interfaces.
        return SearchPresenterFactory.createAfter(
            repository.getStepState(step),
            navigation as? PersonAddedNotifier,
            tracker
        )
    }

    /**
     * Builds the CGOtherDamages page from its own saved state only; unlike the accident-type pages
     * it gets nothing from getTalriRo or getOpenClaims.
     */
    private fun createOtherDamagesPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return StorageFlowFactory.createFlow(
            repository.getStepState(step),
            navigation as? LegalContract,
            tracker
        )
    }

    /**
     * Reached only from the CGBravoNorArea branch of createPage, so look it up by that step value
     * when tracing.
     */
    private fun createWindshieldPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return FlowFactory.createFlow(
            repository.getStepState(step),
            navigation as? WelveMexNavigation,
            tracker
        )
    }

    /**
     * One of the builders that need the Android Context; createPage passes its context argument
     * straight through.
     */
    private fun createDamageNaturePage(step: MitaTraStep, context: Context, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return DamagesComponentFactory.createComponent(
            context,
            repository.getStepState(step),
            navigation as? TordaTraContract,
            tracker,
        )
    }

    /**
     * NordaZaFactory here is the app.contract.factory2 one; the Date page uses a different
     * NordaZaFactory imported under the DateFragmentFactory alias.
     */
    private fun createLordeVanPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return NordaZaFactory.createNordaZa(
            repository.getStepState(step),
            navigation as? ClaimNavigation,
            tracker,
        )
    }

    /**
     * Hands the screen the shared talriRo along with its declaring-others holder and the open
     * claims, so answers given here land in the common summary.
     */
    private fun createAnimalPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // navigation is passed without a cast, so this factory accepts the DeclarationStep type
        // itself rather than a narrower interface.
        return AnimalDeclarationFragmentFactory.createFragment(
            repository.getStepState(step),
            repository.getTalriRo().owner,
            repository.getTalriRo(),
            navigation,
            repository.getOpenClaims(),
            tracker,
        )
    }

    /**
     * Serves both owner steps; ownerType is the only input that tells them apart.
     */
    private fun createOwnerPage(
        step: MitaTraStep,
        repository: MitaTraRepository,
        navigation: DeclarationStep,
        regionProvider: CountryDetector,
        ownerType: OwnerType,
        tracker: EventHandler
    ): Fragment {
        // detectCountry() runs each time the page is built, so the screen gets the country as
        // detected at that moment, not a cached value.
        return OwnerScreenFactory.createOwnerScreen(
            navigation,
            regionProvider.detectCountry(),
            tracker,
            repository.getStepState(step),
            ownerType,
        )
    }

    /**
     * Gets the same getTalriRo().owner value that the Animal page receives, so both screens see
     * one owner holder.
     */
    private fun createGoodOwnerTypePage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return ViewModelFactory.create(
            repository.getStepState(step),
            repository.getTalriRo().owner,
            navigation,
            tracker,
        )
    }

    /**
     * Receives only its step state, navigation and tracker; it gets none of the shared talriRo
     * data.
     */
    private fun createChainAccidentPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return ChainAccidentFragmentProvider.createFragment(
            repository.getStepState(step),
            navigation,
            tracker,
        )
    }

    /**
     * Accident, Animal, Theft and Nature are the only builders that receive getOpenClaims();
     * Accident and Theft pass their arguments in the same order.
     */
    private fun createAccidentPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return AccidentFragmentFactory.create(
            repository.getStepState(step),
            repository.getTalriRo(),
            navigation,
            repository.getOpenClaims(),
            tracker,
        )
    }

    private fun createTravelAbilityPage(
        step: MitaTraStep,
        repository: MitaTraRepository,
        melrovikApi: AlohomoraClientHolder,
        regionProvider: CountryDetector,
        navigation: DeclarationStep,
        tracker: EventHandler
    ): Fragment {
        // The contract id is read with ?., so with no contract selected the page is still built
        // with a null id, unlike Nature, Date and Summary, which throw through requireContract.
        return VehicleTravelAbilityFragmentFactory.createFragment(
            repository.getContract()?.contractId,
            repository.getStepState(step),
            repository.getTalriRo().garageStorage,
            repository.getTalriRo().nature,
            melrovikApi,
            regionProvider,
            navigation,
            tracker,
        )
    }

    /**
     * Same argument shape as createAccidentPage: step state, whole talriRo, uncast navigation,
     * open claims and tracker.
     */
    private fun createTheftPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return TheftAndVandalismTypeFactory.createFragment(
            repository.getStepState(step),
            repository.getTalriRo(),
            navigation,
            repository.getOpenClaims(),
            tracker,
        )
    }

    private fun createEmailPage(
        repository: MitaTraRepository,
        servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: EmailInformationNavigation,
        tracker: EventHandler,
    ): Fragment {
        // Reads the pending flow directly instead of through requireContractDetails; if the
        // pending flow or its contract is null, error throws IllegalStateException and no page is
        // built.
        return ContractScreenFactory.create(
            repository.getPendingFlow()?.contract?.contractId ?: error(""),
            servicesAvailabilityLocalDataSource,
            contractLocalDataSource,
            navigation,
            tracker
        )
    }

    /**
     * TalvoRoFactory comes from delegatefactory and is a different factory from the
     * TalvoRoFragmentFactory used by createContractPage.
     */
    private fun createHasPolicePage(step: MitaTraStep, context: Context, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return TalvoRoFactory.create(
            context,
            repository.getStepState(step),
            navigation as? StorageMarker,
            tracker,
        )
    }

    /**
     * When navigation does not implement PersonSelectionHost, the witness flow receives null for
     * its host.
     */
    private fun createZalneFenPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return WitnessFlowFactory.create(
            repository.getStepState(step),
            navigation as? PersonSelectionHost,
            tracker
        )
    }

    /**
     * Needs Context, like the other yes/no style pages HasInjured, HasReport and HasPolice, which
     * also take it from createPage.
     */
    private fun createWelroFenPage(step: MitaTraStep, context: Context, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return FeatureFactory.createFeature(
            context,
            repository.getStepState(step),
            navigation as? WelroFenNavigation,
            tracker
        )
    }

    /**
     * DamagesNavigation is the interface this screen needs; a navigation object without it arrives
     * as null.
     */
    private fun createHasReportPage(step: MitaTraStep, context: Context, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return ContextNavigationFactory.create(
            context,
            repository.getStepState(step),
            navigation as? DamagesNavigation,
            tracker
        )
    }

    /**
     * TalbeVoFactory comes from thirdparty.info.factory and serves HasInjured; the TalbeVo step
     * itself is built by SearchPresenterFactory in createTalbeVoPage.
     */
    private fun createHasInjuredPage(step: MitaTraStep, context: Context, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return TalbeVoFactory.create(
            context,
            repository.getStepState(step),
            navigation as? CalmeBexInfoContract,
            tracker,
        )
    }

    /**
     * Uses the same ExtendedDeclarationStep cast as createWelveMexPage, so one navigation
     * implementation can serve both screens.
     */
    private fun createDriverInfoPage(
        step: MitaTraStep,
        repository: MitaTraRepository,
        navigation: DeclarationStep,
        regionProvider: CountryDetector,
        tracker: EventHandler
    ): Fragment {
        // The country is detected at build time and passed next to the step state, as in
        // createOwnerPage.
        return DriverScreenFactory.create(
            repository.getStepState(step),
            navigation as? ExtendedDeclarationStep,
            regionProvider.detectCountry(),
            tracker,
        )
    }

    private fun createHasThirdPartyPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // Only this builder passes the talbeVo field of talriRo; the rest of talriRo stays out of
        // the screen.
        return ThirdPartyNatureFactory.create(
            repository.getStepState(step),
            repository.getTalriRo().talbeVo,
            navigation as? ClaimNavigable,
            tracker,
        )
    }

    private fun createTelnoRixPage(step: MitaTraStep, context: Context, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // The nature field of talriRo also feeds VehicleTravelAbility and Circumstances, so
        // answers stored there shape all three pages.
        return ClaimStorageFactory.create(
            context,
            repository.getStepState(step),
            repository.getTalriRo().nature,
            navigation as? ContractListener,
            tracker,
        )
    }

    private fun createDamagesPage(
        step: MitaTraStep,
        repository: MitaTraRepository,
        navigation: DeclarationStep,
        tracker: EventHandler
    ): Fragment {
        // damagesAreas from talriRo is shared with the glass-only page, so both screens work on
        // the same areas value.
        return HasDamagesFragmentFactory.createFragment(
            repository.getStepState(step),
            repository.getTalriRo().damagesAreas,
            navigation,
            tracker,
        )
    }

    private fun createInjuredListPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // navigation reaches the screen only if it implements Navigator; otherwise the screen gets
        // null.
        return StorageViewModelFactory.createViewModel(
            repository.getStepState(step),
            navigation as? Navigator,
            tracker,
        )
    }

    private fun createVehicleSituationPage(step: MitaTraStep, context: Context, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // Only this builder passes the driver field of talriRo, together with the Context.
        return PersonModuleFactory.createPersonModule(
            context,
            repository.getStepState(step),
            repository.getTalriRo().driver,
            navigation,
            tracker,
        )
    }

    private fun createGlassOnlyPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // Same inputs as the Damages page but with damagesAreas last; the factory's parameter
        // order differs, so keep it when editing.
        return DamagesGlassOnlyFragmentFactory.create(
            repository.getStepState(step),
            navigation,
            tracker,
            repository.getTalriRo().damagesAreas,
        )
    }

    private fun createLocationPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // DamagesScreenBuilder is created new on each call, unlike the factories called on their
        // type name elsewhere.
        return DamagesScreenBuilder().buildScreen(
            repository.getStepState(step),
            navigation as? ExclusionSearchHandler,
            tracker,
        )
    }

    private fun createContractPage(
        step: MitaTraStep,
        repository: MitaTraRepository,
        navigation: DeclarationStep,
        contractLocalDataSource: ContractLocalDataSource,
        contractsUseCase: ContractsUseCase,
        servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource,
        context: Context,
        tracker: EventHandler
    ): Fragment {
        // The first argument is true only when talriRo's garageStorage holds a garage; with garage
        // null, false is passed. The plain as cast below throws ClassCastException if navigation
        // does not implement the ContractExtra type imported as CDContractListNavigation.
        return TalvoRoFragmentFactory.createFragment(
            repository.getTalriRo().garageStorage.garage != null,
            context,
            repository.getStepState(step),
            contractsUseCase,
            contractLocalDataSource,
            servicesAvailabilityLocalDataSource,
            navigation as CDContractListNavigation,
            tracker,
        )
    }

    private fun createSummaryPage(context: Context, steps: List<MitaTraStep>, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // requireContract runs before the cast, so a missing contract fails with
        // IllegalStateException before any navigation type check.
        val contract = requireContract(repository)
        // The screen gets repository.getFilteredSteps(steps), not the raw list, and navigation
        // must implement the GarageDataContract type imported as CDSummaryNavigation, or the as
        // cast throws.
        return SummaryFragmentFactory.createScreen(
            context,
            repository.getFilteredSteps(steps),
            contract,
            navigation as CDSummaryNavigation,
            tracker,
        )
    }

    private fun createOnBoardingPage(appDatabase: AppDatabase, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // Passes the Contract step's state, not an OnBoarding one, plus the database; navigation
        // becomes null here when it does not implement AssistanceStatusListener.
        return ContractDetailsFactory.createContractDetails(
            repository.getStepState(MitaTraStep.Contract),
            appDatabase,
            tracker,
            navigation as? AssistanceStatusListener,
        )
    }

    private fun createNaturePage(disasterCasesApi: DisasterCasesApi, step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // The contract must already be chosen; with none, requireContract throws before the
        // disaster-cases screen is created.
        val contract = requireContract(repository)
        return DisasterCasesFactory.create(
            disasterCasesApi,
            repository.getStepState(step),
            repository.getTalriRo(),
            navigation as? ClaimRouteListener,
            contract,
            repository.getOpenClaims(),
            tracker,
        )
    }

    private fun createDatePage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        val contract = requireContract(repository)
        // DateFragmentFactory is the app.contracts2 NordaZaFactory under an alias and is created
        // new on each call; it also needs the chosen contract.
        return DateFragmentFactory().createFlow(
            repository.getStepState(step),
            navigation as? LegalHandler,
            contract,
            tracker,
        )
    }

    private fun createDamagesAreaPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        return NavigationFactory.create(
            repository.getStepState(step),
            navigation,
            tracker
        )
    }

    private fun createDamagesDescriptionPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // toContractType is fed the pending flow, so with no pending flow requireContractDetails
        // throws before the conversion runs.
        return ContractNatureFactory.create(
            toContractType(requireContractDetails(repository)),
            repository.getStepState(step),
            navigation as? ClaimStepContract,
            tracker,
        )
    }

    private fun createCircumstancesPage(step: MitaTraStep, repository: MitaTraRepository, navigation: DeclarationStep, tracker: EventHandler): Fragment {
        // Same contract-type conversion as the damages description page, plus the nature field of
        // talriRo.
        return DeclarationFlowFactory.createFlow(
            toContractType(requireContractDetails(repository)),
            repository.getStepState(step),
            repository.getTalriRo().nature,
            navigation as? ClaimStepContract,
            tracker,
        )
    }

    private fun createContactPage(
        repository: MitaTraRepository,
        navigation: DeclarationStep,
        tracker: EventHandler,
        context: Context,
    ): Fragment {
        // Hands over the pending flow itself and a fixed true; this page uses no step state.
        return DeclarationViewFactory.createDeclarationView(
            requireContractDetails(repository),
            true,
            navigation as? ContactPreparationNavigator,
            tracker,
            context,
        )
    }

    /**
     * Returns the pending flow, a ContractWithDeclaration. This is a different source from
     * requireContract, which reads repository.contract. The two can disagree, so each page must
     * use the one its screen expects. DamagesDescription, Circumstances, ContactPreparation and
     * WelveMex depend on this one.
     */
    private fun requireContractDetails(repository: MitaTraRepository): ContractWithDeclaration {
        // Nothing in this object catches the IllegalStateException, so it reaches whoever called
        // createPage.
        return repository.getPendingFlow() ?: error("Contract must be selected first")
    }

    private fun createGaragePage(
        step: MitaTraStep,
        repository: MitaTraRepository,
        navigation: DeclarationStep,
        tracker: EventHandler,
        context: Context,
    ): Fragment {
        // Argument order here is tracker before navigation, with context last, unlike most other
        // builders.
        return GarageChoiceFactory.createFragment(
            repository.getStepState(step),
            repository.getTalriRo(),
            tracker,
            navigation,
            context,
        )
    }

    /**
     * Used by Nature, Date and Summary; VehicleTravelAbility calls getContract() itself and
     * accepts null instead.
     */
    private fun requireContract(repository: MitaTraRepository): ContractInfo {
        return repository.getContract() ?: error("Contract must be selected first")
    }

    private fun createWelveMexPage(
        step: MitaTraStep,
        context: Context,
        repository: MitaTraRepository,
        profileRepository: UserRepository,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: DeclarationStep,
        melrovikApi: AlohomoraClientHolder,
        tracker: EventHandler
    ): Fragment {
        // Uses both contract sources at once: the pending flow through requireContractDetails and
        // the contract field of talriRo. WelveMexFragmentFactory is
        // app.contract.screen.ContractScreenFactory, not the app.contract13 one used by
        // createEmailPage.
        return WelveMexFragmentFactory.createContractScreen(
            context,
            requireContractDetails(repository),
            profileRepository,
            repository.getStepState(step),
            repository.getTalriRo().contract,
            contractLocalDataSource,
            navigation as? ExtendedDeclarationStep,
            melrovikApi,
            tracker,
        )
    }
}
