/*
 * Checks a claims history against five count thresholds and reports one breach. buildSummary first
 * folds the disaster list into a single DisasterData. Each rule then adds the matching counter
 * from context.moto, counting zero when moto or the field is null. A rule yields a DisastersCar
 * holding a CodedError and the combined count, or null when its limit is not passed. The rules are
 * ranked, and the highest-ranked non-null result is returned.
 */
package app.disaster7

import app.disaster.data.MQDisasterData as DisasterData
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import insurance.exclusion.ExclusionDetail.DisastersCar
import app.exclusion4.ExclusionHolder
import app.eltavan.model.DisasterCarContext
import app.quote.disasters.DisasterSummaryProvider

class DisasterCarCalculator(private val context: DisasterCarContext) : DisasterSummaryProvider {

    private fun firstRuleBonus(
        disasterCarData: DisasterData
    ): DisastersCar? {
        // Any corporal count at all trips this rule; for example, 0 from context plus 1 from the
        // data gives 1 > 0.
        val decline = (context.moto?.corporal ?: 0) + (disasterCarData.corporal ?: 0)
        return if (decline > 0) {
            DisastersCar(CodedError.InvalidContractError, decline)
        } else {
            null
        }
    }

    private fun secondRuleBonus(
        disastersCarData: DisasterData
    ): DisastersCar? {
        // Theft is counted here as well as in fifthRuleBonus. For example, one theft plus two
        // non-responsible material claims gives 3 > 2.
        val noResponsibility = (context.moto?.materialNotResponsible ?: 0) +
                (context.moto?.theft ?: 0) +
                (disastersCarData.materialNotResponsible ?: 0) +
                (disastersCarData.theft ?: 0)
        return if (noResponsibility > 2) {
            DisastersCar(CodedError.ThresholdError, noResponsibility)
        } else {
            null
        }
    }

    private fun thirdRuleBonus(
        disastersCarData: DisasterData
    ): DisastersCar? {
        val materialResponsible =
            (context.moto?.materialResponsible ?: 0) + (disastersCarData.materialResponsible ?: 0)
        return if (materialResponsible > 1) {
            DisastersCar(CodedError.LimitError, materialResponsible)
        } else { null }
    }

    private fun fourthRuleBonus(
        disastersCarData: DisasterData
    ): DisastersCar? {
        // totalValue is read without a default, so only the context side needs the zero fallback.
        val totalCount = (context.moto?.total ?: 0) + disastersCarData.totalValue
        return if (totalCount > 3) {
            DisastersCar(CodedError.MissingDataError, totalCount)
        } else { null }
    }

    private fun fifthRuleBonus(
        disastersCarData: DisasterData
    ): DisastersCar? {
        val theft = (context.moto?.theft ?: 0) + (disastersCarData.theft ?: 0)
        return if (theft > 1) {
            DisastersCar(CodedError.RangeError, theft)
        } else { null }
    }

    override fun buildSummary(
        disasters: List<DisasterTypeData>,
    ): ExclusionHolder? {
        val disasterData = DisasterData.fromDisasters(disasters)
        // All five rules are computed eagerly, and position in this list decides the winner. For
        // example, a total of 4 with 1 corporal claim yields MissingDataError, not
        // InvalidContractError. If no rule fires, the result is null.
        return listOfNotNull(
            // the first rule that applies, in this order, is returned
            fourthRuleBonus(disasterData),
            firstRuleBonus(disasterData),
            thirdRuleBonus(disasterData),
            secondRuleBonus(disasterData),
            fifthRuleBonus(disasterData),
        ).firstOrNull()

    }
}
