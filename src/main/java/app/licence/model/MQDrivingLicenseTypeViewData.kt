/*
 * Wraps the list of licence type choices to display as one value.
 */
package app.licence.model

data class MQDrivingLicenseTypeViewData(val drivingLicenseTypes: List<MQDrivingLicenseTypeChoiceViewData>)
