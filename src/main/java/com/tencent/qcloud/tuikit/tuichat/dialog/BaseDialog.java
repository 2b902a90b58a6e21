/*
 * An AlertDialog builder that inflates a subclass-chosen layout once and shows it as a full-screen
 * dialog with no window background. The dialog field stays null until show() is called.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public abstract class BaseDialog extends AlertDialog.Builder {

    protected AlertDialog dialog;
    protected View root;

    public abstract int getLayout();

    public BaseDialog(Context context) {
        super(context);
        // getLayout() runs from this constructor before subclass fields are set, so it must not
        // depend on them.
        root = LayoutInflater.from(context).inflate(getLayout(), null);
    }

    @Override
    public AlertDialog show() {
        dialog = super.show();
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setContentView(root);
        return dialog;
    }

}
