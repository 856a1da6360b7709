/*
 * Dagger module that builds the session-cleanup, biometric-prompt, statistics and Stripe-error
 * objects from injected repositories. provideSessionCleaner depends on the CleanUserUseCase that
 * provideCleanUserUseCase builds here, so clearing a session goes through that use case's local
 * stores and repositories. None of the providers is scoped, so each injection point gets a fresh
 * instance.
 */
package app.di2

import android.content.Context
import app.R
import app.biometric2.BiometricAuthenticator
import app.clean.session.CleanSessionController
import app.database.AppDatabase
import app.repository.UserRepository
import app.settings3.UserPreferences
import app.statistics2.StatisticsProvider
import app.unpaidbills.UnpaidBillsUseCase
import app.userkey.UserKeyHolder
import auth.usecase.CleanUserUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import local2.ContractLocalDataSource
import local2.PortfolioCounterPreferences
import preferences.AppPreferences as GlobalPreferences
import statistics2.StatisticsRepository
import statistics2.StatisticsStore
import stripe.error.StripeErrorRepository
import stripe.error.StripeErrorSynchronizer

@Module
class AppUseCaseModule {

    @Provides
    fun provideSessionCleaner(
        cleanUserUseCase: CleanUserUseCase,
        userMode: UserKeyHolder,
    ): CleanSessionController {
        return CleanSessionController(cleanUserUseCase, userMode)
    }

    @Provides
    fun provideDialogInfo(@ApplicationContext context: Context): BiometricAuthenticator {
        // Both labels are read through the application context when the provider runs, so they
        // come from the application's resources at that moment.
        return BiometricAuthenticator.Builder()
            .setTitle(context.getString(R.string.biometric_title))
            .setNegativeButtonText(context.getString(R.string.cancel_btn_title))
            .build()
    }

    @Provides
    fun provideCleanUserUseCase(
        notifLocalDataSource: PortfolioCounterPreferences,
        profileRepository: UserRepository,
        appPreferencesLocalDataSource: UserPreferences,
        globalSharedPreference: GlobalPreferences,
        appDatabase: AppDatabase,
        unpaidBillsUseCase: UnpaidBillsUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        statisticsRepository: StatisticsRepository,
    ): CleanUserUseCase {
        // The first seven arguments are positional and must follow the constructor's parameter
        // order, which differs from this function's parameter order. For example,
        // contractLocalDataSource comes before statisticsRepository here. Only unpaidBillsUseCase
        // is passed by name.
        return CleanUserUseCase(
            notifLocalDataSource, profileRepository, appPreferencesLocalDataSource,
            globalSharedPreference, appDatabase, contractLocalDataSource, statisticsRepository, unpaidBillsUseCase = unpaidBillsUseCase
        )
    }


    @Provides
    fun provideStatisticsUseCase(statisticsRepositoryContract: StatisticsStore): StatisticsProvider {
        return StatisticsProvider(statisticsRepositoryContract)
    }

    @Provides
    fun provideStripeErrorUseCase(stripeErrorRepository: StripeErrorRepository): StripeErrorSynchronizer {
        return StripeErrorSynchronizer(stripeErrorRepository)
    }
}
