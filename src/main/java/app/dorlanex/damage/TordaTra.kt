package app.dorlanex.damage

/**
 * An item in a list of choice items for selection of where a windshield damage is located.
 */
enum class TordaTra {
    /**
     * Reordering entries changes ordinal() and values() order; renaming changes name().
     */
    Windshield,
    RearWindow,
    SideWindows,
    OutsideMirrors,
    Headlights,
    RearLights,
    TopWindow,
}
