/*
 * Collects extras, flags and a request code in one builder, then starts the intent through start.
 * start adds the ORed flags and calls startActivityForResult when a code of 0 or more was set,
 * otherwise a plain start. From a Context that is neither a Fragment nor an Activity, it adds
 * FLAG_ACTIVITY_NEW_TASK. The builder keeps its state across starts.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.ContainerActivity
import java.io.Serializable

/**
 * Opens an activity, or a fragment inside [ContainerActivity], from a Fragment, an Activity or a Context, with a
 * bundle, extras, flags and a request code (answered to the calling fragment or activity).
 * A fragment always gets a Bundle as its arguments: the one given, or an empty one.
 */
class NavigationUtils private constructor(private val from: Any) {

    private val extras = Bundle()
    /**
     * -1 means no result is wanted; start checks requestCode >= 0, so 0 is a valid code.
     */
    private var requestCode = -1
    private var flags = 0

    fun putBundle(bundle: Bundle?): NavigationUtils {
        bundle?.let { extras.putAll(it) }
        return this
    }

    fun putExtras(key: String, value: Any?): NavigationUtils {
        // The order of the cases matters: a Bundle is itself Parcelable and most collections are
        // Serializable, so those more specific branches come first.
        when (value) {
            // A null value removes the key.
            null -> extras.remove(key)
            is String -> extras.putString(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is Boolean -> extras.putBoolean(key, value)
            is Float -> extras.putFloat(key, value)
            is Double -> extras.putDouble(key, value)
            is Bundle -> extras.putBundle(key, value)
            is Parcelable -> extras.putParcelable(key, value)
            is Collection<*> -> putList(key, value)
            is Serializable -> extras.putSerializable(key, value)
            else -> throw IllegalArgumentException("extra $key: unsupported type ${value.javaClass.name}")
        }
        return this
    }

    private fun putList(key: String, value: Collection<*>) {
        when {
            // An empty collection passes this first test, because all is true when there are no
            // items, so it is stored as an empty string list.
            value.all { it is String } -> extras.putStringArrayList(key, ArrayList(value.map { it as String }))
            value.all { it is Int } -> extras.putIntegerArrayList(key, ArrayList(value.map { it as Int }))
            value.all { it is Parcelable } -> extras.putParcelableArrayList(key, ArrayList(value.map { it as Parcelable }))
            else -> extras.putSerializable(key, ArrayList(value))
        }
    }

    fun setRequestCode(requestCode: Int): NavigationUtils {
        this.requestCode = requestCode
        return this
    }

    fun addFlags(flags: Int): NavigationUtils {
        // Flags are ORed in, so repeated calls accumulate and none can be cleared.
        this.flags = this.flags or flags
        return this
    }

    fun startActivity(cls: Class<out Activity>) {
        val intent = Intent(context(), cls).putExtras(extras)
        start(intent)
    }

    fun startFragment(cls: Class<out Fragment>) {
        val intent = Intent(context(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, cls.name)
            .putExtra(ContainerActivity.EXTRA_ARGUMENTS, Bundle(extras))
        start(intent)
    }

    private fun context(): Context = when (from) {
        is Fragment -> from.requireContext()
        is Context -> from
        else -> throw IllegalArgumentException("cannot navigate from ${from.javaClass.name}")
    }

    private fun start(intent: Intent) {
        if (flags != 0) intent.addFlags(flags)
        when {
            // A result needs a Fragment or an Activity; from a plain Context, the request code is
            // ignored.
            requestCode >= 0 && from is Fragment -> @Suppress("DEPRECATION") from.startActivityForResult(intent, requestCode)
            requestCode >= 0 && from is Activity -> @Suppress("DEPRECATION") from.startActivityForResult(intent, requestCode)
            from is Fragment -> from.startActivity(intent)
            from is Activity -> from.startActivity(intent)
            else -> context().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        @JvmStatic
        fun with(from: Any): NavigationUtils = NavigationUtils(from)
    }
}
