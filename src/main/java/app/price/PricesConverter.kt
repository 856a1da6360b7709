package app.price

import app.serial.SerializedValue
import fr.melrovik.database.business.price.entity.PricesEntity

/**
 * Stores prices as JSON text, as the mobile_prices columns hold them.
 */
class PricesConverter : SerializedValue<PricesEntity>(PricesEntity.serializer())
