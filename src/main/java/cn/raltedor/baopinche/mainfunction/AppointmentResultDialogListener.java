/*
 * Confirm action of the cancel dialog: it requests cancellation of the activity's lineId and then
 * stops the activity's polling.
 */
package cn.raltedor.baopinche.mainfunction;

import cn.pedant.SweetAlert.SweetAlertDialog;

class AppointmentResultDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final AppointmentResultActivity activity;
    AppointmentResultDialogListener(AppointmentResultActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        AppointmentResultActivity.callCancelAppointment(this.activity, this.activity.lineId);
        // Polling is stopped only after the cancel request has been issued.
        activity.stopPolling();
    }
}
