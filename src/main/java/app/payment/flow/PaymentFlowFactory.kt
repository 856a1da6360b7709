/*
 * Assembles the document-generation screen after payment. A contract recorder is built from the
 * payment data, subscription state and statistics store. A document generator is built from the
 * counters, user repository, quotes API and tracker. Both feed a DocumentsRepository, which the
 * view model uses alongside navigation, statistics refresh and the driving-license upload flag.
 * The factory keeps no state, so each call yields new instances.
 */
package app.payment.flow

import contract.view.ContractInfo
import api.QuotesApi
import app.payment.status.GenerateDocumentsFragment
import app.payment4.DocumentGenerator
import app.payment4.ContractRecorderImpl
import app.workflow.ContractState
import documents.domain.DocumentsRepository
import app.subscription.documents.GenerateDocumentsViewModel
import link.navigation.LinkNavigationListener
import app.items.ItemListener
import analytics.EventHandler
import local2.PortfolioCounterPreferences
import local2.StatisticsLocalDataSource2
import app.repository.UserRepository
import app.statistics2.StatisticsProvider

import android.content.Context

object PaymentFlowFactory {
    fun create(
        context: Context,
        navigation: LinkNavigationListener,
        paymentData: ContractInfo,
        tracker: EventHandler,
        monitor: ItemListener,
        notificationLocalDataSource: PortfolioCounterPreferences,
        profileRepository: UserRepository,
        quotesApi: QuotesApi,
        subscriptionModel: ContractState,
        statisticsLocalDataSource: StatisticsLocalDataSource2,
        refreshStatisticsUseCase: StatisticsProvider,
        enableUploadDrivingLicenseAfterPayment: Boolean,
    ): GenerateDocumentsFragment {
        val contractRecorder = ContractRecorderImpl(
            paymentData,
            subscriptionModel,
            statisticsLocalDataSource,
        )
        val documentGenerator =
            DocumentGenerator(
                notificationLocalDataSource,
                profileRepository,
                quotesApi,
                tracker,
            )
        // The repository receives both collaborators, so recording the contract and generating
        // documents go through one object the view model talks to.
        val documentsRepository = DocumentsRepository(contractRecorder, documentGenerator)
        val viewModel = GenerateDocumentsViewModel(
            context = context,
            repository = documentsRepository,
            navigation = navigation,
            refreshStatisticsUseCase = refreshStatisticsUseCase,
            monitor = monitor,
            enableUploadDrivingLicenseAfterPayment = enableUploadDrivingLicenseAfterPayment,
        )
        // The same tracker instance reaches both the document generator and the fragment.
        return GenerateDocumentsFragment.create(viewModel, tracker)
    }
}
