/*
 * Declares the typed binding for the layout_empty_listview layout, holding its one bound view and
 * offering static factories that inflate the layout or bind an existing view. Each overload
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that takes one. Those overloads then call ViewDataBinding's inflate or bind with the
 * same layout id.
 */
package com.bririvik.vedioclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.vedioclean.R;

public abstract class LayoutEmptyListviewBinding extends ViewDataBinding {
    /**
     * Assigned once from the constructor argument and never reassigned.
     */
    @NonNull
    public final TextView tvHandleCreate;

    public LayoutEmptyListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvHandleCreate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHandleCreate = tvHandleCreate;
    }

    @NonNull
    public static LayoutEmptyListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEmptyListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so no parent layout params are applied to the
        // root.
        return (LayoutEmptyListviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_listview, null, false, component);
    }

    public static LayoutEmptyListviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEmptyListviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists instead of inflating a new one, casting the result to
        // this type.
        return (LayoutEmptyListviewBinding) ViewDataBinding.bind(component, view, R.layout.layout_empty_listview);
    }

    @Deprecated
    @NonNull
    public static LayoutEmptyListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a root and attachToRoot false, the parent supplies layout params but the view is
        // not added to it.
        return (LayoutEmptyListviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_listview, root, attachToRoot, component);
    }
}
