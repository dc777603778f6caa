/*
 * Stand-in for material-dialogs' MaterialDialog (com.afollestad.materialdialogs), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: a plain progress dialog (a progress bar and a message)
 * built in code.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    private final TextView contentView;
    private final ProgressBar progressBar;

    /**
     * Padding, corner radius, text colour and size, the white background and the 85% screen width
     * are fixed values in this stub, while material-dialogs takes its colours and sizes from the
     * theme.
     */
    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(builder.horizontalStyle ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        root.setBackground(background);

        if (builder.showProgress) {
            if (builder.horizontalStyle) {
                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            } else {
                progressBar = new ProgressBar(context);
            }
            progressBar.setIndeterminate(builder.indeterminate);
            if (!builder.indeterminate) {
                progressBar.setMax(builder.max);
            }
        } else {
            progressBar = null;
        }

        contentView = new TextView(context);
        contentView.setTextColor(0xDE000000);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setText(builder.content);

        if (builder.horizontalStyle) {
            // Message above a full-width bar.
            root.addView(contentView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (progressBar != null) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = (int) (16 * density);
                root.addView(progressBar, lp);
            }
        } else {
            // Spinner left of the message.
            if (progressBar != null) {
                root.addView(progressBar, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (progressBar != null) {
                lp.leftMargin = (int) (16 * density);
            }
            root.addView(contentView, lp);
        }

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    public static class Builder {
        protected final Context context;
        private CharSequence content;
        private boolean showProgress;
        private boolean indeterminate;
        private int max;
        private boolean horizontalStyle;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * Adds a progress bar: an endless one when indeterminate is true, otherwise one running
         * from 0 to max.
         */
        public Builder progress(boolean indeterminate, int max) {
            this.showProgress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        /** true: a horizontal bar under the message; false (default): a spinner beside it. */
        public Builder progressIndeterminateStyle(boolean horizontal) {
            this.horizontalStyle = horizontal;
            return this;
        }

        /** Whether back and a touch outside close the dialog (default true). */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
