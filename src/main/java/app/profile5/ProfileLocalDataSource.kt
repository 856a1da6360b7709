/*
 * Exposes a Flow of Beneficiary lists taken straight from the database's config DAO.
 */
package app.profile5

import app.database.AppDatabase
import app.beneficiary.Beneficiary
import kotlinx.coroutines.flow.Flow as Flow2

class ProfileLocalDataSource(
    private val appDatabase: AppDatabase
) {

    fun observePages(): Flow2<List<Beneficiary>> {
        return appDatabase.getConfigDao().getAll()
    }
}
