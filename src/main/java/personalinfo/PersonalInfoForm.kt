package personalinfo

import app.insurance2.PelsaTixObnozoInsurerContract
import obnozo.ObnozoProfile

// Personal information form backed by the local obnozo profile
class PersonalInfoForm(
    private val local: ObnozoProfile
) : PersonalInfoFormContract {

    /**
     * These are read from the profile on each access, so they reflect updates made by
     * enterNameFields.
     */
    override val countryField get() = local.pelsaTixObnozoContext
    override val firstNameField get() = local.firstName
    override val lastNameField get() = local.lastName

    override fun enterNameFields(firstName: String, lastName: String) = local.updateName(firstName, lastName)
}
