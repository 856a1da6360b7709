/*
 * Factory methods that build local data sources. The database-backed ones wrap the AppDatabase
 * passed in, and the holders are created empty. Each call returns a new instance, so any sharing
 * must be arranged by the caller.
 */
package local2

import app.database.AppDatabase
import app.holder.ValueStore
import holder.ValueHolder
import moto.MotoLocalDataSource
import reusable.ReusableHolder

class LocalDataSourceModule() {

    fun provideQuoteLocalDataSource(appDatabase: AppDatabase): QuoteLocalDataSource =
            QuoteLocalDataSource(appDatabase)

    fun provideCarLocalDataSource(): ValueStore = ValueStore()

    fun provideHousingLocalDataSource(): ValueHolder = ValueHolder()

    fun provideFeatureDataSource(): ReusableHolder = ReusableHolder()

    fun provideMotoLocalDataSource(): MotoLocalDataSource = MotoLocalDataSource()

    fun provideContractLocalDataSource(
            appDatabase: AppDatabase
    ) = ContractLocalDataSource(appDatabase)
}
