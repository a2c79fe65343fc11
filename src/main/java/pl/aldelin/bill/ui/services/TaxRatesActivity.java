/*
 * Shows the printer's seven tax rates A to G, each as an edit field with a checkbox, and lets the
 * user read them from the printer, fill a preset or program them. onResume calls getTax, which
 * reads printer info over an open socket2 connection and passes it to setTax; the read button does
 * the same through readPrinterInfo. Text and printer values map both ways: a checked box means
 * 100.00, shown as ZW, an empty field means 101.00, and any other text is parsed as a BigDecimal.
 * Saving allows at most one checked box, may print a daily report after a yes/no dialog, then
 * calls programTaxRates.
 */
package pl.aldelin.bill.ui.services;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import java.math.BigDecimal;
import java.util.Calendar;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.databinding.ActivityTaxRatesBinding;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.PrinterClientSocket;
import pl.aldelin.bill.printer.types.Amount;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.printer.types.Tax;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.InputFilterMinMax;
import pl.aldelin.bill.utils.NLogger;

public class TaxRatesActivity extends BaseActivity {
    /**
     * Assigned only by showAlertDialog's positive button; the click handlers use their own local
     * instances.
     */
    FiscalPrinterProtocol fiscalPrinterProtocol;
    PrinterClientSocket printerClientSocket;
    TitleBarViewModel titleBarViewModel;
    ServicesViewModel servicesViewModel;
    ActivityTaxRatesBinding activityTaxRatesBinding;
    /**
     * Same activity as the inherited context field; the handlers and dialogs use it.
     */
    Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityTaxRatesBinding = DataBindingUtil.setContentView(this, R.layout.activity_tax_rates);

        servicesViewModel = ViewModelProviders.of(this).get(ServicesViewModel.class);

        this.ctx = this;
        context = this;

