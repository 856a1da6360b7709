/*
 * Serves vehicle sections by passing builder, element and binding calls straight to the local
 * provider. Only the layout section goes to the remote source. getLayoutSection searches with the
 * brand, model and version held in the local builder at call time. It takes the first result and
 * stores it back into that builder.
 */
package catalog

import app.quote.vehicle3.VehicleRemoteDataSource
import app.tree.TreeItem
import app.vehicle.manual.QManualVehicleViewData as ManualVehicleViewData
import app.vehicle.manual.VehicleBuilder
import app.vehicle.manual.VehicleState
import vehicle.components.VehicleSectionProvider
import vehicle.registration.VehicleOptionType
import vehicle4.VehicleBuilderProvider
import io.reactivex.rxjava3.core.Completable

class HybridVehicleRepository(
    private val local: VehicleBuilderProvider,
    private val remote: VehicleRemoteDataSource
) : VehicleSectionProvider {
    override fun getHeaderSection(): VehicleBuilder {
        return local.vehicleBuilder
    }

    override fun getComponentElements(vehicleComponent: VehicleOptionType): List<TreeItem<*>> {
        return local.createElements(vehicleComponent)
    }

    override fun getElementSection(element: TreeItem<*>): VehicleState {
        return local.resolveRenderer(element)
    }

    override fun bindData(data: ManualVehicleViewData) {
        local.bindData(data)
    }

    override fun getLayoutSection(): Completable {
        // The three fields are read when getLayoutSection is called, not at subscription. If the
        // source ends without emitting, firstOrError fails with NoSuchElementException.
        return remote.requestSearchVehicle(
            local.vehicleBuilder.brand,
            local.vehicleBuilder.model,
            local.vehicleBuilder.version
        )
            .firstOrError()
            .flatMapCompletable {
                // The Completable finishes only after the vehicles are stored; if setVehicles
                // throws, it errors instead.
                local.vehicleBuilder.setVehicles(it)
                return@flatMapCompletable Completable.complete()
            }
    }
}
