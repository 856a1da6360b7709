/*
 * Maps each document section to the label shown above it, or to null when it has none. The choice
 * depends first on the section kind and then on its product type. Some labels have the section
 * description inserted into their string resource.
 */
package app.sections

import android.content.Context
import app.documents2.DocumentSection
import app.documents2.ProductType
import fr.melrovik.app.R

object SectionLabels {
    fun titleFor(section: DocumentSection, context: Context): String? {
        // This when covers all four section kinds, so it needs no else branch. Callers must handle
        // a null result, which only the driving licence and vehicle registration sections can
        // produce.
        return when (section) {
            is DocumentSection.IdentityCardSection -> defaultTitle(context)
            is DocumentSection.InsuranceCertificatesSection -> titleWithCount(section, context)
            is DocumentSection.DrivingLicenseSection -> titleForType(section, context)
            is DocumentSection.VehicleRegistrationSection -> subtitleWithCount(section, context)
        }
    }

    private fun defaultTitle(context: Context): String =
        context.getString(R.string.document_separator_id)

    private fun titleWithCount(
        section: DocumentSection.InsuranceCertificatesSection,
        context: Context
    ): String = when (section.product) {
        // Each product type has its own string resource, and the section description fills its
        // placeholder. For example, a Car section uses the car separator with its description
        // inserted.
        ProductType.Housing -> context.getString(R.string.document_separator_housing, section.description)
        ProductType.Car -> context.getString(R.string.document_separator_car, section.description)
        ProductType.Moto -> context.getString(R.string.document_separator_moto, section.description)
    }

    private fun subtitleWithCount(
        section: DocumentSection.VehicleRegistrationSection,
        context: Context
    ): String? = when (section.product) {
        // Housing has no vehicle registration label, so null is returned.
        ProductType.Housing -> null
        ProductType.Car -> context.getString(R.string.document_separator_car_number, section.description)
        ProductType.Moto -> context.getString(R.string.document_separator_moto_number, section.description)
    }

    private fun titleForType(
        section: DocumentSection.DrivingLicenseSection,
        context: Context
    ): String? = when (section.product) {
        // Housing has no driving licence label, so null is returned. The car and moto labels take
        // no format arguments.
        ProductType.Housing -> null
        ProductType.Car -> context.getString(R.string.document_separator_driving_licence_car)
        ProductType.Moto -> context.getString(R.string.document_separator_driving_licence_moto)
    }
}
