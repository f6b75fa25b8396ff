package core.ui;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Shows a SweetAlertDialog of the given type with a title and a message. The constructor only keeps
 * the context, so activities can build it in field initialisers; the dialog is made when shown.
 */
public class LoadingDialog {

    private Context context;
    private SweetAlertDialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show(String title, String msg, int type) {
        dialog = new SweetAlertDialog(context, type);
        dialog.setTitleText(title).setContentText(msg);
        dialog.show();
    }

    public void showDialog(String title, String msg, int type) {
        show(title, msg, type);
    }

    public void showMessage(String title, String msg, int type) {
        show(title, msg, type);
    }

    /**
     * The dialog last shown; before any show, a new one that is not showing.
     */
    public SweetAlertDialog getDialog() {
        if (dialog == null) {
            dialog = new SweetAlertDialog(context);
        }
        return dialog;
    }
}
