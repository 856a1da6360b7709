/*
 * Combines SwapStep and app.vehicle.driver.VehicleHolder without declaring new members.
 */
package vehicle3

import app.quatadex.SwapStep

interface VehicleHolder : SwapStep, app.vehicle.driver.VehicleHolder
