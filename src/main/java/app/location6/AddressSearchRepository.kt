/*
 * Searches remote addresses for a tree picker and passes selections to the stored click listener.
 * A new query disposes the previous one, runs off the main thread, and delivers a deduplicated,
 * id-sorted list on the main thread.
 */
package app.location6

import app.address9.LocationRepository
import location2.Address2
import app.tree.TreeItem
import app.tree.TreeView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class AddressSearchRepository(private val remote: LocationRepository) : TreeView {
    private val disposables = CompositeDisposable()
    private var disposable: Disposable? = null
    private var listener: ((TreeItem<out Any?>) -> Unit)? = null

    override fun selectItem(item: TreeItem<out Any?>) {
        listener?.invoke(item)
    }

    override fun search(
        text: String,
        completion: ((Result<List<TreeItem<out Any?>>>) -> Unit)?
    ) {
        // Holds the instance lock while the current subscription is replaced.
        synchronized(this) {
            // Removing from the composite disposes the earlier request, so stale results are
            // dropped.
            disposable?.let { disposables.remove(it) }

            // A one-character query returns an empty success without calling the remote.
            if (text.length >= 2) {
                disposable = remote.fetchAddresses(text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { arrayListOf() }
                    .subscribe {
                        // Duplicates by id keep their first occurrence. For example, ids [7, 2, 7,
                        // 5] become [7, 2, 5] and are then sorted to [2, 5, 7].
                        val distinctAddresses = it.distinctBy { it.id }.sortedWith(AddressComparator())
                        completion?.invoke(Result.success(distinctAddresses))
                    }
                    .also { disposables.add(it) }
            } else {
                completion?.invoke(Result.success(arrayListOf()))
            }
        }
    }

    override fun setItemClickListener(listener: ((TreeItem<out Any?>) -> Unit)?) {
        this.listener = listener
    }

    override fun getItemClickListener(): ((TreeItem<out Any?>) -> Unit)? = listener

    /**
     * Sorts addresses by id through compareValues.
     */
    class AddressComparator : Comparator<Address2> {
        override fun compare(lhs: Address2, rhs: Address2): Int {
            return compareValues(lhs.id, rhs.id)
        }
    }
}
