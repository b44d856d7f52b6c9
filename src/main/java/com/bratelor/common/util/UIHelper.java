/*
 * Static helpers for dialogs, toasts, snackbars, rotation animations and the soft keyboard. One
 * progress dialog is shared by the whole app: prepareProgressDialog must run first with an
 * activity. After that, showProgress and hideProgress calls nest through a request counter, so the
 * dialog stays up until the last pending request ends. The toast, snackbar and progress helpers do
 * nothing while App.isActivityVisible() is false. showSnackbar falls back to a toast when the
 * current fragment has no view.
 */
package com.bratelor.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.bratelor.council2.App;
import com.bratelor.council2.MainActivity;
import com.bratelor.council2.MainActivityBase;

import hu.bratelor.vik_golyahet.R;

import java.util.concurrent.atomic.AtomicInteger;

public final class UIHelper {

    /**
     * The single dialog, tied to the activity passed to prepareProgressDialog. It is null until
     * that call, and showProgress and hideProgress do nothing while it is null.
     */
    private static ProgressDialog progressDialog;
    /**
     * Counts outstanding showProgress calls. The dialog is shown on the step from 0 to 1 and
     * cancelled when the count falls back to 0 or below.
     */
    private static AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Kept so a new toast can cancel the previous one instead of waiting behind it.
     */
    private static Toast lastToast;

    /**
     * The builder's single positive button only dismisses the dialog. The builder is returned
     * unshown, so the caller can add more before showing it.
     */
    public static AlertDialog.Builder createAlertDialog(Activity activity, int titleResourceId) {
        return new AlertDialog.Builder(activity)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setTitle(ResourceUtils.getString(titleResourceId));

    }

    /**
     * Bolds the whole text. SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start bold too,
     * while text appended at the end stays plain.
     */
    public static CharSequence makeBold(CharSequence message) {
        Spannable spannable = new SpannableString(message);
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                message.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Spins the view endlessly around its own centre, with pivots 0.5 and 0.5 relative to itself.
     * Clockwise runs from 0 to 360 degrees, otherwise from 360 to 0. duration is milliseconds per
     * turn, and the linear interpolator keeps the speed even across repeats.
     */
    public static void startRotation(View view, int duration, boolean clockwise) {
        RotateAnimation rotateAnimation = new RotateAnimation(
                clockwise ? 0f : 360f,
                clockwise ? 360f : 0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        view.startAnimation(rotateAnimation);
    }

    /**
     * Cancels any dialog left from an earlier activity, so only one is held at a time. The new
     * dialog cannot be closed by touch or back; it closes through hideProgress or the next call
     * here.
     */
    public static void prepareProgressDialog(Activity context) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(ResourceUtils.getString(R.string.please_wait));

        // A fresh counter drops counts left over from the previous dialog, so the next
        // showProgress opens the new one.
        requestCounter = new AtomicInteger(0);
    }

    public static void showProgress() {
        if (progressDialog != null && App.isActivityVisible()) {
            // getAndIncrement returns the old value. The first call sees 0 and shows the dialog; a
            // nested second call sees 1 and only counts.
            if (requestCounter.getAndIncrement() <= 0)
                progressDialog.show();
        }
    }

    public static void hideProgress() {
        if (progressDialog != null && App.isActivityVisible()) {
            // decrementAndGet returns the new value. After two shows, the first hide leaves 1 and
            // keeps the dialog, and the second leaves 0 and cancels it.
            if (requestCounter.decrementAndGet() <= 0)
                progressDialog.cancel();
        }
    }

    public static void showToast(String message) {
        if (App.isActivityVisible()) {
            // Cancelling the previous toast makes quick successive messages replace each other.
            if (lastToast != null)
                lastToast.cancel();

            lastToast = Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT);
            lastToast.show();
        }
    }

    /**
     * Resolves the string resource and shows it as a short toast, the same as showToastById.
     */
    public static void showToast(int messageId) {
        showToastById(messageId);
    }

    public static void showToastById(int messageId) {
        String message = ResourceUtils.getString(messageId);
        showToast(message);
    }

    /**
     * Shows a long snackbar on the current fragment's view in the main activity. The string is
     * resolved even when nothing will be shown.
     */
    public static void showSnackbar(int messageId) {
        String message = ResourceUtils.getString(messageId);
        if (App.isActivityVisible()) {
            // Precondition: the main activity has been created and its container holds a
            // NamedFragment, since getCurrentFragment returns null otherwise.
            MainActivityBase mainActivity = MainActivity.getInstance();
            View targetView = mainActivity.getCurrentFragment().getView();
            if (targetView != null) {
                Snackbar snackbar = Snackbar.make(targetView, message, Snackbar.LENGTH_LONG);

                // hide the action button
                snackbar.setAction("Action", null);

                // show the snackbar through the snackbar manager
                snackbar.show();
            } else {
                // With no fragment view to anchor on, the same message is shown as a toast
                // instead.
                Log.w("UIHelper", "Cannot show Snackbar (view null).");
                showToast(message);
            }
        }
    }

    /**
     * Null views are ignored. Flags 0 means the request is made without extra show flags.
     */
    public static void showKeyboard(View targetView) {
        if (targetView != null) {
            InputHelper.getInputMethodManager().showSoftInput(targetView, 0);
        }
    }

    /**
     * Null views are ignored. The keyboard is hidden through the view's window token.
     */
    public static void hideKeyboard(View targetView) {
        if (targetView != null) {
            InputHelper.getInputMethodManager().hideSoftInputFromWindow(targetView.getWindowToken(), 0);
        }
    }

}
