package insurance.option

import fr.melrovik.app.R

enum class OptionType {
    MelvaVel,
    SunroomGlassBreakage,
    ;

    /**
     * key is the lowercased constant name, for example "melvavel". Renaming a constant
     * changes its key.
     */
    val key = name.lowercase()
    /**
     * These whens have no else, so every new constant needs a title and an icon.
     */
    val titleRes: Int
        get() = when (this) {
            MelvaVel -> R.string.children_insurance
            SunroomGlassBreakage -> R.string.sunroof_insurance
        }
    val iconRes: Int
        get() = when (this) {
            MelvaVel -> R.drawable.icon_children
            SunroomGlassBreakage -> R.drawable.icon_sunroof
        }
}
