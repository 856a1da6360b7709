package app.picker3

/**
 * One choice of a dialog picker: the text it shows and the test id that tells it apart.
 */
interface PickerItem {
    val label: String
    val testId: String
}
