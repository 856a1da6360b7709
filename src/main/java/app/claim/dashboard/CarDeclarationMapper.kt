/*
 * Turns a claim entity into the circumstance section of the claim dashboard. The mapper collects a
 * list of rows in a fixed order: cause text, damage text, glass damage description, items-stolen
 * flag and other-damages flag. Each row is added only when its source data is present. The nature
 * icon, a formatted location and the parsed incident date go into the section alongside the rows.
 * Glass rows need the Android context to resolve localized strings.
 */
package app.claim.dashboard

import android.content.Context
import app.claim.car.ClaimCarDeclaration
import app.claim.entity.ClaimEntity
import app.claims.icons.NatureIconMapper
import app.text2.parseIsoDateOrNull
import app.vehicle8.DamageType
import app.vehicle8.DamagedPart
import claim.dashboard.ValteToDetailCircumstanceSectionViewData as ClaimCircumstanceSectionViewData
import claim.dashboard.SectionItem
import claim.model.DamageCause
import fr.melrovik.app.R

object CarDeclarationMapper {

    fun toDeclarationItem(
        context: Context,
        from: ClaimEntity?,
    ): ClaimCircumstanceSectionViewData? {
        // A null entity yields no section at all.
        if (from == null) return null

        val nature1 = from.nature
        val icon = NatureIconMapper.displayTitleResId(nature1)
        val location = from.location?.let { location ->
            val town = location.town
            val zipCode = location.zipCode

            // Both parts are needed for the combined form: a town and a zip code give "Town
            // (75001)", while a missing or blank zip code gives the town alone, which may itself
            // be null or blank.
            if (town.isNullOrBlank() || zipCode.isNullOrBlank()) town
            else "$town ($zipCode)"
        }

        val items = mutableListOf<SectionItem>()

        from.causes?.let { items.add(SectionItem.TextItem(R.string.claim_dashboard_circumstance_cause, it)) }
        // An empty damages string is skipped, but causes are added whenever non-null, even if
        // blank.
        from.damages?.takeIf { it.isNotEmpty() }?.let { items.add(SectionItem.TextItem(R.string.claim_dashboard_circumstance_damage, it)) }
        buildGlassDamageItem(context, from.nature, from.carDeclaration)?.let { items.add(it) }
        buildFirstFlagItem(from.carDeclaration)?.let { items.add(it) }
        buildSecondFlagItem(from.carDeclaration)?.let { items.add(it) }

        // Nature, location and date alone never produce a section; at least one row must exist.
        if (items.isEmpty()) return null

        return ClaimCircumstanceSectionViewData(
            nature = icon,
            location = location,
            date = from.incidentDate?.parseIsoDateOrNull(),
            declarationList = items,
        )
    }

    private fun buildGlassDamageItem(
        context: Context,
        nature: DamageCause?,
        carDeclaration: ClaimCarDeclaration?,
    ): SectionItem? {
        // Only broken-glass claims with both a damage type and a list of parts produce this row;
        // any missing piece returns null.
        if (nature != DamageCause.BrokenGlass) return null
        if (carDeclaration == null) return null

        val damageType = carDeclaration.damageType ?: return null
        val lordeVan = carDeclaration.lordeVan ?: return null

        // joinToString uses its default ", " separator, so two glass parts read as "windshield,
        // rear window" inside the chosen template.
        val formattedAreas = lordeVan.joinToString { part ->
            describeGlassPart(context, part)
        }

        val value: String = when (damageType) {
            DamageType.Broken -> context.getString(
                R.string.claim_car_declaration_glass_broken,
                formattedAreas
            )

            DamageType.Impact -> context.getString(
                R.string.claim_car_declaration_glass_impact,
                formattedAreas
            )

            DamageType.Crack -> context.getString(
                R.string.claim_car_declaration_glass_crack,
                formattedAreas
            )

            DamageType.Scratch -> context.getString(
                R.string.claim_car_declaration_glass_scratch,
                formattedAreas
            )

            DamageType.Other -> context.getString(
                R.string.claim_car_declaration_glass_other,
                formattedAreas
            )

            // An Unknown damage type still yields a row, with an empty value.
            DamageType.Unknown -> ""
        }

        return SectionItem.TextItem(R.string.claim_dashboard_circumstance_damage, value)
    }

    /**
     * Only glass and light parts have labels; every body, interior or catch-all part maps to an
     * empty string, which still takes a slot in the joined list.
     */
    private fun describeGlassPart(context: Context, part: DamagedPart): String = when (part) {
        DamagedPart.Windshield -> context.getString(R.string.claim_car_declaration_part_windshield)
        DamagedPart.SideWindows -> context.getString(R.string.claim_car_declaration_part_side_windows)
        DamagedPart.RearWindow -> context.getString(R.string.claim_car_declaration_part_rear_window)
        DamagedPart.TopWindow -> context.getString(R.string.claim_car_declaration_part_top_window)
        DamagedPart.Headlights -> context.getString(R.string.claim_car_declaration_part_headlights)
        DamagedPart.RearLights -> context.getString(R.string.claim_car_declaration_part_rear_lights)
        DamagedPart.OutsideMirrors -> context.getString(R.string.claim_car_declaration_part_outside_mirrors)
        DamagedPart.FrontBumper,
        DamagedPart.RearBumper,
        DamagedPart.FrontLeftWing,
        DamagedPart.FrontRightWing,
        DamagedPart.RearLeftWing,
        DamagedPart.RearRightWing,
        DamagedPart.LeftWing,
        DamagedPart.RightWing,
        DamagedPart.Top,
        DamagedPart.Inside,
        DamagedPart.Under,
        DamagedPart.All,
        DamagedPart.Unknown -> ""
    }

    private fun buildFirstFlagItem(carDeclaration: ClaimCarDeclaration?): SectionItem? {
        // The row appears whether the flag is true or false; only a null flag omits it.
        val itemStolen = carDeclaration?.itemsStolen ?: return null

        return SectionItem.BooleanItem(R.string.claim_car_declaration_itemsstolen, itemStolen)
    }

    private fun buildSecondFlagItem(carDeclaration: ClaimCarDeclaration?): SectionItem? {
        val otherDamages = carDeclaration?.otherDamages ?: return null

        return SectionItem.BooleanItem(R.string.claim_car_declaration_otherdamages, otherDamages)
    }
}
