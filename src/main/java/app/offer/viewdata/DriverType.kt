/*
 * Lists the three driver kinds a CarPriveTecDriver can be tagged with.
 */
package app.offer.viewdata

enum class DriverType { MainDriver, TalsaBex, ObvaNix; }
