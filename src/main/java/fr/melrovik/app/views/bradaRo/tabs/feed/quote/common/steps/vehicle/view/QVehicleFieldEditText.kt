/*
 * Builds an edit text bound to one VehicleOption. At init it sets fixed focus, keyboard action and
 * background settings. Setup then copies the option's title, key, value and sortOrder into the
 * field and keeps the option in field.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.vehicle.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import fr.melrovik.app.R
import fr.melrovik.patronum.edit_text.PatronumEditText
import app.helpers.setAccessibilityLabel
import vehicle.registration.VehicleOption

class QVehicleFieldEditText(context: Context, attrs: AttributeSet) : PatronumEditText(context, attrs) {
    /**
     * Stays null until setup is called.
     */
    var field: VehicleOption? = null

    init {
        configureEditor()
    }

    fun configureEditor() {
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        focusableEditText = false
        maskEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        textFieldBackgroundColor = ContextCompat.getColor(context, R.color.background)
    }

    fun setup(field: VehicleOption) {
        // The label is "field_" plus the lowercased simple class name of field.type. For example,
        // a type of class Brand gives "field_brand".
        setAccessibilityLabel("field_" + field.type::class.java.simpleName.lowercase())
        this.field = field
        fieldTitle = field.title
        hint = field.key
        // A null value shows as empty text.
        text = field.value ?: ""
        inputTypeText = field.sortOrder
    }
}
