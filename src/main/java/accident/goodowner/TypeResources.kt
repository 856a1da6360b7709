/*
 * Maps each Visibility to its label string, description string and icon drawable, resolving
 * strings through the given Context.
 */
package accident.goodowner

import android.content.Context
import fr.melrovik.app.R

object TypeResources {

    fun getLabel(context: Context, type: Visibility): String {
        // This when has no else branch, so adding a Visibility entry stops compilation until all
        // three functions map it.
        val resId = when (type) {
            Visibility.Private-> R.string.goodowner_type_private
            Visibility.Public-> R.string.goodowner_type_public
        }
        return context.getString(resId)
    }

    fun getIconRes(type: Visibility): Int = when (type) {
        Visibility.Private-> R.drawable.type_good_private
        Visibility.Public-> R.drawable.type_good_public
    }

    fun getDescription(context: Context, type: Visibility): String {
        val resId = when (type) {
            Visibility.Private-> R.string.goodowner_type_private_description
            Visibility.Public-> R.string.goodowner_type_public_description
        }
        return context.getString(resId)
    }

}
