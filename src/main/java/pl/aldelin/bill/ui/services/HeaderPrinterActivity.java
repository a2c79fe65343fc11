/*
 * Lets the user edit a receipt header (taxpayer name, street with building and unit numbers,
 * postal code, city and an extra line), validates it and sends it to the fiscal printer. onCreate
 * fills the fields from the default SharedPreferences and wires the print, clear and cancel
 * buttons. On print, some app variants check the printer first. printHeader then validates each
 * field in turn and may require a daily report. It saves the values back under the same preference
 * keys and passes three or four LineHeaderPrinter rows to FiscalPrinterProtocol.headerPrinter.
 * showAlertDialog is a separate yes/no dialog that blocks its caller by running a nested main
 * loop.
 */
package pl.aldelin.bill.ui.services;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import java.util.Calendar;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.databinding.ActivityHeaderPrinterBinding;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.PrinterClientSocket;
import pl.aldelin.bill.printer.types.LineHeaderPrinter;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class HeaderPrinterActivity extends BaseActivity {

    ActivityHeaderPrinterBinding activityHeaderPrinterBinding;
    ServicesViewModel servicesViewModel;
    TitleBarViewModel titleBarViewModel;
    /**
     * Set to this activity in onCreate; printHeader passes it to the yes/no dialog that asks about
     * the daily report.
     */
    Context ctx;
    /**
     * Assigned only by the positive button of showAlertDialog; printHeader declares a local of the
     * same name, so it never reads this field.
     */
    FiscalPrinterProtocol fiscalPrinterProtocol;

    PrinterClientSocket printerClientSocket;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflates the layout and makes it the content view; every later field access goes through
        // this binding, so it must come before the filters, setText calls and listeners below.
        activityHeaderPrinterBinding = DataBindingUtil.setContentView(this, R.layout.activity_header_printer);
        servicesViewModel = ViewModelProviders.of(this).get(ServicesViewModel.class);
        ctx = this;
        context = this;

        // Blocks emoji input in the listed fields, whose text is later sent to the printer.
        ActivityUtils.disableEmojiInTitle(activityHeaderPrinterBinding.editTextName);
        ActivityUtils.disableEmojiInTitle(activityHeaderPrinterBinding.editTextPostCode);
        ActivityUtils.disableEmojiInTitle(activityHeaderPrinterBinding.editTextCity);
        ActivityUtils.disableEmojiInTitle(activityHeaderPrinterBinding.editTextStreet);
        ActivityUtils.disableEmojiInTitle(activityHeaderPrinterBinding.editTextOther);
        ActivityUtils.disableEmojiInTitle(activityHeaderPrinterBinding.editTextStreetNo2);
        ActivityUtils.disableEmojiInTitle(activityHeaderPrinterBinding.editTextStreet);
        // These caps only limit typing; printHeader applies its own limits, so a 50-character name
        // passes this 80 filter but is rejected there for exceeding 42.
        activityHeaderPrinterBinding.editTextName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        activityHeaderPrinterBinding.editTextCity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        activityHeaderPrinterBinding.editTextStreet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        // Six characters is exactly the length printHeader accepts for a postal code such as
        // 12-345.
        activityHeaderPrinterBinding.editTextPostCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        // The keys read here are the ones printHeader writes after validation, so the last header
        // sent reappears on the next visit; a missing key gives an empty field.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        activityHeaderPrinterBinding.editTextName.setText(preferences.getString("HeaderCompany", ""));
        activityHeaderPrinterBinding.editTextPostCode.setText(preferences.getString("HeaderPostCode", ""));
        activityHeaderPrinterBinding.editTextCity.setText(preferences.getString("HeaderCity", ""));
        activityHeaderPrinterBinding.editTextOther.setText(preferences.getString("HeaderOther", ""));
        activityHeaderPrinterBinding.editTextStreet.setText(preferences.getString("HeaderStreet", ""));
        activityHeaderPrinterBinding.editTextStreetNo.setText(preferences.getString("HeaderBuildNo", ""));
        activityHeaderPrinterBinding.editTextStreetNo2.setText(preferences.getString("HeaderBuildNo2", ""));

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.naglowek_paragonu));

        activityHeaderPrinterBinding.button.setOnClickListener((View v) -> {
            try {
                // Only these two app variants check the printer first; a FiscalPrinterException
                // there is shown to the user and stops the print, while any other exception is
                // only printed and the header is still sent.
                if (Globals.K29_APP || Globals.TERMINAL_APP) {
                    try {
                        FiscalPrinterProtocol fpp = new FiscalPrinterProtocol();
                        fpp.checkPrinter(v.getContext());
                    }
                    catch (FiscalPrinterException e) {
                        ActivityUtils.showAlertDialog(e.getMessage(), v.getContext());
                        return;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Exceptions from printHeader end up here; they are logged and their message is
                // shown to the user.
                printHeader();
            } catch (FiscalPrinterException e) {
                e.printStackTrace();
                NLogger.LogStack("", e);
                ActivityUtils.showAlertDialog(e.getMessage(), v.getContext());
            }
        });
        // Clears the form only; the saved preferences remain until the next successful validation
        // in printHeader overwrites them.
        activityHeaderPrinterBinding.button3.setOnClickListener((View v) -> {
            activityHeaderPrinterBinding.editTextName.setText("");
            activityHeaderPrinterBinding.editTextStreet.setText("");
            activityHeaderPrinterBinding.editTextStreetNo.setText("");
            activityHeaderPrinterBinding.editTextStreetNo2.setText("");
            activityHeaderPrinterBinding.editTextPostCode.setText("");
            activityHeaderPrinterBinding.editTextCity.setText("");
            activityHeaderPrinterBinding.editTextOther.setText("");
        });

        // Nothing is saved on cancel; only printHeader writes the header preferences.
        activityHeaderPrinterBinding.buttonAnuluj.setOnClickListener((View v) -> {
            setResult(1);
            finish();
        });
    }


    /**
     * Builds the Intent that callers use to start this screen.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, HeaderPrinterActivity.class);
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the superclass handling, so the screen closes even if that handling
        // does not finish it.
        super.onBackPressed();
        finish();
    }

    /**
     * Blocks its caller until a button is pressed by running Looper.loop() on the current thread,
     * so it must be called on a thread that has a Looper, which the Handler also binds to. Both
     * buttons post a message that ends the loop. Yes first cancels any open receipt and prints the
     * daily report for the current time. The method returns 1 for either answer.
     */
    public int showAlertDialog(String info, Context ctx) {
        // Throwing from the handler breaks out of the nested Looper.loop() below
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message mesg) {
                throw new RuntimeException();
            }
        };
        int[] resultYesNo = {0};
        AlertDialog.Builder alert_box = new AlertDialog.Builder(ctx);
        // Together with setCanceledOnTouchOutside(false) below, the dialog can only be closed
        // through a button, and each button posts the message that ends the nested loop.
        alert_box.setCancelable(false);


        alert_box.setTitle("");
        alert_box.setMessage(info);


        alert_box.setPositiveButton(R.string.tak,
                (dialog, which) -> {
                    // Printer errors here are only logged; the message sent after the try still
                    // ends the loop whether or not the report printed.
                    fiscalPrinterProtocol = new FiscalPrinterProtocol();
                    try {
                        fiscalPrinterProtocol.receiptCancel();
                        Calendar calendar = Calendar.getInstance();
                        fiscalPrinterProtocol.printDailyReport(calendar, null, null);
                    }
                    catch (FiscalPrinterException e) {
                        NLogger.LogStack("", e);
                    }
                    handler.sendMessage(handler.obtainMessage());
                });

        alert_box.setNegativeButton(R.string.nie,
                (dialogInterface, which) -> {
                    handler.sendMessage(handler.obtainMessage());
                    dialogInterface.dismiss();
                });

        AlertDialog alert = alert_box.create();
        alert.show();
        // One params object is shared by both buttons, giving each a 15 px start margin; styling
        // comes after show(), because getButton returns the buttons only once the dialog has been
        // shown.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(15);

        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.btn_cancel);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setLayoutParams(params);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.btn_ok);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(params);

        alert.setCanceledOnTouchOutside(false);
        try {
            // The nested loop dispatches UI events, including the button clicks, until the handler
            // throws; any other RuntimeException raised while looping also ends it and is logged
            // the same way.
            Looper.loop();
        } catch (RuntimeException e2) {
            NLogger.LogStack("", e2);
        }
        return 1;
    }

    /**
     * Validates the form top to bottom and stops at the first failure with a long toast, so each
     * press reports only one problem. Once validation passes, it may require a daily report, saves
     * the fields and sends the header. FiscalPrinterExceptions from checkDailyReport and
     * headerPrinter reach the caller, while those from printing the daily report are logged and
     * ignored.
     */
    public void printHeader() throws FiscalPrinterException {
        // Header line count, starting from four rows: name, street line, postal code with city,
        // and the extra line.
        int line_no = 4;
        if (activityHeaderPrinterBinding.editTextName.getText().toString().equals("")) {
            Toast.makeText(getApplication().getBaseContext(), R.string.bral_nazwy_podatnika, Toast.LENGTH_LONG).show();
            return;
        }
        // The 42-character limit is tighter than the 80-character input filter, so a long name
        // that could be typed is caught here.
        if (activityHeaderPrinterBinding.editTextName.getText().toString().length() > 42) {
            Toast.makeText(getApplication().getBaseContext(), R.string.zbyt_duzo_znakow_podatnik, Toast.LENGTH_LONG).show();
            return;
        }
        if (activityHeaderPrinterBinding.editTextPostCode.getText().toString().equals("")) {
            Toast.makeText(getApplication().getBaseContext(), R.string.brak_kodu_pocztowego, Toast.LENGTH_LONG).show();
            return;
        }
        // Length must be both at most and at least 6, so it is exactly 6; that makes the length<=2
        // alternative false and requires a hyphen at index 2. Thus 12-345 passes, while 123-45
        // goes to the invalid-postcode toast in the else branch.
        if (activityHeaderPrinterBinding.editTextPostCode.getText().toString().length() <= 6 && activityHeaderPrinterBinding.editTextPostCode.getText().toString().length() >= 6 && (activityHeaderPrinterBinding.editTextPostCode.getText().toString().length() <= 2 || activityHeaderPrinterBinding.editTextPostCode.getText().toString().charAt(2) == '-')) {
            if (activityHeaderPrinterBinding.editTextCity.getText().toString().equals("")) {
                Toast.makeText(getApplication().getBaseContext(), R.string.brak_miejscowosci, Toast.LENGTH_LONG).show();
                return;
            }
            if (activityHeaderPrinterBinding.editTextStreet.getText().toString().equals("")) {
                Toast.makeText(getApplication().getBaseContext(), R.string.brak_nazwy_ulicy, Toast.LENGTH_LONG).show();
                return;
            }
            if (activityHeaderPrinterBinding.editTextStreetNo.getText().toString().equals("")) {
                Toast.makeText(getApplication().getBaseContext(), R.string.brak_numeru, Toast.LENGTH_LONG).show();
                return;
            }

            if (activityHeaderPrinterBinding.editTextCity.getText().toString().equals("")) {
                Toast.makeText(getApplication().getBaseContext(), R.string.brak_misjcowosci, Toast.LENGTH_LONG).show();
                return;
            }
            // Length checks run only after every required field has been found non-empty, so a
            // missing field is reported before an over-long one.
            if (activityHeaderPrinterBinding.editTextOther.getText().toString().length() > 42) {
                Toast.makeText(getApplication().getBaseContext(), R.string.zbyt_duzo_znakow_w_dodatkowe, Toast.LENGTH_LONG).show();
                return;
            }
            if (activityHeaderPrinterBinding.editTextCity.getText().toString().length() > 42) {
                Toast.makeText(getApplication().getBaseContext(), R.string.zbyt_duzo_znakow_w_polu_miejscowosc, Toast.LENGTH_LONG).show();
                return;
            }
            if (activityHeaderPrinterBinding.editTextStreet.getText().toString().length() > 42) {
                Toast.makeText(getApplication().getBaseContext(), R.string.zbyt_duzo_znakow_w_polu_ulica, Toast.LENGTH_LONG).show();
                return;
            }
            // Building and unit numbers each allow up to 9 characters; only the building number is
            // required above.
            if (activityHeaderPrinterBinding.editTextStreetNo.getText().toString().length() > 9) {
                Toast.makeText(getApplication().getBaseContext(), R.string.zbyt_duza_liczba_znakow_w_polu_numer, Toast.LENGTH_LONG).show();
                return;
            }
            if (activityHeaderPrinterBinding.editTextStreetNo2.getText().toString().length() > 9) {
                Toast.makeText(getApplication().getBaseContext(), R.string.zbyt_duza_liczba_znakow_w_polu_numer_lokalu, Toast.LENGTH_LONG).show();
                return;
            }

            if (activityHeaderPrinterBinding.editTextPostCode.getText().toString().length() > 6) {
                Toast.makeText(getApplication().getBaseContext(), R.string.zbyt_duza_liczba_znakow_w_polu_kod_pocztowy, Toast.LENGTH_LONG).show();
                return;
            }
            // Each empty street or extra field lowers the count by one; since the street is
            // required above, a blank extra field gives 3 rows and a filled one gives 4.
            if (activityHeaderPrinterBinding.editTextStreet.getText().toString().equals("")) {
                line_no--;
            }
            if (activityHeaderPrinterBinding.editTextOther.getText().toString().equals("")) {
                line_no--;
            }

            FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
            Calendar cal = Calendar.getInstance();

            // When the printer reports that a daily report is needed, the user is asked first, and
            // an answer of 0 returns without saving or printing. Otherwise any open receipt is
            // cancelled and the report is printed for the current time; failures there are only
            // logged, so the header is still sent.
            if (fiscalPrinterProtocol.checkDailyReport(cal,"","")) {
                int answer = ActivityUtils.showAlertDialogYesNo(getString(R.string.alert_naglowek_wymagany_raport), ctx);
                if (answer == 0)
                    return;
                try {
                    fiscalPrinterProtocol.receiptCancel();
                    Calendar calendar = Calendar.getInstance();
                    fiscalPrinterProtocol.printDailyReport(calendar, null, null);
                }
                catch (FiscalPrinterException e) {
                    e.printStackTrace();
                    NLogger.LogStack("", e);
                }
            }
            // The values are saved before the header is sent, so they persist even if
            // headerPrinter throws; apply() writes them to disk asynchronously.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("HeaderCompany", activityHeaderPrinterBinding.editTextName.getText().toString());
            editor.putString("HeaderPostCode", activityHeaderPrinterBinding.editTextPostCode.getText().toString());
            editor.putString("HeaderStreet", activityHeaderPrinterBinding.editTextStreet.getText().toString());
            editor.putString("HeaderBuildNo", activityHeaderPrinterBinding.editTextStreetNo.getText().toString());
            editor.putString("HeaderBuildNo2", activityHeaderPrinterBinding.editTextStreetNo2.getText().toString());
            editor.putString("HeaderCity", activityHeaderPrinterBinding.editTextCity.getText().toString());
            editor.putString("HeaderOther", activityHeaderPrinterBinding.editTextOther.getText().toString());
            editor.apply();
            LineHeaderPrinter[] lineHeaderPrinters;
            // The array size follows the same condition as line_no, 3 rows without the extra line
            // and 4 with it, so every index written below exists.
            if (activityHeaderPrinterBinding.editTextOther.getText().toString().equals(""))
                lineHeaderPrinters = new LineHeaderPrinter[3];
            else
                lineHeaderPrinters = new LineHeaderPrinter[4];
            // With a unit number, the street row gets a "/" separator, id3 becomes 8 and id4
            // becomes 5, and headerPrinter receives 4 instead of 2 as its third argument. Without
            // one, the separator and the unit number are empty strings and both ids stay -1.
            if (line_no == 3) {
                String t1 = "";
                int id3 = -1;
                int id4 = -1;
                if (!activityHeaderPrinterBinding.editTextStreetNo2.getText().toString().equals("")) {
                    t1 = "/";
                    id3 = 8;
                    id4 = 5;
                }
                lineHeaderPrinters[0] = new LineHeaderPrinter( 1, 0, 1, -1, -1, -1, new String[]{activityHeaderPrinterBinding.editTextName.getText().toString()});
                lineHeaderPrinters[1] = new LineHeaderPrinter( 1, 0, 7, 4, id3, id4, new String[]{activityHeaderPrinterBinding.editTextStreet.getText().toString(),activityHeaderPrinterBinding.editTextStreetNo.getText().toString(), t1, activityHeaderPrinterBinding.editTextStreetNo2.getText().toString()});
                lineHeaderPrinters[2] = new LineHeaderPrinter( 1, 0, 2, 3, -1, -1, new String[]{activityHeaderPrinterBinding.editTextPostCode.getText().toString(),activityHeaderPrinterBinding.editTextCity.getText().toString()});
                if (!t1.equals(""))
                    fiscalPrinterProtocol.headerPrinter(line_no, 1, 4, 2, -1, lineHeaderPrinters);
                else
                    fiscalPrinterProtocol.headerPrinter(line_no, 1, 2, 2, -1, lineHeaderPrinters);
            }
            // Builds the same three rows as the branch above, plus the extra line as a fourth row;
            // the fifth headerPrinter argument is 1 here instead of -1.
            if (line_no == 4) {
                String t1 = "";
                int id3 = -1;
                int id4 = -1;
                if (!activityHeaderPrinterBinding.editTextStreetNo2.getText().toString().equals("")) {
                    t1 = "/";
                    id3 = 8;
                    id4 = 5;
                }
                lineHeaderPrinters[0] = new LineHeaderPrinter( 1, 0, 1, -1, -1, -1, new String[]{activityHeaderPrinterBinding.editTextName.getText().toString()});
                lineHeaderPrinters[1] = new LineHeaderPrinter( 1, 0, 7, 4, id3, id4, new String[]{activityHeaderPrinterBinding.editTextStreet.getText().toString(),activityHeaderPrinterBinding.editTextStreetNo.getText().toString(), t1, activityHeaderPrinterBinding.editTextStreetNo2.getText().toString()});
                lineHeaderPrinters[2] = new LineHeaderPrinter( 1, 0, 2, 3, -1, -1, new String[]{activityHeaderPrinterBinding.editTextPostCode.getText().toString(),activityHeaderPrinterBinding.editTextCity.getText().toString()});
                lineHeaderPrinters[3] = new LineHeaderPrinter( 1, 0, 8, -1, -1, -1, new String[]{activityHeaderPrinterBinding.editTextOther.getText().toString()});
                if (!t1.equals(""))
                    fiscalPrinterProtocol.headerPrinter(line_no, 1, 4, 2, 1, lineHeaderPrinters);
                else
                    fiscalPrinterProtocol.headerPrinter(line_no, 1, 2, 2, 1, lineHeaderPrinters);
            }
        } else
            Toast.makeText(getApplication().getBaseContext(), R.string.nie_poprawny_kod_pocztowy, Toast.LENGTH_LONG).show();
    }
}
