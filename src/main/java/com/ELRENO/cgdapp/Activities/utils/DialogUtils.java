/*
 * Wraps the app's alert and progress dialogs in static helpers that any screen can call with its
 * Context. The progress dialog lives in one static field, so each showProgressDialog should be
 * paired with a dismissProgressDialog.
 */
package com.ELRENO.cgdapp.Activities.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ELRENO.cgdapp.callbacks.DialogCallback;

public class DialogUtils {

    /**
     * Only the most recently shown progress dialog is kept; a second showProgressDialog replaces
     * this reference.
     */
    private static ProgressDialog progressDialog;

    // Yes answers onConfirm, No answers onCancel
    public static void showConfirm(Context context, String message, final DialogCallback callback) {
        // Not cancelable, so back or an outside tap cannot close it without an answer; the
        // callback must be non-null or a button click throws.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showProgressDialog(Context context, String message) {
        // Indeterminate and not cancelable, so only dismissProgressDialog closes it.
        progressDialog = ProgressDialog.show(context, null, message, true, false);
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Cleared even when the dialog was not showing, so it and its Context are no longer held.
        progressDialog = null;
    }
}
