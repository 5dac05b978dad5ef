/*
 * Hosts the main tab screen. On creation it registers itself as the view model's TabSelector,
 * builds the tabs once through MainTabHelper and passes Huawei video SDK credentials to
 * MediaApplication. Tab changes made by the user are recorded in the shared currentTab, while tab
 * switches requested by events arrive through selectTab.
 */
package com.bririvik.vedioclean.module.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.welsalia.base.util.NavigationUtils
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.welsalia.common.module.main.AhzyMainActivity
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.databinding.ActivityNewMainBinding
import com.huawei.hms.videoeditor.sdk.MediaApplication
import event.TabResetEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import tab.TabHelper
import log.LogUtils
import org.greenrobot.eventbus.EventBus
import java.util.UUID

class NewMainActivity : AhzyMainActivity<ActivityNewMainBinding, MainViewModel>(), MainViewModel.TabSelector {

    override fun initView(savedInstanceState: Bundle?) {

        binding.lifecycleOwner = this
        viewModel.bindTabSelector(this)
        initTabs()
        initVideoSdk()
    }

    private fun initVideoSdk() {
        val preferenceStore = AGConnectServicesConfig.fromContext(this)
        LogUtils.d("=====集成华为VideoSDK=====")

        LogUtils.d(preferenceStore.getString("client/api_key"))

        // The API key comes from the AGConnect config under client/api_key, and a new random
        // license id is generated each time initView runs.
        MediaApplication.getInstance().apiKey = preferenceStore.getString("client/api_key")
        val licenseId = UUID.randomUUID()
        MediaApplication.getInstance().licenseId = licenseId.toString()
    }

    /**
     * Init tab host
     */
    private fun initTabs() {
        // The null check stops setup from running twice on the same activity instance.
        if (tabHelper == null) {
            val helper = MainTabHelper(
                this,
                supportFragmentManager, binding.tabhost,
                Color.parseColor("#FFFFFF"),
                R.id.tab_content
            )
            helper.setup()
            helper.setOnTabClickListener(TabHelper.OnTabClickListener { view, index ->
            })
            // Tab tags are the index as a string. Only 0, 1 and 2 update currentTab; other tags
            // leave it unchanged. Reaching tab 2 also posts TabResetEvent.
            helper.setOnTabChangedListener { s ->
                when (s) {
                    "0" -> currentTab = 0
                    "1" -> currentTab = 1
                    "2" -> {
                        currentTab = 2
                        EventBus.getDefault().post(TabResetEvent())
                    }
                }
            }
            tabHelper = helper

        }
    }

    companion object {
        /**
         * Held in the companion, so it outlives any single activity and is shared by every
         * instance.
         */
        var currentTab: Int = 0
            set(value) {
                field = value
            }

        /**
         * CLEAR_TOP together with SINGLE_TOP brings back an existing main activity instead of
         * stacking a new one on top.
         */
        fun launch(any: Any) {
            NavigationUtils.with(any)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .startActivity(NewMainActivity::class.java)
        }
    }


    private val mainViewModel: MainViewModel by viewModel()

    override val viewModel: MainViewModel get() {
        return mainViewModel
    }


    private var tabHelper: MainTabHelper? = null

    override fun selectTab(position: Int) {
        binding.tabhost.setCurrentTab(position)
    }
}
