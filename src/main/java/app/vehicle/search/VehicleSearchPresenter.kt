/*
 * Answers text searches for the current step of a vehicle selector. renderItems must run first: it
 * records which step is shown and the items loaded for it, and search branches on that step.
 * Brand, model and engine displacement steps query the repository on an IO thread and deliver
 * sorted results on the main thread. Power, year and month steps sort and filter the stored items
 * locally. Every outcome reaches the caller only through the completion callback, and each
 * subscription joins a shared CompositeDisposable that the next search clears.
 */
package app.vehicle.search

import android.content.Context
import app.helpers.addTo
import app.garnemex.vehicle.MQBrand as Brand
import app.garnemex.vehicle.MQMonth as Month
import app.garnemex.vehicle.MQPower as Power
import app.garnemex.vehicle.Year
import app.tree.TreeItem
import app.vehicle6.VehicleDescriptor
import error.ItemException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import vehicle.registration.VehicleOptionType
import vehicle7.VehicleItemsRenderer
import fr.melrovik.app.R

/**
 * Implements vehicle search. Remote backend results are sorted, locally loaded items are filtered by the searched terms.
 */
class VehicleSearchPresenter(private val repository: SearchRepository, private val context: Context?) :
    VehicleItemsRenderer {

    /**
     * Null until renderItems receives a VehicleDescriptor, and search throws IllegalStateException
     * while it is null.
     */
    private var vehicleComponent: VehicleDescriptor? = null
    private var items: List<TreeItem<*>> = listOf()
    private val disposables = CompositeDisposable()

    private var itemClickListener: ((TreeItem<*>) -> Unit)? = null

    override fun setItemClickListener(listener: ((TreeItem<*>) -> Unit)?) {
        itemClickListener = listener
    }

    override fun getItemClickListener(): ((TreeItem<*>) -> Unit)? = itemClickListener

    override fun search(text: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        // A new search supersedes any pending one.
        disposables.clear()
        // Trimming happens before dispatch, so surrounding spaces never reach the repository or
        // the local filter.
        val value = text.trim()

        // For engine displacement, the prompt string with its format placeholder filled by an
        // empty string is removed from the input, so text that still shows the prompt is reduced
        // to the typed part.
        val component = when (val descriptor = vehicleComponent) {
            is VehicleDescriptor.Brand -> {
                searchBrands(value, completion)
            }

            is VehicleDescriptor.Model -> {
                // A missing brandId is sent as an empty string.
                searchModels(value, descriptor.brandId ?: "", completion)
            }

            is VehicleDescriptor.EngineDisplacement -> {
                // Drop placeholder
                val query = context?.getString(R.string.vehicle_selector_engine_displacement_search_prompt_msg)
                    ?: ""
                // Cleared query
                val queryParam = java.lang.String.format(query, "")
                // General and clean query
                val generalQuery = value.replace(queryParam, "").trim()
                // Search
                searchEngines(generalQuery, descriptor.brandId ?: "", descriptor.model ?: "", completion)
            }

            is VehicleDescriptor.Power -> {
                // Only the first space-separated word is matched, so "110 kW" is filtered as
                // "110".
                val query = value.split(" ").firstOrNull()?.trim() ?: ""

                // Every stored item must be a Power here or the cast throws. The highest power
                // comes first, and years are likewise sorted newest first.
                val list = items.sortedWith(compareByDescending { left -> (left as Power).value })

                filterItems(query, list, completion)
            }

            is VehicleDescriptor.Year -> {

                val list = items.sortedWith(compareByDescending { left -> (left as Year).value })
                filterItems(value, list, completion)

            }

            is VehicleDescriptor.Month -> {
                // Months are sorted ascending, unlike power and years.
                val list = items.sortedWith(compareBy { left -> (left as Month).value })
                filterItems(value, list, completion)
            }

            null -> error("vehicleComponent is not defined !")
        }


        // Every branch yields Unit, so search returns nothing itself and results arrive only
        // through completion.
        return component
    }

    override fun renderItems(items: List<TreeItem<*>>, vehicleComponent: VehicleOptionType) {
        // A type that is not a VehicleDescriptor stores null here, so the next search throws.
        this.vehicleComponent = vehicleComponent as? VehicleDescriptor
        this.items = items
    }

    /**
     * Search brands
     * [query] text to be search
     * [completion] completion callback
     */
    private fun searchBrands(query: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        // The trimmed text is the only argument to fetchBrands, and the results are sorted by
        // Brand value in ascending order.
        repository.fetchBrands(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items: List<TreeItem<*>> ->
                completion?.invoke(Result.success(items.sortedWith(compareBy { left -> (left as Brand).value })))
            }, {
                // Any error, whatever its cause, is reported as ItemException.NoItems, and the
                // original exception is dropped.
                completion?.invoke(Result.failure(ItemException.NoItems))
            }).addTo(disposables)
    }

    /**
     * Search from all brand models
     * [query] text to be search
     * [brandId] Brand identifier
     * [completion] completion callback
     */
    private fun searchModels(query: String, brandId: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        repository.fetchModels(brandId, query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                completion?.invoke(Result.success(items.sortedWith(compareBy { left -> left.value })))
            }, {
                completion?.invoke(Result.failure(ItemException.NoItems))
            }).addTo(disposables)
    }

    /**
     * Search engine displacement from selected model
     * [query] text to be search
     * [brandId] Brand identifier
     * [modelId] Model identifier
     * [completion] completion callback
     */
    private fun searchEngines(
        query: String,
        brandId: String,
        modelId: String,
        completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        // Uses the same error mapping as brands and models. Engines are sorted by value in
        // descending order, largest displacement first.
        repository.fetchEngines(brandId, modelId, query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                completion?.invoke(Result.success(items.sortedWith(compareByDescending { engine -> engine
                    .value })))
            }, {
                completion?.invoke(Result.failure(ItemException.NoItems))
            }).addTo(disposables)
    }


    /**
     * Filter locally loaded items
     * [value] text to be search
     * [items] Currently loaded items
     * [completion] completion callback
     */
    private fun filterItems(value: String, items: List<TreeItem<*>>, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        // An empty query returns all items in the order they were given.
        if (value.isEmpty()) {
            completion?.invoke(Result.success(items))
        } else {
            // Case-insensitive substring match on the title that keeps the sorted order. For example,
            // "19" matches "2019" and "1998".
            val list = items.filter { item: TreeItem<*> ->
                item.title.lowercase().contains(value.lowercase())
            }

            completion?.invoke(Result.success(list))
        }
    }
}
