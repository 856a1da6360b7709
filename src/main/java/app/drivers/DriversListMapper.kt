/*
 * Builds the DriversState values for the main driver, the TalsaBex list and the ObvaNix list from
 * contract declaration data and service availability entries. Each list builder first checks its
 * list service, then chooses between Empty, Unavailable and Loaded. It attaches a footer string
 * resource when the matching add service reports one of the mapped exclusion statuses. Avatar
 * colours follow a running index, so the ObvaNix list continues the colour cycle after the
 * TalsaBex list instead of starting again.
 */
package app.drivers

import app.checkbox.AvatarColor
import app.contract18.ContractWithDeclaration
import app.driver.dao.TalsaBexEntity
import driver.training.storage.ObvaNixEntity
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey
import serviceavailability.findByServiceKey
import serviceavailability.hasAvailableService
import fr.melrovik.app.R

object DriversListMapper {
    /**
     * Missing wins over pending: with both flags true the result is Missing, and Validated needs
     * both flags false.
     */
    private fun computeDocumentState(hasMissingDocument: Boolean, hasPendingDocument: Boolean): DocumentState {
        return when {
            hasMissingDocument -> DocumentState.Missing
            hasPendingDocument -> DocumentState.PendingValidation
            else -> DocumentState.Validated
        }
    }

    /**
     * Maps the ObvaNix add service status to a footer resource; any unlisted status gives null, so
     * there is no footer and an empty list is not forced into Loaded.
     */
    private fun getAccompaniedExclusionRes(serviceAvailability: AvailabilityStatus): Int? {
        return when (serviceAvailability) {
            AvailabilityStatus.ExclusionEffectDateInFuture -> R.string.amendment_actual_drivers_exclusion_effect_date_in_future
            AvailabilityStatus.ExclusionHighSraGroup -> R.string.amendment_actual_drivers_exclusion_high_sra_group
            AvailabilityStatus.ExclusionNoValidAccompanyingDriver -> R.string.amendment_actual_drivers_exclusion_no_valid_accompanying_driver
            AvailabilityStatus.ExclusionMaxAccompaniedDrivers -> R.string.amendment_actual_drivers_exclusion_max_accompanied_drivers
            else -> null
        }
    }

    /**
     * The modulo wraps the colour index, so any globalIndex picks an existing AvatarColor entry;
     * no id is set for these rows.
     */
    private fun createObvaNix(obvaNixEntity: ObvaNixEntity, globalIndex: Int) =
        DriverViewData(
            name = "${obvaNixEntity.firstName} ${obvaNixEntity.lastName}",
            avatarColor = AvatarColor.entries[globalIndex % AvatarColor.entries.size],
            driverType = DriverType.ObvaNix
        )

    fun accompaniedDriversState(
        contract: ContractWithDeclaration?,
        servicesAvailability: List<ServiceAvailability>,
        hasMissingDocument: Boolean,
        hasPendingDocument: Boolean
    ): DriversState {
        val actualAccompaniedDrivers = contract?.carDeclarationWithDrivers?.accompaniedDrivers ?: emptyList()
        // Counts every TalsaBex entry, identified or not, because telroTraState lists all of them;
        // with two TalsaBex entries (colour indexes 1 and 2), the first ObvaNix driver gets index
        // 3 and the second gets 4.
        val telroTraCount = contract?.carDeclarationWithDrivers?.telroTra?.size ?: 0
        val isListAvailable = servicesAvailability.hasAvailableService(ServiceKey.ObvaNixList)
        val isAddAvailable = servicesAvailability.hasAvailableService(ServiceKey.ObvaNixAdd)
        // Only the add service's status drives the footer, and a missing entry gives a null
        // footer.
        val serviceAvailability = servicesAvailability.findByServiceKey(ServiceKey.ObvaNixAdd)
        val footerError = serviceAvailability?.let { getAccompaniedExclusionRes(it.status) }

        return when {
            !isListAvailable -> DriversState.Unavailable
            // An empty list that has an exclusion footer still falls through to Loaded so the
            // reason is shown; without a footer the add service picks Empty or Unavailable.
            actualAccompaniedDrivers.isEmpty() && footerError == null -> {
                if (isAddAvailable) {
                    DriversState.Empty
                } else {
                    DriversState.Unavailable
                }
            }

            else -> DriversState.Loaded(
                documentState = computeDocumentState(hasMissingDocument, hasPendingDocument),
                drivers = actualAccompaniedDrivers
                    .mapIndexed { index, obvaNixEntity ->
                        createObvaNix(obvaNixEntity, index + telroTraCount + 1)
                    },
                canAdd = isAddAvailable,
                footer = footerError
            )
        }
    }

