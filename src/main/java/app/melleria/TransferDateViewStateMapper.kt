/*
 * Maps a contract type to the title and description string resources of the transfer date screen,
 * then packs them with the given transfer and minimum dates into a new view state whose loading,
 * error and dialog fields keep their defaults.
 */
package app.melleria

import fr.melrovik.app.commons.contract.ContractType
import java.time.LocalDate
import fr.melrovik.app.R

/**
 * Builds the initial [MelleRiaDateViewState] for a contract type.
 */
internal object TransferDateViewStateMapper {

    fun createViewState(
        contractType: ContractType,
        transferDate: LocalDate,
        minDate: LocalDate
    ): MelleRiaDateViewState {

        val title: Int
        val description: Int

        when (contractType) {
            ContractType.Motorbike, ContractType.Car -> {
                title = R.string.cttd_date_wheelstitle_mga
                description = R.string.cttd_date_wheels_description_mga
            }
            ContractType.Pno, ContractType.Mrh -> {
                title = R.string.cttd_date_home_title_mga
                description = R.string.cttd_date_home_description_mga
            }
            // Mobile contracts have no text for the date screen, so asking for one fails
            // immediately with an IllegalStateException; callers must filter that type out before
            // calling.
            ContractType.Mobile -> throw IllegalStateException("Termination is not yet available for this type of contrat")
        }

        return MelleRiaDateViewState(
            title = title,
            description = description,
            transferDate = transferDate,
            minDate = minDate
        )
    }
}
