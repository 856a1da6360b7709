package resources

import fr.melrovik.patronum.R

/** The design library's texts (string resources) that its text fields and month picker announce. */
object PatronumStrings {
    val clearText = R.string.patronum_edit_text_clear_text
    val showPassword = R.string.patronum_edit_text_show_password
    val hidePassword = R.string.patronum_edit_text_hide_password
    val passwordShown = R.string.patronum_edit_text_password_shown
    val passwordHidden = R.string.patronum_edit_text_password_hidden
    val monthPickerContentDescription = R.string.patronum_month_picker_content_description
    val monthPickerSelectedContentDescription = R.string.patronum_month_picker_selected_content_description
}
