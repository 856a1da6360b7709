/*
 * Declares an item that exposes an icon and a title as Int values.
 */
package app.ui.labels

interface LabelledItem {
    val icon: Int
    val title: Int
}
