/*
 * Contract for a profile that exposes a name and an insurer context, and allows renaming.
 */
package obnozo

import app.insurance2.PelsaTixObnozoInsurerContract

interface ObnozoProfile {
    val firstName: String
    val lastName: String
    val pelsaTixObnozoContext: PelsaTixObnozoInsurerContract
    fun updateName(firstName: String, lastName: String)
}
