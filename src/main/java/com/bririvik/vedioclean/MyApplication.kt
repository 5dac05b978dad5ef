package com.bririvik.vedioclean

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app's Application: starts Koin with [appModule] and holds the free-count state the home page last read.
 */
open class MyApplication : App() {

    override fun onCreate() {
        super.onCreate()
        app = this
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
    }

    /** Free parses left today and whether today's sign-in is done. */
    class WaterMarkNum {
        var num: Int = 0
        var sign: Boolean = false
    }

    companion object {
        lateinit var app: MyApplication

        @JvmField
        val waterMarkNum = WaterMarkNum()

        fun updateApiNum(num: Int) {
            waterMarkNum.num = num
        }

        fun updateSign(sign: Boolean) {
            waterMarkNum.sign = sign
        }
    }
}
