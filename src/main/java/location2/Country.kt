/*
 * Describes a country as a tree item of its own type, with a name and an alpha2Code.
 */
package location2

import app.tree.TreeItem

interface Country: TreeItem<Country> {
    val alpha2Code: String
    val name: String
}
