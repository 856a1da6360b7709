/*
 * Maps each AnimalType to its display title, icon drawable and description text through exhaustive
 * when branches, so adding an enum entry fails compilation until every mapping covers it.
 */
package animal.declaration

import android.content.Context

import androidx.annotation.DrawableRes
import fr.melrovik.app.R

object AnimalTypeResources {
    fun getTitle(context: Context, type: AnimalType): String {
        return when (type) {
            AnimalType.Domestic -> context.getString(R.string.animal_type_screen_domestic)
            AnimalType.Wild -> context.getString(R.string.animal_type_screen_wild)
        }
    }

    /**
     * Returns a drawable resource id rather than a painter; callers load it with painterResource.
     */
    @DrawableRes
    fun getIcon(type: AnimalType): Int {
        return when (type) {
            AnimalType.Domestic -> R.drawable.shape_cow
            AnimalType.Wild -> R.drawable.shape_deer
        }
    }

    fun getDescription(context: Context, type: AnimalType): String {
        return when (type) {
            AnimalType.Domestic -> context.getString(R.string.animal_type_screen_domestic_description)
            AnimalType.Wild -> context.getString(R.string.animal_type_screen_wild_description)
        }
    }
}
