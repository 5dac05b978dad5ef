package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel

/**
 * A paged list: [loadData] returns the page at [pages] (0 first); [refresh] starts again at the first page,
 * [loadMore] appends the next one until a page comes back empty. Each load ends in [onListLoaded].
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    var pages = 0

    val dataList: MutableList<T> = ArrayList()

    /** The whole list after each load, for the page to show. */
    val listData = MutableLiveData<List<T>>()

    private var loading = false
    private var hasMore = true

    abstract suspend fun loadData(): List<T>

    fun refresh() {
        pages = 0
        hasMore = true
        load(true)
    }

    fun loadMore() {
        if (loading || !hasMore) return
        pages++
        load(false)
    }

    private fun load(first: Boolean) {
        loading = true
        runTask { loadData() }.onSuccess { items ->
            loading = false
            if (first) dataList.clear()
            if (items.isEmpty() && !first) {
                hasMore = false
                pages--
            }
            dataList.addAll(items)
            onListLoaded(ArrayList<Any?>(dataList), dataList.isEmpty())
        }.onError {
            loading = false
            if (!first) pages--
            onListLoaded(ArrayList<Any?>(dataList), dataList.isEmpty())
        }
    }

    open fun onListLoaded(items: List<Any?>, emptyList: Boolean) {
        @Suppress("UNCHECKED_CAST")
        listData.value = items as List<T>
    }
}
