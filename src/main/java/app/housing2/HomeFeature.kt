package app.housing2

/**
 * Home feature options.
 *
 * [Veranda] : Veranda
 * [PoolSpa] : Swimming pool or spa
 * [GardenOutdoorLayout] : Garden and outdoor layout
 * [ChimneyStove] : Chimney or stove
 * [SurveillanceSystem] : Surveillance system
 * [HeatPump] : Heat pump
 * [RenewableEnergy] : Renewable energy source
 */
enum class HomeFeature(val value: String) {
    /**
     * Combined features like PoolSpa map to one string, so pool and spa cannot be sent separately.
     */
    Veranda("veranda"),
    PoolSpa("pool_spa"),
    GardenOutdoorLayout("garden_outdoor_layout"),
    ChimneyStove("chimney_stove"),
    SurveillanceSystem("surveillance_system"),
    HeatPump("heat_pump"),
    RenewableEnergy("renewable_energy")
}
