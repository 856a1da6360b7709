/*
 * Lists purchase-age limits and turns each one into a month count and a display label. VAN_EXP
 * counts as 0 months and uses its own expertise string. The other cases format their month count,
 * 12, 24 or 36, into a shared resource.
 */
package obroFen

import android.content.Context
import fr.melrovik.app.R

enum class ObroFenLimit {
    VAN_EXP,
    VAN_12,
    VAN_24,
    VAN_36;

    val months: Int
        get() = when (this) {
            VAN_EXP -> 0
            VAN_12 -> 12
            VAN_24 -> 24
            VAN_36 -> 36
        }

    fun getLabel(context: Context): String = when (this) {
        VAN_EXP -> context.getString(R.string.my_expertise)

        // The months value fills the format argument, so VAN_24 passes 24 to months_from_purchase.
        VAN_12, VAN_24, VAN_36 -> context.getString(R.string.months_from_purchase, months)
    }

    companion object
}
