/*
 * Screen that edits the fiscal printer's IP address and port, kept as PrinterIp and PrinterPort in
 * the "printer" SharedPreferences. Both fields are prefilled from stored values. OK saves them,
 * closes the screen and calls DisconnectSocket on a new FiscalPrinterProtocol. Any failure shows
 * the fill-in-data dialog.
 */
package pl.aldelin.bill.ui.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import pl.aldelin.bill.R;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class ConfigurationPrinterActivity extends BaseActivity {

    EditText ip;
    EditText port;

    Button btnOk, btnAnuluj;

    TitleBarViewModel titleBarViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration_printer);

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.ustawienia_drukarki));

        ip = (EditText)findViewById(R.id.editTextIp);
        port = (EditText)findViewById(R.id.editTextPort);

        SharedPreferences pref = getSharedPreferences("printer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        String ipPrinter = pref.getString("PrinterIp", null); // getting String
        // getInt returns 0 when unset, and the port field is filled only for values above 0.
        Integer portPrinter = pref.getInt("PrinterPort", 0); // getting Integer

        if (ipPrinter != null)
            ip.setText(ipPrinter);

        if (portPrinter > 0)
            port.setText(portPrinter.toString());

        btnOk =(Button)findViewById(R.id.buttonOk);
        btnAnuluj = (Button) findViewById(R.id.buttonAnuluj);

        btnAnuluj.setOnClickListener(view -> finish());

        btnOk.setOnClickListener(view -> {
            try {
                String AddresIp = ip.getText().toString();
                // Empty or non-numeric port text throws here, before any put call, so a bad port
                // saves nothing and lands in the catch dialog. The IP text is stored as typed,
                // even when empty.
                Integer portNo = Integer.parseInt(port.getText().toString());

                editor.putString("PrinterIp", AddresIp); // Storing string
                editor.putInt("PrinterPort", portNo); // Storing integer
                editor.commit(); // commit changes

                // finish only schedules the close, so the disconnect below still runs.
                finish();

                // Values are already committed at this point, so an exception from the disconnect
                // still shows the dialog even though the settings were saved.
                FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
                fiscalPrinterProtocol.DisconnectSocket();

            } catch (Exception e) {
                ActivityUtils.showAlertDialog(getString(R.string.wypelnij_dane), ConfigurationPrinterActivity.this);
            }
        });
    }

    public static Intent newInstance(Context c) {
        return new Intent(c, ConfigurationPrinterActivity.class);
    }
}
