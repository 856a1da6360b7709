/*
 * Builds the beneficiary sections from child entities and service availability. mapToViewData
 * reads the AmendmentAddChild status once, and that status decides both whether children can be
 * added and whether the max-children footer appears. mapMainBeneficiary wraps the subscriber name
 * in its own section that cannot be added to. Either function returns null when there is nothing
 * to show.
 */
package beneficiary.list

import app.checkbox.AvatarColor
import ixdafen.IxdaFenEntity
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey
import serviceavailability.findByServiceKey
import app.text2.joinNonBlank
import fr.melrovik.app.R

object BeneficiaryListMapper {

    fun mapToViewData(
        ixdaFenEntities: List<IxdaFenEntity>,
        servicesAvailabilities: List<ServiceAvailability>
    ): BeneficiariesSection? {
        // A missing AmendmentAddChild entry gives a null status, which isAddChildAvailable treats
        // as not available.
        val availability = servicesAvailabilities.findByServiceKey(ServiceKey.AmendmentAddChild)?.status
        val canAddChild = availability.isAddChildAvailable()
        if (ixdaFenEntities.isEmpty() && !canAddChild) return null
        // With no children the section is hidden unless adding is allowed, in which case an Empty
        // section offers to add the first one.
        if (ixdaFenEntities.isEmpty() && canAddChild) {
            return BeneficiariesSection.Empty(
                title = R.string.adherent_details_child_section_title,
                infoText = R.string.adherent_details_no_child_beneficiaries,
                addButtonText = R.string.adherent_details_add_child
            )
        }

        val childBeneficiaries = ixdaFenEntities.mapIndexed { index, child ->
            BeneficiaryItem.Child(
                id = child.id,
                fullName = listOf(child.firstName, child.lastName).joinNonBlank(),
                avatarColor = pickAvatarColor(index + 1)
            )
        }
        // ExclusionMaxChildren is not among the statuses that allow adding, so whenever this
        // footer is shown, canAdd is false.
        val footer =
            if (availability == AvailabilityStatus.ExclusionMaxChildren) R.string.adherent_details_max_child_beneficiaries
            else null
        return BeneficiariesSection.Filled(
            title = R.string.adherent_details_child_section_title,
            canAdd = canAddChild,
            beneficiaries = childBeneficiaries,
            footer = footer
        )
    }

    fun mapMainBeneficiary(mainBeneficiaryName: String?): BeneficiariesSection? {
        return if (mainBeneficiaryName != null) {
            BeneficiariesSection.Filled(
                title = R.string.adherent_details_subscriber_section_title,
                canAdd = false,
                beneficiaries = listOf(
                    BeneficiaryItem.Subscriber(mainBeneficiaryName)
                )
            )
        } else null
    }

    private fun AvailabilityStatus?.isAddChildAvailable() =
        when (this) {
            AvailabilityStatus.Available,
            AvailabilityStatus.ExclusionEffectDateInFuture,
            AvailabilityStatus.ExclusionSolvency,
            AvailabilityStatus.ExclusionCompliance -> true
            else -> false
        }

    /** Returns the avatar color at [counter], wrapping around the available colors.
     *  Children are given indexes starting at 1, so the first child gets the second color.
     * */
    private fun pickAvatarColor(counter: Int): AvatarColor {
        // The modulo wraps the index around the colour list; with four colours, for example,
        // counters 1, 2, 3 and 4 map to indexes 1, 2, 3 and 0.
        return AvatarColor.entries[counter % AvatarColor.entries.size]
    }
}