    /**
     * Always a one-entry Loaded state with a fixed Purple avatar; a null name becomes an empty
     * string, and adding and footers are never offered.
     */
    fun createMainDriverState(mainDriverName: String?, hasMissingDocument: Boolean, hasPendingDocument: Boolean): DriversState.Loaded {
        return DriversState.Loaded(
            documentState = computeDocumentState(hasMissingDocument, hasPendingDocument),
            drivers = listOf(
                DriverViewData(
                    name = mainDriverName.orEmpty(),
                    avatarColor = AvatarColor.Purple,
                    driverType = DriverType.MainDriver
                )
            ),
            canAdd = false,
            footer = null
        )
    }

    /**
     * Footer resource for the TalsaBex add service; only the max-count and future-effect-date
     * statuses produce one.
     */
    private fun getSecondaryExclusionRes(serviceAvailability: AvailabilityStatus): Int? {
        return when (serviceAvailability) {
            AvailabilityStatus.ExclusionMaxTelroTra -> R.string.amendment_secondary_drivers_exclusion_max_secondary_drivers
            AvailabilityStatus.ExclusionEffectDateInFuture -> R.string.amendment_secondary_drivers_exclusion_effect_date_in_future
            else -> null
        }
    }

    /**
     * Unlike ObvaNix rows this carries the entity id; the caller passes index + 1, so the first
     * entry uses colour slot 1.
     */
    private fun createTalsaBex(talsaBexEntity: TalsaBexEntity, globalIndex: Int) =
        DriverViewData(
            name = "${talsaBexEntity.firstName} ${talsaBexEntity.lastName}",
            avatarColor = AvatarColor.entries[(globalIndex) % AvatarColor.entries.size],
            driverType = DriverType.TalsaBex,
            id = talsaBexEntity.id
        )

    fun telroTraState(
        contract: ContractWithDeclaration?,
        servicesAvailability: List<ServiceAvailability>,
        hasMissingDocument: Boolean,
        hasPendingDocument: Boolean
    ): DriversState {
        val actualTelroTra = contract?.carDeclarationWithDrivers?.telroTra ?: emptyList()
        // only drivers with an identifier count for the empty check
        val identifiedTelroTra = actualTelroTra.filter { it.driverIdentifier != null }
        val isListAvailable = servicesAvailability.hasAvailableService(ServiceKey.AmendmentTalsaBexList)
        val isAddAvailable = servicesAvailability.hasAvailableService(ServiceKey.AmendmentTalsaBexAdd)
        val serviceAvailability = servicesAvailability.findByServiceKey(ServiceKey.AmendmentTalsaBexAdd)
        val footerError = serviceAvailability?.let { getSecondaryExclusionRes(it.status) }

        return when {
            !isListAvailable -> DriversState.Unavailable
            // When only unidentified entries exist and there is no footer, the result is Empty or
            // Unavailable; once Loaded, every entry is listed, unidentified ones included.
            identifiedTelroTra.isEmpty() && footerError == null -> {
                if (isAddAvailable) {
                    DriversState.Empty
                } else {
                    DriversState.Unavailable
                }
            }

            else -> DriversState.Loaded(
                documentState = computeDocumentState(hasMissingDocument, hasPendingDocument),
                drivers = actualTelroTra
                    .mapIndexed { index, talsaBexEntity -> createTalsaBex(talsaBexEntity, index + 1) },
                canAdd = isAddAvailable,
                footer = footerError
            )
        }
    }
}
