/*
 * Shows the stored products (Plu) in a searchable, sortable list, prints that list on the fiscal
 * printer, and lets the user pick a product for the sale screen or for a key. pluList is shared
 * state: the LiveData observer fills it, the search box replaces it, the sort buttons reorder it
 * in place, and the print button reads it. A tap checks the receipt value and line limits, may add
 * a SaleDetailsItem, and builds returnIntent with the product's code and name. When the caller
 * passed isPlu "1", setPrice and then setCount add a price and count to returnIntent before the
 * activity finishes. Otherwise it finishes straight away with result code 1.
 */
package pl.aldelin.bill.ui.plu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.SaleDetailsItem;
import pl.aldelin.bill.databinding.ActivityPluListBinding;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.ENQStatus;
import pl.aldelin.bill.printer.types.PrnClose;
import pl.aldelin.bill.printer.types.PrnLine;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.sale.SaleDetailsAdapter;
import pl.aldelin.bill.ui.sale.SaleViewModel;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class PluListActivity extends BaseActivity {

    PluViewModel pluViewModel;
    PluAdapter adapter;
    Context mContext;
    ActivityPluListBinding activityPluListBinding;
    /**
     * The list now on screen. Searching replaces it, so sorting and printing then act only on the
     * filtered items. It stays null until the first LiveData emission or search.
     */
    List<Plu> pluList;
    double suma = 0;
    /**
     * Public static, so it is visible to other classes and outlives this instance. A tap sets it
     * to false, and a long press sets it to true before opening PluActivity for editing.
     */
    public static boolean edycja = false;
    /**
     * Created anew by each tap that passes the value checks. setPrice and setCount add extras to
     * it, so they may run only after it has been assigned.
     */
    Intent returnIntent;
    /**
     * Extras from the launching intent, or null when there are none (as with newInstance). When
     * present, the code expects an "isPlu" string, because it calls equals on it without a null
     * check.
     */
    Bundle extras;
    TitleBarViewModel titleBarViewModel;
    SaleViewModel saleViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        activityPluListBinding = DataBindingUtil.setContentView(this, R.layout.activity_plu_list);
        pluViewModel = ViewModelProviders.of(this).get(PluViewModel.class);
        saleViewModel = SaleActivity.obtainViewModel(this);
        pluViewModel.getAllPlu();
        // The adapter starts with no data and gets its list when the observer below first fires.
        adapter = new PluAdapter(this, null);
        activityPluListBinding.recyclerViewListPlu.setAdapter(adapter);
        activityPluListBinding.recyclerViewListPlu.setLayoutManager(new LinearLayoutManager(this));
        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.oknjo_towary));
        RecyclerView recyclerView = findViewById(R.id.recyclerViewListPlu);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent in = getIntent();
        extras = in.getExtras();

        // Limits the search text to 40 characters.
        activityPluListBinding.editTextFindPlu.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});

        // Each emission replaces pluList and then sorts it by name, ignoring case. The counter
        // label shows how many products there are.
        pluViewModel.getAllPlu().observe(this, plu -> {
            adapter.setPlu(plu);
            pluList = plu;
            adapter.notifyDataSetChanged();
            Collections.sort(pluList, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
            activityPluListBinding.txtSumPlu.setText("" + pluList.size());
        });
        activityPluListBinding.setPlu(pluViewModel);
        ActivityUtils.disableEmojiInTitle(activityPluListBinding.editTextFindPlu);
        saleViewModel = obtainViewModel((FragmentActivity) Globals.GlobalContext);   // the sale screen's
        // Without a lifecycle owner, LiveData values bound in the layout would not refresh the
        // views.
        activityPluListBinding.setLifecycleOwner(this);


        activityPluListBinding.buttonPluPrinter.setOnClickListener(v -> {
            FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
            // A result above 0 means the user confirmed the printout. Any other answer does
            // nothing.
            int a = ActivityUtils.showAlertDialogYesNo(v.getContext().getString(R.string.czy_wydrukowac_liste_towarow), v.getContext());
            if (a > 0) {
                try {
                    // Any receipt still open is cancelled before a non-fiscal printout is opened.
                    // If the status read after that is missing, not valid, or shows that the last
                    // command failed, the sequence is repeated with a fresh protocol object.
                    fiscalPrinterProtocol.receiptCancel();
                    fiscalPrinterProtocol.prnOpen();
                    ENQStatus enq = fiscalPrinterProtocol.readENQ();
                    if (enq == null || !enq.isCorrect || !enq.isLastCmdOk) {
                        fiscalPrinterProtocol = new FiscalPrinterProtocol();
                        fiscalPrinterProtocol.receiptCancel();
                        fiscalPrinterProtocol.prnOpen();
                    }
                    // One PrnLine object is reused for every line, so each block sets every flag
                    // it needs. isTiny is reset only inside the item loop.
                    PrnLine prnLine = new PrnLine();
                    prnLine.text = "LISTA TOWARÓW";
                    prnLine.isBold = true;
                    prnLine.isCenter = true;
                    prnLine.isHigh = true;
                    fiscalPrinterProtocol.prnLine(prnLine);
                    prnLine.text = "------------------------------";
                    prnLine.isBold = true;
                    prnLine.isCenter = true;
                    prnLine.isHigh = true;
                    fiscalPrinterProtocol.prnLine(prnLine);
                    prnLine.text = "Nazwa towaru                   Cena";
                    prnLine.isBold = false;
                    prnLine.isCenter = false;
                    prnLine.isHigh = false;
                    fiscalPrinterProtocol.prnLine(prnLine);
                    prnLine.text = "------------------------------";
                    prnLine.isBold = true;
                    prnLine.isCenter = true;
                    prnLine.isHigh = true;
                    fiscalPrinterProtocol.prnLine(prnLine);
                    int i;
                    // If no data has arrived yet, the products are read directly, ordered by name.
                    if (pluList == null) {
                        pluList = pluViewModel.getPluOrderByName();
                    }
                    for (i = 0; i < pluList.size(); i++) {
                        Plu plu = pluList.get(i);
                        String name;
                        // Names longer than 26 characters are cut to 27 characters. For example, a
                        // 30-character name prints as its first 27 characters, while a
                        // 26-character name is left whole.
                        if (plu.getName().length() > 26) {
                            name = plu.getName().substring(0, 27);
                        } else {
                            name = plu.getName();
                        }
                        String space = "";
                        DecimalFormat df = new DecimalFormat("0.00");
                        String price = df.format(plu.getPrice());
                        int count = name.length() + price.length();
                        // pad so the price is right-aligned on the printed line
                        int il = 37 - count;
                        // The loop adds il + 1 spaces and none when il is negative. For example,
                        // "Chleb" (5) with "3.50" (4) gives count 9, il 28 and 29 spaces. The
                        // width comes from the DecimalFormat text, but the printed price comes
                        // from FormatPrice2.
                        for (int j = 0; j <= il; j++)
                            space = space + " ";
                        prnLine.text = name + space + ActivityUtils.FormatPrice2(plu.getPrice());
                        prnLine.isCenter = false;
                        prnLine.isHigh = false;
                        prnLine.isBold = false;
                        prnLine.isTiny = false;
                        fiscalPrinterProtocol.prnLine(prnLine);
                    }
                    prnLine.text = "------------------------------";
                    prnLine.isBold = true;
                    prnLine.isCenter = true;
                    prnLine.isHigh = true;
                    fiscalPrinterProtocol.prnLine(prnLine);
                    // After the loop, i equals pluList.size(), so this prints the number of
                    // products.
                    prnLine.text = "Pozycji: " + i;
                    prnLine.isBold = false;
                    prnLine.isCenter = false;
                    prnLine.isHigh = false;
                    fiscalPrinterProtocol.prnLine(prnLine);
                    PrnClose prnClose = new PrnClose();
                    fiscalPrinterProtocol.prnClose(prnClose);
                } catch (FiscalPrinterException e) {
                    e.printStackTrace();
                    NLogger.LogStack("", e);
                    // On a printer error, the printout is still closed if possible. A failure to
                    // close is only logged, and then the first error's message is shown.
                    try {
                        fiscalPrinterProtocol.prnClose(new PrnClose());
                    } catch (FiscalPrinterException e2) {
                        NLogger.LogStack("", e2);
                    }
                    ActivityUtils.showAlertDialog(e.getMessage(), v.getContext());
                }
            }
        });

        adapter.setOnItemClickListener(plu -> {
            // The stored sale details sum plus this price. Only a caller that passed isPlu "0" is
            // stopped here, with a toast and result 1.
            double sum = pluViewModel.getSaleDetailsSum() + plu.getPrice();
            pluViewModel.getAllSaleDetails();
            if (sum > Globals.maxReceiptValue) {
                if (extras != null) {
                    if (extras.getString("isPlu").equals("0")) {
                        Toast.makeText(getApplicationContext(), R.string.nie_mozna_przekroczyc, Toast.LENGTH_SHORT).show();
                        setResult(1, returnIntent);
                        finish();
                        return;
                    }
                }
            }
            double count = plu.getPrice();
            edycja = false;
            String price1 = "0";
            String quantity = "1";
            if(extras != null) {
                 price1 = extras.getString("price");
                 quantity = extras.getString("quantity");
            }
            SaleDetailsItem saleDetailsItem = new SaleDetailsItem(null, plu.getName(), "0",1, plu.getPrice(), plu.getPtu(), plu.getPrice(), 0.0, 0.0, plu.getUnit());
            double value;

            // The sale screen keeps its total as text, so it must hold a parsable number here. For
            // example, a total of "95.00" plus a price of 10 against a limit of 100 gives 105: a
            // toast is shown and the activity finishes without adding anything.
            String totalSumString = saleViewModel.totalSumValue.getValue();
            double totalSum = Double.parseDouble(totalSumString);
            value = totalSum +  plu.getPrice();

            if (value > Globals.maxReceiptValue) {
                Toast.makeText(getApplicationContext(), R.string.zbyt_duza_wartosc_paragonu, Toast.LENGTH_SHORT).show();
                setResult(1, returnIntent);
                finish();
                return;
            }


            // The item goes to the sale when there are no extras or isPlu is anything but "1".
            // With isPlu "1", the product is being assigned to a key, so only a toast is shown.
            if ( (extras != null && !extras.getString("isPlu").equals("1")) || (extras == null && plu != null)) {
                // When the receipt already has the maximum number of lines, the item is not added,
                // but the tap still goes on to build the result and finish.
                if (saleViewModel.getAllSaleDetailsItem().getValue().size() >= Globals.maxLineReceipt) {
                    Toast.makeText(getApplicationContext(), R.string.duza_ilosc_pozycji_na_paragonie, Toast.LENGTH_SHORT).show();
                } else {
                    pluViewModel.addSaleDetailsItem(saleDetailsItem, mContext);
                    // A zero price marks the item as open-price, so the sale list can ask for the
                    // price.
                    if(saleDetailsItem.getPrice()==0){
                        SaleDetailsAdapter.isOpenPrice=true;
                    }
                }
                Globals.sendToDisplay = true;
            } else {
                Toast.makeText(mContext, R.string.dodano_towar_do_przycisku, Toast.LENGTH_SHORT).show();
            }
            returnIntent = new Intent();
            // The "ean" extra holds the EAN in K29 mode and the product index otherwise. The
            // long-press handler below uses the same rule.
            if (Globals.K29_APP) {
                returnIntent.putExtra("ean", "" + plu.getEan());
            } else {
                returnIntent.putExtra("ean", "" + plu.getIndex()); 

            }
            returnIntent.putExtra("name", plu.getName());

                // Every tap that gets this far clears the whole-receipt discount, its type and the
                // NIP fields on the sale screen's view model.
                saleViewModel.discountAllReceipt.setValue("");
                saleViewModel.discountType.setValue(0);
                saleViewModel.nip.setValue("");
                saleViewModel.nipString.setValue("");

            // For a key, the key's own price and quantity are asked for first (setPrice, setCount).
            if (extras != null && extras.getString("isPlu").equals("1")) {
                // Returning here keeps the activity open. The dialogs call setResult and finish
                // later.
                setPrice();
                return;
            }
            setResult(1, returnIntent);
            finish();
        });

        // A long press opens PluActivity in edit mode for the product, identified in the same way
        // as the "ean" result extra.
        adapter.setOnItemClickLongListener(plu -> {
            Intent intent = new Intent(mContext, PluActivity.class);
            Bundle b = new Bundle();
            if (Globals.K29_APP) {
                b.putString("ean", "" + plu.ean);
            } else {
                b.putString("ean", "" + plu.index);
            }
            b.putString("name", plu.getName());
            b.putBoolean("edit", true);
            PluListActivity.edycja = true;
            intent.putExtras(b);
            startActivity(intent);
        });

        activityPluListBinding.editTextFindPlu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // && binds tighter than ||, so this is ONE_APP or K29_APP or (TERMINAL_APP and not
                // demo). In any other mode, typing leaves the list unchanged.
                if (Globals.ONE_APP || Globals.K29_APP || Globals.TERMINAL_APP && !Globals.isDemo) {
                    // The filtered result replaces pluList and the adapter's data, and the counter
                    // shows the number of matches.
                    pluList = pluViewModel.getPluLikeName(activityPluListBinding.editTextFindPlu.getText().toString());
                    adapter.setPlu(pluList);
                    adapter.notifyDataSetChanged();
                    activityPluListBinding.txtSumPlu.setText("" + pluList.size());
                }
            }
        });
        activityPluListBinding.buttonPluOrderByName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // A one-element array lets the lambda change the counter, which a captured local could not
        // be. Odd clicks sort A–Z with the down icon, and even clicks sort Z–A with the up icon,
        // so the first click gives A–Z.
        int[] i = {1};
        activityPluListBinding.buttonPluOrderByName.setOnClickListener(view -> {
            try {
                // Clearing the other button's icon leaves only the active sort marked.
                activityPluListBinding.buttonPluOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                adapter.setPlu(pluList);
                adapter.notifyDataSetChanged();
                if (i[0] % 2 == 0) {
                    Collections.sort(pluList, (o1, o2) -> o2.getName().compareToIgnoreCase(o1.getName()));
                    Drawable drawable = getDrawable(R.drawable.ic_ikona_sortuj_up);
                    activityPluListBinding.buttonPluOrderByName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                } else {
                    Collections.sort(pluList, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
                    Drawable drawable = getDrawable(R.drawable.ic_ikona_sortuj_down);
                    activityPluListBinding.buttonPluOrderByName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                }
                activityPluListBinding.txtSumPlu.setText("" + pluList.size());
                i[0]++;

            } catch (Exception ex) {
                NLogger.LogStack("", ex);
            }
        });

        // Works like the name counter above. Odd clicks sort cheapest first, and even clicks sort
        // dearest first. Collections.sort is stable, so products with equal prices keep their
        // relative order.
        int[] j = {1};
        activityPluListBinding.buttonPluOrderByPrice.setOnClickListener(view -> {
            try {
                activityPluListBinding.buttonPluOrderByName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (j[0] % 2 == 0) {
                    adapter.setPlu(pluList);
                    adapter.notifyDataSetChanged();
                    Collections.sort(pluList, (o1, o2) -> {
                        if (o2.getPrice() < o1.getPrice()) return -1;
                        if (o2.getPrice() > o1.getPrice()) return 1;
                        return 0;
                    });
                    Drawable drawable = getDrawable(R.drawable.ic_ikona_sortuj_up);
                    activityPluListBinding.buttonPluOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    activityPluListBinding.txtSumPlu.setText("" + pluList.size());
                } else {
                    adapter.setPlu(pluList);
                    adapter.notifyDataSetChanged();
                    Collections.sort(pluList, (o1, o2) -> {
                        if (o1.getPrice() < o2.getPrice()) return -1;
                        if (o1.getPrice() > o2.getPrice()) return 1;
                        return 0;
                    });
                    Drawable drawable = getDrawable(R.drawable.ic_ikona_sortuj_down);
                    activityPluListBinding.buttonPluOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    activityPluListBinding.txtSumPlu.setText("" + pluList.size());
                }
                j[0]++;
                // After sorting in place, the list is handed to the adapter again and redrawn.
                adapter.setPlu(pluList);
                adapter.notifyDataSetChanged();
                activityPluListBinding.txtSumPlu.setText("" + pluList.size());
            } catch (Exception e) {
                NLogger.LogStack("", e);
            }
        });

        // Clearing the text fires afterTextChanged, which reloads the list with an empty filter in
        // the modes listed above.
        activityPluListBinding.imageViewClear.setOnClickListener(v -> activityPluListBinding.editTextFindPlu.setText(""));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so it never closes this screen. It only hides the navigation
        // bar again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.hideNavigationBar(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The intent carries no extras, so a tap on a product adds it to the sale.
     */
    public static Intent newInstance(Context c) {
        Intent i = new Intent(c, PluListActivity.class);
        return i;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    /**
     * Runs only when the system passes the change to this activity instead of recreating it. It
     * just shows the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First of the two key dialogs. OK stores the entered price as a double and opens setCount.
     * Cancel only closes the dialog, so the activity stays open with no result set.
     */
    public void setPrice() {
        EditText taskEditText = new EditText(this);
        taskEditText.setText("0");
        // The decimal flag allows a price with a fractional part. Text that does not parse is
        // taken as 0.
        taskEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ustaw_cene)
                .setMessage("")
                .setView(taskEditText)
                .setPositiveButton("OK", (dialog1, which) -> {
                    String task = String.valueOf(taskEditText.getText());
                    returnIntent.putExtra("price", parseOrDefault(task, 0));
                    setCount();
                })
                .setNegativeButton(getString(R.string.anuluj), null)
                .create();
        dialog.show();
        // getButton returns null until the dialog has been shown, so the buttons are styled only
        // after show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.btn_cancel);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.btn_ok);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Accepts digits only and starts at "1". OK stores the parsed count, while Cancel finishes
     * without a count. Both return result 1 with the code, name and price already in returnIntent.
     */
    public void setCount() {
        EditText taskEditText = new EditText(this);
        taskEditText.setText("1");
        taskEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ustaw_ilosc)
                .setView(taskEditText)
                .setPositiveButton("OK", (dialog1, which) -> {
                    String task = String.valueOf(taskEditText.getText());
                    returnIntent.putExtra("count", parseOrDefault(task, 1));
                    setResult(1, returnIntent);
                    finish();
                })
                .setNegativeButton(getString(R.string.anuluj), (dialogInterface, i) -> {
                    setResult(1, returnIntent);
                    finish();
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.btn_cancel);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.btn_ok);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns the parsed number, or the default when the text is not a number. For example, "12.5"
     * gives 12.5, and "" or "abc" gives the default.
     */
    private static double parseOrDefault(String text, double defaultValue) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }


}
