/*
 * Lists vehicle areas, from windshield and lights through bumpers and wings to top, inside, under
 * and all. Each constant is tied to an uppercase string, and serialization is handled by a custom
 * serializer class.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.TordaTraSerializer

@Serializable(with = TordaTraSerializer::class)
@Keep
enum class ETordaTra(val value: String) {
    Windshield("WINDSHIELD"),
    Headlights("HEADLIGHTS"),
    RearLights("REAR_LIGHTS"),
    RearWindow("REAR_WINDOW"),
    SideWindows("SIDE_WINDOWS"),
    TopWindow("TOP_WINDOW"),
    OutsideMirrors("OUTSIDE_MIRRORS"),
    FrontBumper("FRONT_BUMPER"),
    RearBumper("REAR_BUMPER"),
    FrontLeftWing("FRONT_LEFT_WING"),
    FrontRightWing("FRONT_RIGHT_WING"),
    RearLeftWing("REAR_LEFT_WING"),
    RearRightWing("REAR_RIGHT_WING"),
    LeftWing("LEFT_WING"),
    RightWing("RIGHT_WING"),
    Top("TOP"),
    Inside("INSIDE"),
    Under("UNDER"),
    All("ALL"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Because toString returns value, FrontLeftWing prints as "FRONT_LEFT_WING" rather than its
     * constant name.
     */
    override fun toString(): String = value
}
