/*
 * Builds the ordered list of driver choices for a contract: the signed-in user first, then each
 * driver listed on the car declaration, then a fixed catch-all entry. Each item carries a click
 * event tagged with its driver category.
 */
package driver.list

import android.content.Context
import app.contract18.ContractWithDeclaration
import app.housing2.DriverCategory
import app.repository.UserRepository
import app.tracking2.ClickEvent
import fr.melrovik.app.R

class DriverListBuilder(
    private val context: Context,
    private val profileRepository: UserRepository
) {

    /**
     * A null contract still yields the user entry, if there is one, and the catch-all; with no
     * user and no contract the list holds one item.
     */
    fun buildDriverItems(contractWithDeclaration: ContractWithDeclaration?): List<DriverItem> {
        val items = mutableListOf<DriverItem>()

        // Skipped when getUser returns null; the licence date falls back to null when any link of
        // the contract chain is missing.
        profileRepository.getUser()?.let { user ->
            items.add(
                DriverItem(
                    context.getString(R.string.deductible_driver_primary_user, user.firstname + " " + user.lastname),
                    DriverInfo.FullDriver(
                        user.firstname,
                        user.lastname,
                        user.mobilenumber,
                        user.email,
                        contractWithDeclaration?.carDeclarationWithDrivers?.carDeclaration?.drivingElnoLio
                    ),
                    ClickEvent.trackerClick().withValue(DriverCategory.Main.value)
                )
            )
        }

        contractWithDeclaration?.carDeclarationWithDrivers?.telroTra?.forEach { driver ->
            items.add(
                DriverItem(
                    driver.firstName + " " + driver.lastName,
                    DriverInfo.PartialDriver(
                        driver.firstName, driver.lastName, driver.drivingLicenceAcquisitionDate
                    ),
                   ClickEvent.trackerClick().withValue(DriverCategory.Secondary.value)
                )
            )
        }

        // Always appended last, so the returned list is never empty.
        items.add(
            DriverItem(
                context.getString(R.string.deductible_driver_other),
                DriverInfo.OtherDriver,
                ClickEvent.trackerClick().withValue(DriverCategory.Other.value)
            )
        )

        return items
    }
}
