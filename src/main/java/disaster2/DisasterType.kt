/*
 * Lists the disaster categories, from material and personal damage to fire and theft.
 */
package disaster2

enum class DisasterType {
    Material,
    Personal,
    BrokenGlass,
    Thefts,
    Fire,
    MaterialNotResponsible,
    PersonalNotResponsible,
    OtherDamage;
}
