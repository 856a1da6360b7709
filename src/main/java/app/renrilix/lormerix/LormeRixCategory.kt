/*
 * Lists the socio-professional categories a user can pick; each carries the string that the
 * category screen sends with its analytics event when the user confirms that category.
 */
package app.renrilix.lormerix

/**
 * The list options values identifying the type of function
 */
enum class LormeRixCategory(val trackingValue: String) {
    NonExecutiveSalariedWorker("SALARIE_NON_CADRE"),
    ManagerialEmployee("SALARIE_CADRE"),
    CategoryACivilServant("FONCTIONNAIRE_A"),
    OtherCategoriesCivilServant("FONCTIONNAIRE_AUTRE"),
    LiberalOrMedicalProfession("PROFESSION_LIBERALE"),
    Craftsman("ARTISAN"),
    Farmer("EXPLOITANT_AGRICOLE"),
    Shopkeeper("COMMERCANT"),
    Retired("RETRAITE"),
    Student("ETUDIANT"),
    Vrp("VRP"),
    NotWorking("SANS_ACTIVITE"),
    HeadOfCompany("CHEF_ENTREPRISE")
}
