package fr.melrovik.database.stripe.stripeError.entity

import android.content.Context
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Entity(tableName = StripeError.TABLE_NAME)
data class StripeError(
    @PrimaryKey
    var code: String = "",
    var description: String? = null,
    @ColumnInfo(name = "next_steps")
    @SerialName("next_steps")
    var nextSteps: String? = null,
    @ColumnInfo(name = "localize_key")
    @SerialName("localize_key")
    var localizeKey: String? = null,
) {

    /**
     * Retrieve the id of `something`.xml files according to a given [localizeKey] String
     * @param context used to access `R.`
     * @return an `Int` representing the `Resource ID`
     */
    fun getIdResFromLocalizeKey(context: Context) : Int? {
        // A null localizeKey is looked up as an empty name; getIdentifier returns 0 when no string
        // resource matches.
        val idRes = context.resources.getIdentifier(localizeKey.orEmpty(), STRING_RESSOURCE, context.packageName)
        // 0 is never a valid resource id, so it maps to null.
        return if (idRes > 0) idRes else null
    }

    /**
     * Get the localized string according to a [localizeKey]
     * @param context
     * @return Localized String
     */
    fun getLocalizedString(context: Context) = getIdResFromLocalizeKey(context)?.let(context::getString)

    //region Statics
    companion object {
        const val TABLE_NAME = "Stripe_Error_Table"
        const val STRING_RESSOURCE = "string"
    }
    //endregion
}
