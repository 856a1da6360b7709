/*
 * Supplies search results for a vehicle picker, choosing the source from the selection step last
 * set through renderItems. Brand, model and version steps query the repository on the io scheduler
 * and deliver sorted results on the main thread. Year and month steps sort the last rendered items
 * and filter them by a case-insensitive substring of their id. Each search clears earlier
 * subscriptions, so only the latest query reaches its completion. search throws if renderItems has
 * not set a VehicleSelection first.
 */
package catalog

import app.helpers.addTo
import app.quote.car.Brand
import app.quote.car.Model
import app.quote.car.Month2
import app.quote.car.Version
import app.quote.car.Year
import app.tree.TreeItem
import app.vehicle10.VehicleSelection
import error.ItemException
import vehicle.registration.VehicleOptionType
import vehicle7.VehicleItemsRenderer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class VehicleSearchManager(private val repository: MivoNex) :
    VehicleItemsRenderer {

    /**
     * Stays null until renderItems receives a VehicleSelection; any other component type sets it
     * back to null.
     */
    private var searchMode: VehicleSelection? = null
    private var selectionListener: ((TreeItem<*>) -> Unit)? = null
    /**
     * Only the year and month steps search these; the other steps query the repository.
     */
    private var items = listOf<TreeItem<*>>()
    /**
     * Holds the running repository query. Clearing it disposes that query, so its completion is
     * never called.
     */
    private val disposables = CompositeDisposable()

    override fun search(text: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        // Trimmed first, so "  ab " searches for "ab", and text of only spaces counts as empty.
        val searchText = text.trim()
        disposables.clear()
        when (val mode = searchMode) {
            is VehicleSelection.Brand -> searchVehicles(searchText, completion)
            is VehicleSelection.Model -> searchByBrand(searchText, mode.brand, completion)
            is VehicleSelection.Version -> searchByBrandAndModel(
                searchText,
                mode.brand,
                mode.model,
                completion
            )
            is VehicleSelection.Year -> filterItems(
                searchText,
                items.sortedWith(ReverseChoiceValueComparator()),
                completion
            )
            is VehicleSelection.Month -> filterItems(
                searchText,
                items.sortedWith(ChoiceValueComparator()),
                completion
            )
            // Throws IllegalStateException when no VehicleSelection has been rendered.
            null -> error("vehicleComponent is not defined !")
        }
    }

    override fun renderItems(items: List<TreeItem<*>>, vehicleComponent: VehicleOptionType) {
        // as? yields null for a component that is not a VehicleSelection, so a later search fails
        // at the null branch.
        this.searchMode = vehicleComponent as? VehicleSelection
        this.items = items
    }

    override fun setItemClickListener(listener: ((TreeItem<*>) -> Unit)?) {
        this.selectionListener = listener
    }

    override fun getItemClickListener(): ((TreeItem<*>) -> Unit)? {
        return selectionListener
    }

    private fun searchVehicles(
        searchText: String,
        completion: ((Result<List<TreeItem<*>>>) -> Unit)?
    ) {
        repository.findBrands(searchText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rawItems ->
                completion?.invoke(
                    Result.success(rawItems.sortedWith(NameComparator()))
                )
            }, {
                // Any error, not only an empty result, is reported as ItemException.NoItems; an
                // empty list still succeeds.
                completion?.invoke(Result.failure(ItemException.NoItems))
            })
            .addTo(disposables)
    }

    private fun searchByBrand(
        searchText: String,
        brand: Brand?,
        completion: ((Result<List<TreeItem<*>>>) -> Unit)?
    ) {
        // brand comes from the Model step as it is and may be null.
        repository.findModels(brand, searchText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rawItems ->
                completion?.invoke(
                    Result.success(rawItems.sortedWith(BrandNameComparator()))
                )
            }, {
                completion?.invoke(Result.failure(ItemException.NoItems))
            })
            .addTo(disposables)
    }

    private fun searchByBrandAndModel(
        searchText: String,
        brand: Brand?,
        model: Model?,
        completion: ((Result<List<TreeItem<*>>>) -> Unit)?
    ) {
        repository.findVersions(brand, model, searchText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rawItems ->
                completion?.invoke(
                    Result.success(rawItems.sortedWith(ModelNameComparator()))
                )
            }, {
                completion?.invoke(Result.failure(ItemException.NoItems))
            })
            .addTo(disposables)
    }

    private fun filterItems(
        searchText: String,
        items: List<TreeItem<*>>,
        completion: ((Result<List<TreeItem<*>>>) -> Unit)?
    ) {
        // Empty text returns every item, kept in the order sorted by the caller.
        if (searchText.isEmpty()) {
            completion?.invoke(Result.success(items))
        } else {
            // Both sides are lowercased, so "ma" matches the ids "MA01" and "xMa".
            completion?.invoke(Result.success(items.filter {
                it.id.lowercase().contains(searchText.lowercase())
            }))
        }
    }

    /**
     * Sorts by Year value in descending order, e.g. values 1, 3, 2 become 3, 2, 1. Any item that
     * is not a Year throws ClassCastException.
     */
    private class ReverseChoiceValueComparator : Comparator<TreeItem<*>> {
        override fun compare(o1: TreeItem<*>, o2: TreeItem<*>): Int {
            return compareValues((o2 as Year).value, (o1 as Year).value)
        }
    }

    private class ChoiceValueComparator : Comparator<TreeItem<*>> {
        override fun compare(o1: TreeItem<*>, o2: TreeItem<*>): Int {
            // Months are sorted ascending by month index. Every item must be a Month2.
            return compareValues(
                (o1 as Month2).value,
                (o2 as Month2).value
            )
        }
    }

    /**
     * Sorts Brand items ascending by value; any other item type throws ClassCastException.
     */
    private class NameComparator : Comparator<TreeItem<*>> {
        override fun compare(o1: TreeItem<*>, o2: TreeItem<*>): Int {
            return compareValues((o1 as Brand).value, (o2 as Brand).value)
        }
    }

    /**
     * Despite the name, compares Model values in ascending order; any non-Model item throws
     * ClassCastException.
     */
    private class BrandNameComparator : Comparator<TreeItem<*>> {
        override fun compare(o1: TreeItem<*>, o2: TreeItem<*>): Int {
            return compareValues((o1 as Model).value, (o2 as Model).value)
        }
    }

    /**
     * Compares Version values in ascending order; any non-Version item throws ClassCastException.
     */
    private class ModelNameComparator : Comparator<TreeItem<*>> {
        override fun compare(o1: TreeItem<*>, o2: TreeItem<*>): Int {
            return compareValues((o1 as Version).value, (o2 as Version).value)
        }
    }
}
