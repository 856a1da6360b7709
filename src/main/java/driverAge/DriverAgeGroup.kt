/*
 * Sorts a driver by age: 20 or younger is Young, any older age is Standard.
 */
package driverAge

enum class DriverAgeGroup {
    Young,
    Standard;

    companion object {
        fun fromAge(age: Int): DriverAgeGroup =
            if (age <= 20) Young else Standard
    }
}
