/*
 * Suspend Room calls on tab_shem_wmfile: read all rows by ascending id, read one page per resType,
 * and insert, delete or update single entities.
 */
package com.bririvik.vedioclean.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.bririvik.vedioclean.data.bean.WMFileEntity

@Dao
interface WMFileDao {
    @Query("select * from tab_shem_wmfile order by id asc")
    suspend fun getHandWMFileList(): List<WMFileEntity>

    /**
     * Pages hold ten rows, highest id first, and pageIndex counts from zero. For example,
     * pageIndex 2 gives offset 20, which is rows 21 to 30 of that type. A page past the end
     * returns an empty list.
     */
    @Query("select * from tab_shem_wmfile where resType=:type order by id desc limit 10 offset :pageIndex*10")
    suspend fun getHandWMFileList(type: Int, pageIndex: Int): List<WMFileEntity>

    /**
     * Returns the row id that Room reports for the new row.
     */
    @Insert
    suspend fun insert(wmFileEntity: WMFileEntity): Long

    @Delete
    suspend fun delete(wmFileEntity: WMFileEntity)

    @Update
    suspend fun update(wmFileEntity: WMFileEntity)
}
