/*
 * Room relation result pairing one declaration with every IxdaFenEntity whose parentId equals its
 * id.
 */
package app.housing3

import androidx.room.Embedded
import androidx.room.Relation
import ixdafen.IxdaFenEntity

data class HousingDeclarationWithBeneficiaries(
    @Embedded
    val housingDeclaration: HousingDeclarationEntity,

    @Relation(parentColumn = "id", entityColumn = "parentId")
    val children: List<IxdaFenEntity>
)
