package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import listener.ItemClickListener
import state.PageState

/**
 * A list page: the first RecyclerView of the layout shows [getAdapter] with [createLayoutManager]; the view model's
 * loads fill it, an empty list shows the [getPageStateBuilder] empty layout, the end of the list loads the next page,
 * a SwipeRefreshLayout (when [isSwipeRefreshEnabled]) refreshes, and item clicks go to [onItemClick].
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMFragment<VB, VM>() {

    private var pageState: PageState? = null

    abstract fun getAdapter(): CommonAdapter<T>

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /** Clicked items toggle their selected state. */
    open fun isSelectionEnabled(): Boolean = false

    open fun isSwipeRefreshEnabled(): Boolean = true

    open fun getPageStateBuilder(): PageState.Builder = PageState.Builder()

    open fun onItemClick(itemView: View, view: View, item: T, position: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = find(view, RecyclerView::class.java)
            ?: throw IllegalStateException("${javaClass.simpleName}: the layout holds no RecyclerView")
        val swipe = find(view, SwipeRefreshLayout::class.java)
        recyclerView.layoutManager = createLayoutManager()
        val adapter = getAdapter()
        if (adapter.itemClickListener == null) {
            adapter.itemClickListener = ItemClickListener { itemView, clicked, item, position ->
                if (isSelectionEnabled()) itemView.isSelected = !itemView.isSelected
                onItemClick(itemView, clicked, item, position)
            }
        }
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !rv.canScrollVertically(1)) viewModel.loadMore()
            }
        })
        swipe?.isEnabled = isSwipeRefreshEnabled()
        swipe?.setOnRefreshListener { viewModel.refresh() }
        pageState = getPageStateBuilder().build(swipe ?: recyclerView)
        viewModel.listData.observe(viewLifecycleOwner) { items ->
            swipe?.isRefreshing = false
            adapter.submitList(ArrayList(items))
            if (items.isEmpty()) pageState?.showEmpty() else pageState?.showContent()
        }
    }

    private fun <V : View> find(view: View, type: Class<V>): V? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }
}
