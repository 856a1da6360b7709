package app.variability2

/**
 * Kinds of variability that an offer and its view data can carry.
 */
enum class VariabilityType {
                DriverProtection,
                CarGlassBreakage,
                AllRisksDeductible,
                VehicleContent
            }
