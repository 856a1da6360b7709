/*
 * Builds the information section of the claim details screen from a claim and its related
 * documents. Rows are added in a fixed order: reference, responsibility level, declaration date,
 * expertise mode and expert report date. Each row is added only when its value is present and maps
 * to something displayable. Enum-based rows carry a string resource, while reference and dates
 * carry plain text. When no row qualifies, the whole section is null.
 */
package app.claim.dashboard

import app.claim.entity.ClaimWithRelations
import app.helpers.formatDate
import app.text2.parseIsoDateOrNull
import claim.model.CoverageLevel
import claim.model.DocumentType
import claim.model.RepairLocation
import claims.dashboard.ValteToDetailInformationItemViewData as ClaimDetailInformationItem
import claims.dashboard.ValteToDetailInformationSectionViewData as ClaimDetailInformationSection
import fr.melrovik.app.R

object ClaimDetailsMapper {

    fun mapDetails(from: ClaimWithRelations?): ClaimDetailInformationSection? {
        if (from == null) return null

        val details = mutableListOf<ClaimDetailInformationItem>()

        // A blank reference is treated as absent and produces no row.
        if (from.claimEntity.reference.isNotBlank()) {
            details.add(
                ClaimDetailInformationItem(
                    title = R.string.claim_dashboard_details_infos_reference,
                    description = ClaimDetailInformationItem.DescriptionValue.Text(from.claimEntity.reference)
                )
            )
        }

        from.claimEntity.responsibility
            ?.let {
                // Unknown coverage maps to null, so a claim with Unknown responsibility shows no
                // responsibility row rather than a placeholder.
                val responsibilityResId = when (it) {
                    CoverageLevel.Full -> R.string.claim_dashboard_responsibility_full
                    CoverageLevel.Half -> R.string.claim_dashboard_responsibility_half
                    CoverageLevel.None -> R.string.claim_dashboard_responsibility_none
                    CoverageLevel.Unknown -> null
                }

                responsibilityResId?.let { resId ->
                    details.add(
                        ClaimDetailInformationItem(
                            title = R.string.claim_dashboard_details_infos_responsibility,
                            description = ClaimDetailInformationItem.DescriptionValue.StringRes(resId),
                        )
                    )
                }
            }

        // A date that fails ISO parsing drops out through the null chain, so a malformed
        // declaration date simply hides its row.
        from.claimEntity.declarationDate
            ?.parseIsoDateOrNull()
            ?.formatDate()
            ?.let {
                details.add(
                    ClaimDetailInformationItem(
                        title = R.string.claim_dashboard_details_infos_accident_declaration_date,
                        description = ClaimDetailInformationItem.DescriptionValue.Text(it)
                    )
                )
            }

        from.claimEntity.expertiseMode
            ?.let {
                // As with responsibility, an Unknown repair location resolves to null and adds no
                // row.
                val expertiseModeResId = when (it) {
                    RepairLocation.Garage -> R.string.claim_dashboard_expertise_mode_garage
                    RepairLocation.RemoteGarage -> R.string.claim_dashboard_expertise_mode_remote_garage
                    RepairLocation.Remote -> R.string.claim_dashboard_expertise_mode_remote
                    RepairLocation.Unknown -> null
                }

                expertiseModeResId?.let { resId ->
                    details.add(
                        ClaimDetailInformationItem(
                            title = R.string.claim_dashboard_details_infos_expertise_mode,
                            description = ClaimDetailInformationItem.DescriptionValue.StringRes(resId),
                        )
                    )
                }
            }

        // Only the first document in the ExpertFiles category is used; if that one has no upload
        // date or an unparseable one, later expert files are not tried.
        val expertReportDate = from.documents
            .firstOrNull { document -> document.category == DocumentType.ExpertFiles }
            ?.uploadDate
            ?.parseIsoDateOrNull()
            ?.formatDate()

        if (expertReportDate != null) {
            details.add(
                ClaimDetailInformationItem(
                    title = R.string.claim_dashboard_details_infos_expert_report_date,
                    description = ClaimDetailInformationItem.DescriptionValue.Text(expertReportDate)
                )
            )
        }

        // An empty list returns null, letting the caller hide the section entirely.
        return when {
            details.isNotEmpty() -> ClaimDetailInformationSection(
                informationList = details,
            )

            else -> null
        }
    }
}
