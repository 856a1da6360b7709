package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * DTO for returning a certificate URL.
 *
 * This object is serialized with kotlinx.serialization and marked with @Keep so that
 * R8 does not remove or rename it.
 *
 * @property url URL pointing to the certificate resource.
 */
@Serializable
@Keep
data class OutputGetCertificateDto(
    var url: String
)
