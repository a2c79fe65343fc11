/*
 * Screen for adding or editing a product: it fills a rate spinner from the connected fiscal
 * printer, loads an existing product by the "ean" extra when one is given, and binds the form to
 * PluViewModel. onCreate reads the printer's rates first, so the adapter exists before the
 * LiveData observer tries to select the product's stored rate. Spinners and text watchers push the
 * user's choices into the view model, while input filters limit what can be typed into the name
 * and price fields. With no extras the form stays in add mode and the delete button is hidden.
 */
package pl.aldelin.bill.ui.plu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import java.math.BigDecimal;
import java.util.ArrayList;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.databinding.ActivityPluBinding;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.PrinterClientSocket;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.printer.types.Tax;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.function_keys.AssignFunctionViewModel;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.DecimalDigitsInputFilter;
import pl.aldelin.bill.utils.NLogger;

public class PluActivity extends BaseActivity {

    ActivityPluBinding activityPluBinding;
    TitleBarViewModel mTitleBarViewModel;
    PluViewModel pluViewModel;
    AssignFunctionViewModel assignFunctionViewModel;
    Plu pluEdit;

    String name = "";
    /**
     * Rate spinner adapter; it stays null until getPtuFromPrinter reads the rates, and the edit
     * observer checks for that before searching it.
     */
    ArrayAdapter<String> dataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPluBinding = DataBindingUtil.setContentView(this, R.layout.activity_plu);

        // Get the ViewModel.
        pluViewModel = ViewModelProviders.of(PluActivity.this).get(PluViewModel.class);
        Intent in = getIntent();
        Bundle extras = in.getExtras();

        context = this;

        // Starts in add mode; the observer below switches it to true only when the "edit" extra is
        // set.
        pluViewModel.isEditPlu.setValue(false);
        assignFunctionViewModel = ViewModelProviders.of(PluActivity.this).get(AssignFunctionViewModel.class);


        // Runs before the observer is registered, so dataAdapter is already built when a loaded
        // product selects its rate. A FiscalPrinterException only prints its trace and the screen
        // still opens.
        try {
            getPtuFromPrinter();
        } catch (FiscalPrinterException e) {
            e.printStackTrace();
        }

        mTitleBarViewModel = obtainTitleBarViewModel(this);
        mTitleBarViewModel.titleString.setValue(getString(R.string.dodaj_nowy_towar));

        // In these two app modes the EAN field is hidden, and the observer below fills the code
        // field with the index instead.
        if (Globals.ONE_APP || Globals.TERMINAL_APP) {
            activityPluBinding.pluEan.setVisibility(View.GONE);
        }

        ActivityUtils.hideNavigationBar(this);

        activityPluBinding.spinnerPluPtu.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the full label text, e.g. "A (23.00)". Any failure reading the selection
                // is logged and spinnerPtu keeps its previous value.
                try {
                    pluViewModel.spinnerPtu.setValue(activityPluBinding.spinnerPluPtu.getSelectedItem().toString());
                } catch (Exception e) {
                    NLogger.LogStack("", e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        activityPluBinding.spinnerPluUnit.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the unit's display text, not its position; getUnit maps that text back to
                // a position when editing.
                pluViewModel.unit.setValue(activityPluBinding.spinnerPluUnit.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        activityPluBinding.editTextPluName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Takes the last typed character: for "Cola" it is "a". With a single character,
                // length - 1 is 0, so the whole one-character string is tested instead. If that
                // character is not a number, the keyboard switches to plain text without
                // suggestions; a digit leaves the current input type.
                String last =  activityPluBinding.editTextPluName.getText().toString();
                if((last.length() -1) > 0){
                    last = last.substring(last.length() -1);
                }

                    if (activityPluBinding.editTextPluName.getText().length() > 0) {
                        if (!last.matches("\\d+(?:\\.\\d+)?")) {
                            activityPluBinding.editTextPluName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        }
                }
            }
        });

        activityPluBinding.editTextPluPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(activityPluBinding.editTextPluPrice.getText().length() > 0) {
                    // ".5" becomes "0.5" and the cursor goes to index 2, just after "0.". setText
                    // fires this watcher again, but the first character is then '0', so it does
                    // not loop.
                    if (activityPluBinding.editTextPluPrice.getText().charAt(0) == '.') {
                        activityPluBinding.editTextPluPrice.setText("0" + activityPluBinding.editTextPluPrice.getText());
                        activityPluBinding.editTextPluPrice.setSelection(2);
                    }
                }

