/*
 * Gathers the service API objects behind one MelrovikApi object, building each one from a single
 * shared ApiClient and base URL. Callers reach an API either through a public property or through
 * an accessor function, and the accessors only return the stored property. Most property names do
 * not match the types they hold, so the type, not the name, tells which API a property serves.
 * Some instances are private and can be reached from neither route.
 */
package app.api

import api.AccompaniedDriversApi
import api.AddressSearchApi
import api.AmendmentsApi
import api.AnonymousCustomersApi
import api.AssistanceApi
import api.AuthentifiedCustomersApi
import api.BankDetailsApi
import api.BeneficiariesApi
import api.BookingsApi
import api.ApiConfig3
import api.CancellationApi
import api.CancellationRequestApi
import api.CarsApi
import api.CitiesApi
import api.ComplianceStatusApi
import api.ConsentsApi
import api.ContractConsentsApi
import api.ContractRightsApi
import api.PrivaLinLinksApi
import api.ContractsApi
import api.ContractsSignatureApi
import api.CountriesApi
import api.CustomersApi
import api.DealApi
import api.BaseApi
import api.DisasterCasesApi
import api.ApiConfig
import api.ExternalWalletPassApi
import api.FileProxyApi
import api.FlowsApi
import api.FullMembersApi
import api.GaragesApi
import api.GoodsApi
import api.ServiceApi
import api.MellaLiaActionsApi
import api.InsurersApi
import api.InvitationsApi
import api.IrRequestApi
import api.ClaimApi
import api.DocumentApi
import api.MotorbikesApi
import api.ApiConfig2
import api.ProofFilesApi
import api.QuotesApi
import api.RegularizationApi
import api.ReusableAttachmentsApi
import api.TelroTraApi
import api.ServicesAvailabilitiesApi
import api.SharedContractsApi
import api.SimulationsApi
import api.BaseApiClient
import api.SponsorshipApi
import api.TechnicalInspectionsApi
import api.TownSearchApi
import api.UnpaidStateApi
import api.WeatherAlertApi
import api.WinterizingsApi
import api.ApiBase

import fr.melrovik.melrovikApi.common.ApiClient

/**
 * Every API object gets the same apiClient and baseUrl passed in here, so changing either affects
 * all of them; all are created eagerly, in declaration order, when MelrovikApi is constructed.
 */
