/*
 * Enumerates where a repair takes place: remotely, at a remote garage, at a garage, or Unknown.
 */
package claim.model

enum class RepairLocation {
    Remote,
    RemoteGarage,
    Garage,
    Unknown,
}
