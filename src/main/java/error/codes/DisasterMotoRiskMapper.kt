/*
 * Turns a list of disaster records into at most one exclusion. buildSummary first aggregates the
 * records with DisasterData.fromDisasters. Each private rule then compares one count against a
 * fixed threshold and, when it is exceeded, yields an ExclusionDetail.DisastersMoto holding the
 * matching error code and the offending count. The first rule that fires wins, and null means no
 * rule fired.
 */
package error.codes

import app.disaster.data.MQDisasterData as DisasterData
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.exclusion4.ExclusionHolder
import app.quote.disasters.DisasterSummaryProvider
import insurance.exclusion.ExclusionDetail

class DisasterMotoRiskMapper : DisasterSummaryProvider {

    /**
     * Any corporal count above zero triggers this rule. A null count skips it.
     */
    private fun buildCorporalRule(disasterMotoData: DisasterData): ExclusionDetail.DisastersMoto? {
        return disasterMotoData.corporal?.let {
            if (it > 0)
                ExclusionDetail.DisastersMoto(ErrorCodeException.CorporalDisastersExceeded, it)
            else
                null
        }
    }

    /**
     * Missing counts are taken as zero. For example, 2 not-responsible plus 1 theft gives 3, which
     * exceeds 2.
     */
    private fun buildMaterialNotResponsibleAndTheftRule(disasterMotoData: DisasterData): ExclusionDetail.DisastersMoto? {
        val materialNotResponsible = disasterMotoData.materialNotResponsible ?: 0
        val totalValue = materialNotResponsible + (disasterMotoData.theft ?: 0)
        return if (totalValue > 2)
            ExclusionDetail.DisastersMoto(ErrorCodeException.MaterialNotResponsibleAndTheftExceeded, totalValue)
        else
            null
    }

    /**
     * A single responsible material disaster is tolerated; 2 or more trigger the rule.
     */
    private fun buildMaterialResponsibleRule(disasterMotoData: DisasterData): ExclusionDetail.DisastersMoto? {
        return disasterMotoData.materialResponsible?.let {
            if (it > 1)
                ExclusionDetail.DisastersMoto(ErrorCodeException.MaterialResponsibleExceeded, it)
            else
                null
        }
    }

    /**
     * totalValue is read without a null check. A total of 4 or more triggers the rule.
     */
    private fun buildTotalRule(disasterMotoData: DisasterData): ExclusionDetail.DisastersMoto? {
        return disasterMotoData.totalValue.let {
            if (it > 3)
                ExclusionDetail.DisastersMoto(ErrorCodeException.TotalDisastersExceeded, it)
            else
                null
        }
    }

    /**
     * Because the combined rule runs first, this code is only returned when that sum stays at 2 or
     * less. For example, theft 2 with no material gives TheftExceeded, while theft 3 gives
     * MaterialNotResponsibleAndTheftExceeded.
     */
    private fun buildTheftRule(disasterMotoData: DisasterData): ExclusionDetail.DisastersMoto? {
        return disasterMotoData.theft?.let {
            if (it > 1)
                ExclusionDetail.DisastersMoto(ErrorCodeException.TheftExceeded, it)
            else
                null
        }
    }

    override fun buildSummary(disasters: List<DisasterTypeData>): ExclusionHolder? {

        // All five rules are evaluated before the first non-null result is picked.
        val disasterMotoData = DisasterData.fromDisasters(disasters)

        // Order matters: the first rule that matches is returned.
        return listOfNotNull(
            buildTotalRule(
                disasterMotoData
            ),
            buildCorporalRule(
                disasterMotoData
            ),
            buildMaterialResponsibleRule(
                disasterMotoData
            ),
            buildMaterialNotResponsibleAndTheftRule(
                disasterMotoData
            ),
            buildTheftRule(
                disasterMotoData
            )
        )
            .firstOrNull()
    }
}
