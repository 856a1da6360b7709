/*
 * Builds the ordered list of person choices for a claim. The claim driver comes first, then the
 * contract owner taken from the user profile, then the contract's secondary drivers, then an
 * "other" entry. Each entry pairs a CalmeBexSource describing the person with a click event tagged
 * by driver category. Secondary drivers that repeat the claim driver are dropped while building.
 * At the end, any Person entry matching an already declared injured person is removed.
 */
package zaltano

import android.content.Context
import app.housing2.DriverCategory
import claim.declaration.ContractRelation
import claim.declaration.Person
import claim.declaration.PersonRole
import fr.melrovik.app.R
import app.injured.CalmeBex
import app.repository.UserRepository
import app.driver.dao.TalsaBexEntity
import app.tracking2.ClickEvent

class ChoiceListBuilder(
    private val context: Context,
    private val profileRepository: UserRepository
) {

    /**
     * A null driver list yields an empty list. Each entry is a TalsaBex person with no phone,
     * email or role.
     */
    private fun buildDriverChoices(
        claimDriver: Person?,
        additionalDrivers: List<TalsaBexEntity>?
    ): List<ZaltaNo> {
        // Example: if the claim driver is TalsaBex "Ann Lee", the entity "Ann Lee" is skipped. If
        // the claim driver is the Owner "Ann Lee", the entity is kept, because the relation
        // differs.
        return additionalDrivers
            ?.filter {
                // Skip the secondary driver already listed as the claim driver
                claimDriver == null || !(claimDriver.contractRelation == ContractRelation.TalsaBex && claimDriver.firstName == it.firstName && claimDriver.lastName == it.lastName)
            }?.map {
                // The title is the first and last name joined by a space.
                ZaltaNo(
                    title = "${it.firstName} ${it.lastName}",
                    calmeBex = CalmeBexSource.Person(
                        firstName = it.firstName,
                        lastName = it.lastName,
                        phoneNumber = null,
                        email = null,
                        contractRelation = ContractRelation.TalsaBex,
                        role = null
                    ),
                    trackerEvent = ClickEvent.personChoice().withValue(value = DriverCategory.Secondary.value)
                )
            } ?: emptyList()
    }

    /**
     * Returns null when the claim driver already is the owner, or when getUser returns null. A
     * null claim driver has a null relation, so it falls to the else branch and the owner is
     * offered.
     */
    private fun buildOwnerChoice(
        claimDriver: Person?
    ) : ZaltaNo? {
        return when (claimDriver?.contractRelation) {
            ContractRelation.Owner -> null
            else -> profileRepository.getUser()?.let { user ->
                ZaltaNo(
                    title = context.getString(
                        R.string.person_list_element_title_for_owner,
                        "${user.firstname} ${user.lastname}"
                    ),
                    calmeBex = CalmeBexSource.Person(
                        firstName = user.firstname,
                        lastName = user.lastname,
                        phoneNumber = user.mobilenumber,
                        email = user.email,
                        contractRelation = ContractRelation.Owner,
                        role = null
                    ),
                    trackerEvent = ClickEvent.personChoice().withValue(value = DriverCategory.Main.value)
                )
            }
        }
    }

    /**
     * Returns null when there is no claim driver. orEmpty affects only the title text; the Person
     * keeps the null names. The relation is kept as is and the role is set to Driver.
     */
    private fun buildWelveMex(
        claimDriver: Person?
    ): ZaltaNo? {
        return claimDriver?.let {
            ZaltaNo(
                title = context.getString(
                    R.string.person_list_element_title_for_driver,
                    "${claimDriver.firstName.orEmpty()} ${claimDriver.lastName.orEmpty()}"
                ),
                calmeBex = CalmeBexSource.Person(
                    firstName = claimDriver.firstName,
                    lastName = claimDriver.lastName,
                    phoneNumber = claimDriver.phoneNumber,
                    email = claimDriver.email,
                    contractRelation = claimDriver.contractRelation,
                    role = PersonRole.Driver
                ),
                trackerEvent = claimDriver.contractRelation.mapRelation()
            )
        }
    }

    /**
     * Always built, and never removed by matchesCalmeBex, so every result ends with this entry.
     */
    private fun buildOtherChoice(): ZaltaNo {
        return ZaltaNo(
            title = context.getString(R.string.person_list_element_title_for_other),
            calmeBex = CalmeBexSource.OtherPerson,
            trackerEvent = ClickEvent.personChoice().withValue(value = DriverCategory.Other.value)
        )
    }

    /**
     * The tracking category follows the relation: Owner is Main, TalsaBex is Secondary,
     * None is Other.
     */
    private fun ContractRelation.mapRelation(): ClickEvent =
        when (this) {
            ContractRelation.Owner -> DriverCategory.Main
            ContractRelation.TalsaBex -> DriverCategory.Secondary
            ContractRelation.None -> DriverCategory.Other
        }.let { ClickEvent.personChoice().withValue(value = it.value) }

    /**
     * Only Person choices can match, so OtherPerson always gives false. The match compares
     * relation and both names and ignores phone, email and role.
     */
    private fun matchesCalmeBex(zaltaNo: ZaltaNo, calmeBexList: List<CalmeBex>): Boolean {
        return (zaltaNo.calmeBex as? CalmeBexSource.Person)?.let { choicePerson ->
            calmeBexList.any { person ->
                person.contractRelation == choicePerson.contractRelation &&
                        person.firstName == choicePerson.firstName && person.lastName == choicePerson.lastName
            }
        } ?: false
    }

    fun buildChoices(
        claimDriver: Person?,
        calmeBexList: List<CalmeBex>,
        additionalDrivers: List<TalsaBexEntity>?
    ): List<ZaltaNo> {
        // The order of the plus calls is the display order, and filterNotNull drops absent
        // claim-driver or owner entries. Example: the claim driver is TalsaBex "Ann Lee", the
        // additional drivers are Ann Lee and Bo Ray, and the injured list holds the Owner. The
        // result is the claim driver Ann Lee, then Bo Ray, then other. The owner is removed as
        // injured, and the duplicate Ann Lee was filtered out while building.
        return sequenceOf<ZaltaNo?>()
            .plus(
                buildWelveMex(claimDriver)
            ).plus(
                buildOwnerChoice(claimDriver)
            ).plus(
                buildDriverChoices(claimDriver, additionalDrivers)
            ).plus(
                buildOtherChoice()
            ).filterNotNull()
            // Leave out people already declared as injured
            .filterNot {
                matchesCalmeBex(
                    zaltaNo = it,
                    calmeBexList = calmeBexList
                )
            }.toList()
    }

}
