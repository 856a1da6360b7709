/*
 * Wraps a claim's compensation, mapped with the claim's situation, in a single-entry compensation
 * section.
 */
package app.claim.dashboard

import app.claim.compensation.CompensationMapper
import app.claim.compensation.ValteToDetailCompensationSectionViewData as CompensationSectionViewData
import android.content.Context
import app.claim.entity.ClaimEntity
import claim.model.RequestStatus

object ClaimMediaMapper {

    fun mapPhotos(from: ClaimEntity?, context: Context): CompensationSectionViewData? =
        from
            ?.compensation
            ?.takeUnless { it.value == null || it.status == RequestStatus.Unknown }
            ?.let { CompensationMapper.map(it, from.situation, context) }
            ?.let { CompensationSectionViewData(compensations = listOf(it)) }
}
