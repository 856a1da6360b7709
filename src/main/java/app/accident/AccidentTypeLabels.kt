/*
 * Maps each accident type to its title, optional subtitle and icon resource, and the screen asks
 * for all three for every grid cell. The title and icon mappings are exhaustive over the enum, so
 * a new type needs a branch in each of them, while the subtitle mapping falls back to null.
 */
package app.accident

import android.content.Context

object AccidentTypeLabels {
    fun getTitle(context: Context, type: AccidentType): String =
        when(type) {
            AccidentType.Alone -> context.getString(2131952868)
            // The count is passed both as the plural quantity and as the format argument, so the
            // plural form and the printed number agree, for example 2 here and 3 below.
            AccidentType.TwoVehicles -> context.resources.getQuantityString(2131820556, 2, 2)
            AccidentType.ThreeOrMoreVehicles -> context.resources.getQuantityString(2131820557, 3, 3)
            AccidentType.WithAnimal -> context.getString(2131953224)
            AccidentType.WithPedestrian -> context.getString(2131953223)
            AccidentType.WithCyclist -> context.getString(2131953221)
            AccidentType.WithGood -> context.getString(2131953222)
        }

    /**
     * Only WithGood has a subtitle, and every other type gets null.
     */
    fun getSubtitle(context: Context, type: AccidentType): String? =
        when(type) {
            AccidentType.WithGood -> context.getString(2131952924)
            else -> null
        }

    fun getIconRes(type: AccidentType): Int =
        when (type) {
            AccidentType.Alone -> 2131231108
            AccidentType.TwoVehicles -> 2131231512
            AccidentType.ThreeOrMoreVehicles -> 2131231497
            AccidentType.WithAnimal -> 2131231056
            AccidentType.WithPedestrian -> 2131231369
            AccidentType.WithCyclist -> 2131231090
            AccidentType.WithGood -> 2131231541
        }
}
