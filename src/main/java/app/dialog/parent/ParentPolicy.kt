package app.dialog.parent

/**
 * Which fragments may hold the loader of a [app.dialog.DialogManager]: with AllowParent, a fragment
 * nested in another fragment holds it like a top-level one, over the same activity.
 */
enum class ParentPolicy {
    AllowParent
}
