/*
 * Builds the actors section of the claim dashboard from a claim's actors and third parties plus
 * the available services. Known-role actors are mapped to view items by role, then third parties
 * are appended after them. The add-garage button flag is computed separately. The section exists
 * whenever there is at least one item or the button is visible. Role mapping throws on Unknown, so
 * mapParties filters those actors out before mapping.
 */
package app.claim.dashboard

import app.claim.entity.ClaimActorEntity
import app.claim.entity.ClaimThirdPartyEntity
import app.claim.entity.ClaimWithRelations
import app.text2.joinNonBlank
import claim.dashboard.actor.ValteToDetailActorItemViewData as ActorItemViewData
import claim.dashboard.actor.ValteToDetailActorSectionViewData as ActorSectionViewData
import claim.model.PartyRole
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey
import serviceavailability.hasAvailableService
import app.text2.joinNonBlank as joinValues
import fr.melrovik.app.R

object ClaimPartyMapper {

    fun mapParties(
        from: ClaimWithRelations?,
        services: List<ServiceAvailability>,
    ): ActorSectionViewData? {
        if (from == null) return null

        // This filter is required: toActorItem calls error for Unknown, so an unfiltered Unknown
        // actor would crash the whole mapping.
        val actorsItem = from.actors
            .filterNot { it.type == PartyRole.Unknown }
            .map(::toActorItem)

        val thirdPartyItems = from.thirdParties.map(::toThirdPartyItem)

        // The add-garage button needs the CareGarage service and a claim status that allows it.
        val isAddGarageButtonVisible =
            services.hasAvailableService(ServiceKey.ClaimCareGarage) &&
                    from.claimEntity.status.isOpen

        // Actors always come before third parties in the resulting list.
        val actors = actorsItem + thirdPartyItems

        return when {
            // A section with an empty actor list is still returned when the button is visible, so
            // the user can add a garage to a claim with no parties yet.
            actors.isNotEmpty() || isAddGarageButtonVisible -> ActorSectionViewData(
                actors = actors,
                isAddGarageButtonVisible = isAddGarageButtonVisible,
            )

            else -> null
        }
    }

    private fun toThirdPartyItem(thirdParty: ClaimThirdPartyEntity): ActorItemViewData {
        // joinValues is an import alias of joinNonBlank, called here with its own default
        // separator to combine zip code and town.
        val zipCodeTown = joinValues(listOf(thirdParty.location.zipCode, thirdParty.location.town))
        // Location and registration number go on separate lines, and blank parts are left out by
        // the join.
        val description = joinNonBlank(
            listOf(zipCodeTown, thirdParty.registrationNumber),
            "\n"
        )
        return ActorItemViewData(
            actorType = R.string.claim_compensation_actor_third_party,
            actorName = thirdParty.name,
            description = description,
            actorImage = R.drawable.media2image_medium,
        )
    }

    /**
     * Each role has its own label and image. Drivers show phone and email on separate lines, while
     * every other role shows only the town. Only the two garage roles are clickable, and only the
     * certified one carries the recommended flag.
     */
    fun toActorItem(actor: ClaimActorEntity): ActorItemViewData = when (actor.type) {
        PartyRole.Driver -> ActorItemViewData(
            actorType = R.string.claim_compensation_actor_driver,
            actorName = actor.name,
            description = joinNonBlank(listOf(actor.phoneNumber, actor.email), "\n"),
            actorImage = R.drawable.person1image_medium,
        )

        PartyRole.Passenger -> ActorItemViewData(
            actorType = R.string.claim_compensation_actor_passenger,
            actorName = actor.name,
            description = actor.location.town,
            actorImage = R.drawable.person2image_medium,
        )

        PartyRole.Usher -> ActorItemViewData(
            actorType = R.string.claim_compensation_actor_usher,
            actorName = actor.name,
            description = actor.location.town,
            actorImage = R.drawable.person3image_medium,
        )

        PartyRole.Witness -> ActorItemViewData(
            actorType = R.string.claim_compensation_actor_witness,
            actorName = actor.name,
            description = actor.location.town,
            actorImage = R.drawable.person2image_medium,
        )

        PartyRole.Expert -> ActorItemViewData(
            actorType = R.string.claim_expert_actor_expert,
            actorName = actor.name,
            description = actor.location.town,
            actorImage = R.drawable.person2image_medium,
        )

        PartyRole.Lawyer -> ActorItemViewData(
            actorType = R.string.claim_compensation_actor_lawyer,
            actorName = actor.name,
            description = actor.location.town,
            actorImage = R.drawable.person4image_medium,
        )

        PartyRole.Syndicate -> ActorItemViewData(
            actorType = R.string.claim_compensation_actor_legal_department,
            actorName = actor.name,
            description = actor.location.town,
            actorImage = R.drawable.legaldepartment_medium,
        )

        PartyRole.CertifiedGarage -> ActorItemViewData(
            actorType = R.string.claim_actor_garage_title,
            actorName = actor.name,
            description = actor.location.town,
            actorImage = R.drawable.garageimage_medium,
            flag = R.string.claim_actor_garage_recommended,
            isClickable = true,
        )

        PartyRole.NonCertifiedGarage -> ActorItemViewData(
            actorType = R.string.claim_actor_garage_title,
            actorName = actor.name,
            description = actor.location.town,
            actorImage = R.drawable.garageimage_medium,
            isClickable = true,
        )

        PartyRole.ThirdPartyCompany -> ActorItemViewData(
            actorType = R.string.claim_compensation_actor_third_party_company,
            actorName = actor.name,
            description = actor.location.town,
            actorImage = R.drawable.insurer_medium,
        )

        // error throws IllegalStateException, so callers must remove Unknown actors first, as
        // mapParties does.
        PartyRole.Unknown -> error("Unknown actor")
    }
}