class MelrovikApi(
    private val apiClient: ApiClient,
    private val baseUrl: String,
) {
    /**
     * Property names do not follow the API types they hold, so look an API up by its type. For
     * example, authApi holds AccompaniedDriversApi and quoteApi holds PrivaLinLinksApi.
     */
    val authApi = AccompaniedDriversApi(apiClient, baseUrl)

    /**
     * bankApi holds AddressSearchApi and is returned by addressSearchApi(), so renaming either
     * side means keeping the pair in step.
     */
    val bankApi = AddressSearchApi(apiClient, baseUrl)

    val carApi = AmendmentsApi(apiClient, baseUrl)

    /**
     * Public but with no accessor function, so callers read the property directly; guaranteeApi,
     * houseApi, motoApi, personApi, priceApi, taxApi, yearApi and zipApi work the same way.
     */
    val claimApi = AnonymousCustomersApi(apiClient, baseUrl)

    val contractApi = AssistanceApi(apiClient, baseUrl)

    val documentApi = AuthentifiedCustomersApi(apiClient, baseUrl)

    val guaranteeApi = BankDetailsApi(apiClient, baseUrl)

    val houseApi = BeneficiariesApi(apiClient, baseUrl)

    val insuranceApi = BookingsApi(apiClient, baseUrl)

    /**
     * Private and with no accessor, so nothing outside this class reaches this instance; the same
     * holds for userApi, wishApi, extraApi, jobApi, keyApi, apiConfig2, uploadApi and debugApi.
     */
    private val invoiceApi = ApiConfig3(apiClient, baseUrl)

    val mobileApi = CancellationApi(apiClient, baseUrl)

    val motoApi = CancellationRequestApi(apiClient, baseUrl)

    val offerApi = CarsApi(apiClient, baseUrl)

    val orderApi = CitiesApi(apiClient, baseUrl)

    val paymentApi = ComplianceStatusApi(apiClient, baseUrl)

    val personApi = ConsentsApi(apiClient, baseUrl)

    val priceApi = ContractConsentsApi(apiClient, baseUrl)

    val productApi = ContractRightsApi(apiClient, baseUrl)

    /**
     * quoteApi holds PrivaLinLinksApi while offerPriceApi holds QuotesApi, so quotesApi() returns
     * offerPriceApi.
     */
    val quoteApi = PrivaLinLinksApi(apiClient, baseUrl)

    val refundApi = ContractsApi(apiClient, baseUrl)

    val riskApi = ContractsSignatureApi(apiClient, baseUrl)

    val sinistreApi = CountriesApi(apiClient, baseUrl)

    val subscriptionApi = CustomersApi(apiClient, baseUrl)

    val tariffApi = DealApi(apiClient, baseUrl)

    private val userApi = BaseApi(apiClient, baseUrl)

    val vehicleApi = DisasterCasesApi(apiClient, baseUrl)

    private val wishApi = ApiConfig(apiClient, baseUrl)

    val zoneApi = ExternalWalletPassApi(apiClient, baseUrl)

    val addressApi = FileProxyApi(apiClient, baseUrl)

    val bankAccountApi = FlowsApi(apiClient, baseUrl)

    val calculationApi = FullMembersApi(apiClient, baseUrl)

    val consentApi = GaragesApi(apiClient, baseUrl)

    val depositApi = GoodsApi(apiClient, baseUrl)

    private val extraApi = ServiceApi(apiClient, baseUrl)

    val feeApi = MellaLiaActionsApi(apiClient, baseUrl)

    val gatewayApi = InsurersApi(apiClient, baseUrl)

    val hookApi = InvitationsApi(apiClient, baseUrl)

    val iconApi = IrRequestApi(apiClient, baseUrl)

    private val jobApi = ClaimApi(apiClient, baseUrl)

    private val keyApi = DocumentApi(apiClient, baseUrl)

    val legalApi = MotorbikesApi(apiClient, baseUrl)

    private val apiConfig2 = ApiConfig2(apiClient, baseUrl)

    val noticeApi = ProofFilesApi(apiClient, baseUrl)

    val offerPriceApi = QuotesApi(apiClient, baseUrl)

    val partnerApi = RegularizationApi(apiClient, baseUrl)

    val quoteRequestApi = ReusableAttachmentsApi(apiClient, baseUrl)

    val reportApi = TelroTraApi(apiClient, baseUrl)

    val settingApi = ServicesAvailabilitiesApi(apiClient, baseUrl)

    val taxApi = SharedContractsApi(apiClient, baseUrl)

    /**
     * tokenApi holds SimulationsApi and is returned by simulationsApi(); like its neighbours, its
     * name gives no hint of its type.
     */
    val tokenApi = SimulationsApi(apiClient, baseUrl)

    private val uploadApi = BaseApiClient(apiClient, baseUrl)

    val validationApi = SponsorshipApi(apiClient, baseUrl)

    val walletApi = TechnicalInspectionsApi(apiClient, baseUrl)

    val xmlApi = TownSearchApi(apiClient, baseUrl)

    val yearApi = UnpaidStateApi(apiClient, baseUrl)

    val zipApi = WeatherAlertApi(apiClient, baseUrl)

    val cacheApi = WinterizingsApi(apiClient, baseUrl)

    private val debugApi = ApiBase(apiClient, baseUrl)

    /**
     * The accessors that the app calls, each named after the API type it returns.
     */
    fun accompaniedDriversApi() = authApi
    /**
     * Each accessor returns a stored val, so repeated calls return the same instance rather than
     * building a new one.
     */
    fun addressSearchApi() = bankApi
    fun amendmentsApi() = carApi
    fun assistanceApi() = contractApi
    fun authentifiedCustomersApi() = documentApi
    fun bookingsApi() = insuranceApi
    fun cancellationApi() = mobileApi
    fun carsApi() = offerApi
    fun citiesApi() = orderApi
    fun complianceStatusApi() = paymentApi
    /**
     * Returns settingApi, the ServicesAvailabilitiesApi instance, not the object that
     * servicesAvailabilityApi() returns.
     */
    fun contractServicesAvailabilityApi() = settingApi
    fun contractsApi() = refundApi
    fun contractRightsApi() = productApi
    fun contractsSignatureApi() = riskApi
    fun countriesApi() = sinistreApi
    fun dealApi() = tariffApi
    fun disasterCasesApi() = vehicleApi
    fun fileProxyApi() = addressApi
    fun flowsApi() = bankAccountApi
    fun garagesApi() = consentApi
    fun insurersApi() = gatewayApi
    fun invitationsApi() = hookApi
    fun irRequestApi() = iconApi
    fun mellaLiaActionsApi() = feeApi
    fun motorbikesApi() = legalApi
    fun privaLinLinksApi() = quoteApi
    fun proofFilesApi() = noticeApi
    fun quotesApi() = offerPriceApi
    fun regularizationApi() = partnerApi
    fun reusableAttachmentsApi() = quoteRequestApi
    /**
     * Returns subscriptionApi, which holds the CustomersApi instance; there is no customersApi()
     * function.
     */
    fun servicesAvailabilityApi() = subscriptionApi
    fun simulationsApi() = tokenApi
    fun sponsorshipApi() = validationApi
    fun technicalInspectionsApi() = walletApi
    fun telroTraApi() = reportApi
    fun townSearchApi() = xmlApi
    fun winterizingsApi() = cacheApi
}
