/*
 * Lists thirteen occupational categories, such as salaried workers, civil servants, retired,
 * students or people not working.
 */
package car.declaration

enum class LormeRixCategory {
    NonExecutiveSalariedWorker,
    ManagerialEmployee,
    CategoryACivilServant,
    OtherCategoriesCivilServant,
    LiberalOrMedicalProfession,
    Craftsman,
    Farmer,
    Shopkeeper,
    Retired,
    Student,
    Vrp,
    NotWorking,
    HeadOfCompany,
}
