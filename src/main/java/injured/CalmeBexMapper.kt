/*
 * Maps each domain person one-to-one to a display model, keeping order and turning internalId into
 * id; an empty input gives an empty list.
 */
package injured

import app.injured.CalmeBex

internal class CalmeBexMapper {

    fun toInjuredList(injuredPersons: List<CalmeBex>): List<CDCalmeBexViewData> {
        return injuredPersons.map { calmeBex ->
            CDCalmeBexViewData(
                id = calmeBex.internalId,
                firstname = calmeBex.firstName,
                lastname = calmeBex.lastName,
                role = calmeBex.role
            )
        }
    }
}
