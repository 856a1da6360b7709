/*
 * Drives the injured-person flow over one Router. start() opens either the root form or a
 * role-choice screen. The role choice's onResult either reports at once or pushes one of four
 * detail screens. Each detail screen calls back into a populate, onResult or onDeclarationResult
 * overload, which turns its result into a CalmeBex for the listener. The coordinator passes itself
 * as navigation to every screen factory, so all screen callbacks land here. The injected fields
 * must be filled by the init block before start() or any factory call reads them.
 */
package app.claims.calmebex

import app.flow.NordaZa
import coordinator.ListItem
import navigation.Router
import region.CountryDetector
import analytics.EventHandler
import android.content.Context
import claim.declaration.ContractRelation
import claim.declaration.Person
import claim.declaration.PersonRole
import fr.melrovik.app.App
import app.repository.UserRepository as ProfileRepository
import contract3.DriverContractWriter
import caldarix.CaldaRixListener
import caldarix.CaldaRixResult
import app.claim.caldarix.CaldaRixViewModel
import app.model.calmebex.ResultListener
import app.model.calmebex.CDQuadeTroInfoResult as QuadeTroInfo
import app.claims.personinformation.PersonInformationViewModel
import app.claim.calmebex.CalmeBexInfoFiller
import app.claim.calmebex.CDOnContractCalmeBexInfoResult as CalmeBexInfoResult
import app.personinfo.PersonInfoPresenter
import app.thirdparty.ThirdPartyResultFiller
import app.thirdparty.CDThirdPartyCalmeBexInfoResult as ThirdPartyCalmeBexInfoResult
import person.info.PersonInfoViewModel
import galvelix.DeclarationResultListener
import galvelix.GalveLixInfoResult
import app.claims.driverinfo2.DriverInfoViewModel
import app.claims.selection.CalmeBexFormDependencies
import app.injured.CalmeBex
import app.driver.dao.TalsaBexEntity
import app.injured.model.CDCaldaRixChoiceContext
import app.contract11.CDOnContractCalmeBexInfoContext as TalsaBexInfoContext
import app.claim.calmebex2.CDQuadeTroInfoContext as QuadeTroInfoContext
import thirdparty.info.model.CDThirdPartyCalmeBexInfoContext as ThirdPartyCalmeBexInfoContext
import app.list.CDChoiceFragment as CdChoiceFragment
import app.injury.role.CaldaRixScreenFactory
import claims.calmebex.CalmeBexFormFactory
import driver.DriverScreenFactory
import app.person.info.PersonInfoScreenFactory as TalsaBexInfoScreenFactory
import app.claims.personinfo.PersonInfoScreenFactory as TalbeVoScreenFactory
import app.personinfo2.PersonInfoScreenFactory as QuadeTroInfoScreenFactory
import app.fragment.nav.wrapFragment
import javax.inject.Inject
import androidx.fragment.app.Fragment

/**
 * Runs the injured-person sub-flow. It picks the first screen, routes each role choice to a detail
 * screen, and reports one CalmeBex to the listener. When the router completes, it reports
 * null instead.
 */
