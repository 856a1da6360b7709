/*
 * Screen state pairing an optional home user with the services to list.
 */
package app.service.state

import app.home3.HomeUserViewState

data class ServiceViewState(
    val user: HomeUserViewState?,
    val services: List<Service>
)
