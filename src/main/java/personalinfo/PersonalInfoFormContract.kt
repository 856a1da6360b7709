/*
 * Exposes a personal info form's name and country fields and sets both names together.
 */
package personalinfo

import app.insurance2.PelsaTixObnozoInsurerContract

interface PersonalInfoFormContract {

    val firstNameField: String
    val lastNameField: String
    val countryField: PelsaTixObnozoInsurerContract

    fun enterNameFields(firstName: String, lastName: String)
}
