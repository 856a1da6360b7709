package app.tree

/**
 * The type of parent is left to each implementer through T.
 */
interface TreeItem<T> {
    val id: String
    val title: String
    val parent: T
}
