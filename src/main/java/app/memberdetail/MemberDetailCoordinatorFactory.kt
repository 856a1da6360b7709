package app.memberdetail

import analytics.EventHandler
import android.content.Context
import app.checkbox.AvatarColor
import app.database.AppDatabase
import app.factory2.ServicesAvailabilityUseCase
import app.fragment.nav.wrapFragment
import app.memberdetail.factory.MemberDetailFactory
import app.network.client.AlohomoraClientHolder
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import fragment.FragmentHolder
import injection.Injector
import invitation.InvitationListener
import javax.inject.Inject
import local2.ContractLocalDataSource

object MemberDetailCoordinatorFactory {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var servicesAvailabilityRepository: ServicesAvailabilityRepository

    /**
     * The detail of a household child. Its avatar takes the colour the beneficiaries list gives it:
     * the one after its position among the contract's children.
     */
    fun create(
        configuration: HouseholdMemberContext,
        contractLocalDataSource: ContractLocalDataSource,
        appDatabase: AppDatabase,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        apiHolder: AlohomoraClientHolder,
        navigator: InvitationListener,
        tracker: EventHandler,
    ): FragmentHolder {
        Injector.inject(this)
        val children = contractLocalDataSource.findContract(configuration.contractId)
            ?.housingDeclarationWithBeneficiaries?.children.orEmpty()
        val position = children.indexOfFirst { it.id == configuration.memberId } + 1
        val fragment = MemberDetailFactory.create(
            context = context,
            memberContext = BeneficiaryId.Child(configuration.memberId, AvatarColor.entries[position % AvatarColor.entries.size]),
            appDatabase = appDatabase,
            melrovikApi = apiHolder,
            profileRepository = profileRepository,
            contractLocalDataSource = contractLocalDataSource,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            navigation = navigator,
            tracker = tracker,
        )
        return wrapFragment(fragment)
    }
}
