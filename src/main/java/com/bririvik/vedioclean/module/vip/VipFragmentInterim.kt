// Until VipFragment.kt (the VIP page, its own issue) leaves the exclusion list: the page's start() and a plain page. Delete this file then.
package com.bririvik.vedioclean.module.vip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.base.util.NavigationUtils

class VipFragment : Fragment() {

    companion object {
        fun start(any: Any, bundle: Bundle? = null) {
            NavigationUtils.with(any).putBundle(bundle).startFragment(VipFragment::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            text = "开通会员"
        }
}
