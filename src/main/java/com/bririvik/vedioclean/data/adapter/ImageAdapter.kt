/*
 * Adapter whose pages are ImageViews created in code, each stretched to the parent and
 * center-cropped. Each page shows one drawable resource id from the list that setData last gave.
 * setData swaps the list, redraws all pages and returns the adapter, so the call can be chained.
 */
package com.bririvik.vedioclean.data.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Pages of images given as drawable resources, each filling its page. */
class ImageAdapter : RecyclerView.Adapter<ImageAdapter.Holder>() {

    private var images: List<Int> = emptyList()

    fun setData(images: List<Int>): ImageAdapter {
        this.images = images
        notifyDataSetChanged()
        return this
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The position indexes the list directly, so each entry must be a drawable resource id.
        holder.image.setImageResource(images[position])
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
