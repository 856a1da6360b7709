/*
 * Supplies Dagger bindings for configuration, network APIs, data sources, repositories, use cases
 * and platform services. Most API providers read a member of the client holder's transport. Most
 * other providers take an implementation that the graph already builds and return it as its
 * interface, so injecting the interface yields that implementation. No provider carries a scope
 * annotation, so Dagger calls a provider again for each injection. Providers that call a
 * constructor directly (environment config, suspend action, navigator, statistics local source)
 * create a new instance every time.
 */
package app.di2

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import api.AnonymousCustomersApi
import api.AssistanceApi
import api.AuthentifiedCustomersApi
import api.ConsentsApi
import api.ContractConsentsApi
import api.ContractsApi
import api.CustomersApi
import api.FullMembersApi
import api.GoodsApi
import api.UnpaidStateApi
import app.async.task.DefaultSuspendAction
import app.authent.login.AuthFlowStarter
import app.authent.login.AuthentUseCase
import app.async.task.SuspendAction
import app.data.statistics.StatisticsDataSource
import app.data.statistics.StatisticsRemoteDataSource
import app.network.client.AlohomoraClientHolder
import app.splash.connect.ConnectUseCase
import app.splash.connect.SplashConnectUseCase
import app.splashscreen.connect.ConnectAnonymousUseCase
import app.splashscreen.connect.UserKeySource
import app.unpaidbills2.UnpaidBillsDataSource
import app.unpaidbills2.UnpaidBillsRemoteDataSource
import api.BankDetailsApi
import api.BeneficiariesApi
import api.BookingsApi
import api.DisasterCasesApi
import api.SharedContractsApi
import app.appointment.data2.AppointmentDataSource
import app.appointment.data2.AppointmentLocalDataSource
import app.contract.claim.ContractClaimRepository
import app.contract.usecase.ContractsUseCase
import app.consent.ConsentRepository
import app.consent.ConsentRepositoryImpl
import app.consent2.CommercialConsentStore
import app.database.AppDatabase
import consent.remote.ConsentDataSource
import consent.remote.ConsentRemoteDataSource
import app.di.ClaimsRepositoryFactory
import app.documents5.ContractDocumentsRepository
import app.documents5.DocumentsRepository
import app.documents6.ContractDocumentsDataSource
import app.documents6.ContractDocumentsRemoteDataSource
import app.factory7.ComponentFactory
import app.housing3.AlarmType
import app.navigation18.AppNavigator
import app.navigation18.DefaultAppNavigator
import app.update2.AppUpdateService
import app.update2.AppUpdateServiceFactory
import appointment.data.AppointmentRemoteDataSource
import remote.repository.Repository
import zalmero.ZalmeRoRepository
import zalmero.ZalmeRoRepositoryImpl
import dagger.Module
import dagger.Provides
import environment2.EnvironmentConfig
import environment2.LocalEnvironmentConfig
import fr.melrovik.alohomora.ktor.client.core.Alohomora
import local2.StatisticsLocalDataSource
import local2.StatisticsLocalDataSource2
import preferences.AppPreferences
import statistics2.StatisticsRepository
import statistics2.StatisticsStore
import reminder.store.LocalReminderStore
import reminder.store.ReminderStore
import memo2.MemoPreferences
import memo2.MemoState
import weather.alerts.WeatherAlertsRemoteDataSource
import weather.alerts.WeatherAlertsSource
import api.WeatherAlertApi

/**
 * The bindings that the app's other modules leave out: the environment, the Alohomora client and
 * the insurer's APIs that it serves, the implementations of the data layer's interfaces, and
 * WorkManager.
 */
@Module
class AppModule {

    @Provides
    fun provideEnvironmentConfig(): EnvironmentConfig = LocalEnvironmentConfig()

    /**
     * Reads the client from the holder on each injection. The holder, not this module, decides
     * which instance that is.
     */
    @Provides
    fun provideAlohomora(holder: AlohomoraClientHolder): Alohomora = holder.httpClient

