/*
 * Shows the user's works in three tabs (视频, 音频, 图集), each a VestWorkListFragment of types 0, 1 and
 * 2 in a ViewPager. It also holds a multi-select toggle. isManaging holds the mode, and the label
 * tap, a page change and the ViewModel's delete-complete callback each change or reset it. Every
 * change updates the label and posts a DeleteToggleEvent so the list pages follow.
 * onActivityCreated registers the fragment as the ViewModel's listener, sets up the binding and
 * the toggle click, builds the pager, and shows an interstitial if its flag is on.
 */
package com.bririvik.vedioclean.module.works

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welsalia.base.util.NavigationUtils
import com.welsalia.common.util.AdConfigUtils
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.databinding.DialogGetFreeNumBinding
import com.bririvik.vedioclean.databinding.FragmentVestWorksBinding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import com.bririvik.vedioclean.module.newview.AnalysisNumFragment
import com.bririvik.vedioclean.module.vip.VipFragment
import com.bririvik.vedioclean.module.works.list.VestWorkListFragment
import com.rainy.dialog.bindDialog
import event.DeleteToggleEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.greenrobot.eventbus.EventBus
import org.koin.core.parameter.parametersOf

class VestWorksFragment :            MYBaseFragment<FragmentVestWorksBinding, VestWorksViewModel>(),
    VestWorksViewModel.WorksActionListener {

    /**
     * Koin builds the ViewModel, passing this fragment's arguments as its parameters.
     */
    override val viewModel: VestWorksViewModel by viewModel { parametersOf(arguments) }

    override fun needsStatusBarPadding(): Boolean= true

    fun isAdEnabled() = false

    /**
     * Reached through WorksActionListener; position is a tab index from 0 to 2.
     */
    override fun selectTab(position: Int) {
        binding.viewpager.setCurrentItem(position)
    }

    private val tabTitles = listOf("视频","音频","图集")

    /**
     * While this is true the label reads 取消; while false it reads 多选.
     */
    private var isManaging = false
    var currentFragment: Fragment? = null

    /**
     * Ends multi-select after a delete and posts false so each list drops its selection mode.
     */
    override fun onDeleteComplete() {
        isManaging = false
        binding.tvManagerState.text = "多选"
        EventBus.getDefault().post(DeleteToggleEvent(isManaging))
    }

    // 弹出获取更多免费次数
    fun onGetFreeNumClick(view: View) {
        // Each button in the dialog closes it before opening AnalysisNumFragment or VipFragment.
        bindDialog<DialogGetFreeNumBinding> {
            setLayoutId(R.layout.dialog_get_free_num)
            setAction { freeNumBinding, dialog ->
                freeNumBinding.ivDialogClose.setOnClickListener { dialog?.dismiss() }
                freeNumBinding.tvLookVideo.setOnClickListener {
                    dialog?.dismiss()
                    AnalysisNumFragment.start(this@VestWorksFragment)
                }
                freeNumBinding.tvOpenVip.setOnClickListener {
                    dialog?.dismiss()
                    VipFragment.start(this@VestWorksFragment)
                }
            }
        }.show(this)
    }

    /**
     * Each tap flips the mode: false becomes true and shows 取消, true becomes false and shows 多选.
     * The new state is then posted.
     */
    private fun onManageClick(view: View) {
        if (!isManaging) {
            isManaging = true
            binding.tvManagerState.text = "取消"
        }  else {
            isManaging = false
            binding.tvManagerState.text = "多选"
        }

        // 通知所有列表页面切换多选模式

        EventBus.getDefault().post(DeleteToggleEvent(isManaging))
    }

    fun setupViewPager() {
        // The limit is 3 for three tabs, so the pager keeps every page instead of rebuilding it on
        // swipe.
        binding.viewpager.offscreenPageLimit = tabTitles.size

        // With this behavior only the visible page is resumed; the other pages are held at
        // STARTED.
        binding.viewpager.adapter = object : androidx.fragment.app.FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getItem(position: Int): Fragment {
                // 按页签位置取列表类型
                val type = when (position) {
                    0 -> 0
                    1 -> 1
                    else -> 2
                }
                return VestWorkListFragment.newInstance(childFragmentManager, type)
            }

            override fun getPageTitle(position: Int) = tabTitles[position]

            override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
                // Records whichever page the adapter marks as primary, so currentFragment follows
                // the visible list.
                currentFragment = obj as Fragment
                super.setPrimaryItem(container, position, obj)
            }
        }

        binding.viewpager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Any tab switch leaves multi-select, so selections never carry from one list to
            // another.
            override fun onPageSelected(position: Int) {
                currentPosition = position

                isManaging = false
                binding.tvManagerState.text = "多选"
                EventBus.getDefault().post(DeleteToggleEvent(isManaging))
            }

        })

        binding.tab.setupWithViewPager(binding.viewpager)
        binding.viewpager.currentItem = 0
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and lasts as long as the
         * process. Only onPageSelected writes to it.
         */
        var currentPosition = 0


        fun start(any : Any){
            NavigationUtils.with(any).startFragment(VestWorksFragment::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers as the listener before the pager exists, so selectTab and onDeleteComplete can
        // reach this fragment.
        viewModel.setActionListener(this)
        binding.setPage(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.tvManagerState.setOnClickListener { onManageClick(it) }

        setupViewPager()

        // 初始化插屏广告
        if (AdConfigUtils.isAdOpen("works_inters_ad_flag")) {
            showInterstitial()
        }
    }
}
