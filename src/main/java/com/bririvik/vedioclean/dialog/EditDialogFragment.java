/*
 * Shows a rename dialog with a title, a text field filled with a default name, and cancel and
 * confirm buttons. newInstance puts the title, default name and listener in plain fields, and
 * onCreateView reads them to fill the view. Cancel closes the dialog. Confirm trims the input and,
 * if anything is left, passes it with the dialog itself to the listener; an empty result only
 * shows a toast and keeps the dialog open.
 */
package com.bririvik.vedioclean.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bririvik.vedioclean.R;

import toast.ToastUtils;

/**
 * Asks for a new name, filled in with the current one; "confirm" hands a non-empty name to the
 * listener, which dismisses the dialog when done.
 */
public class EditDialogFragment extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm(String newName, EditDialogFragment dialog);
    }

    private String title;
    private String defaultName;
    private OnConfirmListener listener;

    /**
     * The values go into fields, not into the arguments Bundle, so a copy the system rebuilds has
     * all three null.
     */
    public static EditDialogFragment newInstance(String title, String defaultName, OnConfirmListener listener) {
        EditDialogFragment fragment = new EditDialogFragment();
        fragment.title = title;
        fragment.defaultName = defaultName;
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (listener == null) {
            // Recreated by the system without its listener: nothing to answer to.
            dismissAllowingStateLoss();
        }
        // Inflation still runs after the dismiss above, so a view is always returned.
        View view = inflater.inflate(R.layout.dialog_editname_layout, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // An empty or null title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        EditText editName = view.findViewById(R.id.edit_name);
        editName.setText(defaultName);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Because of the trim, input that is only spaces counts as empty, and the listener
            // never gets leading or trailing spaces.
            String name = editName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(this, "请输入文件名称");
                return;
            }
            // Nothing here dismisses the dialog, so it stays open until the listener closes it
            // through the passed reference.
            listener.onConfirm(name, this);
        });
        return view;
    }
}