    /**
     * Dagger binds by the declared return type. In each API provider, the transport member read
     * here is what every injection of that API receives, whatever the member is called.
     */
    @Provides
    fun provideAuthentifiedCustomersApi(holder: AlohomoraClientHolder): AuthentifiedCustomersApi =
        holder.transport.authentifiedCustomersApi()

    @Provides
    fun provideAnonymousCustomersApi(holder: AlohomoraClientHolder): AnonymousCustomersApi = holder.transport.claimApi

    @Provides
    fun provideAssistanceApi(holder: AlohomoraClientHolder): AssistanceApi = holder.transport.contractApi

    @Provides
    fun provideContractsApi(holder: AlohomoraClientHolder): ContractsApi = holder.transport.refundApi

    @Provides
    fun provideFullMembersApi(holder: AlohomoraClientHolder): FullMembersApi = holder.transport.calculationApi

    @Provides
    fun provideGoodsApi(holder: AlohomoraClientHolder): GoodsApi = holder.transport.depositApi

    /**
     * Some APIs come from transport functions and others from transport properties. Both are
     * evaluated again on every injection.
     */
    @Provides
    fun provideCustomersApi(holder: AlohomoraClientHolder): CustomersApi = holder.transport.servicesAvailabilityApi()

    @Provides
    fun provideUnpaidStateApi(holder: AlohomoraClientHolder): UnpaidStateApi = holder.transport.yearApi

    @Provides
    fun provideSuspendAction(): SuspendAction = DefaultSuspendAction()

    /**
     * Exposes the injected SplashConnectUseCase as ConnectUseCase. The graph must be able to build
     * SplashConnectUseCase itself for this binding to resolve.
     */
    @Provides
    fun provideConnectUseCase(useCase: SplashConnectUseCase): ConnectUseCase = useCase

    @Provides
    internal fun provideUserKeySource(useCase: ConnectAnonymousUseCase): UserKeySource = useCase

    @Provides
    fun provideAuthFlowStarter(useCase: AuthentUseCase): AuthFlowStarter = useCase

    /**
     * Built explicitly from AppPreferences. The provider below exposes the result as
     * StatisticsLocalDataSource, so an injection of either type runs this constructor once more.
     */
    @Provides
    fun provideStatisticsLocalDataSource2(preferences: AppPreferences): StatisticsLocalDataSource2 =
        StatisticsLocalDataSource2(preferences)

    /**
     * Its parameter is resolved through the provider above. The chain is AppPreferences, then
     * StatisticsLocalDataSource2, then StatisticsLocalDataSource.
     */
    @Provides
    fun provideStatisticsLocalDataSource(source: StatisticsLocalDataSource2): StatisticsLocalDataSource = source

    @Provides
    fun provideStatisticsStore(repository: StatisticsRepository): StatisticsStore = repository

    @Provides
    internal fun provideStatisticsDataSource(source: StatisticsRemoteDataSource): StatisticsDataSource = source

    @Provides
    fun provideUnpaidBillsDataSource(source: UnpaidBillsRemoteDataSource): UnpaidBillsDataSource = source

    @Provides
    fun provideSharedContractsApi(holder: AlohomoraClientHolder): SharedContractsApi = holder.transport.taxApi

    @Provides
    fun provideBeneficiariesApi(holder: AlohomoraClientHolder): BeneficiariesApi = holder.transport.houseApi

    @Provides
    fun provideBookingsApi(holder: AlohomoraClientHolder): BookingsApi = holder.transport.bookingsApi()

    @Provides
    fun provideDisasterCasesApi(holder: AlohomoraClientHolder): DisasterCasesApi = holder.transport.disasterCasesApi()

    @Provides
    fun provideAppNavigator(): AppNavigator = DefaultAppNavigator()

    @Provides
    fun provideBankDetailsApi(holder: AlohomoraClientHolder): BankDetailsApi = holder.transport.guaranteeApi

    @Provides
    fun provideDocumentsRepository(repository: ContractDocumentsRepository): DocumentsRepository = repository

