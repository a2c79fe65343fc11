/*
 * Shows a non-cancelable ProgressDialog and dismisses it from a background thread once
 * CloseProgressDlg clears the shared volatile flag. The no-argument ShowProgressDlg posts to the
 * UI thread, so the Context must be an Activity; CloseProgressDlg may be called from any thread.
 */
package pl.aldelin.bill.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import pl.aldelin.bill.R;

public class LoadingDialog {

    Context context;

    ProgressDialog progressDialog;
    /**
     * True means keep showing; volatile so the watcher thread sees a change made by another
     * thread.
     */
    volatile boolean progressBarStatus = true;

    String message;

    public LoadingDialog(Context _context, String _message) {
        context = _context;
        message = _message;
    }

    public void ShowProgressDlg() {
        ((Activity) context).runOnUiThread(() -> LoadingDialog.this.ShowProgressDlg(message));
    }

    public  void ShowProgressDlg(String message){

        progressDialog = new ProgressDialog(context,R.style.AppCompatAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();

        // waits until CloseProgressDlg() is called, then dismisses the dialog
        Thread thread = new Thread(() -> {
            // Polls every 100 ms, so the dialog closes roughly 100 to 200 ms after
            // CloseProgressDlg.
            while (progressBarStatus){
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if(!progressBarStatus) {

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
                // Reset so the next show waits again; a close made before a show leaves the flag
                // false, and that dialog is then dismissed after about 100 ms.
                progressBarStatus = true;
            }
        });

        thread.start();
    }

    public void CloseProgressDlg(){
        progressBarStatus = false;
    }

}
