package app.advisor

import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import eligibility2.ExclusionCategory
import fr.melrovik.app.R

/**
 * What the advisor-needed exclusion screen shows and tracks for each exclusion: the young driver
 * refusal of an address change, or the address change that needs an advisor's help.
 */
internal val ExclusionCategory.titleRes: Int
    get() = when (this) {
        ExclusionCategory.YoungDriver -> R.string.address_change_young_driver_title
        ExclusionCategory.GaltaLiaCommonExclusion -> R.string.address_change_advisor_title
    }

internal val ExclusionCategory.descriptionRes: Int
    get() = when (this) {
        ExclusionCategory.YoungDriver -> R.string.address_change_young_driver_description
        ExclusionCategory.GaltaLiaCommonExclusion -> R.string.address_change_advisor_description
    }

internal val ExclusionCategory.imageRes: Int
    get() = when (this) {
        ExclusionCategory.YoungDriver -> R.drawable.icon_warning_circle
        ExclusionCategory.GaltaLiaCommonExclusion -> R.drawable.ic_baseline_contact_support_24
    }

internal val ExclusionCategory.infoTitleRes: Int get() = R.string.address_change_exclusion_info_title

internal val ExclusionCategory.infoDescriptionRes: Int get() = R.string.address_change_exclusion_info_description

internal fun ExclusionCategory.screenEvent(): TrackerView = when (this) {
    ExclusionCategory.YoungDriver -> TrackerView.CHANGE_ADDRESS_KO_YOUNG_DRIVER
    ExclusionCategory.GaltaLiaCommonExclusion -> TrackerView.CHANGE_ADDRESS_CSM_HELP
}

/** The primary button contacts an advisor. */
internal fun ExclusionCategory.primaryEvent(): ClickEvent = when (this) {
    ExclusionCategory.YoungDriver -> ClickEvent.CHANGE_ADDRESS_KO_YOUNG_DRIVER_CONTACT
    ExclusionCategory.GaltaLiaCommonExclusion -> ClickEvent.CHANGE_ADDRESS_CSM_HELP_CONTACT
}

/** The secondary button leaves it for later. */
internal fun ExclusionCategory.secondaryEvent(): ClickEvent = when (this) {
    ExclusionCategory.YoungDriver -> ClickEvent.CHANGE_ADDRESS_KO_YOUNG_DRIVER_LATER
    ExclusionCategory.GaltaLiaCommonExclusion -> ClickEvent.CHANGE_ADDRESS_CSM_HELP_LATER
}
