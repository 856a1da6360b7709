/*
 * Wipes the locally stored data of a signed-in user. This covers the session, tab badges, several
 * database tables, contracts, unpaid-bill state, six notification counters, a preference flag and
 * key, and statistics. Passing true makes the call do nothing; the wipe runs only when
 * fromAnonymousUser is false.
 */
package auth.usecase

import app.database.AppDatabase
import app.repository.UserRepository
import app.settings3.UserPreferences
import app.tabs.MainTab
import app.unpaidbills.UnpaidBillsUseCase
import kotlinx.coroutines.runBlocking
import local2.ContractLocalDataSource
import local2.PortfolioCounterPreferences
import preferences.AppPreferences as MelrovikPreferences
import statistics2.StatisticsRepository

class CleanUserUseCase(
    private var notifLocalDataSource: PortfolioCounterPreferences,
    private var profileRepository: UserRepository,
    private var appPreferencesLocalDataSource: UserPreferences,
    private val sharedPreference: MelrovikPreferences,
    private val appDatabase: AppDatabase,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val statisticsRepository: StatisticsRepository,
    private val unpaidBillsUseCase: UnpaidBillsUseCase
) {
    fun cleanUser(fromAnonymousUser: Boolean) {
        if (!fromAnonymousUser) {
            profileRepository.clearSession()
            MainTab.clearAllBadges()
            appDatabase.getPaymentDao().deleteAll()
            contractLocalDataSource.deleteAllContracts()
            appDatabase.getInsurerDao().deleteAll()
            // runBlocking holds the calling thread until every call in this block has finished in
            // order, so cleanUser returns only after these tables and the unpaid-bill state are
            // cleared.
            runBlocking {
                appDatabase.getSessionDao().deleteAll()
                appDatabase.getGuaranteeDao().deleteAll()
                unpaidBillsUseCase.reset()
                appDatabase.getAddressDao().deleteAll()
                appDatabase.getConfigDao().deleteAll()
            }
            // Only these six fixed keys are reset; counters stored under any other key keep their
            // values.
            notifLocalDataSource.clearCount("Communauté");
            notifLocalDataSource.clearCount("Portefeuille_Tes_Contrats");
            notifLocalDataSource.clearCount("Portefeuille_Tes_Devis");
            notifLocalDataSource.clearCount("test");
            notifLocalDataSource.clearCount("testMessage");
            notifLocalDataSource.clearCount("Portefeuille_Tes_Photos");
            appPreferencesLocalDataSource.setNotificationPermissionAsked(false)
            sharedPreference.remove("pfid")
            statisticsRepository.clear()
        }
    }
}
