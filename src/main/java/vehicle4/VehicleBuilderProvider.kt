/*
 * Quote form controller that also exposes the QuoteBuilder holding the vehicle choices.
 */
package vehicle4

import app.quote.form.QuoteFormController
import app.vehicle.quote.QuoteBuilder

interface VehicleBuilderProvider : QuoteFormController {

    val vehicleBuilder: QuoteBuilder
}
