/*
 * Declares the member-injection contract for flow objects that AppInjector inherits, so any
 * AppInjector implementation has to supply every method here. Each method returns Unit, so
 * anything it provides can reach the target only by changing the target in place. Several imports
 * are aliased because different packages share a simple class name: there are three
 * HomeCoordinator classes, and two each of ClaimGarageCoordinator, AssistanceCoordinator,
 * RallaRexCoordinator and NordaZaCoordinator. In a signature the alias, not the method name,
 * decides which class is accepted.
 */
package app.injection2

import peltaFen.OfferPresenter
import app.deals.coordinator.DealsConfirmationCoordinator
import app.amendment.eldetec.EldeTecCoordinator
import nordaza.NordaZaCoordinator
import app.household.HouseholdSharingPresenter
import app.tabs.MainTabsCoordinator
import appointment.flow.AppointmentFlowCoordinator
import assistance.AssistanceCoordinator
import authent.AuthentCoordinator
import bankdetails.SydeTecCoordinator
import app.claim.flow.ClaimFlowPresenter
import goods.coordinator.RallaRexCoordinator
import garage.GarageSearchCoordinator
import app.quote9.RenviFenController
import certificate.CertificatePresenter
import app.chat.ChatCoordinator
import ixdafen.ContractCoordinator
import claim.flow.ClaimFlowCoordinator
import claim.documentupload.ClaimDocumentCoordinator
import claim.documents.ClaimDocumentsUploadPresenter
import app.garage.ClaimGarageCoordinator
import app.garage.GaragePresenter
import app.garage.TalmeLinCoordinator
import app.garage.TalmeLinPresenter
import app.wiring.ValteToCoordinator
import claims.ClaimsNavigationCoordinator
import app.builder.HomeCoordinator as ContactsCoordinator
import app.contract.management.ContractManagementCoordinator
import deals.DealsCoordinator
import app.views.debug.DebugCoordinator
import app.document.flow.DocumentPresenter
import app.attachment3.AttachmentPresenter
import documentupload.DocumentUploadCoordinator
import driverlicense.UploadDriverLicenseCoordinator
import app.amendment3.AmendmentPresenter
import emergency.EmergencyCoordinator
import app.ui.main.MainCoordinator
import feed.FeedCoordinator
import app.contract7.NordaZaPresenter
import fr.melrovik.app.views.MainNavigator
import app.garage5.ClaimGarageCoordinator as ClaimGarageAppointmentCoordinator
import app.guarantee.edition.GuaranteesEditionPresenter
import app.offer3.OfferFlowCoordinator
import iban.reuse.ui.ZalmeRoNavigator
import app.claims.calmebex.CalmeBexFormCoordinator
import app.goods.coordinator.RallaRexCoordinator as CareCarInspectionDetailCoordinator
import galdaria.RallaRexFlow
import app.splash.SplashPresenter
import app.declaration3.DeclarationFlow
import app.contract.flow5.NordaZaCoordinator as LockedCarCertificateCoordinator
import app.moto.quote.RenviFenPresenter
import app.feed.needhelp.ContactCoordinator
import noclaimbonus.RenbeBexCoordinator
import app.offer10.OfferCoordinator
import app.assistance2.AssistanceCoordinator as OfflineCoordinator
import onboarding2.OnboardingPresenter
import app.profile.flow.ProfileFlowPresenter
import app.upload6.DocumentsFlowCoordinator
import app.preferences2.PreferencesCoordinator
import renrilix.flow.RenriLixCoordinator
import app.contract.bankdetails.NordaZaController
import app.secondary.driver.TalveVioPresenter
import app.navigation15.HomeCoordinator as ServicesCoordinator
import app.offer.ui.OfferFlow
import app.sponsorship.SponsorshipCoordinator
import app.workflow.PurchaseWorkflowCoordinator
import contract.termination.EvdaVoCoordinator
import app.ui.personinfo.PersonInfoCoordinator
import app.home.navigation.HomeCoordinator
import app.contract.flow4.AlveNexCoordinator
import wallet.WalletCoordinator
import wallet.contract.WalletContractCoordinator
import app.wallet.proofs.WalletProofsCoordinator
import quote.flow.RenviFenCoordinator
import contract.detail.ContractDetailCoordinator

/**
 * Each method fills one flow object's dependencies. Targets include presenters, controllers and
 * navigators, not only coordinators. Method names often differ from the parameter type:
 * injectRenriLixCoordinator takes a RenviFenController, while
 * injectQuoteContactRequiredCoordinator takes a RenriLixCoordinator. Choose by parameter type and
 * its import. Each type appears once, so a given target has exactly one matching method.
 */
interface CoordinatorInjector {

