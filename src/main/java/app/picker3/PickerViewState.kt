package app.picker3

import androidx.annotation.StringRes

/**
 * What a dialog picker shows: its title, its choices and the one selected, if any.
 */
data class PickerViewState<T : PickerItem>(
    @StringRes val titleResId: Int,
    val values: List<T>,
    val selectedValue: T?,
)
