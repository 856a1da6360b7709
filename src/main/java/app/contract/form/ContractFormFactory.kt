package app.contract.form

import app.description.CDDescriptionViewData as DescriptionViewData
import app.description.DescriptionViewDataFactory
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.R

object ContractFormFactory : DescriptionViewDataFactory {
    override fun create(
        contractType: ContractType,
        description: String?
    ): DescriptionViewData {
        // A null description becomes an empty string, so the view always gets text. Title,
        // placeholder and tracking values are the same on every call.
        return DescriptionViewData(
            title = R.string.ui_cd_contract_choice_application_title,
            placeholder = R.string.ui_cd_contract_choice_application_subtitle,
            description = description ?: "",
            trackerView = TrackerView.FACTORY.contractDescription(),
            trackerClick = ClickEvent.CONTRACT_DESCRIPTION
        )
    }
}
