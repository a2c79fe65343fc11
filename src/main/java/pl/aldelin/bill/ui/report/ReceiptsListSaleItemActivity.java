/*
 * Screen for a sales report: it lists sold items between two dates, shows the total with its cash,
 * card and transfer shares, lets the user re-sort the list and prints it as a report on the
 * printer. The date range lives only in the two date text views; every query appends ' 00:00' to
 * the start date and ' 23:59' to the end date, so a day D queried as D to D covers that whole day.
 * Lists come from SaleViewModel and are kept both in the adapter and in the receipts field, which
 * the printout walks, so the printed order is whatever was loaded or sorted last. Picking dates
 * goes through SaleReportDialog and comes back in onActivityResult.
 */
package pl.aldelin.bill.ui.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Receipts;
import pl.aldelin.bill.databinding.ActivityReceiptsBinding;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.ENQStatus;
import pl.aldelin.bill.printer.types.PrnClose;
import pl.aldelin.bill.printer.types.PrnLine;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.sale.SaleViewModel;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class ReceiptsListSaleItemActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance of this activity; onCreate assigns it twice and
     * the lambdas read it when they run, so they use the instance assigned last.
     */
    static SaleViewModel model;
    ActivityReceiptsBinding activityReceiptsListBinding;
    ReceiptsListSaleItemAdapter adapter ;
    DateFormat dateFormat2;

    String To,From;
    TextView dateFrom , dateTo ;
    List<Receipts> receipts;
    TitleBarViewModel titleBarViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityReceiptsListBinding = DataBindingUtil.setContentView(this, R.layout.activity_receipts);
        model = ViewModelProviders.of(this).get(SaleViewModel.class);
        context = this;

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();

        adapter= new ReceiptsListSaleItemAdapter(this);
        activityReceiptsListBinding.recyclerViewListReceipts.setAdapter(adapter);
        activityReceiptsListBinding.recyclerViewListReceipts.setLayoutManager(new LinearLayoutManager(this));
        activityReceiptsListBinding.recyclerViewListReceipts.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);

        RecyclerView recyclerViewSelectList = (RecyclerView)findViewById(R.id.recyclerViewListReceipts);
        recyclerViewSelectList .setLayoutManager(new LinearLayoutManager( this ));
        dateFrom = findViewById(R.id.textViewReceiptsFrom);
        dateTo = findViewById(R.id.textViewReceiptsTo);

        // Both From and To are formatted from the current time, so the two date fields start on
        // today and the first query covers today from 00:00 to 23:59.
        dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        To = dateFormat2.format(date);
        From = dateFormat2.format(new Date(System.currentTimeMillis()));
        dateFrom.setText(From);
        dateTo.setText(To);

        titleBarViewModel = obtainTitleBarViewModel(this);

        titleBarViewModel.titleString.setValue(getString(R.string.menu_raport_sprzedazy));


        titleBarViewModel.showButtonMenu.setValue(false);

        // Both date fields open the same dialog with request code 1; onActivityResult sets both
        // dates from its result, so tapping either field can change the whole range.
        dateFrom.setOnClickListener(view ->
        {
            Intent intent = new Intent(getApplicationContext(),  SaleReportDialog.class);
            startActivityForResult(intent, 1);

        });

        dateTo.setOnClickListener(view ->
        {
            Intent intent = new Intent(getApplicationContext(), SaleReportDialog.class);
            startActivityForResult(intent, 1);
        });

        // From is set 86400000 ms, that is 24 hours, before now; the queries below read the text
        // views, not these two strings.
        To = dateFormat.format(date);
        From = dateFormat.format(new Date(System.currentTimeMillis()-86400000));

        // The observer runs each time the returned data is delivered, replacing the adapter's list
        // and the receipts field, then fetching the four totals for the same range the list was
        // read for.
        model.getReceiptsByDate (dateFrom.getText()+ " 00:00" , dateTo.getText()+ " 23:59").observe(this, receipts -> {

            adapter .setReceipts(receipts);
            this.receipts = receipts;
            adapter .notifyDataSetChanged();

            // Totals are fetched for the same range and shown through FormatPrice2; the printout
            // later copies these displayed strings rather than querying again.
            activityReceiptsListBinding.textViewSum.setText(ActivityUtils.FormatPrice2(model.getSumReceipts(dateFrom.getText()+ " 00:00" , dateTo.getText()+ " 23:59")));
            activityReceiptsListBinding.textViewCash.setText(ActivityUtils.FormatPrice2(model.getCasReceipts(dateFrom.getText()+ " 00:00" , dateTo.getText()+ " 23:59")));
            activityReceiptsListBinding.textViewCard.setText(ActivityUtils.FormatPrice2(model.getCardReceipts(dateFrom.getText()+ " 00:00" , dateTo.getText()+ " 23:59")));
            activityReceiptsListBinding.textViewTransfer.setText(ActivityUtils.FormatPrice2(model.getTransferReceipts(dateFrom.getText()+ " 00:00" , dateTo.getText()+ " 23:59")));
        });

        // Each sort button keeps its own click counter in a one-element array, since the lambda
        // can only capture an effectively final local yet must increment it. The count starts at
        // 1, so the first click is odd and loads the descending order; the second, at 2, loads
        // ascending, and so on alternately.
        final int[] numClicksName = { 1 };

        activityReceiptsListBinding.buttonReceiptsOrderByName.setOnClickListener(view ->{
            // Clearing the icons on all three buttons first leaves only the clicked button showing
            // a sort arrow.
            clearSort();
            receipts = null;


            // Even count: ascending by name with the down arrow; odd count: descending with the up
            // arrow.
            if (numClicksName[0] %2 ==0 )
            {
                receipts = model.getReceiptsByName(dateFrom .getText()+ " 00:00" , dateTo.getText()+ " 23:59");
                Drawable drawable = getDrawable(R.drawable.ic_ikona_sortuj_down);
                activityReceiptsListBinding.buttonReceiptsOrderByName.setCompoundDrawablesWithIntrinsicBounds(  null, null, drawable, null);
            }
            else
            {
                receipts = model.getReceiptsByNameDesc(dateFrom .getText()+ " 00:00" , dateTo.getText()+ " 23:59");
                Drawable drawable = getDrawable(R.drawable.ic_ikona_sortuj_up);
                activityReceiptsListBinding.buttonReceiptsOrderByName.setCompoundDrawablesWithIntrinsicBounds(  null, null, drawable, null);
            }

            numClicksName [ 0 ] ++;
            adapter .setReceipts(receipts );
            adapter .notifyDataSetChanged();
        });

        final int[] numClicksCount = { 1 };

        activityReceiptsListBinding.buttonReceiptsOrderByCount.setOnClickListener(view ->{
            clearSort();
            receipts = null;


            // For quantity the arrows are the other way round: ascending shows the up arrow,
            // descending the down arrow.
            if (numClicksCount[0] %2 ==0 )
            {
                receipts = model.getReceiptsByQuantity(dateFrom .getText()+ " 00:00" , dateTo.getText()+ " 23:59");
                Drawable drawable = getDrawable(R.drawable.ic_ikona_sortuj_up);
                activityReceiptsListBinding.buttonReceiptsOrderByCount.setCompoundDrawablesWithIntrinsicBounds(  null, null, drawable, null);
            }
            else
            {
                receipts = model.getReceiptsByQuantityDesc(dateFrom .getText()+ " 00:00" , dateTo.getText()+ " 23:59");
                Drawable drawable = getDrawable(R.drawable.ic_ikona_sortuj_down);
                activityReceiptsListBinding.buttonReceiptsOrderByCount.setCompoundDrawablesWithIntrinsicBounds(  null, null, drawable, null);
            }
            numClicksCount [ 0 ] ++;
            adapter .setReceipts(receipts );
            adapter .notifyDataSetChanged();
        });


        final int[] numClicksPrice = { 1 };

        activityReceiptsListBinding.buttonReceiptsOrderByPrice.setOnClickListener(view ->{
            clearSort();
            receipts = null;


            // Price uses the same pairing as name: ascending with the down arrow, descending with
            // the up arrow.
            if (numClicksPrice[0] %2 ==0 )
            {
                receipts = model.getReceiptsByPrice(dateFrom .getText()+ " 00:00" , dateTo.getText()+ " 23:59");
                Drawable drawable = getDrawable(R.drawable.ic_ikona_sortuj_down);
                activityReceiptsListBinding.buttonReceiptsOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(  null, null, drawable, null);
            }
            else
            {
                receipts = model.getReceiptsByPriceDesc(dateFrom .getText()+ " 00:00" , dateTo.getText()+ " 23:59");
                Drawable drawable = getDrawable(R.drawable.ic_ikona_sortuj_up);
                activityReceiptsListBinding.buttonReceiptsOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(  null, null, drawable, null);
            }

            numClicksPrice [ 0 ] ++;
            adapter .setReceipts(receipts );
            adapter .notifyDataSetChanged();
        });

        activityReceiptsListBinding.buttonSalePrinter.setOnClickListener(view ->
        {
            printerNonFiscalSaleReport();
        });

        // Replaces the view model taken at the top of onCreate; the binding and every later
        // callback use this one.
        model = obtainViewModel(this);
        activityReceiptsListBinding.setLifecycleOwner(this);

        activityReceiptsListBinding.setSale(model);

    }

    /**
     * Removes every compound drawable from the three sort buttons, which also drops any left, top
     * or bottom drawable they had.
     */
    public void clearSort()
    {

        activityReceiptsListBinding.buttonReceiptsOrderByPrice.       setCompoundDrawablesWithIntrinsicBounds(  null, null, null, null);
        activityReceiptsListBinding.buttonReceiptsOrderByCount.      setCompoundDrawablesWithIntrinsicBounds(  null, null, null, null);
        activityReceiptsListBinding.buttonReceiptsOrderByName.      setCompoundDrawablesWithIntrinsicBounds(  null, null, null, null);
    }
    /**
     * Builds the intent that starts this screen; the caller is the one that starts it.
     */
    public static Intent newInstance(Context c)
    {
        return new Intent(c, ReceiptsListSaleItemActivity.class);
    }


    /**
     * Prints the currently loaded list and the on-screen totals after the user confirms; any
     * positive answer from the yes/no dialog counts as yes. Printer errors are caught and logged,
     * the printout is closed with two blank lines and the first error's message is shown; a
     * failure while closing is only logged.
     */
    public void printerNonFiscalSaleReport()
    {
        FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
        int answer = ActivityUtils.showAlertDialogYesNo(getString(R.string.czy_wydrukowac_raport_sprzedazy), ReceiptsListSaleItemActivity.this);

        if (answer > 0) {

            try {

                // The printer is first told to cancel any open receipt and then to open a
                // printout, after which its status is read.
                fiscalPrinterProtocol.receiptCancel();

                fiscalPrinterProtocol.prnOpen();

                ENQStatus enq = fiscalPrinterProtocol.readENQ();

                // If the status is missing, malformed or reports that the last command failed, a
                // fresh protocol object repeats cancel and open once; the status is not read
                // again, so printing goes on either way.
                if (enq == null || !enq.isCorrect || !enq.isLastCmdOk) {

                    fiscalPrinterProtocol = new FiscalPrinterProtocol();

                    fiscalPrinterProtocol.receiptCancel();

                    fiscalPrinterProtocol.prnOpen();

                }


                // A single PrnLine is reused for every line, so each line sets all its style flags
                // again; otherwise the bold, centred, high style of a separator would carry into
                // the next text line.
                PrnLine prnLine = new PrnLine();
                prnLine.text = "Raport sprzedaży";
                prnLine.isBold = true;
                prnLine.isCenter = true;
                prnLine.isHigh = true;
                fiscalPrinterProtocol.prnLine(prnLine);

                prnLine.text = "------------------------------";
                prnLine.isBold = true;
                prnLine.isCenter = true;
                prnLine.isHigh = true;
                fiscalPrinterProtocol.prnLine(prnLine);

                prnLine.text = "Za okres:    " + dateFrom.getText() + " - " + dateTo.getText();
                prnLine.isBold = false;
                prnLine.isCenter = false;
                prnLine.isHigh = false;
                fiscalPrinterProtocol.prnLine(prnLine);

                prnLine.text = "------------------------------";
                prnLine.isBold = true;
                prnLine.isCenter = true;
                prnLine.isHigh = true;
                fiscalPrinterProtocol.prnLine(prnLine);

                prnLine.text = "Nazwa              Ilość       Wartość";
                prnLine.isBold = false;
                prnLine.isCenter = false;
                prnLine.isHigh = false;
                fiscalPrinterProtocol.prnLine(prnLine);

                prnLine.text = "------------------------------";
                prnLine.isBold = true;
                prnLine.isCenter = true;
                prnLine.isHigh = true;
                fiscalPrinterProtocol.prnLine(prnLine);

                // Adds up the raw quantities of all rows whatever their unit; the sum is printed
                // later through FormatPrice2.
                double countQuantity = 0;

                // Requires receipts to hold the list loaded by the observer, a sort or a date
                // pick; each element becomes one printed line.
                for (int i = 0; i < receipts.size(); i++)
                {
                    Receipts rec = receipts.get(i);
                    String name;
                    // Names longer than 24 characters are cut to 19 plus '...', 22 in all; a name
                    // of 23 or 24 characters is kept whole and so runs past the 22-character
                    // column.
                    if (rec.getItem_name().length() > 24) {
                        name = rec.getItem_name().substring(0, 19);
                        name += "...";
                    } else {
                        name = rec.getItem_name();
                    }
                    DecimalFormat df = new DecimalFormat("0.00");
                    df.format(rec.getPrice());
                    String sQuantity = "";
                    countQuantity += rec.getQuantity();
                    // Items counted in 'szt' print as whole numbers, e.g. 2.0 as 2. Other
                    // quantities are split on the decimal point of their Java text: more than two
                    // decimals go through FormatPrice3, e.g. 0.125, otherwise the text is used as
                    // is, e.g. 1.5 stays 1.5.
                    if (rec.getQuantity_precission() != null && rec.getQuantity_precission().equals("szt"))
                    {
                        sQuantity = ("" + (int) rec.getQuantity());
                    }
                    else
                    {
                        String[] tab = (rec.getQuantity() + "").split("\\.");
                        if (tab.length > 1) {
                            if (tab[1].length() > 2) {
                                sQuantity = ActivityUtils.FormatPrice3(rec.getQuantity());
                            } else {
                                sQuantity = ("" + rec.getQuantity());
                            }
                        }
                    }
                    // pad the name and quantity columns to fixed widths
                    while (name.length() < 22)
                    {
                        name = name + " ";
                    }
                    // The quantity is left-aligned in 8 characters; a 'szt' item of 2 becomes '2'
                    // followed by seven spaces.
                    while (sQuantity.length() < 8)
                    {
                        sQuantity = sQuantity + " ";
                    }


                    String sPrice = ActivityUtils.FormatPrice2(rec.getPrice());


                    // The price is right-aligned in 7 characters: a 5-character price gets two
                    // leading spaces, and longer prices are left as they are.
                    for (int j = sPrice.length(); j < 7; j++) {
                        sPrice = " " + sPrice;
                    }

                    prnLine.text = name + sQuantity + sPrice;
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

                // Each summary value is right-aligned to 8 characters after its label, e.g. 3 rows
                // print as seven spaces and '3'; longer values are not cut.
                String stringPoz = ""+receipts.size();
                for (int j=stringPoz.length();j<8;j++)
                    stringPoz=" "+stringPoz;

                prnLine.text = "Pozycji:                      "+stringPoz;
                prnLine.isBold = false;
                prnLine.isCenter = false;
                prnLine.isHigh = false;
                fiscalPrinterProtocol.prnLine(prnLine);

                stringPoz = ActivityUtils.FormatPrice2(countQuantity);
                for (int j=stringPoz.length();j<8;j++)
                    stringPoz=" "+stringPoz;

                prnLine.text = "Razem pozycji:               "+stringPoz;
                prnLine.isBold = false;
                prnLine.isCenter = false;
                prnLine.isHigh = false;
                fiscalPrinterProtocol.prnLine(prnLine);

                // The sum, cash, card and transfer figures are taken from the text views, so the
                // printout matches what the screen shows, as last set by the observer or
                // onActivityResult.
                stringPoz = activityReceiptsListBinding.textViewSum .getText().toString();
                for (int j=stringPoz.length();j<8;j++)
                    stringPoz=" "+stringPoz;

                prnLine.text = "SUMA:                        "+stringPoz;
                prnLine.isBold = false;
                prnLine.isCenter = false;
                prnLine.isHigh = false;
                fiscalPrinterProtocol.prnLine(prnLine);



                stringPoz = activityReceiptsListBinding.textViewCash.getText().toString();
                for (int j=stringPoz.length();j<8;j++)
                    stringPoz=" "+stringPoz;

                prnLine.text = "GOTÓWKA:                     "+stringPoz;
                prnLine.isBold = false;
                prnLine.isCenter = false;
                prnLine.isHigh = false;

                fiscalPrinterProtocol.prnLine(prnLine);


                stringPoz = activityReceiptsListBinding.textViewCard .getText().toString();
                for (int j=stringPoz.length();j<8;j++)
                    stringPoz=" "+stringPoz;

                prnLine.text = "KARTA:                       "+stringPoz;
                prnLine.isBold = false;
                prnLine.isCenter = false;
                prnLine.isHigh = false;

                fiscalPrinterProtocol.prnLine(prnLine);


                stringPoz = activityReceiptsListBinding.textViewTransfer .getText().toString();
                for (int j=stringPoz.length();j<8;j++)
                    stringPoz=" "+stringPoz;

                prnLine.text = "PRZELEW:                     "+stringPoz;
                prnLine.isBold = false;
                prnLine.isCenter = false;
                prnLine.isHigh = false;
               fiscalPrinterProtocol.prnLine(prnLine);

                // Closing with two lines of spaces ends the printout; the same close is attempted
                // after an error.
                PrnClose prnClose = new PrnClose();

                prnClose.line1 = "                ";
                prnClose.line2 = "                 ";

                fiscalPrinterProtocol.prnClose(prnClose);
            } catch (FiscalPrinterException e) {

                e.printStackTrace();
                NLogger.LogStack("", e);
                try {
                    PrnClose prnCloseOnError = new PrnClose();
                    prnCloseOnError.line1 = "                ";
                    prnCloseOnError.line2 = "                 ";
                    fiscalPrinterProtocol.prnClose(prnCloseOnError);
                } catch (FiscalPrinterException e2) {
                    NLogger.LogStack("", e2);
                }
                ActivityUtils.showAlertDialog(e.getMessage(), ReceiptsListSaleItemActivity.this);
            }

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from either date field. A null result leaves the range and the list
        // unchanged.
        if( requestCode == 1)
        {
            if(data != null)
            {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                // The dialog returns both dates as 'date_from' and 'date_to' extras, which the
                // queries below extend with ' 00:00' and ' 23:59'.
                dateTo .setText(data.getStringExtra("date_to"));
                dateFrom .setText(data.getStringExtra("date_from"));

                // This reload calls getReceiptsByDate2Desc directly rather than the observed
                // query; the result goes to the adapter and to the receipts field for the
                // printout, and the totals are recomputed for the new range.
                List<Receipts> temp = model.getReceiptsByDate2Desc(dateFrom.getText()+ " 00:00" , dateTo.getText()+ " 23:59");
                adapter .setReceipts(temp);
                adapter .notifyDataSetChanged();
                receipts = temp;

                activityReceiptsListBinding.textViewSum.setText(ActivityUtils.FormatPrice2(model.getSumReceipts(dateFrom.getText()+ " 00:00" , dateTo.getText()+ " 23:59")));
                activityReceiptsListBinding.textViewCash.setText(ActivityUtils.FormatPrice2(model.getCasReceipts(dateFrom.getText()+ " 00:00" , dateTo.getText()+ " 23:59")));
                activityReceiptsListBinding.textViewCard.setText(ActivityUtils.FormatPrice2(model.getCardReceipts(dateFrom.getText()+ " 00:00" , dateTo.getText()+ " 23:59")));
                activityReceiptsListBinding.textViewTransfer.setText(ActivityUtils.FormatPrice2(model.getTransferReceipts(dateFrom.getText()+ " 00:00" , dateTo.getText()+ " 23:59")));
            }
        }
    }
}
