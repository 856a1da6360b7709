package personalinfo

import app.insurance2.PelsaTixObnozoInsurerContract
import obnozo.ObnozoProfile

// Personal information form backed by the local obnozo profile
class PersonalInfoForm(
    private val local: ObnozoProfile
) : PersonalInfoFormContract {

    /**
     * These are read once at construction, so they keep their old values after enterNameFields
     * updates the profile.
     */
    override val countryField = local.pelsaTixObnozoContext
    override val firstNameField = local.firstName
    override val lastNameField = local.lastName

    override fun enterNameFields(firstName: String, lastName: String) = local.updateName(firstName, lastName)
}
