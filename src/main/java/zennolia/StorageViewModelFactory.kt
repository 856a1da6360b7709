/*
 * Builds the injured-persons list screen from a generic claim storage by wiring the storage, two
 * repository layers and the view model together.
 */
package zennolia

import app.claims.injured.CalmeBexRepositoryImpl as CalmeBexDataSource
import claims.injuredlist.InjuredListViewModel
import injured.CalmeBexMapper
import app.person.domain.Navigator
import app.injured.person.CalmeBexRepositoryImpl
import app.injured.InjuredPersonsStore
import app.passengers.ui.InjuredListFragment
import claim2.ClaimStorage
import analytics.EventHandler

object StorageViewModelFactory {

    fun createViewModel(
        storage: ClaimStorage,
        navigation: Navigator?,
        tracker: EventHandler
    ): InjuredListFragment {

        // The storage must also be an InjuredPersonsStore. Any other type fails here with an
        // IllegalStateException before anything is built.
        val injuredStore = storage.takeIf { it is InjuredPersonsStore } as? InjuredPersonsStore
            ?: error("Attempt to cast an incompatible storage")

        // By import alias, CalmeBexDataSource is the storage-backed class. CalmeBexRepositoryImpl
        // then wraps it as the view model's repository.
        val repository = CalmeBexDataSource(storage = injuredStore)

        val localDataSource = CalmeBexRepositoryImpl(
            localDataSource = repository
        )

        // Adding a person is asked on start only when the store holds no injured persons yet.
        val viewModel = InjuredListViewModel(
            requestAddPersonOnStart = injuredStore.injuredPersonsList.isEmpty(),
            repository = localDataSource,
            navigation = navigation,
            mapper = CalmeBexMapper()
        )

        return InjuredListFragment.create(viewModel, tracker)
    }

}
