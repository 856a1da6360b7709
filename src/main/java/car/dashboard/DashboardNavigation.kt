/*
 * Routes the dashboard's actions to other screens; every call passes the requesting view model
 * along.
 */
package car.dashboard

interface DashboardNavigation {
    fun openHistory(goodId: String, vehicleId: String, from: CarDashboardBaseViewModel)
    fun openExpenses(goodId: String, vehicleId: String, from: CarDashboardBaseViewModel)
    fun openInspection(viewModel: CarDashboardBaseViewModel)
    fun goBack(from: CarDashboardBaseViewModel)
}