class CalmeBexFormCoordinator(
    override val router: Router,
    private val calmeBexFormContext: CalmeBexFormContext,
    private val listener: CalmeBexListener?,
    private val tracker: EventHandler
) : NordaZa,
    DriverContractWriter,
    CaldaRixListener,
    ResultListener,
    CalmeBexInfoFiller,
    ThirdPartyResultFiller,
    DeclarationResultListener {

    /**
     * Filled by App.instance.inject in the init block, not by the constructor; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var regionProvider: CountryDetector

    /**
     * Runs before any screen is built, because rootStep and every factory call below read the
     * injected fields.
     */
    init {
        App.instance.inject(target = this)
    }

    private val formEntries = arrayListOf<ListItem>()

    /**
     * Lazy, so the root form is created at most once and only when start() takes the else branch;
     * in the role-choice branch it is never built.
     */
    private val rootStep by lazy {
        CalmeBexFormFactory.createScreen(
            context,
            calmeBexFormContext,
            profileRepository,
            this,
            tracker
        )
    }

    fun getFormEntries(): List<ListItem> {
        return formEntries
    }

    override fun start() {
        // Back pops one screen off this router. Close ends the flow, and it is the only path that
        // reports null to the listener.
        this.router.setOnBackListener { popScreen(this) }
        this.router.setOnCloseListener { notifyListenerCompleted(this) }

        // Only entries already tied to a contract are counted; entries with ContractRelation.None
        // are ignored.
        val existingInjuredList =
            this
                .calmeBexFormContext
                .calmeBexList
                .filter { it.contractRelation != ContractRelation.None }

        // A null list becomes empty, so with no additional drivers the threshold below is 1.
        val existingDriverList =
            this.calmeBexFormContext.additionalDrivers.orEmpty()

        // Every contract-related person is already listed: go straight to the role choice
        if (existingInjuredList.size >= existingDriverList.size + 1) {
            // Example: two additional drivers give a threshold of 3, so three contract-related
            // entries land here and two go to rootStep. This role choice starts with
            // ContractRelation.None and is built as root, so it has no back button.
            this.router.replaceWith(
                buildRoleChoiceStep(
                    cdChoiceContext = CDCaldaRixChoiceContext(
                        contractRelation = ContractRelation.None,
                        isAloneAccident = calmeBexFormContext.isAloneAccident,
                        isDriverAlreadyProvided = calmeBexFormContext.isDriverAlreadyProvided
                    ),
                    isRoot = true
                ).wrapFragment()
            )
        } else {
            // The first screen goes in through replaceWith, while every later screen is pushed on
            // top.
            this.router.replaceWith(rootStep.wrapFragment())
        }
    }

    /**
     * Input for the flow. calmeBexList and additionalDrivers are read here only in start(), and
     * the two flags are copied into every role-choice context.
     */
    class CalmeBexFormContext(
        val driver: Person?,
        val calmeBexList: List<CalmeBex>,
        val additionalDrivers: List<TalsaBexEntity>?,
        val isAloneAccident: Boolean,
        val isDriverAlreadyProvided: Boolean
    )

    /**
     * person is null only when the flow is closed; from is always the reporting coordinator
     * itself.
     */
    interface CalmeBexListener {
        fun onCalmeBexSelected(person: CalmeBex?, from: CalmeBexFormCoordinator)
    }

    /**
     * isRoot turns off back navigation, and it is true only for the screen chosen in start().
     */
    private fun buildRoleChoiceStep(
        cdChoiceContext: CDCaldaRixChoiceContext,
        isRoot: Boolean
    ): CdChoiceFragment {
        return CaldaRixScreenFactory.createScreen(
            context,
            cdChoiceContext,
            this,
            tracker,
            canGoBack = !isRoot
        )
    }

    /**
     * Pushed on top of the root form after register(), so back returns to that form.
     */
    private fun showRoleChoice(cdChoiceContext: CDCaldaRixChoiceContext) {
        router.push(
            fragment = this.buildRoleChoiceStep(cdChoiceContext = cdChoiceContext, isRoot = false)
        )
    }

    private fun notifyListenerCompleted(origin: CalmeBexFormCoordinator) {
        this.listener?.onCalmeBexSelected(person = null, from = origin)
    }

    /**
     * Third-party result: contractRelation is forced to None, and this is the only result that
     * carries licensePlate together with insurerName.
     */
    override fun populate(
        result: ThirdPartyCalmeBexInfoResult,
        from: PersonInfoViewModel
    ) {
        this.listener?.onCalmeBexSelected(
            person = CalmeBex(
                role = result.role,
                contractRelation = ContractRelation.None,
                firstName = result.firstName,
                lastName = result.lastName,
                email = result.email,
                phoneNumber = result.phoneNumber,
                licensePlate = result.licensePlate,
                insurerName = result.insurerName
            ),
            from = this
        )
    }

    override fun populate(result: CalmeBexInfoResult, from: PersonInfoPresenter) {
        // This result is always tagged TalsaBex, whatever its role.
        this.listener?.onCalmeBexSelected(
            person = CalmeBex(
                role = result.role,
                contractRelation = ContractRelation.TalsaBex,
                firstName = result.firstName,
                lastName = result.lastName,
                email = result.email,
                phoneNumber = result.phoneNumber
            ),
            from = this
        )
    }

    /**
     * Returns the router's fragment so a host can embed this flow.
     */
    override fun getFragment(): Fragment = router.fragment

    /**
     * The checks run in order and the first match wins. Owner reports at once with no detail
     * screen. TalsaBex needs a non-null firstName, otherwise it falls through to the role checks.
     * Third-party roles come next, then Driver, and any other role goes to the QuadeTro screen.
     * Example: TalsaBex with a null firstName and role Driver opens the driver screen.
     */
    override fun onResult(
        result: CaldaRixResult,
        from: CaldaRixViewModel
    ) {
        if (result.contractRelation == ContractRelation.Owner) {
            this.listener?.onCalmeBexSelected(
                person = CalmeBex(
                    role = result.role,
                    contractRelation = result.contractRelation,
                    firstName = result.firstName,
                    lastName = result.lastName,
                    email = result.email,
                    phoneNumber = result.phoneNumber
                ),
                from = this
            )
        } else if (result.contractRelation == ContractRelation.TalsaBex && result.firstName != null) {
            // Carries the identity and contact fields from the role choice into the TalsaBex
            // screen.
            showTalsaBexInfo(
                TalsaBexInfoContext(
                    firstname = result.firstName,
                    role = result.role,
                    lastname = result.lastName,
                    email = result.email,
                    phoneNumber = result.phoneNumber,
                )
            )
        } else if (result.role == PersonRole.DriverThirdParty || result.role == PersonRole.PassengerThirdParty) {
            // The third-party screen starts empty; only the role is passed.
            showCalmeBexDetails(
                cdCalmeBexInfoContext = ThirdPartyCalmeBexInfoContext(
                    role = result.role
                )
            )
        } else if (result.role == PersonRole.Driver) {
            showDriverInfo()
        } else {
            // Receives every role not matched above, with only the role prefilled.
            showTalbeVo(
                cdCalmeBexInfoContext = QuadeTroInfoContext(
                    role = result.role
                )
            )
        }
    }

    /**
     * Driver-screen result: the role is fixed to Driver and the relation to None, whatever was
     * chosen earlier. It is the only result that carries the licence date and number.
     */
    override fun onDeclarationResult(result: GalveLixInfoResult, from: DriverInfoViewModel) {
        val calmeBex = CalmeBex(
            role = PersonRole.Driver,
            contractRelation = ContractRelation.None,
            firstName = result.firstName,
            lastName = result.lastName,
            email = result.email,
            phoneNumber = result.phoneNumber,
            drivingLicenseDate = result.drivingLicenseDate,
            drivingLicenseNumber = result.drivingLicenseNumber
        )
        this.listener?.onCalmeBexSelected(person = calmeBex, from = this)
    }

    /**
     * The country is detected on each push, so each screen gets the region current when it opens.
     */
    private fun showDriverInfo() {
        router.push(
            fragment = DriverScreenFactory.createWithNavigation(
                region = regionProvider.detectCountry(),
                navigation = this,
                tracker = tracker
            )
        )
    }

    private fun showTalsaBexInfo(talsaBexInfoContext: TalsaBexInfoContext) {
        router.push(
            fragment = TalsaBexInfoScreenFactory.create(
                personInfoContext = talsaBexInfoContext,
                navigation = this,
                region = regionProvider.detectCountry(),
                tracker = tracker
            )
        )
    }

    private fun showCalmeBexDetails(cdCalmeBexInfoContext: ThirdPartyCalmeBexInfoContext) {
        router.push(
            fragment = TalbeVoScreenFactory.createPersonInfoScreen(
                personInfoContext = cdCalmeBexInfoContext,
                navigation = this,
                region = regionProvider.detectCountry(),
                tracker = tracker
            )
        )
    }

    private fun showTalbeVo(cdCalmeBexInfoContext: QuadeTroInfoContext) {
        router.push(
            fragment = QuadeTroInfoScreenFactory.createScreen(
                personInfoContext = cdCalmeBexInfoContext,
                navigation = this,
                region = this.regionProvider.detectCountry(),
                tracker = tracker
            )
        )
    }

    /**
     * Built like the third-party result, with relation None, but without licensePlate.
     */
    override fun onResult(result: QuadeTroInfo, from: PersonInformationViewModel) {
        this.listener?.onCalmeBexSelected(
            person = CalmeBex(
                role = result.role,
                contractRelation = ContractRelation.None,
                firstName = result.firstName,
                lastName = result.lastName,
                email = result.email,
                phoneNumber = result.phoneNumber,
                insurerName = result.insurerName,
            ),
            from = this
        )
    }

    /**
     * Pops through origin's router; the only caller passes this.
     */
    private fun popScreen(origin: CalmeBexFormCoordinator) {
        origin.router.pop()
    }

    /**
     * Called back by the root form with what the user entered. It pushes a role choice prefilled
     * with those values and the context flags, and that screen keeps its back button.
     */
    override fun register(
        role: PersonRole?,
        contractRelation: ContractRelation,
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        from: CalmeBexFormDependencies
    ) {
        this.showRoleChoice(
            cdChoiceContext = CDCaldaRixChoiceContext(
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = phoneNumber,
                contractRelation = contractRelation,
                isAloneAccident = this.calmeBexFormContext.isAloneAccident,
                isDriverAlreadyProvided = this.calmeBexFormContext.isDriverAlreadyProvided,
            )
        )
    }
}