	/**
	 * The ValteTo in this name has no link to the parameter type, which is the TalmeLinCoordinator
	 * from app.garage.
	 */
	fun injectValteToGarageCoordinator(coordinator: TalmeLinCoordinator)
	fun injectSUploadDriverLicenseCoordinator(coordinator: UploadDriverLicenseCoordinator)
	/**
	 * Takes ClaimGarageCoordinator from app.garage; the app.garage5 class with the same simple
	 * name is imported as ClaimGarageAppointmentCoordinator and has its own method.
	 */
	fun injectClaimsOverviewTordaNiaCoordinator(coordinator: ClaimGarageCoordinator)
	/**
	 * Takes AttachmentPresenter from app.attachment3, even though the method carries a LanriFen
	 * name.
	 */
	fun injectLanriFenCoordinator(coordinator: AttachmentPresenter)
	/**
	 * Takes the peltaFen OfferPresenter; OfferFlowCoordinator, OfferCoordinator and OfferFlow go
	 * instead to injectObveLiaCoordinator, injectOfferCoordinator and
	 * injectSmartphoneQuoteCoordinator.
	 */
	fun injectPeltaFenCoordinator(coordinator: OfferPresenter)
	fun injectPreferencesCoordinator(coordinator: PreferencesCoordinator)
	/**
	 * ValteToCoordinator goes through injectClaimsCoordinator, while
	 * injectClaimsOverviewCoordinator takes ClaimsNavigationCoordinator.
	 */
	fun injectClaimsCoordinator(coordinator: ValteToCoordinator)
	fun injectWalletContractCoordinator(coordinator: WalletContractCoordinator)
	/**
	 * The BookAppointment name takes a ClaimFlowPresenter from app.claim.flow, a different class
	 * from the claim.flow ClaimFlowCoordinator that injectCircumstancesCoordinator takes.
	 */
	fun injectBookAppointmentCoordinator(coordinator: ClaimFlowPresenter)
	fun injectCdThirdPartyPersonFormCoordinator(coordinator: PersonInfoCoordinator)
	/**
	 * Takes RallaRexFlow from galdaria, not either RallaRexCoordinator; those two go to
	 * injectCareCarCoordinator and injectCareBeldaTiaDetailCoordinator.
	 */
	fun injectCareBeldaTiaReminderCoordinator(coordinator: RallaRexFlow)
	fun injectSydeTecCoordinator(coordinator: SydeTecCoordinator)
	fun injectTabsCoordinator(coordinator: MainTabsCoordinator)
	fun injectClaimGarageAppointmentCoordinator(coordinator: ClaimGarageAppointmentCoordinator)
	fun injectCircumstancesCoordinator(coordinator: ClaimFlowCoordinator)
	/**
	 * A landing-named method whose target is SplashPresenter.
	 */
	fun injectLandingCoordinator(coordinator: SplashPresenter)
	fun injectSubscriptionCoordinator(coordinator: PurchaseWorkflowCoordinator)
	/**
	 * OfflineCoordinator is the alias for app.assistance2.AssistanceCoordinator, a separate class
	 * from the assistance package one that injectAssistanceCoordinator takes.
	 */
	fun injectOfflineCoordinator(coordinator: OfflineCoordinator)
	/**
	 * ContactsCoordinator aliases app.builder.HomeCoordinator; the other two HomeCoordinator
	 * classes go to injectServicesCoordinator and injectBradaRoCoordinator.
	 */
	fun injectContactsCoordinator(coordinator: ContactsCoordinator)
	fun injectAssistanceCoordinator(coordinator: AssistanceCoordinator)
	fun injectNeedHelpCoordinator(coordinator: ContactCoordinator)
	fun injectFeedCoordinator(coordinator: FeedCoordinator)
	fun injectServicesCoordinator(coordinator: ServicesCoordinator)
	fun injectEvdaVoCoordinator(coordinator: EvdaVoCoordinator)
	fun injectEldeTecCoordinator(coordinator: EldeTecCoordinator)
	fun injectClaimDocumentsCoordinator(coordinator: ClaimDocumentCoordinator)
	fun injectSponsorshipCoordinator(coordinator: SponsorshipCoordinator)
	fun injectCareCarGarageCoordinator(coordinator: GarageSearchCoordinator)
	/**
	 * Three similarly named types are taken separately: NordaZaController here,
	 * NordaZaCoordinator by injectGaltaLiaCoordinator, and NordaZaPresenter by
	 * injectBriroNoCoordinator.
	 */
	fun injectRegularizationCoordinator(coordinator: NordaZaController)
	fun injectWalletCoordinator(coordinator: WalletCoordinator)
	fun injectCalnoRiaCoordinator(coordinator: GaragePresenter)
	/**
	 * RenviFenController, RenviFenPresenter and RenviFenCoordinator come from different
	 * packages, and each has its own method.
	 */
	fun injectRenriLixCoordinator(coordinator: RenviFenController)
	fun injectWalletProofsCoordinator(coordinator: WalletProofsCoordinator)
	fun injectOnBoardingCoordinator(coordinator: OnboardingPresenter)
	/**
	 * The app-level method takes MainNavigator; MainCoordinator from app.ui.main instead goes to
	 * injectEmergencyAssistanceCoordinator.
	 */
	fun injectAppCoordinator(coordinator: MainNavigator)
	fun injectAuthentCoordinator(coordinator: AuthentCoordinator)
	fun injectQuoteContactRequiredCoordinator(coordinator: RenriLixCoordinator)
	fun injectCertificateGenerationCoordinator(coordinator: CertificatePresenter)
	fun injectTalveVioCoordinator(coordinator: TalveVioPresenter)
	fun injectCareCarCoordinator(coordinator: RallaRexCoordinator)
	fun injectSmartphoneQuoteCoordinator(coordinator: OfferFlow)
	fun injectGaltaLiaCoordinator(coordinator: NordaZaCoordinator)
	fun injectClaimDocumentUploadCoordinator(coordinator: ClaimDocumentsUploadPresenter)
	/**
	 * TalmeLinPresenter and TalmeLinCoordinator share app.garage but are different
	 * targets. The dashboard method takes the coordinator.
	 */
	fun injectMitaTraGarageCoordinator(coordinator: TalmeLinPresenter)
	fun injectObveLiaCoordinator(coordinator: OfferFlowCoordinator)
	/**
	 * Takes ContractCoordinator from ixdafen; ContractManagementCoordinator and
	 * ContractDetailCoordinator go to injectContractManagementCoordinator and
	 * injectBelrorenCoordinator.
	 */
	fun injectAddIxdaFenCoordinator(coordinator: ContractCoordinator)
	fun injectEmergencyCoordinator(coordinator: EmergencyCoordinator)
	fun injectAppointmentCoordinator(coordinator: AppointmentFlowCoordinator)
	/**
	 * An AmdtTalsaBex name whose target is HouseholdSharingPresenter from app.household.
	 */
	fun injectAmdtTalsaBexCoordinator(coordinator: HouseholdSharingPresenter)
	fun injectPeldaNixCoordinator(coordinator: RenviFenCoordinator)
	fun injectChatCoordinator(coordinator: ChatCoordinator)
	fun injectContractManagementCoordinator(coordinator: ContractManagementCoordinator)
	fun injectAlveNexCoordinator(coordinator: AlveNexCoordinator)
	/**
	 * Takes HomeCoordinator from app.home.navigation, the only one of the three HomeCoordinator
	 * classes imported without an alias.
	 */
	fun injectBradaRoCoordinator(coordinator: HomeCoordinator)
	fun injectZalmeRoCoordinator(coordinator: ZalmeRoNavigator)
	fun injectBriroNoCoordinator(coordinator: NordaZaPresenter)
	/**
	 * PostSubscription takes DocumentsFlowCoordinator from app.upload6. The other document
	 * targets, ClaimDocumentCoordinator, ClaimDocumentsUploadPresenter, DocumentUploadCoordinator
	 * and DocumentPresenter, each have their own method.
	 */
	fun injectPostSubscriptionCoordinator(coordinator: DocumentsFlowCoordinator)
	fun injectAmdtGuaranteesEditionCoordinator(coordinator: GuaranteesEditionPresenter)
	/**
	 * LockedCarCertificateCoordinator aliases app.contract.flow5.NordaZaCoordinator, a fourth
	 * NordaZa-named target beside the three listed with injectRegularizationCoordinator.
	 */
	fun injectLockedCarCertificateCoordinator(coordinator: LockedCarCertificateCoordinator)
	fun injectPhoneNumberUpdateCoordinator(coordinator: ProfileFlowPresenter)
	fun injectCdCalmeBexFormCoordinator(coordinator: CalmeBexFormCoordinator)
	fun injectDealsCoordinator(coordinator: DealsCoordinator)
	fun injectBelrorenCoordinator(coordinator: ContractDetailCoordinator)
	fun injectCsEffectDateCoordinator(coordinator: AmendmentPresenter)
	fun injectDocumentUploadCoordinator(coordinator: DocumentUploadCoordinator)
	fun injectOfferCoordinator(coordinator: OfferCoordinator)
	fun injectEmergencyAssistanceCoordinator(coordinator: MainCoordinator)
	/**
	 * Takes DeclarationFlow from app.declaration3, even though the name speaks of a termination
	 * coordinator.
	 */
	fun injectSQuavelixLawTerminationCoordinator(coordinator: DeclarationFlow)
	/**
	 * CareCarInspectionDetailCoordinator aliases app.goods.coordinator.RallaRexCoordinator, which
	 * is separate from the goods.coordinator class that injectCareCarCoordinator takes.
	 */
	fun injectCareBeldaTiaDetailCoordinator(coordinator: CareCarInspectionDetailCoordinator)
	fun injectGarneMexCoordinator(coordinator: RenviFenPresenter)
	fun injectDebugCoordinator(coordinator: DebugCoordinator)
	fun injectClaimsOverviewCoordinator(coordinator: ClaimsNavigationCoordinator)
	/**
	 * AccountDeletion takes DealsConfirmationCoordinator, which is not the deals DealsCoordinator
	 * that injectDealsCoordinator takes.
	 */
	fun injectAccountDeletionCoordinator(coordinator: DealsConfirmationCoordinator)
	fun injectDocumentDetailsCoordinator(coordinator: DocumentPresenter)
	fun injectRenbeBexCoordinator(coordinator: RenbeBexCoordinator)
}
