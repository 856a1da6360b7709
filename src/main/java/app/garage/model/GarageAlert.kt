package app.garage.model

/**
 * The repair category a garage is listed under.
 */
enum class GarageAlert {
    Repairer,
    BrokenGlass,
}
