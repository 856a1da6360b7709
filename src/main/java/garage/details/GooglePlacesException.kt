/*
 * The exception message is the places response status turned to text.
 */
package garage.details

import fr.melrovik.app.data.source.remote.response.places.GoogleResponseStatus

class GooglePlacesException(status: GoogleResponseStatus) : Exception(status.toString())