                // Only a toast is shown; the price text is kept as typed. parseDouble accepts
                // forms like "0." left by the leading-dot step.
                if (!(activityPluBinding.editTextPluPrice.getText().toString().equals("")))
                    if(Double.parseDouble(activityPluBinding.editTextPluPrice.getText().toString()) > Globals.maxReceiptValue) {
                        Toast.makeText(getApplicationContext(), R.string.zbyt_duza_cena, Toast.LENGTH_SHORT).show();
                        return;
                    }
            }
        });


        // Any extras put the screen on the load path, keyed by the "ean" string; with none, the
        // form stays empty for a new product.
        if (extras != null) {
            LiveData<Plu> plu = pluViewModel.getPlu(extras.getString("ean"));
            plu.observe(this, plu1 -> {
                // A null result leaves the form in add mode untouched. Each later emission of the
                // LiveData refills the whole form again.
                if (plu1 != null) {
                    try {
                        pluViewModel.editTextPluIndex.setValue(plu1.index);
                        if (extras.getBoolean("edit")) {
                            pluViewModel.isEditPlu.setValue(true);
                        } else {
                            pluViewModel.isEditPlu.setValue(false);
                        }

                        pluViewModel.editPlu.setValue(plu1);

                        activityPluBinding.textView3.setText(R.string.edycja_towaru);
                        pluViewModel.editTextPluName.setValue(plu1.getName() == null ? "" : plu1.getName());

                        // The code field gets the index in ONE/TERMINAL mode and the EAN in K29
                        // mode; otherwise it is left unset.
                        if (Globals.ONE_APP || Globals.TERMINAL_APP)
                            pluViewModel.editTextPluCode.setValue("" + plu1.index);
                        else if (Globals.K29_APP)
                            pluViewModel.editTextPluCode.setValue("" + plu1.ean);

                        pluViewModel.editTextPluPrice.setValue(ActivityUtils.FormatPrice2(plu1.getPrice()));
                        pluViewModel.editTextPluShortCode.setValue(plu1.getShort_key());
                        pluViewModel.editTextPluNameOld.setValue(plu1.getName());
                        // getPtu and getUnit switch on the stored strings, so a null rate or unit
                        // throws NullPointerException. The catch below logs it, and the fields
                        // after this point stay unfilled.
                        pluViewModel.spinnerPluPtu.setValue(getPtu(plu1.getPtu()));
                        pluViewModel.spinnerPluUnit.setValue(getUnit(plu1.getUnit()));
                        pluViewModel.unit.setValue(plu1.getUnit());

                        // The spinner lists only the printer's enabled rates, so the stored letter
                        // is looked up among its entries. With no adapter the selection stays.
                        for (int i = 0; dataAdapter != null && i < dataAdapter.getCount(); i++) {
                            if (dataAdapter.getItem(i).startsWith(plu1.getPtu() + " "))
                                activityPluBinding.spinnerPluPtu.setSelection(i);
                        }

                        // The unit spinner position comes from getUnit: "kg" selects 1, and an
                        // unknown unit falls back to 0.
                        activityPluBinding.spinnerPluUnit.setSelection(getUnit(plu1.getUnit()));

                        activityPluBinding.imageViewPlu.setImageResource(R.drawable.ic_ikona_edytuj_towar);
                        mTitleBarViewModel.titleString.setValue(getString(R.string.edycja_towaru));

                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    } catch (Exception e) {
                        NLogger.LogStack("", e);
                    }
                }
            });
        } else {
            activityPluBinding.buttonDelete.setVisibility(View.GONE);
        }

        // setLifecycleOwner lets the layout observe the view model's LiveData fields; without it,
        // the bound views would not update when the observer sets values.
        activityPluBinding.setPlu(pluViewModel);
        activityPluBinding.setLifecycleOwner(this);

        // setFilters replaces any filters declared in the layout. The name runs the character
        // filter first, then caps the length at 40 characters.
        activityPluBinding.editTextPluPrice.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(8,2) });
        activityPluBinding.editTextPluName.setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(40) });


    }

    /**
     * Returns an Intent with no extras, so the activity opens in add mode.
     */
    public static Intent newInstance(Context c) {
        return new Intent(c, PluActivity.class);
    }

    /**
     * Reads the tax rates from the printer and installs them as the rate spinner's adapter. It
     * does nothing unless one of the three client sockets reports connected. A failed read
     * disconnects and returns, leaving dataAdapter null. Each connected run ends with a
     * disconnect.
     */
    public void getPtuFromPrinter() throws FiscalPrinterException {
        FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
        fiscalPrinterProtocol.DisconnectSocket();
        fiscalPrinterProtocol.setupErrorMode();

        if ((PrinterClientSocket.socket2 != null && PrinterClientSocket.socket2.isConnected()) ||
                (PrinterClientSocket.socket != null && PrinterClientSocket.socket.isConnected()) ||
                (PrinterClientSocket.mBTSocket != null && PrinterClientSocket.mBTSocket.isConnected())) {
            FiscalPrinterInfo info;
            ArrayList<String> tax = new ArrayList<String>();

            try {
                info = fiscalPrinterProtocol.readPrinterInfo(22);
            } catch (Exception e) {
                NLogger.LogStack("", e);
                fiscalPrinterProtocol.DisconnectSocket();
                return;
            }

            if (info != null) {
                // Each of A to G is listed as "letter (rate)" unless its rate equals 101.00.
                // BigDecimal.equals also compares scale, so only that exact value with two
                // decimals is skipped.
                if (!info.TaxRates.get(Tax.A).equals(new BigDecimal("101.00")))
                    tax.add("A (" + info.TaxRates.get(Tax.A).toString() + ")");
                if (!info.TaxRates.get(Tax.B).equals(new BigDecimal("101.00")))
                    tax.add("B (" + info.TaxRates.get(Tax.B).toString() + ")");
                if (!info.TaxRates.get(Tax.C).equals(new BigDecimal("101.00")))
                    tax.add("C (" + info.TaxRates.get(Tax.C).toString() + ")");
                if (!info.TaxRates.get(Tax.D).equals(new BigDecimal("101.00")))
                    tax.add("D (" + info.TaxRates.get(Tax.D).toString() + ")");
                if (!info.TaxRates.get(Tax.E).equals(new BigDecimal("101.00")))
                    tax.add("E (" + info.TaxRates.get(Tax.E).toString() + ")");
                if (!info.TaxRates.get(Tax.F).equals(new BigDecimal("101.00")))
                    tax.add("F (" + info.TaxRates.get(Tax.F).toString() + ")");
                if (!info.TaxRates.get(Tax.G).equals(new BigDecimal("101.00")))
                    tax.add("G (" + info.TaxRates.get(Tax.G).toString() + ")");
                // Rewrites labels, so "A (100.00)" becomes "A (ZW)". The letter and the space
                // stay, so the observer's startsWith lookup still matches.
                for (int i = 0; i < tax.size(); i++) {
                    tax.set(i, tax.get(i).replaceAll("100.00", "ZW"));
                }

                // The edit observer in onCreate looks the stored rate up in this adapter.
                dataAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, tax);
                dataAdapter.setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item);
                // A failed setAdapter is logged and the socket is closed early. dataAdapter stays
                // assigned, so the edit observer still searches it.
                try {
                    activityPluBinding.spinnerPluPtu.setAdapter(dataAdapter);
                } catch (Exception e) {
                    NLogger.LogStack("", e);
                    fiscalPrinterProtocol.DisconnectSocket();
                }
            }

            fiscalPrinterProtocol.DisconnectSocket();
        }
    }

    /**
     * Maps a rate letter to a fixed spinner position, from A to 0 through G to 6. Any other letter
     * gives 0, and null throws NullPointerException from the string switch.
     */
    public int getPtu(String ptu) {
        int PtuPos;
        switch (ptu) {
            case "A":
                PtuPos = 0;
                break;
            case "B":
                PtuPos = 1;
                break;
            case "C":
                PtuPos = 2;
                break;
            case "D":
                PtuPos = 3;
                break;
            case "E":
                PtuPos = 4;
                break;
            case "F":
                PtuPos = 5;
                break;
            case "G":
                PtuPos = 6;
                break;
            default:
                PtuPos = 0;
                break;
        }

        return PtuPos;
    }

    /**
     * Maps a unit string to the unit spinner's position: "szt" is 0, "kg" is 1 and "l" is 2.
     * Unknown units give 0, and null throws NullPointerException.
     */
    public int getUnit(String unit) {
        int unitPos;
        switch (unit) {
            case "szt":
                unitPos = 0;
                break;
            case "kg":
                unitPos = 1;
                break;
            case "l":
                unitPos = 2;
                break;
            default:
                unitPos = 0;
                break;
        }

        return unitPos;
    }

    // Rejects input containing characters not accepted by ActivityUtils.charIsLegal
    private final InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        // Returning an empty string drops the whole inserted chunk if even one character fails, so
        // a paste with one bad character is rejected entirely. Returning null accepts the input
        // unchanged.
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if(!ActivityUtils.charIsLegal(String.valueOf(source.charAt(i)))) {
                return "";
            }
        }
        return null;
    };

}
