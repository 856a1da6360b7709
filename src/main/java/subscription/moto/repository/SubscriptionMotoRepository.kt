/*
 * Keeps the address in a local repository and answers city searches from a remote source. Searches
 * run on the IO scheduler, report on the main thread and replace any earlier search subscription,
 * while selections go to one stored listener.
 */
package subscription.moto.repository

import app.address.AddressForm as Address
import app.address.AddressDataSource
import app.address.AddressRepository
import app.tree.TreeItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class SubscriptionMotoRepository(
    private val local: AddressRepository,
    private val remote: AddressDataSource,
    private val disposeBag: CompositeDisposable
) : SubscriptionMotoRepositoryContract {

    private var onUpdate: ((TreeItem<*>) -> Unit)? = null
    private var disposable: Disposable? = null

    override var address: Address
        get() = local.getAddress()
        set(value) {
            local.saveAddress(value)
        }

    override fun getItemClickListener(): ((TreeItem<*>) -> Unit)? = onUpdate

    override fun setItemClickListener(listener: ((TreeItem<*>) -> Unit)?) {
        onUpdate = listener
    }

    override fun selectItem(item: TreeItem<*>) {
        onUpdate?.invoke(item)
    }

    override fun search(text: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        // CompositeDisposable.remove also disposes, so a pending earlier search is cancelled and
        // cannot deliver stale results after this one.
        disposable?.let { disposeBag.remove(it) }

        // A query shorter than two characters, such as "P", skips the network and completes with
        // an empty list.
        val hasEnoughText = text.length >= 2

        when(hasEnoughText) {
            true -> {
                // Because errors are turned into an empty list, completion always gets a success,
                // never a failure.
                val newDisposable = remote.searchCities(text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { /* In case of error, send an empty list */ emptyList() }
                    .subscribe { list ->
                        val distinctList = list.distinctBy { it.id }

                        // Results are deduplicated by id first, so two cities with id 7 collapse
                        // to the first one.
                        completion?.invoke(Result.success(distinctList))
                    }
                disposable = newDisposable
                disposeBag.add(newDisposable)
            }
            else -> completion?.invoke(Result.success(emptyList()))
        }
    }
}
