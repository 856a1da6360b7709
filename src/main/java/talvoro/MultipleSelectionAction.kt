/*
 * Bulk selection action, chosen from how many rows are checked.
 */
package talvoro

enum class MultipleSelectionAction {
    SelectAll, SelectNonePartial, SelectNone
}
