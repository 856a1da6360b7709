package app.housing2

/**
 * Specifies the impact zone of the damage.
 *
 * Values:
 * - Front         : Front area
 * - Rear          : Rear area
 * - FrontLeft     : Front left side
 * - FrontRight    : Front right side
 * - RearLeft      : Rear left side
 * - RearRight     : Rear right side
 * - Left          : Left side
 * - Right         : Right side
 * - Top           : Top
 * - Inside        : Inside
 * - Under         : Underneath
 * - All           : All over
 */
enum class ImpactZone(val value: String) {

    Front("front"),
    Rear("rear"),
    FrontLeft("front_left"),
    FrontRight("front_right"),
    RearLeft("rear_left"),
    RearRight("rear_right"),

    /**
     * Left and Right send "left_side" and "right_side", which are distinct from the corner values
     * above.
     */
    Left("left_side"),
    Right("right_side"),

    /**
     * Top sends "over", not "top", and All below sends "all_over".
     */
    Top("over"),
    Inside("inside"),
    Under("under"),

    All("all_over")
}
