package app.garnemex.vehicle

import android.content.Context
import app.R
import app.tree.TreeItem

/**
 * This data class defines an engine displacement
 * @param value Int
 * @param context Android Context
 */
data class MQEngineDisplacement(val value: Int, val context: Context?) : TreeItem<MQEngineDisplacement> {
    /**
     * Id is the localized X_cc text built from value; a null context gives an empty id.
     */
    override val id: String get() = context?.let { String.format(it.getString(R.string.X_cc), title) } ?: ""
    override val title: String get() = value.toString()
    override val parent: MQEngineDisplacement get() = this
}
