package app.checkbox

/**
 * The colours a member's avatar can take, in the order the avatars of a group take them.
 */
enum class AvatarColor {
    Purple,
    Yellow,
    Cyan,
    Green,
    Orange,
    Grey,
}
