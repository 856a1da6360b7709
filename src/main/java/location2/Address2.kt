/*
 * Describes an address as a tree item of its own type, with town, zip code and identifier.
 */
package location2

import app.tree.TreeItem

interface Address2: TreeItem<Address2>{
    val town: String
    val zipCode: String
    val identifier: String

}
