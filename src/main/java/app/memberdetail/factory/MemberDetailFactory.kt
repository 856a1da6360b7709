/*
 * Builds a member detail fragment in a fixed order: the repository from its three data sources,
 * then the view model from that repository, then the fragment around the view model. The database,
 * the API client and the shared repositories come from the caller; this code creates only the
 * member-specific objects.
 */
package app.memberdetail.factory

import analytics.EventHandler
import android.content.Context
import app.contract.list2.ContractCardViewDataMapper
import app.contract.memberdetail.ContractLocalDataSource as MemberLocalDataSource
import app.contract.memberdetail.MemberDetailRemoteDataSource
import app.contract.memberdetail.MemberDetailRepository
import app.database.AppDatabase
import app.memberdetail.BeneficiaryId
import app.memberdetail.MemberDetailViewDataMapper
import app.memberdetail2.MemberDetailFragment
import app.network.client.AlohomoraClientHolder
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import invitation.InvitationListener
import local2.ContractLocalDataSource
import memberdetail.viewmodel.MemberDetailViewModel

object MemberDetailFactory {

    /**
     * Builds the detail screen of one member, child or driver; each call gets its own view model
     * and repository.
     */
    fun create(
        context: Context,
        memberContext: BeneficiaryId,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
        profileRepository: UserRepository,
        contractLocalDataSource: ContractLocalDataSource,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        navigation: InvitationListener,
        tracker: EventHandler
    ): MemberDetailFragment {
        // The repository combines a member source on appDatabase, the caller's contract source,
        // and a remote source built on the client transport's quote and product APIs together with
        // profileRepository.
        val repository = MemberDetailRepository(
            MemberLocalDataSource(appDatabase),
            contractLocalDataSource,
            MemberDetailRemoteDataSource(melrovikApi.transport.quoteApi, melrovikApi.transport.productApi, profileRepository)
        )
        // Context reaches only the contract card mapper, which MemberDetailViewDataMapper wraps to
        // build the screen's view data.
        val viewModel = MemberDetailViewModel(
            memberContext,
            MemberDetailViewDataMapper(ContractCardViewDataMapper(context)),
            servicesAvailabilityRepository,
            repository,
            navigation
        )
        // The tracker goes to the fragment, not to the view model.
        return MemberDetailFragment.newInstance(viewModel, tracker)
    }
}
