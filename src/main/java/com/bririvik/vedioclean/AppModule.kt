package com.bririvik.vedioclean

import app.main.ApiProvider
import app.main.WatermarkApi
import android.os.Bundle
import com.bririvik.vedioclean.module.works.AudioResultViewModel
import com.bririvik.vedioclean.module.works.LookVideoViewModel
import com.bririvik.vedioclean.module.works.VestWorksViewModel
import com.bririvik.vedioclean.module.works.list.VestWorkListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The one Koin module [MyApplication] starts: the WatermarkApi client and every view model a screen gets through
 * `by viewModel()`. A view model that takes a Bundle gets the one its caller passes with `parametersOf(...)`, or an
 * empty one when the caller passes none or null: `viewModel { p -> XViewModel(get(), p.getOrNull<Bundle>() ?: Bundle()) }`.
 */
val appModule = module {
    single<WatermarkApi> { ApiProvider().watermarkApi }

    // main

    // home

    // works
    viewModel { VestWorksViewModel(get()) }
    viewModel { p -> VestWorkListViewModel(get(), get(), p.getOrNull(Bundle::class) ?: Bundle()) }
    viewModel { p -> LookVideoViewModel(get(), p.getOrNull(Bundle::class) ?: Bundle()) }
    viewModel { p -> AudioResultViewModel(get(), p.getOrNull(Bundle::class) ?: Bundle()) }

    // mine

    // vip

    // common (video to audio, words to audio, MD5)
}
