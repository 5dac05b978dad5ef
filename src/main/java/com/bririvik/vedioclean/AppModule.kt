package com.bririvik.vedioclean

import android.os.Bundle
import app.main.ApiProvider
import app.main.WatermarkApi
import com.bririvik.vedioclean.module.works.AudioResultViewModel
import com.bririvik.vedioclean.module.works.LookVideoViewModel
import com.bririvik.vedioclean.module.works.VestWorksViewModel
import com.bririvik.vedioclean.module.works.list.VestWorkListViewModel
import com.bririvik.vedioclean.module.common.ChangeVideoMd5ViewModel
import com.bririvik.vedioclean.module.common.VideoListViewModel
import com.bririvik.vedioclean.module.common.VideoToAudioViewModel
import com.bririvik.vedioclean.module.home.AnalysisVideoViewModel
import com.bririvik.vedioclean.module.home.VestHomeViewModel
import com.bririvik.vedioclean.module.common.WordsToAudioViewModel
import com.bririvik.vedioclean.module.works.NetPhotoWaterMarkViewModel
import com.bririvik.vedioclean.module.main.MainViewModel
import com.bririvik.vedioclean.module.mine.MineViewModel
import com.bririvik.vedioclean.module.newview.AnalysisNumViewModel
import com.bririvik.vedioclean.module.vip.VipViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.wechatlogin.AhzyLoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The one Koin module [MyApplication] starts: the WatermarkApi client and every view model a screen gets through
 * `by viewModel()`. A view model that takes a Bundle gets the one its caller passes with `parametersOf(...)`, or an
 * empty one when the caller passes none or null: `viewModel { p -> XViewModel(get(), p.getOrNull(Bundle::class) ?: Bundle()) }`.
 */
val appModule = module {
    single<WatermarkApi> { ApiProvider().watermarkApi }

    // main
    viewModel { MainViewModel(get()) }

    // home
    viewModel { VestHomeViewModel(get(), get()) }
    viewModel { p -> AnalysisVideoViewModel(get(), p.getOrNull(Bundle::class) ?: Bundle()) }

    // works
    viewModel { VestWorksViewModel(get()) }
    viewModel { p -> VestWorkListViewModel(get(), get(), p.getOrNull(Bundle::class) ?: Bundle()) }
    viewModel { p -> LookVideoViewModel(get(), p.getOrNull(Bundle::class) ?: Bundle()) }
    viewModel { p -> AudioResultViewModel(get(), p.getOrNull(Bundle::class) ?: Bundle()) }
    viewModel { p -> NetPhotoWaterMarkViewModel(get(), get(), p.getOrNull(Bundle::class) ?: Bundle()) }

    // mine
    viewModel { MineViewModel(get(), get()) }
    viewModel { AccountSettingViewModel(get()) }
    viewModel { FeedbackViewModel(get()) }
    viewModel { AhzyLoginViewModel(get()) }
    viewModel { AnalysisNumViewModel(get(), get()) }

    // vip
    viewModel { p -> VipViewModel(get(), p.getOrNull(Bundle::class) ?: Bundle()) }

    // common (video to audio, words to audio, MD5)
    viewModel { VideoToAudioViewModel(get()) }
    viewModel { VideoListViewModel(get()) }
    viewModel { ChangeVideoMd5ViewModel(get()) }
    viewModel { WordsToAudioViewModel(get()) }
}
