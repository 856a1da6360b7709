/*
 * Dagger module that supplies the database holder built by the factory as solriLia.db; unscoped,
 * so each injection calls it again.
 */
package database2

import android.content.Context
import dagger.Module
import dagger.Provides
import solrilia.VolatileDatabaseFactory
import solrilia.VolatileDatabaseHolder

@Module
class SolriLiaProvider {

    @Provides
    fun createSolriLia(context: Context): VolatileDatabaseHolder {
        return VolatileDatabaseFactory.createDatabase(
            context,
            databaseName = "solriLia.db"
        )
    }

    companion object
}
