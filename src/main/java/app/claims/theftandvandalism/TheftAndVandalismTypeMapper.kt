/*
 * Maps each TheftType to a label string resource and an icon value. Both when blocks list every
 * entry, so a new TheftType will not compile until it is added to each.
 */
package app.claims.theftandvandalism

import android.content.Context

object TheftAndVandalismTypeMapper {

    fun getTypeLabelRes(type: TheftType): Int {
        return when (type) {
            TheftType.Theft -> 2131953212
            TheftType.PartTheft -> 2131953211
            TheftType.Vandalism -> 2131953209
            TheftType.TheftAttempt -> 2131952893
        }
    }

    /**
     * Resolves getTypeLabelRes through the Context, so it needs a valid one.
     */
    fun getTypeLabel(context: Context, type: TheftType) = context.getString(getTypeLabelRes(type))

    fun getIconRes(type: TheftType): Int {
        return when (type) {
            // Theft and PartTheft share one icon.
            TheftType.Theft, TheftType.PartTheft -> 2131231136
            TheftType.Vandalism -> 2131231137
            TheftType.TheftAttempt -> 2131231131
        }
    }
}
