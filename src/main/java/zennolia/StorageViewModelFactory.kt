package zennolia

import injureddata.CalmeBexDataSource
import claims.injuredlist.InjuredListViewModel
import injured.CalmeBexMapper
import app.person.domain.Navigator
import injuredrepository.CalmeBexRepositoryImpl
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

        // The storage must be an InjuredPersonsStore; any other type throws IllegalStateException
        // here.
        val injuredStore = storage.takeIf { it is InjuredPersonsStore } as? InjuredPersonsStore
            ?: error("Attempt to cast an incompatible storage")

        val repository = CalmeBexDataSource(db = injuredStore)

        val localDataSource = CalmeBexRepositoryImpl(
            repository = repository
        )

        // isUnique is true only when the store holds no injured persons at creation time.
        val viewModel = InjuredListViewModel(
            isUnique = injuredStore.injuredPersons.isEmpty(),
            repository = localDataSource,
            navigation = navigation,
            mapper = CalmeBexMapper()
        )

        return InjuredListFragment.create(viewModel, tracker)
    }

}
