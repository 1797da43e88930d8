/*
 * Builds dialogs without showing them: an AlertDialog whose buttons and cancel events go to a
 * MyDialogListener, and a plain ProgressDialog with the given message.
 */
package com.tt.lookpic.tools.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 对话框工具：返回的对话框还没有显示，由调用者 show()
 */
public class StytledDialog {

    /**
     * 仿 iOS 提示框：first/second/third 三个按钮，third 为空时不显示
     */
    public static Dialog showIosAlert(Activity activity, String title, String msg, String first, String second,
                                      String third, boolean cancelable, boolean outsideTouchable,
                                      final MyDialogListener listener) {
        // first is the negative button and second the positive one, so their screen order follows
        // the platform layout for those roles; each click also dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(first, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onFirst(dialog);
                    }
                })
                .setPositiveButton(second, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSecond(dialog);
                    }
                });
        // TextUtils.isEmpty treats null and "" alike, so either one leaves out the neutral button.
        if (!TextUtils.isEmpty(third)) {
            builder.setNeutralButton(third, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onThird(dialog);
                }
            });
        }
        // onCancle fires on a back press, or on an outside touch when that is allowed. It does not
        // fire on button clicks, which dismiss rather than cancel.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancle();
            }
        });
        AlertDialog dialog = builder.create();
        // Passing true here also makes the dialog cancelable, overriding cancelable false.
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return dialog;
    }

    /**
     * 转圈的等待框
     */
    public static Dialog showProgressDialog(Activity activity, String msg, boolean cancelable, boolean outsideTouchable) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        // Same rule as above: outsideTouchable true also turns cancelable on.
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return dialog;
    }
}
