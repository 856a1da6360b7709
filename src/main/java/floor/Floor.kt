package floor

/**
 * The floor of an apartment, stored by name in the declaration tables.
 */
enum class Floor {
    GroundFloor,
    MiddleFloor,
    TopFloor,
}
