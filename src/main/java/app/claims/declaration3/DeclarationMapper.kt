/*
 * Picks the title and placeholder resources for a claim description screen by contract type, and
 * passes the given text through with null turned into an empty string.
 */
package app.claims.declaration3

import fr.melrovik.app.commons.contract.ContractType
import app.description.CDDescriptionViewData as DescriptionViewData
import app.description.DescriptionViewDataFactory
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R

object DeclarationMapper : DescriptionViewDataFactory {

    override fun create(contractType: ContractType, description: String?): DescriptionViewData {
        return when (contractType) {
            // Car gets the auto wording; every supported branch uses the same tracker view and
            // click event.
            ContractType.Car -> {
                DescriptionViewData(
                    title = R.string.crate_claim_2_damage_description_title_auto,
                    placeholder = R.string.crate_claim_damage_description_hint_auto,
                    description = description.orEmpty(),
                    trackerView = TrackerView.damageDescription(),
                    trackerClick = ClickEvent.damageDescription(),
                )
            }
            // Mrh and Pno share the home wording.
            ContractType.Mrh, ContractType.Pno -> {
                DescriptionViewData(
                    title = R.string.crate_claim_2_damage_description_title_home,
                    placeholder = R.string.crate_claim_damage_description_hint_home,
                    description = description.orEmpty(),
                    trackerView = TrackerView.damageDescription(),
                    trackerClick = ClickEvent.damageDescription(),
                )
            }
            // Mobile and Motorbike throw IllegalStateException through error, so callers must not
            // ask for a description screen for these types.
            ContractType.Mobile,
            ContractType.Motorbike -> error("Claim declaration not yet supported for this type of contrat")
        }
    }
}
