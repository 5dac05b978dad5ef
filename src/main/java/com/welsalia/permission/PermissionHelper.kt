package com.welsalia.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import toast.ToastUtils

/**
 * Runtime permissions for a fragment or an activity: granted ones go straight on, missing ones are asked for through a
 * headless fragment; a refusal shows the denied message and runs the failure callback.
 */
object PermissionHelper {

    private const val TAG = "com.welsalia.permission.request"

    @JvmStatic
    fun hasPermissions(context: Context, permissions: List<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * @param owner the Fragment or FragmentActivity asking
     * @param description why the permissions are needed, shown while they are asked for
     * @param deniedMessage shown when the user refuses
     */
    @JvmStatic
    fun requestPermissions(
        owner: Any,
        permissions: List<String>,
        description: String,
        deniedMessage: String,
        onRequestFail: () -> Unit,
        onRequestSuccess: () -> Unit
    ) {
        val context: Context
        val fragmentManager: FragmentManager
        when (owner) {
            is Fragment -> {
                context = owner.requireContext()
                fragmentManager = owner.childFragmentManager
            }
            is FragmentActivity -> {
                context = owner
                fragmentManager = owner.supportFragmentManager
            }
            else -> throw IllegalArgumentException("owner must be a Fragment or a FragmentActivity: $owner")
        }
        if (hasPermissions(context, permissions)) {
            onRequestSuccess()
            return
        }
        ToastUtils.show(context, description)
        val request = RequestFragment()
        request.permissions = permissions.toTypedArray()
        request.onResult = { granted ->
            if (granted) {
                onRequestSuccess()
            } else {
                ToastUtils.show(context, deniedMessage)
                onRequestFail()
            }
        }
        fragmentManager.beginTransaction().add(request, TAG).commitNowAllowingStateLoss()
    }

    /** Asks once when added, hands the answer on and removes itself. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onResult: ((Boolean) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (onResult == null) {
                // Recreated by the system without its callback: nothing to answer to.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult?.invoke(granted)
            onResult = null
        }

        companion object {
            private const val REQUEST_CODE = 0x7e1
        }
    }
}
