/*
 * Binds the shared generic birth date repository to BirthDateViewModel as its local source, also
 * exposing it as a BirthDateSource.
 */
package birthdate2

import app.birthdate12.BirthDateViewModel
import app.birthdate2.BirthDateSource
import java.util.Date

class BirthDateRepository(
    localDataSource: BirthDateViewModel,
    userBirthDate: Date?
) : app.birthdate2.BirthDateRepository<BirthDateViewModel>(localDataSource, userBirthDate),
    BirthDateSource
