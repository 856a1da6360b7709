package app.di2

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import api.AnonymousCustomersApi
import api.AssistanceApi
import api.AuthentifiedCustomersApi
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
import app.network.client.MelrovikClientTransport
import app.splash.connect.ConnectUseCase
import app.splash.connect.SplashConnectUseCase
import app.splashscreen.connect.ConnectAnonymousUseCase
import app.splashscreen.connect.UserKeySource
import app.unpaidbills2.UnpaidBillsDataSource
import app.unpaidbills2.UnpaidBillsRemoteDataSource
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
import fr.melrovik.melrovikApi.common.ApiClient

/**
 * The bindings that the app's other modules leave out: the environment, the Alohomora client and
 * the insurer's APIs that it serves, the implementations of the data layer's interfaces, and
 * WorkManager.
 */
@Module
class AppModule {

    @Provides
    fun provideEnvironmentConfig(): EnvironmentConfig = LocalEnvironmentConfig()

    @Provides
    fun provideAlohomora(holder: AlohomoraClientHolder): Alohomora = holder.httpClient

    @Provides
    fun provideApiClient(holder: AlohomoraClientHolder): ApiClient = MelrovikClientTransport(holder.httpClient)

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

    @Provides
    fun provideCustomersApi(holder: AlohomoraClientHolder): CustomersApi = holder.transport.servicesAvailabilityApi()

    @Provides
    fun provideUnpaidStateApi(holder: AlohomoraClientHolder): UnpaidStateApi = holder.transport.yearApi

    @Provides
    fun provideSuspendAction(): SuspendAction = DefaultSuspendAction()

    @Provides
    fun provideConnectUseCase(useCase: SplashConnectUseCase): ConnectUseCase = useCase

    @Provides
    internal fun provideUserKeySource(useCase: ConnectAnonymousUseCase): UserKeySource = useCase

    @Provides
    fun provideAuthFlowStarter(useCase: AuthentUseCase): AuthFlowStarter = useCase

    @Provides
    fun provideStatisticsLocalDataSource2(preferences: AppPreferences): StatisticsLocalDataSource2 =
        StatisticsLocalDataSource2(preferences)

    @Provides
    fun provideStatisticsLocalDataSource(source: StatisticsLocalDataSource2): StatisticsLocalDataSource = source

    @Provides
    fun provideStatisticsStore(repository: StatisticsRepository): StatisticsStore = repository

    @Provides
    internal fun provideStatisticsDataSource(source: StatisticsRemoteDataSource): StatisticsDataSource = source

    @Provides
    fun provideUnpaidBillsDataSource(source: UnpaidBillsRemoteDataSource): UnpaidBillsDataSource = source

    /** Initialized here on first demand, as the library's startup provider does before the app starts. */
    @Provides
    fun provideWorkManager(context: Context): WorkManager {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        return WorkManager.getInstance(context)
    }
}
