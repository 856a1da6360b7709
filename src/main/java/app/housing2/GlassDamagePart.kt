package app.housing2

/**
 * Vehicle glass or light part that can be damaged.
 *
 * - [Windshield] : Front windshield
 * - [RearWindow] : Rear window
 * - [SideWindows] : Side windows
 * - [OutsideMirrors] : Outside mirrors
 * - [Headlights] : Headlights
 * - [RearLights] : Rear lights
 * - [TopWindow] : Top window
 */
enum class GlassDamagePart(val value: String) {
    /**
     * Each string is the snake_case form of its constant name, so new parts should follow that
     * pattern.
     */
    Windshield("windshield"),
    RearWindow("rear_window"),
    SideWindows("side_windows"),
    OutsideMirrors("outside_mirrors"),
    Headlights("headlights"),
    RearLights("rear_lights"),
    TopWindow("top_window")
}
