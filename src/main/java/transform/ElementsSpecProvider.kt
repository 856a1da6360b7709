/*
 * Turns a shared data spec into form elements and adds an amenities section only when
 * AmenitiesState reports it available for the metadata. The transform spec it creates pairs
 * AmenitiesState with the amenities and checkbox transforms.
 */
package transform

import element.FormElement
import form.PaymentSheetComponent
import form.TransformSpec
import paymentmethod.SpecFactory
import paymentmethod.TransformMetadata
import resources.Amenities
import resources.Checkbox
import spec.AmenitiesSpec
import spec.SharedDataSpec

/**
 * ElementsSpecProvider creates the initial form from the fields of the shared data spec.
 *
 * An amenities section is appended when [AmenitiesState] is available for the given metadata.
 */
internal object ElementsSpecProvider : SpecFactory.Provider {
    override fun toElements(
            metadata: TransformMetadata,
            sharedDataSpec: SharedDataSpec,
            transformSpecToElements: PaymentSheetComponent
    ): List<FormElement> {
        val amenitiesSection = AmenitiesSpec()

        val shouldAddAmenitiesSection = AmenitiesState.isAvailable(metadata)

        val elements = if (shouldAddAmenitiesSection) {
            listOf(amenitiesSection)
        } else {
            emptyList()
        }

        // Appending keeps the amenities section after every shared field; three fields with
        // amenities available give four specs to map.
        return transformSpecToElements.mapToElements(sharedDataSpec.fields + elements)
    }

    override fun createTransformSpec(
            sharedDataSpec: SharedDataSpec
    ): TransformSpec {
        // AmenitiesState is both this transform and the availability check that toElements uses.
        return TransformSpec(
                transform = AmenitiesState,
                sharedDataSpec = sharedDataSpec,
                amenitiesTransform = Amenities.transform,
                checkboxTransform = Checkbox.transform
        )
    }
}