        // Typed rates go through InputFilterMinMax(0, 99); the values 100.00 and 101.00 come only
        // from the checkbox and empty-field rules in the save handler.
        activityTaxRatesBinding.editTextA.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99)});
        activityTaxRatesBinding.editTextB.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99)});
        activityTaxRatesBinding.editTextC.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99)});
        activityTaxRatesBinding.editTextD.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99)});
        activityTaxRatesBinding.editTextE.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99)});
        activityTaxRatesBinding.editTextF.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99)});
        activityTaxRatesBinding.editTextG.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99)});

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.stawki_ptu));

        activityTaxRatesBinding.button3.setFocusable(true);

        // Save handler: converts the seven fields to an Amount, validates, optionally prints a
        // daily report, then programs the rates.
        activityTaxRatesBinding.button.setOnClickListener(view -> {
            String textTaxA = activityTaxRatesBinding.editTextA.getText().toString();
            String textTaxB = activityTaxRatesBinding.editTextB.getText().toString();
            String textTaxC = activityTaxRatesBinding.editTextC.getText().toString();
            String textTaxD = activityTaxRatesBinding.editTextD.getText().toString();
            String textTaxE = activityTaxRatesBinding.editTextE.getText().toString();
            String textTaxF = activityTaxRatesBinding.editTextF.getText().toString();
            String textTaxG = activityTaxRatesBinding.editTextG.getText().toString();

            pl.aldelin.bill.printer.types.Amount taxes = new Amount();
            // Counts the checked boxes, each of which marks one rate as 100.00.
            int countFree = 0;
            // A checked box overrides whatever the field holds, including the ZW text setTax puts
            // there.
            if (activityTaxRatesBinding.checkBoxA.isChecked() == true) {
                textTaxA = "100.00";
                countFree++;
            }
            // An empty, unchecked field is sent as 101.00, which setTax turns back into an empty
            // field when the rates are read again.
            if (textTaxA.equals("")) textTaxA = "101.00";

            if (activityTaxRatesBinding.checkBoxB.isChecked() == true) {
                textTaxB = "100.00";
                countFree++;
            }
            if (textTaxB.equals("")) textTaxB = "101.00";

            if (activityTaxRatesBinding.checkBoxC.isChecked() == true) {
                countFree++;
                textTaxC = "100.00";
            }
            if (textTaxC.equals("")) textTaxC = "101.00";

            if (activityTaxRatesBinding.checkBoxD.isChecked() == true) {
                textTaxD = "100.00";
                countFree++;
            }
            if (textTaxD.equals("")) textTaxD = "101.00";

            if (activityTaxRatesBinding.checkBoxE.isChecked() == true) {
                textTaxE = "100.00";
                countFree++;
            }
            if (textTaxE.equals("")) textTaxE = "101.00";

            if (activityTaxRatesBinding.checkBoxF.isChecked() == true) {
                countFree++;
                textTaxF = "100.00";
            }
            if (textTaxF.equals("")) textTaxF = "101.00";

            if (activityTaxRatesBinding.checkBoxG.isChecked() == true) {
                textTaxG = "100.00";
                countFree++;
            }
            if (textTaxG.equals("")) textTaxG = "101.00";

            // Only one rate may be 100.00: with A and E both checked, countFree is 2, a toast is
            // shown and nothing is sent.
            if (countFree > 1) {
                Toast.makeText(ctx, R.string.bledna_wartosc_stawek, Toast.LENGTH_LONG).show();
                return;
            }

            // A checked field showing "ZW" has already been replaced by 100.00; any other
            // non-numeric text left in a field stops the save with a toast.
            try {
                taxes.set(Tax.A, new BigDecimal(textTaxA));
                taxes.set(Tax.B, new BigDecimal(textTaxB));
                taxes.set(Tax.C, new BigDecimal(textTaxC));
                taxes.set(Tax.D, new BigDecimal(textTaxD));
                taxes.set(Tax.E, new BigDecimal(textTaxE));
                taxes.set(Tax.F, new BigDecimal(textTaxF));
                taxes.set(Tax.G, new BigDecimal(textTaxG));
            } catch (NumberFormatException e) {
                Toast.makeText(ctx, R.string.bledna_wartosc_stawek, Toast.LENGTH_LONG).show();
                return;
            }

            FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();

            try {

                // checkPrinter runs only when Globals.K29_APP or Globals.TERMINAL_APP is set.
                if(Globals.K29_APP || Globals.TERMINAL_APP) {
                    fiscalPrinterProtocol.checkPrinter(ctx);
                }

                // sprawdzamy czy RD jest wykonany

                Calendar cal = Calendar.getInstance();
                // The socket is disconnected before the daily-report check and again after
                // programming.
                fiscalPrinterProtocol.DisconnectSocket();
                // The check uses the device's current date.
                if (fiscalPrinterProtocol.checkDailyReport(cal, "", "")) {

                // tutaj pytanie lub zabezpieczenie
                    int answer = ActivityUtils.showAlertDialogYesNo(this.getString(R.string.przed_programowanie_ptu_raport), ctx);
                    // An answer of 0 abandons the save before programTaxRates. Any other answer
                    // prints the daily report first, and the rates are programmed only if that
                    // succeeds.
                    if(answer == 0) return;

                    Calendar printCal = Calendar.getInstance();
                    fiscalPrinterProtocol.printDailyReport(printCal, null, null);

                }

                fiscalPrinterProtocol.programTaxRates(taxes, "1", "1");
                fiscalPrinterProtocol.DisconnectSocket();
            } catch (final FiscalPrinterException ex) {
                // A FiscalPrinterException from any step stops the remaining steps and its message
                // is shown in a dialog posted to the main looper; other exceptions are only
                // logged.
                new Handler(Looper.getMainLooper())  // RunOnUI
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtils.showAlertDialog(ex.getMessage(), ctx);
                            }
                        });
            } catch (Exception e) {

                NLogger.LogStack("", e);
            }

        });

        // Read handler: reloads the fields from the printer and discards unsaved edits.
        activityTaxRatesBinding.button3.setOnClickListener(view -> {
            FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
            FiscalPrinterInfo fiscalPrinterInfo = null;
            try {
                if(Globals.K29_APP || Globals.TERMINAL_APP) {
                    fiscalPrinterProtocol.checkPrinter(ctx);
                }

                fiscalPrinterProtocol.DisconnectSocket();

                fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);

            } catch (final FiscalPrinterException ex) {
                new Handler(Looper.getMainLooper())  // RunOnUI
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtils.showAlertDialog(ex.getMessage(), ctx);
                            }
                        });
            } catch (Exception e) {
                // Non-printer exceptions are logged and end the handler; a FiscalPrinterException
                // leaves fiscalPrinterInfo null, so setTax is skipped below.
                NLogger.LogStack("", e);
                return;
            }
            if (fiscalPrinterInfo != null)  setTax(fiscalPrinterInfo);

        });

        // Preset: A 23.00, B 8.00, C 5.00, D 0.00, E checked (sent as 100.00), and F and G empty
        // (sent as 101.00). Nothing reaches the printer until the save button is pressed.
        activityTaxRatesBinding.button4.setOnClickListener(view -> {
            activityTaxRatesBinding.editTextA.setText("23.00");
            activityTaxRatesBinding.editTextB.setText("8.00");
            activityTaxRatesBinding.editTextC.setText("5.00");
            activityTaxRatesBinding.editTextD.setText("0.00");
            activityTaxRatesBinding.editTextE.setText("");
            activityTaxRatesBinding.editTextF.setText("");
            activityTaxRatesBinding.editTextG.setText("");
            activityTaxRatesBinding.checkBoxA.setChecked(false);
            activityTaxRatesBinding.checkBoxB.setChecked(false);
            activityTaxRatesBinding.checkBoxC.setChecked(false);
            activityTaxRatesBinding.checkBoxD.setChecked(false);
            // Checking E fires its listener, which clears and disables editTextE.
            activityTaxRatesBinding.checkBoxE.setChecked(true);
            activityTaxRatesBinding.checkBoxF.setChecked(false);
            activityTaxRatesBinding.checkBoxG.setChecked(false);
        });

        // Closes without programming anything or setting a result.
        activityTaxRatesBinding.buttonAnuluj.setOnClickListener(view -> finish());

        // Checking a box clears and disables its field; unchecking only re-enables it, so the
        // field stays empty and would be saved as 101.00 unless a value is typed.
        activityTaxRatesBinding.checkBoxA.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == true) // checked = 100.00 = ZW
            {
                activityTaxRatesBinding.editTextA.setText("");
                activityTaxRatesBinding.editTextA.setEnabled(false);
            } else {
                activityTaxRatesBinding.editTextA.setEnabled(true);
            }
        });

        activityTaxRatesBinding.checkBoxB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == true) // checked = 100.00 = ZW
            {
                activityTaxRatesBinding.editTextB.setText("");
                activityTaxRatesBinding.editTextB.setEnabled(false);
            } else {
                activityTaxRatesBinding.editTextB.setEnabled(true);
            }
        });

        activityTaxRatesBinding.checkBoxC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == true) // checked = 100.00 = ZW
            {
                activityTaxRatesBinding.editTextC.setText("");
                activityTaxRatesBinding.editTextC.setEnabled(false);
            } else {
                activityTaxRatesBinding.editTextC.setEnabled(true);
            }
        });

        activityTaxRatesBinding.checkBoxD.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == true) // checked = 100.00 = ZW
            {
                activityTaxRatesBinding.editTextD.setText("");
                activityTaxRatesBinding.editTextD.setEnabled(false);
            } else {
                activityTaxRatesBinding.editTextD.setEnabled(true);
            }
        });

        activityTaxRatesBinding.checkBoxE.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == true) // checked = 100.00 = ZW
            {
                activityTaxRatesBinding.editTextE.setText("");
                activityTaxRatesBinding.editTextE.setEnabled(false);
            } else {
                activityTaxRatesBinding.editTextE.setEnabled(true);
            }
        });

        activityTaxRatesBinding.checkBoxF.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == true) // checked = 100.00 = ZW
            {
                activityTaxRatesBinding.editTextF.setText("");
                activityTaxRatesBinding.editTextF.setEnabled(false);
            } else {
                activityTaxRatesBinding.editTextF.setEnabled(true);
            }
        });

        // Listeners B to G follow the pattern of A, each touching only its own field.
        activityTaxRatesBinding.checkBoxG.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == true) // checked = 100.00 = ZW
            {
                activityTaxRatesBinding.editTextG.setText("");
                activityTaxRatesBinding.editTextG.setEnabled(false);
            } else {
                activityTaxRatesBinding.editTextG.setEnabled(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rates are reloaded each time the activity returns to the foreground, replacing unsaved
        // edits when the read succeeds.
        getTax();
    }

    /**
     * Fills the fields and checkboxes from the printer's TaxRates. It clears the checkboxes first
     * and re-checks those at 100.00. Checking a box makes its listener empty and disable the
     * field, so the field texts are written last and a ZW text survives in the disabled field.
     */
    public void setTax(FiscalPrinterInfo fiscalPrinterInfo) {
        // Each rate starts as the BigDecimal's own text, for example 23.00, and is replaced below
        // only for 100.00 and 101.00.
        String textTaxA = "" + fiscalPrinterInfo.TaxRates.get(Tax.A);
        String textTaxB = "" + fiscalPrinterInfo.TaxRates.get(Tax.B);
        String textTaxC = "" + fiscalPrinterInfo.TaxRates.get(Tax.C);
        String textTaxD = "" + fiscalPrinterInfo.TaxRates.get(Tax.D);
        String textTaxE = "" + fiscalPrinterInfo.TaxRates.get(Tax.E);
        String textTaxF = "" + fiscalPrinterInfo.TaxRates.get(Tax.F);
        String textTaxG = "" + fiscalPrinterInfo.TaxRates.get(Tax.G);

        // Unchecking fires the listeners, which re-enable every field before the new state is
        // applied.
        clearCheckbox();

        // BigDecimal.equals also compares scale, so only 100.00 matches; a value such as 100.0
        // would fall through and be shown as plain text.
        if (fiscalPrinterInfo.TaxRates.get(Tax.A).equals(new BigDecimal("100.00"))) {
            textTaxA = "ZW";
            activityTaxRatesBinding.checkBoxA.setChecked(true);
        }
        // 101.00 is the empty-field value from the save handler, so it is shown as an empty,
        // unchecked field.
        if (fiscalPrinterInfo.TaxRates.get(Tax.A).equals(new BigDecimal("101.00"))) {
            textTaxA = "";
        }

        if (fiscalPrinterInfo.TaxRates.get(Tax.B).equals(new BigDecimal("100.00")))  {
            activityTaxRatesBinding.checkBoxB.setChecked(true);
            textTaxB = "ZW";
        }
        if (fiscalPrinterInfo.TaxRates.get(Tax.B).equals(new BigDecimal("101.00"))) {
            textTaxB = "";
        }

        if (fiscalPrinterInfo.TaxRates.get(Tax.C).equals(new BigDecimal("100.00")))  {
            textTaxC = "ZW";
            activityTaxRatesBinding.checkBoxC.setChecked(true);
        }
        if (fiscalPrinterInfo.TaxRates.get(Tax.C).equals(new BigDecimal("101.00"))) {
            textTaxC = "";
        }

        if (fiscalPrinterInfo.TaxRates.get(Tax.D).equals(new BigDecimal("100.00")))  {
            textTaxD = "ZW";
            activityTaxRatesBinding.checkBoxD.setChecked(true);
        }
        if (fiscalPrinterInfo.TaxRates.get(Tax.D).equals(new BigDecimal("101.00"))) {
            textTaxD = "";
        }

        if (fiscalPrinterInfo.TaxRates.get(Tax.E).equals(new BigDecimal("100.00")))  {
            textTaxE = "ZW";
            activityTaxRatesBinding.checkBoxE.setChecked(true);
        }
        if (fiscalPrinterInfo.TaxRates.get(Tax.E).equals(new BigDecimal("101.00"))) {
            textTaxE = "";
        }

        if (fiscalPrinterInfo.TaxRates.get(Tax.F).equals(new BigDecimal("100.00")))  {
            textTaxF = "ZW";
            activityTaxRatesBinding.checkBoxF.setChecked(true);
        }
        if (fiscalPrinterInfo.TaxRates.get(Tax.F).equals(new BigDecimal("101.00"))) {
            textTaxF = "";
        }

        if (fiscalPrinterInfo.TaxRates.get(Tax.G).equals(new BigDecimal("100.00")))  {
            textTaxG = "ZW";
            activityTaxRatesBinding.checkBoxG.setChecked(true);
        }
        if (fiscalPrinterInfo.TaxRates.get(Tax.G).equals(new BigDecimal("101.00"))) {
            textTaxG = "";
        }

        // Written after the checkboxes so the listeners cannot clear these texts.
        activityTaxRatesBinding.editTextA.setText(textTaxA);
        activityTaxRatesBinding.editTextB.setText(textTaxB);
        activityTaxRatesBinding.editTextC.setText(textTaxC);
        activityTaxRatesBinding.editTextD.setText(textTaxD);
        activityTaxRatesBinding.editTextE.setText(textTaxE);
        activityTaxRatesBinding.editTextF.setText(textTaxF);
        activityTaxRatesBinding.editTextG.setText(textTaxG);
    }

    public static Intent newInstance(Context c) {
        return new Intent(c, TaxRatesActivity.class);
    }

    /**
     * Used by setTax so that only rates at 100.00 from the latest read stay checked.
     */
    public void clearCheckbox() {
        activityTaxRatesBinding.checkBoxA.setChecked(false);
        activityTaxRatesBinding.checkBoxB.setChecked(false);
        activityTaxRatesBinding.checkBoxC.setChecked(false);
        activityTaxRatesBinding.checkBoxD.setChecked(false);
        activityTaxRatesBinding.checkBoxE.setChecked(false);
        activityTaxRatesBinding.checkBoxF.setChecked(false);
        activityTaxRatesBinding.checkBoxG.setChecked(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows a yes/no dialog and blocks by running a nested Looper.loop on the calling thread until
     * a button posts a message to the handler. The handler is tied to the calling thread's looper,
     * so that thread must have one. The thrown RuntimeException is caught and logged, and the
     * method returns 1 for both buttons.
     */
    public int showAlertDialog(String message, final Context ctx) throws FiscalPrinterException {
        // the handler throws to leave the nested Looper.loop() below
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message mesg) {
                throw new RuntimeException();
            }
        };
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("");
        alertDialog.setMessage(message);

        alertDialog.setPositiveButton(R.string.tak, (dialog, which) -> {
            // The field and the local variable share one new instance.
            FiscalPrinterProtocol protocol = fiscalPrinterProtocol = new FiscalPrinterProtocol();
                try {
                    protocol.receiptCancel();
                    Calendar printCal = Calendar.getInstance();
                    fiscalPrinterProtocol.printDailyReport(printCal, null, null);
                }catch (Exception e) {
                    NLogger.LogStack("", e);
                }

            // Sent after the report attempt, so the nested loop ends only once printing has
            // finished or failed.
            handler.sendMessage(handler.obtainMessage());

        });

        alertDialog.setNegativeButton(R.string.nie, (dialogInterface, i) -> {
            handler.sendMessage(handler.obtainMessage());
            // The positive button relies on AlertDialog's default dismissal; the negative one
            // dismisses explicitly after queuing the message.
            dialogInterface.dismiss();
        });

        final AlertDialog alert = alertDialog.create();
        alert.show();

        // Both buttons share one LayoutParams with a 15-pixel start margin and white text on their
        // own backgrounds.
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainParams.setMarginStart(15);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.btn_cancel);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(0xffffffff);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setLayoutParams(mainParams);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.btn_ok);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(0xffffffff);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(mainParams);
        // Together with setCancelable(false), only the two buttons can close the dialog, and they
        // are what end the nested loop.
        alert.setCanceledOnTouchOutside(false);

        try {
            Looper.loop();
        } catch(RuntimeException e) {
            NLogger.LogStack("", e);
        }

        return 1;

    }

    /**
     * Reads the printer info and fills the fields, but only over the socket2 connection. With any
     * other connection state it does nothing and the fields keep their current contents.
     */
    public void getTax() {
        FiscalPrinterInfo fiscalPrinterInfo = null;
        FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
        try {
            // A failure here is ignored, and the read is still attempted.
            fiscalPrinterProtocol.setupErrorMode();
        } catch (FiscalPrinterException e) {
        }

        // The read runs only when socket2 is connected and neither socket nor mBTSocket is
        // connected.
        if (PrinterClientSocket.socket2 != null && PrinterClientSocket.socket2.isConnected()
                && (PrinterClientSocket.socket == null ||PrinterClientSocket.socket.isConnected() == false)
                && (PrinterClientSocket.mBTSocket == null ||PrinterClientSocket.mBTSocket.isConnected() == false)) {
            try {

                if(Globals.K29_APP || Globals.TERMINAL_APP) {
                    fiscalPrinterProtocol.checkPrinter(ctx);
                }
                fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);
            } catch (final FiscalPrinterException ex) {
                // Printer errors are shown as a dialog on the main looper; other exceptions are
                // printed and logged.
                new Handler(Looper.getMainLooper())  // RunOnUI
                    .post(new Runnable() {
                    @Override
                    public void run() {
                    ActivityUtils.showAlertDialog(ex.getMessage(), ctx);
                    }
                    });
                } catch (Exception e) {

                    e.printStackTrace();
                    NLogger.LogStack("", e);
                }

                // setTax runs only when readPrinterInfo succeeded.
                if (fiscalPrinterInfo != null)  setTax(fiscalPrinterInfo);
            return;
        }
    }

}
