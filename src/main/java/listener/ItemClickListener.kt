package listener

import android.view.View

/**
 * A click on a list item: the item's root view, the view clicked, the item and its position.
 */
fun interface ItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
