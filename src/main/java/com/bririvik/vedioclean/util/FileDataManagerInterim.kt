// Until FileDataManager.kt leaves the exclusion list (it waits on AhzyLib's account and goods members): its insertFile, the same body. Delete this file then.
package com.bririvik.vedioclean.util

import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.WaterMarkDataBase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.LogUtils

object FileDataManager {

    fun insertFile(wmFileEntity: WMFileEntity) {
        GlobalScope.launch {
            val id = WaterMarkDataBase.getDataBase().getWMFileDao().insert(wmFileEntity)
            LogUtils.d("id>>>" + id)
        }
    }
}
