/*
 * Room database with one table of WMFileEntity rows, created lazily as one shared instance per
 * process. It gets the Application context from Koin, so Koin must be started before the first
 * read of dataBase or call to getDataBase().
 */
package com.bririvik.vedioclean.data.db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bririvik.vedioclean.data.bean.WMFileEntity
import com.bririvik.vedioclean.data.db.dao.WMFileDao
import org.koin.java.KoinJavaComponent

@Database(entities = [WMFileEntity::class], version = 2)
abstract class WaterMarkDataBase : RoomDatabase() {

    abstract fun getWMFileDao(): WMFileDao

    companion object {

        /**
         * Volatile, so a thread that sees a non-null value outside the lock also sees the fully
         * built database.
         */
        @Volatile
        private var INSTANCE: WaterMarkDataBase? = null

        val dataBase: WaterMarkDataBase
            @JvmName("dataBase") get() = getDataBase()

        /**
         * Double-checked locking. The check outside the lock skips synchronisation once the
         * database exists. The second check inside the lock stops two racing threads from each
         * building one.
         */
        fun getDataBase(): WaterMarkDataBase {
            if (INSTANCE == null) {
                synchronized(WaterMarkDataBase::class.java) {
                    if (INSTANCE == null) {
                        // On a schema version mismatch with no migration,
                        // fallbackToDestructiveMigration drops and recreates the tables, so stored
                        // rows are lost.
                        INSTANCE = Room.databaseBuilder(
                            KoinJavaComponent.inject<Application>(Application::class.java).value,
                            WaterMarkDataBase::class.java,
                            "shem_database_wmfile_v2"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
