/*
 * Lists invoice headers for a date range together with totals for the sale, cash, card and
 * transfer amounts. The range starts as today's date. Tapping either date opens SaleReportDialog
 * with request code 2, and onActivityResult reloads the list and the totals for the returned
 * date_from and date_to. The first list comes from observed LiveData in descending order. The sort
 * buttons replace it with one-off queries that alternate between ascending and descending. Each
 * date is widened to a whole day by appending " 00:00" to the start and " 23:59" to the end.
 */
package pl.aldelin.bill.ui.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.HeaderInvoice;
import pl.aldelin.bill.databinding.ActivityInvoicesHeaderListBinding;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.sale.SaleViewModel;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class InvoiceListActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance of this activity; it is reassigned in each
     * onCreate.
     */
    static SaleViewModel model;
    InvoicesHeaderListAdapter adapter;
    TitleBarViewModel titleBarViewModel;
    TextView dateFrom;
    TextView dateTo;
    Button buttonReceiptsOrderByDate;

    ActivityInvoicesHeaderListBinding activityHeaderListBinding;

    Context ctx;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHeaderListBinding = DataBindingUtil.setContentView(this, R.layout.activity_invoices_header_list);
        model = ViewModelProviders.of(this).get(SaleViewModel.class);
        ctx = this;

        new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = new Date();

        // The span lookup gives the header position all 5 columns and every other position 1 cell.
        int numberOfColumns = 5;
        adapter = new InvoicesHeaderListAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(ctx, numberOfColumns);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? manager.getSpanCount() : 1;
            }
        });
        activityHeaderListBinding.recyclerViewListReceipts.setAdapter(adapter);
        activityHeaderListBinding.recyclerViewListReceipts.setLayoutManager(manager);
        activityHeaderListBinding.recyclerViewListReceipts.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewListReceipts);
        // This sets a LinearLayoutManager on the same RecyclerView, found by the same id, in place
        // of the grid manager set above, so rows are laid out one per line.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dateFrom = findViewById(R.id.textViewReceiptsFrom);
        dateTo = findViewById(R.id.textViewReceiptsTo);

        // Both labels show today's date as yyyy-MM-dd, the same text that the sort buttons later
        // read back and extend with times.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(date1);
        String date2= dateFormat.format(new Date(System.currentTimeMillis()));

        dateFrom.setText(date2);
        dateTo.setText(date);

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.raport_faktur));
        titleBarViewModel.showButtonMenu.setValue(false);

        // Both labels start the same dialog; request code 2 is what onActivityResult matches to
        // apply the chosen range.
        dateFrom.setOnClickListener(v -> {
            Intent intent = new Intent(ctx, SaleReportDialog.class);
            startActivityForResult(intent, 2);
        });

        dateTo.setOnClickListener(v -> {
            Intent intent = new Intent(ctx, SaleReportDialog.class);
            startActivityForResult(intent, 2);
        });

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date = dateFormat.format(date1);
        date2 = dateFormat.format(new Date(System.currentTimeMillis()));
        // Held in final one-element arrays so the observer lambda below can refer to them.
        final String[] from = {date2 + " 00:00"};
        final String[] to = {date + " 23:59"};

        // The observer runs on every emission, replacing the adapter's list and recomputing all
        // four totals for the range in from[0] and to[0].
        model.getHeaderInvoicesByDateDesc(from[0], to[0]).observe(this, receipts -> {
            adapter.setReceipts(receipts);
            adapter.notifyDataSetChanged();

            activityHeaderListBinding.textViewSum.setText(ActivityUtils.FormatPrice2(model.getSaleSumInvoice(from[0], to[0])));
            activityHeaderListBinding.textViewCash.setText(ActivityUtils.FormatPrice2(model.getCashSumInvoice(from[0], to[0])));
            activityHeaderListBinding.textViewCard.setText(ActivityUtils.FormatPrice2(model.getCardSumInvoice(from[0], to[0])));
            activityHeaderListBinding.textViewTransfer.setText(ActivityUtils.FormatPrice2(model.getTransferSumInvoice(from[0], to[0])));
        });

        // The parity of the counter picks the direction: even runs the ascending query and shows
        // the down icon, odd runs the descending one and shows the up icon, so the first tap sorts
        // ascending. clearSort first removes both buttons' icons so that only the active button
        // shows one.
        final int[] sortCountByDate = {0};
        activityHeaderListBinding.buttonReceiptsOrderByDate.setOnClickListener(v -> {
            clearSort();
            List<HeaderInvoice> receipts;
            if (sortCountByDate[0] % 2 == 0) {
                // The range is read from the current label text, so a range picked in the dialog
                // applies to the sort.
                receipts = model.getHeaderInvoicesByDate2(dateFrom.getText() + " 00:00", dateTo.getText() + " 23:59");
                Drawable down = getDrawable(R.drawable.ic_ikona_sortuj_down);
                activityHeaderListBinding.buttonReceiptsOrderByDate.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            } else {
                receipts = model.getHeaderInvoicesByDate2Desc(dateFrom.getText() + " 00:00", dateTo.getText() + " 23:59");
                Drawable up = getDrawable(R.drawable.ic_ikona_sortuj_up);
                activityHeaderListBinding.buttonReceiptsOrderByDate.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
            }
            sortCountByDate[0]++;
            adapter.setReceipts(receipts);
            adapter.notifyDataSetChanged();
        });

        // The price button keeps its own counter, so its direction toggles independently of the
        // date button.
        final int[] sortCountByPrice = {0};
        activityHeaderListBinding.buttonReceiptsOrderByPrice.setOnClickListener(v -> {
            clearSort();
            List<HeaderInvoice> receipts;
            if (sortCountByPrice[0] % 2 == 0) {
                receipts = model.getHeaderInvoicesByPrice(dateFrom.getText() + " 00:00", dateTo.getText() + " 23:59");
                Drawable down = getDrawable(R.drawable.ic_ikona_sortuj_down);
                activityHeaderListBinding.buttonReceiptsOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            } else {
                receipts = model.getHeaderInvoicesByPriceDesc(dateFrom.getText() + " 00:00", dateTo.getText() + " 23:59");
                Drawable up = getDrawable(R.drawable.ic_ikona_sortuj_up);
                activityHeaderListBinding.buttonReceiptsOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
            }
            sortCountByPrice[0]++;
            adapter.setReceipts(receipts);
            adapter.notifyDataSetChanged();
        });

        // This replaces the static model after the listeners are set up; the lambdas read the
        // static field when they run, so later clicks use this instance, while the observer stays
        // on the earlier LiveData.
        model = obtainViewModel(this);

        // A lifecycle owner is needed for the binding to observe LiveData expressions in the
        // layout.
        activityHeaderListBinding.setLifecycleOwner(this);
        activityHeaderListBinding.setSale(model);
    }

    /**
     * Removes the sort arrow from both buttons.
     */
    public void clearSort(){
        activityHeaderListBinding.buttonReceiptsOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        activityHeaderListBinding.buttonReceiptsOrderByDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Intent builder that callers use to start this screen.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, InvoiceListActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent leaves the labels, the list and the totals unchanged.
        if (requestCode == 2) {
            if (data != null) {
                new SimpleDateFormat("yyyy-MM-dd");
                new Date();
                dateTo.setText(data.getStringExtra("date_to"));
                dateFrom.setText(data.getStringExtra("date_from"));

                // The new range is listed with the same query as the date sort's first tap, and
                // the totals below are recomputed for the same range.
                List<HeaderInvoice> receiptsList = model.getHeaderInvoicesByDate2(data.getStringExtra("date_from") + " 00:00", data.getStringExtra("date_to") + " 23:59");

                adapter.setReceipts(receiptsList);
                adapter.notifyDataSetChanged();

                activityHeaderListBinding.textViewSum.setText(ActivityUtils.FormatPrice2(model.getSaleSumInvoice(data.getStringExtra("date_from") + " 00:00", data.getStringExtra("date_to") + " 23:59")));
                activityHeaderListBinding.textViewCash.setText(ActivityUtils.FormatPrice2(model.getCashSumInvoice(data.getStringExtra("date_from") + " 00:00", data.getStringExtra("date_to") + " 23:59")));
                activityHeaderListBinding.textViewCard.setText(ActivityUtils.FormatPrice2(model.getCardSumInvoice(data.getStringExtra("date_from") + " 00:00", data.getStringExtra("date_to") + " 23:59")));
                activityHeaderListBinding.textViewTransfer.setText(ActivityUtils.FormatPrice2(model.getTransferSumInvoice(data.getStringExtra("date_from") + " 00:00", data.getStringExtra("date_to") + " 23:59")));
            }
        }
    }
}
