/*
 * Assembles the regularization success screen. A database-backed flag source and the given
 * contract data source feed a new contract repository. That repository, a context-bound mapper,
 * the incoming success context and navigation build the view model, which is passed to the
 * fragment with the tracker. Each call creates new instances of everything except the passed-in
 * dependencies.
 */
package app.regularization

import android.content.Context
import analytics.EventHandler
import app.billing.unpaid.RegularizationSuccessFragment
import app.contract2.ContractRepository
import app.database.AppDatabase
import app.navigation.listener2.NavigationListener
import database.DatabaseFlagSource
import local2.ContractLocalDataSource
import regularization.RegularizationSuccessContext
import regularization.RegularizationSuccessMapper
import regularization.success.RegularizationSuccessViewModel

object RegularizationFeatureFactory {
    fun create(
        context: Context,
        regularizationSuccessContext: RegularizationSuccessContext,
        appDatabase: AppDatabase,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: NavigationListener,
        tracker: EventHandler,
    ): RegularizationSuccessFragment {

        // Wraps the database so it can fill the repository's regularization-success source
        // parameter.
        val databaseFlagSource = DatabaseFlagSource(appDatabase)
        val contractRepository = ContractRepository(
            contractLocalDataSource = contractLocalDataSource,
            regularizationSuccessLocalDataSource = databaseFlagSource,
        )

        val mapper = RegularizationSuccessMapper(
            context = context,
        )

        val viewModel = RegularizationSuccessViewModel(
            regularizationSuccessContext = regularizationSuccessContext,
            mapper = mapper,
            repository = contractRepository,
            navigation = navigation
        )

        return RegularizationSuccessFragment.create(
            viewModel = viewModel,
            tracker = tracker,
        )
    }
}
