/*
 * Models one qualified vehicle for JSON exchange through kotlinx serialization: make, model,
 * version, id, sraClass and sraGroup are required, while every other field defaults to null, so a
 * payload that omits it still decodes.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class QualifiedVehicleDto (

  @SerialName("make")
  var make: MakeDto,

  @SerialName("model")
  var model: ModelDto,

  @SerialName("version")
  var version: VersionDto,

  @SerialName("id")
  var id: String,

  @SerialName("sraClass")
  var sraClass: String,

  @SerialName("sraGroup")
  var sraGroup: String,

  @SerialName("summary")
  var summary: String? = null,

  @SerialName("registrationNumber")
  var registrationNumber: String? = null,

  @SerialName("makeLabel")
  var makeLabel: String? = null,

  @SerialName("modelLabel")
  var modelLabel: String? = null,

  @SerialName("versionLabel")
  var versionLabel: String? = null,

  @SerialName("registrationDate")
  var registrationDate: String? = null,

  @SerialName("antidemarrage")
  var antidemarrage: String? = null,

  @SerialName("annee")
  var annee: String? = null,

  @SerialName("year")
  var year: Int? = null,

  @SerialName("month")
  var month: String? = null,

  @SerialName("fiscalPower")
  var fiscalPower: String? = null,

  @SerialName("salesStartDate")
  var salesStartDate: String? = null,

  @SerialName("salesEndDate")
  var salesEndDate: String? = null,

  @SerialName("acquisitionDate")
  var acquisitionDate: String? = null,

  @SerialName("isModified")
  var isModified: Boolean? = null,

  @SerialName("minYearToDisplay")
  var minYearToDisplay: String? = null, // min year where vehicle can be selected

  @SerialName("maxYearToDisplay")
  var maxYearToDisplay: String? = null, // max year where vehicle can be selected

)
