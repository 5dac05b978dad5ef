/*
 * Checks CommonAdapter by showing one WMFileEntity in a RecyclerView: the item is set as the row
 * binding's viewModel, the layout's bindings fill its views, and a click reports the item with its
 * position. The adapter's only override is the row layout; the diff callback comes from ListHelper
 * and the click listener is passed in.
 */
package com.welsalia.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.databinding.ItemVaudioListviewBinding
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import listener.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonAdapterTest {

    @Test
    fun bindsTheItemAtItsVariableAndReportsItsClick() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicked = ArrayList<Pair<WMFileEntity, Int>>()
        val adapter = object : CommonAdapter<WMFileEntity>(
            ListHelper.getSimpleItemCallback(), 16, 11,
            itemClickListener = ItemClickListener { _, _, item, position -> clicked.add(item to position) }
        ) {
            // Every view type uses this one layout.
            override fun getItemLayout(viewType: Int) = R.layout.item_vaudio_listview
        }
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(recycler)
        val work = WMFileEntity(1L, "clip.mp4", "", "/sdcard/clip.mp4", "2.0MB", "2024-01-01", 1, 1005)
        adapter.submitList(listOf(work))
        // RecyclerView creates and binds view holders only while it lays out, so it is measured
        // and laid out at a fixed size before any holder is looked up.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)

        @Suppress("UNCHECKED_CAST")
        val holder = recycler.findViewHolderForAdapterPosition(0) as BaseViewHolder<ViewDataBinding>
        val binding = holder.binding as ItemVaudioListviewBinding
        assertSame(work, binding.viewModel)
        assertEquals("clip.mp4", binding.tvShowFileName.text.toString())
        // Which thumbnail layout shows depends on the item's fields; this item shows layoutThumb1
        // and hides layoutThumb.
        assertEquals(View.VISIBLE, binding.layoutThumb1.visibility)
        assertEquals(View.GONE, binding.layoutThumb.visibility)

        // The click lands on the row's root view and reaches the listener with the item and
        // adapter position 0.
        holder.itemView.performClick()
        assertEquals(listOf(work to 0), clicked)
    }
}
