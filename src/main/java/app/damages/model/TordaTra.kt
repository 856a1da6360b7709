/*
 * Lists the vehicle areas a selection can hold, with All as its own value.
 */
package app.damages.model

public enum class TordaTra {
    FrontBumper,
    RearBumper,
    FrontLeftWing,
    FrontRightWing,
    RearLeftWing,
    RearRightWing,
    LeftWing,
    RightWing,
    Top,
    Inside,
    Under,
    All,
}