    @Provides
    fun provideContractDocumentsDataSource(source: ContractDocumentsRemoteDataSource): ContractDocumentsDataSource = source

    @Provides
    fun provideZalmeRoRepository(repository: ZalmeRoRepositoryImpl): ZalmeRoRepository = repository

    /**
     * Hands construction to ClaimsRepositoryFactory with the database, the file-upload repository,
     * the contracts use case and the client holder, all resolved by the graph. Because the
     * provider is unscoped, the factory runs on every injection.
     */
    @Provides
    fun provideContractClaimRepository(
        appDatabase: AppDatabase,
        fileUploadLocalRepository: app.fileupload.FileUploadRepository,
        contractsUseCase: ContractsUseCase,
        holder: AlohomoraClientHolder,
    ): ContractClaimRepository =
        ClaimsRepositoryFactory.createClaimsRepository(appDatabase, fileUploadLocalRepository, contractsUseCase, holder)

    /**
     * Two interfaces named AppointmentDataSource live in different packages, so this binding and
     * the next one do not clash. The local source serves the app.appointment.data2 interface, and
     * the remote source serves the appointment.data interface.
     */
    @Provides
    fun provideAppointmentDataSource(source: AppointmentLocalDataSource): AppointmentDataSource = source

    @Provides
    fun provideAppointmentRemoteDataSource(source: AppointmentRemoteDataSource): appointment.data.AppointmentDataSource =
        source

    /**
     * A new factory is made on each call and asked for the update service for this Context.
     */
    @Provides
    fun provideAppUpdateService(context: Context): AppUpdateService = AppUpdateServiceFactory().createUpdateService(context)

    /**
     * Binds the Repository interface from remote.repository to whatever a fresh ComponentFactory
     * creates for the given Context.
     */
    @Provides
    fun providePaymentRepository(context: Context): Repository = ComponentFactory().create(context)

    /**
     * There are two ConsentRepository interfaces. This provider binds the one in app.consent, and
     * the next binds the one in app.consent2 to CommercialConsentStore.
     */
    @Provides
    fun provideConsentRepository(repository: ConsentRepositoryImpl): ConsentRepository = repository

    @Provides
    fun provideCommercialConsentRepository(store: CommercialConsentStore): app.consent2.ConsentRepository = store

    @Provides
    fun provideConsentsApi(holder: AlohomoraClientHolder): ConsentsApi = holder.transport.personApi

    @Provides
    fun provideContractConsentsApi(holder: AlohomoraClientHolder): ContractConsentsApi = holder.transport.priceApi

    @Provides
    fun provideConsentDataSource(source: ConsentRemoteDataSource): ConsentDataSource = source

    /**
     * Like the other one-argument providers, this returns its parameter unchanged, typed as the
     * interface that consumers ask for.
     */
    @Provides
    fun provideReminderStore(localReminderStore: LocalReminderStore): ReminderStore = localReminderStore

    @Provides
    fun provideMemoState(memoPreferences: MemoPreferences): MemoState = memoPreferences

    @Provides
    fun provideWeatherAlertsSource(weatherAlertsRemoteDataSource: WeatherAlertsRemoteDataSource): WeatherAlertsSource = weatherAlertsRemoteDataSource

    @Provides
    fun provideWeatherAlertApi(holder: AlohomoraClientHolder): WeatherAlertApi = holder.transport.zipApi

    /** The claims tab takes one but never reads it: the first kind. */
    @Provides
    fun provideAlarmType(): AlarmType = AlarmType.SimpleAlarm

    /** Initialized here on first demand, as the library's startup provider does before the app starts. */
    @Provides
    fun provideWorkManager(context: Context): WorkManager {
        // WorkManager.initialize throws if WorkManager is already initialized, so it only runs
        // when isInitialized is false. The built Configuration keeps the default settings.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // getInstance returns the process-wide WorkManager, whether it was set up just above or
        // earlier.
        return WorkManager.getInstance(context)
    }
}
