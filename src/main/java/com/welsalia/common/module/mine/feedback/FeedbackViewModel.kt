package com.welsalia.common.module.mine.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.base.AhzyViewModel
import toast.ToastUtils

/**
 * The feedback page's view model: the message and the phone number as the page mirrors them, and the submit to the
 * account service. The content is required, the phone number is not.
 */
open class FeedbackViewModel(app: Application) : AhzyViewModel(app) {

    /** What the page does once the feedback is in. */
    interface ViewModelAction {
        fun finishPage()
    }

    private val content = MutableLiveData("")
    private val phone = MutableLiveData("")
    private var viewModelAction: ViewModelAction? = null

    fun contentData(): MutableLiveData<String> = content

    fun phoneData(): MutableLiveData<String> = phone

    fun setViewModelAction(action: ViewModelAction) {
        viewModelAction = action
    }

    /** The submit button. */
    fun submit() {
        val message = content.value.orEmpty().trim()
        val contact = phone.value.orEmpty().trim()
        if (message.isEmpty()) {
            ToastUtils.show(app, "提交反馈内容不能为空")
            return
        }
        execute { AhzyLib.feedback(message, contact) }
            .onSuccess {
                ToastUtils.show(app, "提交成功,感谢您的意见！")
                viewModelAction?.finishPage()
            }
            .onError { ToastUtils.show(app, "提交失败，请稍后再试") }
    }
}
