/*
 * Declares the injection methods for screen factories and builders that AppInjector inherits, with
 * each parameter type appearing in exactly one method. Method names and parameter types often
 * disagree, and a prefix such as CQ, Mq, HQ or SDQ in a name does not always match one in the
 * type. The signature's type is therefore the only reliable key. Two imports are aliased to keep
 * apart classes that share a simple name.
 */
package app.injection2

import accompanieddriveroffer.WalletObvaNixOfferFactory
import app.driver.offer.VelroNiaFactory
import appointment.factory.AppointmentScreenFactory
import appointment.AppointmentFactory
import typestep.ReasonScreenFactory
import contracts2.ContractsScreenFactory
import app.licenseplate.flow.LicensePlateFlowFactory
import quote.birthdate.CQBirthDateFactory
import brivavia.BrivaViaFactory
import acquisition.factory.AcquisitionScreenFactory
import telrerix.factory.TelreRixFactory
import melvador.CarRalviZoFactory
import app.quote.location.LocationFactory
import app.payment7.PaymentFactory
import app.contracts2.NordaZaFactory
import app.damages.screen.DamagesScreenBuilder
import app.wallet.di.WalletServiceFactory
import app.documents.viewer.DocumentViewerInjector
import torvelia.HousingTelreRixFactory
import app.quote.factory2.QuoteViewModelFactory
import app.addressform.AddressFormBuilder
import norlavel.SubscriptionScreenFactory
import licenseplate.LicensePlateFlow as LicensePlateFactory
import garnemex.birthdate.MQBirthDateFactory
import app.quote.drivinglicense3.DrivingLicenseDateFactory
import motomanualvehicle.LicensePlateFlow
import app.quote.di.QuoteScreenFactory
import motoparking.MqParkingLocationFactory
import offer.OfferFactory
import app.offer9.OfferModule
import app.subscription.summary.SubscriptionInformationBuilder
import advisor.booking.typechoice.TypeChoiceViewModelFactory
import wallet2.WalletFlowFactory
import renviFen.RenviFenFactory
import app.quote.combined.CombinedStepFactory as SecondaryRalviZoFillFactory
import secondarydriveroffer.ScreenFactory
import app.secondary.factory.SecondaryFactory
import smartphonemobile.SQMobileFactory
import app.student.di.StudentScreenFactory
import app.declaration.step.DeclarationStepFactory
import app.profile.birthday.ProfileScreenFactory
import app.validity.ValidityDateStepFactory
import app.terms.SubscriptionTermsScreenFactory

interface FactoryInjector {

	/**
	 * Takes LicensePlateFlowFactory from app.licenseplate.flow; two other types, both named
	 * LicensePlateFlow, go to injectLicensePlateFactory and injectMqManualVehicleFactory.
	 */
	fun injectSBirthPlaceFactory(target: LicensePlateFlowFactory)
	fun injectSQMobileFactory(target: SQMobileFactory)
	/**
	 * The plain OfferFactory name takes OfferModule, while the offer.OfferFactory class goes to
	 * injectNewOfferFactory instead.
	 */
	fun injectOfferFactory(target: OfferModule)
	fun injectCQBirthDateFactory(target: CQBirthDateFactory)
	fun injectCQManualVehicleFactory(target: AcquisitionScreenFactory)
	fun injectSEffectDateFactory(target: ValidityDateStepFactory)
	fun injectCCDateFactory(target: NordaZaFactory)
	fun injectQhStudentBirthDateFragmentFactory(target: StudentScreenFactory)
	fun injectBAScheduleFactory(target: AppointmentFactory)
	fun injectDownloadAndSaveDocumentUseCaseFactory(target: WalletServiceFactory)
	fun injectSPromoCodeFactory(target: RenviFenFactory)
	fun injectSCheckInformationFactory(target: PaymentFactory)
	fun injectSPelsaTixInsurerInformationFactory(target: SubscriptionScreenFactory)
	/**
	 * CQMobile takes TelreRixFactory and HQMobile takes HousingTelreRixFactory; only SQMobile
	 * takes a type matching its own name.
	 */
	fun injectCQMobileFactory(target: TelreRixFactory)
	fun injectNewOfferFactory(target: OfferFactory)
	fun injectCQParkingLocationFactory(target: LocationFactory)
	fun injectSPelsaTixObnozoInformationFactory(target: AddressFormBuilder)
	fun injectSAddressFactory(target: DeclarationStepFactory)
	fun injectMqParkingLocationFactory(target: MqParkingLocationFactory)
	fun injectAmdtTalsaBexOfferFactory(target: ScreenFactory)
	fun injectHQMobileFactory(target: HousingTelreRixFactory)
	fun injectWalletObvaNixVelroNiaFactory(target: WalletObvaNixOfferFactory)
	fun injectSTermsOfUseAcceptanceFactory(target: SubscriptionTermsScreenFactory)
	fun injectBAResumeFragmentFactory(target: AppointmentScreenFactory)
	fun injectMqBirthDateFactory(target: MQBirthDateFactory)
	fun injectAssistanceContractListFactory(target: ContractsScreenFactory)
	fun injectMqManualVehicleFactory(target: LicensePlateFlow)
	fun injectSDQOfferFactory(target: SecondaryFactory)
	fun injectCCLocationFactory(target: DamagesScreenBuilder)
	fun injectCQRalviZoFillFactory(target: CarRalviZoFactory)
	fun injectCQLicensePlateFactory(target: BrivaViaFactory)
	/**
	 * Takes VelroNiaFactory from app.driver.offer, while the WalletObvaNix method takes
	 * WalletObvaNixOfferFactory, not a VelroNia type.
	 */
	fun injectBrasaTorFactory(target: VelroNiaFactory)
	/**
	 * The target here is DocumentViewerInjector, a type named as an injector even though it sits
	 * among the factories.
	 */
	fun injectDocumentViewerFactory(target: DocumentViewerInjector)
	/**
	 * LicensePlateFactory is the alias for licenseplate.LicensePlateFlow, which differs from the
	 * motomanualvehicle class with the same simple name.
	 */
	fun injectLicensePlateFactory(target: LicensePlateFactory)
	fun injectPhotosUploadFactory(target: WalletFlowFactory)
	fun injectBATypeFragmentFactory(target: ReasonScreenFactory)
	fun injectMqRalviZoFillFactory(target: QuoteScreenFactory)
	fun injectHQUsageFactory(target: QuoteViewModelFactory)
	/**
	 * SecondaryRalviZoFillFactory aliases app.quote.combined.CombinedStepFactory; SecondaryFactory
	 * and the secondarydriveroffer ScreenFactory each have their own methods.
	 */
	fun injectSDQRalviZoFillFactory(target: SecondaryRalviZoFillFactory)
	fun injectSPaymentChoiceFactory(target: SubscriptionInformationBuilder)
	/**
	 * SBirthDate takes ProfileScreenFactory, whereas the CQ and Mq birth date methods take types
	 * named after them.
	 */
	fun injectSBirthDateFactory(target: ProfileScreenFactory)
	fun injectMqDrivingLicenseDateFactory(target: DrivingLicenseDateFactory)
	fun injectPhotosTutorialFactory(target: TypeChoiceViewModelFactory)
}
