/*
 * Finds the binding class a page names and calls that class's static `inflate` by reflection.
 * `bindingClass` walks up from the owner's class and takes the first ViewBinding type argument it
 * meets, and both `inflateBinding` overloads depend on it.
 */
package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding a page names as its first ViewBinding type argument (e.g. `BaseVMFragment<FragmentXBinding, …>`)
 * through the binding class's own static `inflate`, so data binding classes go through their mapper.
 */
object ViewBindingUtil {

    @JvmStatic
    fun inflateBinding(owner: Any, inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The three-argument `inflate` is looked up with a primitive boolean. Passing false leaves
        // attaching the view to the container to the caller.
        val method = bindingClass(owner).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return method.invoke(null, inflater, container, false) as ViewBinding
    }

    @JvmStatic
    fun inflateBinding(owner: Any, inflater: LayoutInflater): ViewBinding {
        return bindingClass(owner).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
    }

    @JvmStatic
    fun bindingClass(owner: Any): Class<*> {
        var type: Class<*>? = owner.javaClass
        // Climbing the superclass chain lets a page that extends a generic base still resolve its
        // binding. Arguments that are not plain classes are skipped.
        while (type != null && type != Any::class.java) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("${owner.javaClass.name} names no ViewBinding type argument")
    }
}
