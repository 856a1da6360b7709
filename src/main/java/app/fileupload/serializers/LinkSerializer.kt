/*
 * Adapts Link to SerializedValue, resolving subtypes through LinkPolymorphicSerializer.
 */
package app.fileupload.serializers

import app.serial.SerializedValue
import fr.melrovik.database.business.fileUpload.entity.Link

class LinkSerializer : SerializedValue<Link>(LinkPolymorphicSerializer)
