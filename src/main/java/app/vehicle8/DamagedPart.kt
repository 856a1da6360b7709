/*
 * Constant names are the text format used by DamagedPartsConverter, so renaming one makes
 * previously written text unreadable.
 */
package app.vehicle8

/**
 * Body component affected.
 */
enum class DamagedPart {
    Windshield,
    Headlights,
    RearLights,
    RearWindow,
    SideWindows,
    TopWindow,
    OutsideMirrors,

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

    Unknown,
}
