package mapper

import car.claims.CarClaimsEntity
import fr.melrovik.melrovikApi.frontOffice.models.CarDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialCarDeclarationDto

object CarDeclarationMapper {
    /**
     * Missing not-responsible, fire and other-claim counts default to 0. The other four counts are
     * passed through as given.
     */
    fun toCarDeclaration(from: CarDeclarationDto): CarClaimsEntity {
        return CarClaimsEntity(
            numberOfMaterialAccidents = from.numberOfMaterialAccidents,
            numberOfPersonalAccidents = from.numberOfPersonalAccidents,
            numberOfNotResponsibleMaterialAccidents = from.numberOfNotResponsibleMaterialAccidents ?: 0,
            numberOfNotResponsiblePersonalAccidents = from.numberOfNotResponsiblePersonalAccidents ?: 0,
            numberOfBrokenGlassAccidents = from.numberOfBrokenGlassAccidents,
            numberOfThefts = from.numberOfThefts,
            numberOfFireAccidents = from.numberOfFireAccidents ?: 0,
            numberOfOtherClaims = from.numberOfOtherClaims ?: 0,
        )
    }

    /**
     * This returns null only when all eight counts are null. Otherwise each null count is kept as
     * null rather than defaulted to 0.
     */
    fun toPartialCarDeclaration(declaration: PartialCarDeclarationDto): CarClaimsEntity? = listOfNotNull(
        declaration.numberOfMaterialAccidents,
        declaration.numberOfPersonalAccidents,
        declaration.numberOfNotResponsibleMaterialAccidents,
        declaration.numberOfNotResponsiblePersonalAccidents,
        declaration.numberOfBrokenGlassAccidents,
        declaration.numberOfThefts,
        declaration.numberOfFireAccidents,
        declaration.numberOfOtherClaims,
    ).takeUnless { it.isEmpty() }?.let {
        CarClaimsEntity(
            numberOfMaterialAccidents = declaration.numberOfMaterialAccidents,
            numberOfPersonalAccidents = declaration.numberOfPersonalAccidents,
            numberOfNotResponsibleMaterialAccidents = declaration.numberOfNotResponsibleMaterialAccidents,
            numberOfNotResponsiblePersonalAccidents = declaration.numberOfNotResponsiblePersonalAccidents,
            numberOfBrokenGlassAccidents = declaration.numberOfBrokenGlassAccidents,
            numberOfThefts = declaration.numberOfThefts,
            numberOfFireAccidents = declaration.numberOfFireAccidents,
            numberOfOtherClaims = declaration.numberOfOtherClaims,
        )
    }
}
