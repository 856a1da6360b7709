package app.garnemex.vehicle

import android.content.Context
import app.R
import app.text2.roundTo as formatWithDecimals
import app.tree.TreeItem

/**
 * This data class defines the power of a vehicle.
 * @param value Double (power in din)
 */
data class MQPower(val value: Double, val context: Context?) : TreeItem<MQPower> {
    override val id: String get() {
        // DIN horsepower converted to CEE kilowatts
        return context?.let {
            // Value 100.0 gives 73 kW CEE (100 × 0.735499 = 73.5499, truncated); a null context
            // gives an empty id.
            String.format(it.getString(R.string.XX_din_YY_cee), formatWithDecimals(value, 1).toString(), (value * 0.735499).toInt())
        } ?: ""
    }

    override val parent: MQPower get() = this
}
