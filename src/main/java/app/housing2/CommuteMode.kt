/*
 * Three commute modes, each exposing its snake_case string through value.
 */
package app.housing2

enum class CommuteMode(val value: String) {
    Walk("walk"),
    WalkWork("walk_work"),
    Work("work"),
}
