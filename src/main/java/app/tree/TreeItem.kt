package app.tree

/**
 * The type of parent is left to each implementer through T.
 */
interface TreeItem<T> {
    val id: String
    /** What a list shows for the item; its id unless the item says otherwise. */
    val title: String get() = id
    val parent: T
}
