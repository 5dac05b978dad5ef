// Stands in for the dialog builder library com.rainy.dialog (not served): the dialog of bindDialog<B>.
package com.rainy.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A {@link BaseDialog} whose layout is inflated through data binding; the binding and the dialog go to the action.
 */
public class BindDialog<B extends ViewDataBinding> extends BaseDialog {

    private Function2<B, android.app.Dialog, Unit> action;
    private B binding;

    public Function2<B, android.app.Dialog, Unit> getAction() { return action; }
    public void setAction(Function2<B, android.app.Dialog, Unit> action) { this.action = action; }

    public B getBinding() { return binding; }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (binding == null) {
            throw new IllegalStateException("the dialog layout has no data binding: " + getLayoutId());
        }
        binding.setLifecycleOwner(this);
        if (action != null) action.invoke(binding, getDialog());
        return binding.getRoot();
    }
}
