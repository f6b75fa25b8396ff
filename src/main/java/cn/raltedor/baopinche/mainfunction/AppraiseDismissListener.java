/*
 * Closes the appraisal screen when the user confirms the success dialog, reaching the activity
 * through the AppraiseSubmitHandler that attached this listener.
 */
package cn.raltedor.baopinche.mainfunction;

import cn.pedant.SweetAlert.SweetAlertDialog;

class AppraiseDismissListener implements SweetAlertDialog.OnSweetClickListener {

    final AppraiseSubmitHandler handler;

    AppraiseDismissListener(AppraiseSubmitHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        handler.activity.finish();
    }
}
