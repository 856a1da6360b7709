/*
 * Builds and returns a TalveVioFragment together with its view model for one contract context.
 * Each call creates one TalveVioStorages instance. The storage provider, the delegating local
 * source, the step navigator and the repository's local holder all share it, so they see the same
 * feature state. Fragments from separate calls get separate storage.
 */
package secondary.driver

import analytics.EventHandler
import android.content.Context
import app.api.MelrovikApi
import app.delegate.DelegatingLocalSource
import app.valrato.ValraToHolder
import app.offer.navigation.StepFragmentFactory
import app.prompt2.DialogPresenter
import app.quote.steps.NormeRaFactory
import app.secondary.driver.TalveVioFragment
import app.secondary.viewmodel.ExclusionCallback
import app.talsabex.AMDTTalsaBexContractContext as AmdtTalsaBexContractContext
import app.syvario.TalsaBexRepositoryImpl
import app.renbevan.TalsaBexViewModel
import app.storage.DefaultStorageProvider
import app.wallet.AMDTTalsaBexValidationUseCase as TalsaBexValidationUseCase
import app.wallet.amendment.TalsaBexAmendmentRemoteDataSource
import quote.talsabex.TalveVioStorages

internal object TalveVioFactory {
  fun create(
    talveVioContext: AmdtTalsaBexContractContext,
    frontOfficeApis: MelrovikApi,
    dialog: DialogPresenter,
    listener: ExclusionCallback?,
    context: Context,
    tracker: EventHandler,
  ): TalveVioFragment {
    val storages = TalveVioStorages()
    val storageProvider = DefaultStorageProvider(storages)
    val localSource = DelegatingLocalSource(storageProvider)
    val stepNavigator = NormeRaFactory.create(storages)
    val stepFragmentFactory = StepFragmentFactory(context)
    // Local data comes from the shared storages, and remote amendment data comes from the car API
    // of the given MelrovikApi.
    val repository = TalsaBexRepositoryImpl(
      localDataSource = ValraToHolder(featureStorages = storages),
      remoteDataSource = TalsaBexAmendmentRemoteDataSource(amendmentsApi = frontOfficeApis.carApi),
    )
    val validationUseCase = TalsaBexValidationUseCase(repository = repository)

    // The view model gets the delegating local source as its repository. It reaches the
    // TalsaBexRepositoryImpl only through the validation use case.
    return TalveVioFragment.create(
      viewModel = TalsaBexViewModel(
        talveVioContext = talveVioContext,
        repository = localSource,
        validationUseCase = validationUseCase,
        stack = stepNavigator,
        helperFactory = stepFragmentFactory,
        tracker = tracker,
        listener = listener,
        context = context,
      ),
      dialog = dialog,
      tracker = tracker,
    )
  }
}
