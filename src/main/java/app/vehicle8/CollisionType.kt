package app.vehicle8

/**
 * Collision type with other entities.
 */
enum class CollisionType {
    /**
     * Body to air.
     */
    Alone,

    /**
     * Body to body with another vehicle.
     */
    TwoVehicles,

    /**
     * Body to body with 3 vehicles or more.
     */
    ThreeVehiclesOrMore,

    /**
     * Body to body with an animal.
     */
    Animal,

    /**
     * Body to body with a pedestrian.
     */
    Pedestrian,

    /**
     * Body just casually hits a good.
     */
    Good,

    /**
     * Body to body with a cyclist.
     */
    Cyclist,

    /**
     * Unknown collision type.
     */
    Unknown,
}
