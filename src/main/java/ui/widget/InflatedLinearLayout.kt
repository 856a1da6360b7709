/*
 * LinearLayout that inflates a fixed layout resource into itself as soon as it is constructed.
 */
package ui.widget

import android.content.Context
import android.widget.LinearLayout
import app.R

class InflatedLinearLayout(context: Context) : LinearLayout(context) {

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        inflate(context, R.layout.inflated_linear_layout, this)
    }
}
