/*
 * Builds one Dialog in the CustomDialog style with the dialog_loading layout; each setter changes
 * that Dialog and returns the builder for chaining, and create() returns it without showing it.
 */
package com.dortetec.common.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dortetec.common.R;

/**
 * A small dialog with a spinner and a message.
 */
public class LoadingDialog {

    public static class Builder {
        private final Dialog dialog;

        public Builder(Context context) {
            dialog = new Dialog(context, R.style.CustomDialog);
            dialog.setContentView(R.layout.dialog_loading);
        }

        /**
         * The view with id tipTextView in dialog_loading must be a TextView, or the cast throws.
         */
        public Builder setMessage(String message) {
            ((TextView) dialog.findViewById(R.id.tipTextView)).setText(message);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return this;
        }

        public Dialog create() {
            return dialog;
        }
    }
}
