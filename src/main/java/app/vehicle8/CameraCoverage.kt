package app.vehicle8

/**
 * Area of coverage of the camera(s) around the vehicle.
 */
enum class CameraCoverage {
    Outer5OrVisionOrSensors,
    Inner5,
    /**
     * Fallback when coverage matches neither of the two areas above.
     */
    Unknown,
}
