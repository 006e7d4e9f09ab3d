/*
 * Builds and shows a title-less confirmation dialog from the app-close layout over the given
 * activity. Its no button only dismisses the dialog. Its yes button dismisses the dialog and then
 * passes the clicked view to the callback given at construction.
 */
package com.branovo.selfcare.custom_dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.branovo.selfcare.R;

/**
 * Dialogs of the app. appCloseDialog asks whether to close the app and hands the yes button's
 * click to the activity's internetDialogInterface.
 */
public class DeleteRecordDialog {

    Activity activity;
    internetDialogInterface mDialogInterface;

    public interface internetDialogInterface {
        void onRetryClick(View v);
    }

    public DeleteRecordDialog(Activity activity, internetDialogInterface dialogInterface) {
        this.activity = activity;
        this.mDialogInterface = dialogInterface;
    }

    public void appCloseDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_close);
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissing comes before the callback, so the dialog is already closed when the
                // activity reacts; MainActivityTest expects yes to leave the dialog not showing
                // and the activity finishing.
                mDialogInterface.onRetryClick(v);
            }
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
