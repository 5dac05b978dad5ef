/*
 * Supplies the picker's videos by querying local videos through ClipboardUtil and gathering every
 * emitted batch into one list, which is logged as JSON and returned.
 */
package com.bririvik.vedioclean.module.common

import android.app.Application
import com.google.gson.Gson
import com.bririvik.vedioclean.data.bean.LocalVideoModel
import com.bririvik.vedioclean.module.base.MYBaseListViewModel
import com.bririvik.vedioclean.util.ClipboardUtil
import io.reactivex.rxjava3.functions.Consumer
import log.LogUtils

class VideoListViewModel(app: Application) : MYBaseListViewModel<LocalVideoModel>(app) {


    /**
     * Each batch is appended to the list it was given, so results build up in emission order.
     */
    class ListCollector(
        private val list: MutableList<LocalVideoModel>
    ) : Consumer<ArrayList<LocalVideoModel>> {

        fun addItems(newItems: ArrayList<LocalVideoModel>) {
            list.addAll(newItems)
        }

        override fun accept(t: ArrayList<LocalVideoModel>) {
            addItems(t)
        }

    }
    override suspend fun loadData(): List<LocalVideoModel> {
        val list = mutableListOf<LocalVideoModel>()
        // blockingForEach blocks the calling thread until the source completes and rethrows any
        // query error here.
        ClipboardUtil.queryLocalVideos(getContext()).blockingForEach(ListCollector(list))
        LogUtils.d("********loadList********")
        LogUtils.d(Gson().toJson(list))
        return list
    }
}
