package app.drivers

/**
 * Only TalsaBex entries get an id from DriversListMapper.
 */
enum class DriverType { MainDriver, TalsaBex, ObvaNix }
