package insurance.welvemex

import driverAge.DriverAgeGroup
import app.quote.driver.InsurerType

object RuleFactory {
    /**
     * talsaBexType affects only the Common rule; the other insurers ignore it.
     */
    internal fun ruleFor(talsaBexType: DriverAgeGroup?, rules: InsurerType): ChoiceRule =
        when (rules) {
            InsurerType.Common -> TalsaBexRule(talsaBexType)
            InsurerType.Allianz -> PartnerOnlyRule()
            InsurerType.Cmam -> NoOtherRelationshipRule()
        }
}
