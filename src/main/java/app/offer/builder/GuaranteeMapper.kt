/*
 * Turns guarantee wording DTOs or formatted guarantee DTOs into GuarantyCategoryModel lists.
 * toGuaranteeGroups walks the categories from GuarantyCategory. For each guaranty type, it passes
 * the wordings whose codeMinifie equals the type code to buildGuaranteeGroup, which builds one
 * GuarantyModel, and it drops types with no match. toFormattedGroups ignores categories and
 * returns one category holding a GuarantyModel for each usable formatted guarantee.
 */
package app.offer.builder

import app.guarantee.GuaranteeType
import app.guarantee.GuarantyCategory
import app.guarantee.GuarantyCategoryModel
import app.guarantee.GuarantyModel
import app.guarantee.GuarantyModelDetail
import fr.melrovik.melrovikApi.frontOffice.models.FormattedGuaranteeDto
import fr.melrovik.melrovikApi.frontOffice.models.GuaranteeDetailsWordingDto

object GuaranteeMapper {

    private fun buildGuaranteeGroup(
        objects: List<GuaranteeDetailsWordingDto>,
        type: GuaranteeType
    ): GuarantyModel? {
        // Returning null on no match lets the mapNotNull in toGuaranteeGroups drop that guaranty
        // type.
        if (objects.isEmpty()) return null
        val title = type.title ?: objects.firstOrNull()?.libelle ?: ""
        // Detail codes come from every comma-separated codeformule, deduplicated in first-seen
        // order; for example "A,B" and "B,C" give A, B, C.
        return GuarantyModel(
            title,
            objects.flatMap { it.codeformule?.split(",") ?: emptyList() }.distinct().map { code ->
                val wording = objects.firstOrNull {
                    // Exact match on the split codeformule; the first wording listing the
                    // code supplies franchise and ceiling labels.
                    it.codeformule?.split(",")?.contains(code) == true
                }
                if (wording != null) GuarantyModelDetail(
                    code,
                    null,
                    wording.libelleFranchise,
                    wording.libellePlafond,
                    null
                ) else {
                    null
                }
            }.filterNotNull()
        )
    }

    fun toGuaranteeGroups(
        values: List<GuaranteeDetailsWordingDto>,
        withMobileGuaranties: Boolean = false
    ): List<GuarantyCategoryModel> {
        return GuarantyCategory.getCategories(withMobileGuaranties).map { category ->
            GuarantyCategoryModel(
                title = category.getTitleResId(),
                guaranties = category.getGuarantyCodes().mapNotNull { type ->
                    buildGuaranteeGroup(values.filter { it.codeMinifie == type.code }, type)
                }
            )
        }
    }

    fun toFormattedGroups(
        values: List<FormattedGuaranteeDto>,
        withMobileGuaranties: Boolean = false
    ): List<GuarantyCategoryModel> {
        // A formatted guarantee is skipped when its label or data is null, or when grouping yields
        // no details.
        return listOf(GuarantyCategoryModel(guaranties = values.mapNotNull { formattedGuarantee ->
                val name = formattedGuarantee.label ?: return@mapNotNull null
                // An empty guaranteeData list gives no offer groups, so the takeIf below also
                // skips it.
                val guaranties = formattedGuarantee.guaranteeData ?: return@mapNotNull null
                // groupBy keeps first-seen offer order; each group yields one detail that takes
                // its ADN code from the group's first entry and the first non-empty description it
                // finds.
                val guaranteesByOffer = guaranties.groupBy { it.offer }
                GuarantyModel(
                    name,
                    guaranteesByOffer.map { (offer, guarantees) ->
                        GuarantyModelDetail(
                            offer,
                            guarantees[0].adnCode,
                            description = guarantees.firstOrNull {
                                !it.description.isNullOrEmpty()
                            }?.description
                        )
                    }.takeIf { it.isNotEmpty() } ?: return@mapNotNull null,
                    formattedGuarantee.index
                )
            }
        ))
    }
}
