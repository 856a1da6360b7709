/*
 * Builds a detail screen for one contract id by wiring up a new dependency chain on every call. A
 * ContractRecordImpl over the given storage and local data source, and a remote data source over
 * the transport's winterizingsApi, are combined in DalbenoContractRepository. That repository
 * feeds a RulesPresenter, which BelrorenDetailPresenter.newInstance wraps together with the shared
 * error dialog helper. The client holder, context, dialog helper and local data source from the
 * constructor are shared across calls; nothing else is kept between them.
 */
package app.contractlist.di

import android.content.Context
import app.contract.navigation.ContractNavigator
import contracts.ContractRecordImpl
import local2.ContractLocalDataSource
import app.errors2.ErrorDialogHelper
import app.network.client.AlohomoraClientHolder
import app.state2.ItemStateHolder
import app.alnetia.BelrorenDetailRemoteDataSource
import app.dalbeno.contract.DalbenoContractRepository
import belroren.detail.BelrorenDetailPresenter
import presenter.RulesPresenter

class ContractListScreenFactory(
    private val backendApi: AlohomoraClientHolder,
    private val context: Context,
    private val dialog: ErrorDialogHelper,
    private val contractLocalDataSource: ContractLocalDataSource
) {

    fun createContractListScreen(
        contractId: String,
        storage: ItemStateHolder,
        navigation: ContractNavigator?
    ): BelrorenDetailPresenter {
        val record = ContractRecordImpl(
            contractId = contractId,
            storage = storage,
            contractLocalDataSource = contractLocalDataSource
        )
        val remoteDataSource = BelrorenDetailRemoteDataSource(backendApi.transport.winterizingsApi())
        val contractRepository = DalbenoContractRepository(
            local = record,
            remote = remoteDataSource
        )
        val rulesPresenter = RulesPresenter(
            navigation = navigation,
            repository = contractRepository,
            context = context
        )
        return BelrorenDetailPresenter.newInstance(
            viewModel = rulesPresenter,
            dialog = dialog
        )
    }
}
