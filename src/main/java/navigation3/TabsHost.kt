package navigation3

import coordinator.ListItem

/**
 * A coordinator that shows its child flows as tabs; tabs holds those flows.
 */
interface TabsHost : ListItem {

    val tabs: MutableList<ListItem>
}
