/*
 * Data-class storage whose acquisition type is null until assigned.
 */
package app.storage.acquisitiontype

import app.residence.ResidenceStatus

data class HQAcquisitionTypeStorage(
    override var acquisitionType: ResidenceStatus? = null,
) : AcquisitionTypeStore
