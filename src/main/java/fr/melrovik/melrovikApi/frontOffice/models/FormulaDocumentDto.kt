/*
 * Serializable record for a formula document, whose two enum fields are read and written through
 * their own serializers.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.FormulaDocumentTypeSerializer
import serializers.RefinedDocumentTypeSerializer

/**
 * Keep stops code shrinking from removing or renaming the class; refinedType defaults to null, so
 * input may omit it.
 */
@Serializable
@Keep
data class FormulaDocumentDto(
    var codeGuarantee: String,
    var label: String,
    @Serializable(with = FormulaDocumentTypeSerializer::class)
    var type: EFormulaDocumentType,
    var url: String,
    @Serializable(with = RefinedDocumentTypeSerializer::class)
    var refinedType: ERefinedDocumentType? = null
)
