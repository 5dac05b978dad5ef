/*
 * Inflates each item layout through data binding and wraps it in a holder. On bind, it sets the
 * item, optionally sets a shared click listener on the binding, sets that listener on the whole
 * item view, and then applies the bindings at once.
 */
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import listener.ItemClickListener

/**
 * A list adapter over data-binding item layouts: each item is set on its binding at [variableId]; a click on the item
 * goes to [itemClickListener], which is also set at [listenerVariableId] (0: none) as a click listener for the layout.
 */
abstract class CommonAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val variableId: Int,
    private val listenerVariableId: Int = 0,
    var itemClickListener: ItemClickListener<T>? = null
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(diffCallback) {

    @LayoutRes
    abstract fun getItemLayout(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        // A null result means the layout has no generated data binding, and the error then names
        // the layout resource.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getItemLayout(viewType), parent, false
        ) ?: throw IllegalStateException("layout ${parent.resources.getResourceEntryName(getItemLayout(viewType))} has no binding")
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        val itemView = holder.itemView
        val click = View.OnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                itemClickListener?.onItemClick(itemView, view, getItem(at), at)
            }
        }
        holder.binding.setVariable(variableId, item)
        if (listenerVariableId != 0) {
            holder.binding.setVariable(listenerVariableId, click)
        }
        itemView.setOnClickListener(click)
        // Applies the bindings now instead of on the next frame, so the row is measured and drawn
        // with the new item's content.
        holder.binding.executePendingBindings()
    }
}
