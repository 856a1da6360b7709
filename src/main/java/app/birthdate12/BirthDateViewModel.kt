/*
 * Configures the birth date local data source with defaultAge 31, minAge 18 and maxAge 150,
 * passing the given storage and preferences through to BirthDateLocalDataSourceImpl.
 */
package app.birthdate12

import app.birthdate3.BirthDateConfig
import app.birthdate3.BirthDateLocalDataSource
import app.birthdate3.BirthDateLocalDataSourceImpl
import preferences.UniverseAccessPreferences
import timestamp.DatedRecord

class BirthDateViewModel(
    birthDateStorage: DatedRecord,
    preferences: UniverseAccessPreferences
) : BirthDateLocalDataSourceImpl(
    storage = birthDateStorage,
    data = BirthDateConfig(
        defaultAge = 31,
        minAge = 18,
        maxAge = 150
    ),
    preferences = preferences
),
    BirthDateLocalDataSource
