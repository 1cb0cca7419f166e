package com.go.flet.web;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Closes the request's progress dialog, if any, when the answer or the error arrives; subclasses
 * call super and then hand the result on.
 */
public class ResponseHandler<T> implements ParsedRequestListener<T> {

    private final KProgressHUD dialog;

    public ResponseHandler(KProgressHUD dialog) {
        this.dialog = dialog;
    }

    private void dismissDialog() {
        // The null check allows requests that have no dialog. The isShowing check skips a dialog
        // that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Subclasses that override these methods must call super, or the dialog stays open.
     */
    @Override
    public void onResponse(T response) {
        dismissDialog();
    }

    @Override
    public void onError(ANError anError) {
        dismissDialog();
    }
}
