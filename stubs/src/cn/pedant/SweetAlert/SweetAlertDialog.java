// Stand-in for the SweetAlert dialog library: a plain Dialog built in code (a coloured mark for the
// type, title, content, a progress bar for PROGRESS_TYPE, cancel and confirm buttons), under the short
// method names the app calls.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    /** Sets the colour of the dialog's progress bar. */
    public class ProgressHelper {
        public void a(int color) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    private final TextView titleView;
    private final TextView contentView;
    private final ProgressBar progressBar;
    private final Button confirmButton;
    private final Button cancelButton;
    private final ProgressHelper progressHelper = new ProgressHelper();
    private OnSweetClickListener confirmListener;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(40, 40, 40, 40);

        TextView markView = new TextView(context);
        markView.setId(android.R.id.icon);
        markView.setTextSize(36);
        markView.setGravity(Gravity.CENTER);
        switch (alertType) {
            case ERROR_TYPE:
                markView.setText("✕");
                markView.setTextColor(Color.parseColor("#F27474"));
                break;
            case SUCCESS_TYPE:
                markView.setText("✓");
                markView.setTextColor(Color.parseColor("#A5DC86"));
                break;
            case WARNING_TYPE:
                markView.setText("!");
                markView.setTextColor(Color.parseColor("#F8BB86"));
                break;
            default:
                markView.setVisibility(View.GONE);
                break;
        }
        root.addView(markView);

        progressBar = new ProgressBar(context);
        progressBar.setId(android.R.id.progress);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        root.addView(progressBar);

        titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setId(android.R.id.message);
        contentView.setGravity(Gravity.CENTER);
        contentView.setVisibility(View.GONE);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = new Button(context);
        cancelButton.setId(android.R.id.button2);
        cancelButton.setText("取消");
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancelButton);
        confirmButton = new Button(context);
        confirmButton.setId(android.R.id.button1);
        confirmButton.setText("确定");
        confirmButton.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        buttons.addView(confirmButton);
        root.addView(buttons);

        setContentView(root);
    }

    /** Title. */
    public SweetAlertDialog a(String text) {
        titleView.setText(text);
        titleView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Content. */
    public SweetAlertDialog b(String text) {
        contentView.setText(text);
        contentView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Cancel button text; shows the cancel button. */
    public SweetAlertDialog c(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    /** Confirm button text. */
    public SweetAlertDialog d(String text) {
        confirmButton.setText(text);
        return this;
    }

    /** Confirm listener; without one, confirm dismisses. */
    public SweetAlertDialog a(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    /** Progress helper. */
    public ProgressHelper b() {
        return progressHelper;
    }
}
