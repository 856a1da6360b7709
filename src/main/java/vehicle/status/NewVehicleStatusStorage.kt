package vehicle.status

import app.quatadex.SwapStep

/**
 * The new car's acquisition status is null until the customer chooses one.
 */
interface NewVehicleStatusStorage : SwapStep {
    var dralaBex: DralaBex?
}
