/*
 * Shows a feedback form with a message field and a phone field, backed by FeedbackViewModel. Once
 * the view is created the fragment makes the status bar transparent with dark text, binds itself
 * and the view model to the layout, and registers itself as the view model's action handler. Two
 * text watchers copy every edit into the view model's content and phone LiveData, so the view
 * model always holds the latest text without reading the views.
 */
package com.bririvik.vedioclean.module.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.welsalia.base.util.NavigationUtils
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.bririvik.vedioclean.databinding.FragmentFeedBackUpBinding
import com.bririvik.vedioclean.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class FeedBackUpFragment : MYBaseFragment<FragmentFeedBackUpBinding, FeedbackViewModel>(),
    FeedbackViewModel.ViewModelAction {

    companion object {
        fun start(from: Any) {
            NavigationUtils.with(from).startFragment(FeedBackUpFragment::class.java)
        }
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun needsStatusBarPadding(): Boolean {
        // The status bar is handled by hand in onActivityCreated, where it is made transparent.
        return false  // 禁用自动状态栏适配
    }

    override fun onBackClick(view: View) {
        // This closes the whole host activity rather than popping a back stack.
        activity?.finish()
    }

    override val viewModel by viewModel<FeedbackViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(activity)
        StatusBarUtil.setDarkStatusBarText(activity)
        // The view's lifecycle owner keeps LiveData-bound views in step with the view, which can
        // be destroyed before the fragment is.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel
        // The layout calls handlers such as onBackClick through this page reference.
        binding.page = this
        // The fragment is registered as the callback target before any input reaches the view
        // model.
        viewModel.setViewModelAction(this)
        binding.edMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This runs after each edit, so the LiveData always mirrors the whole current
                // field text.
                viewModel.contentData().value = s.toString()
            }
        })
        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.phoneData().value = s.toString()
            }
        })
    }

}
