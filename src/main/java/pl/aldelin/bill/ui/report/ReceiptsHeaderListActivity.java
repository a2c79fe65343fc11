/*
 * Lists receipt headers for a date range in a RecyclerView, together with sale, cash, card and
 * transfer totals from SaleViewModel. On start it observes a LiveData query for today's receipts.
 * Tapping either date label opens SaleReportDialog, and onActivityResult reloads the list and
 * totals for the returned range. Three sort buttons requery the range shown in the labels and
 * alternate between a plain and a Desc query on each press. Only the pressed button keeps an arrow
 * icon.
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.HeaderReceipts;
import pl.aldelin.bill.databinding.ActivityReceiptsHeaderListBinding;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.sale.SaleViewModel;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class ReceiptsHeaderListActivity extends BaseActivity  {

    TitleBarViewModel titleBarViewModel;
    ActivityReceiptsHeaderListBinding activityHeaderListBinding;
    ReceiptsHeaderListAdapter adapter;
    Context ctx;
    TextView dateFrom, dateTo;
    /**
     * Static and assigned twice in onCreate, first from ViewModelProviders and finally from
     * obtainViewModel. The click handlers and onActivityResult read the field when they run, so
     * they use the later instance, while the LiveData observer is registered on the first.
     */
    static SaleViewModel model;
    Button buttonReceiptsOrderByDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityHeaderListBinding = DataBindingUtil.setContentView(this, R.layout.activity_receipts_header_list);

        model = ViewModelProviders.of(this).get(SaleViewModel.class);
        ctx = this;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();

        adapter = new ReceiptsHeaderListAdapter(this);

        // In the five-column grid, header positions span all columns and every other item takes
        // one.
        GridLayoutManager manager = new GridLayoutManager(ctx, 5);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? manager.getSpanCount() : 1; //1 is the default span of each column
            }
        });
        activityHeaderListBinding.recyclerViewListReceipts.setAdapter(adapter);
        activityHeaderListBinding.recyclerViewListReceipts.setLayoutManager(manager);
        activityHeaderListBinding.recyclerViewListReceipts.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);

        RecyclerView lvListHeaderReceipts=(RecyclerView)findViewById(R.id.recyclerViewListReceipts);
        lvListHeaderReceipts.setLayoutManager(new LinearLayoutManager(this));
        dateFrom = (TextView) findViewById(R.id.textViewReceiptsFrom);
        dateTo = (TextView) findViewById(R.id.textViewReceiptsTo);
        // Both labels start at today's date in yyyy-MM-dd. The sort handlers append " 00:00" and "
        // 23:59" to their text, so the labels must keep that format.
        DateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        final String dateToString = formater.format(date);
        date = new Date(System.currentTimeMillis());
        final String dateFromString = formater.format(date);
        dateFrom.setText(dateFromString);
        dateTo.setText(dateToString);

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.menu_raport_paragonow));
        titleBarViewModel.showButtonMenu.setValue(false);

        // Both labels open the same dialog with request code 2, which onActivityResult matches.
        dateFrom.setOnClickListener(view -> {
            Intent intent = new Intent(ctx, SaleReportDialog.class);
            startActivityForResult(intent, 2);
        });

        dateTo.setOnClickListener(view -> {
            Intent intent = new Intent(ctx, SaleReportDialog.class);
            startActivityForResult(intent, 2);
        });

        // Builds today's bounds as "yyyy-MM-dd 00:00" and "yyyy-MM-dd 23:59", the minute-precision
        // form every query in this class receives.
        formater = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date();
        final String dateTo1 = formater.format(date) + " 23:59";
        date = new Date(System.currentTimeMillis());
        final String dateFrom1 = formater.format(date) + " 00:00";

        // Each LiveData emission replaces the adapter list and recomputes the four totals with
        // separate model calls. The range captured here stays today's and does not follow later
        // changes to the labels.
        model.getHeaderReceiptsByDateDesc(dateFrom1,dateTo1).observe(this, r -> {
            adapter.setReceipts(r);
            adapter.notifyDataSetChanged();
            activityHeaderListBinding.textViewSum.setText(ActivityUtils.FormatPrice2(model.getSaleSum(dateFrom1, dateTo1)));
            activityHeaderListBinding.textViewCash.setText(ActivityUtils.FormatPrice2(model.getCashSum(dateFrom1, dateTo1)));
            activityHeaderListBinding.textViewCard.setText(ActivityUtils.FormatPrice2(model.getCardSum(dateFrom1, dateTo1)));
            activityHeaderListBinding.textVieTransfer.setText(ActivityUtils.FormatPrice2(model.getTransferSum(dateFrom1, dateTo1)));
        });

        // A one-element array lets the lambda change the counter. An even count runs the plain
        // query and shows the down icon; an odd count runs the Desc query and shows the up icon.
        // The first press (0) uses getHeaderReceiptsByDate2, the second (1) uses
        // getHeaderReceiptsByDate2Desc, and so on.
        final int[] count = {0};
        activityHeaderListBinding.buttonReceiptsOrderByDate.setOnClickListener(v -> {
            // Clears the icons on all three sort buttons first, so only this one ends up showing
            // an arrow.
            clearSort();
            List<HeaderReceipts> headerReceipts;
            if ( count[0] % 2 == 0) {
                // The range comes from the label text, so it follows the last range returned by
                // the dialog.
                headerReceipts = model.getHeaderReceiptsByDate2(dateFrom.getText() + " 00:00", dateTo.getText() + " 23:59");
                Drawable icon = this.getDrawable(R.drawable.ic_ikona_sortuj_down);
                activityHeaderListBinding.buttonReceiptsOrderByDate.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
            else {
                headerReceipts = model.getHeaderReceiptsByDate2Desc(dateFrom.getText() + " 00:00", dateTo.getText() + " 23:59");
                Drawable icon = this.getDrawable(R.drawable.ic_ikona_sortuj_up);
                activityHeaderListBinding.buttonReceiptsOrderByDate.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
            count[0]++;
            // The sorted result replaces the adapter list directly, outside the LiveData observer;
            // the totals are left unchanged.
            adapter.setReceipts(headerReceipts);
            adapter.notifyDataSetChanged();
        });

        // Same toggle as the date sort, with its own counter, so each button alternates
        // independently.
        final int[] count1 = {0};
        activityHeaderListBinding.buttonReceiptsOrderByQuantity.setOnClickListener(v -> {
            clearSort();
            List<HeaderReceipts> headerReceipts;
            if ( count1[0] % 2 == 0) {
                headerReceipts = model.getHeaderReceiptsByPoz(dateFrom.getText() + " 00:00", dateTo.getText() + " 23:59");
                Drawable icon = this.getDrawable(R.drawable.ic_ikona_sortuj_down);
                activityHeaderListBinding.buttonReceiptsOrderByQuantity.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
            else {
                headerReceipts = model.getHeaderReceiptsByPozDesc(dateFrom.getText() + " 00:00", dateTo.getText() + " 23:59");
                Drawable icon = this.getDrawable(R.drawable.ic_ikona_sortuj_up);
                activityHeaderListBinding.buttonReceiptsOrderByQuantity.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
            count1[0]++;
            adapter.setReceipts(headerReceipts);
            adapter.notifyDataSetChanged();
        });

        // Price sort follows the same pattern with a third independent counter.
        final int[] count2 = {0};
        activityHeaderListBinding.buttonReceiptsOrderByPrice.setOnClickListener(v -> {
            clearSort();
            List<HeaderReceipts> headerReceipts;
            if ( count2[0] % 2 == 0) {
                headerReceipts = model.getHeaderReceiptsByPrice(dateFrom.getText() + " 00:00", dateTo.getText() + " 23:59");
                Drawable icon = this.getDrawable(R.drawable.ic_ikona_sortuj_down);
                activityHeaderListBinding.buttonReceiptsOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
            else {
                headerReceipts = model.getHeaderReceiptsByPriceDesc(dateFrom.getText() + " 00:00", dateTo.getText() + " 23:59");
                Drawable icon = this.getDrawable(R.drawable.ic_ikona_sortuj_up);
                activityHeaderListBinding.buttonReceiptsOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
            count2[0]++;
            adapter.setReceipts(headerReceipts);
            adapter.notifyDataSetChanged();
        });
        model =  obtainViewModel(this);
        // The binding gets the activity as lifecycle owner, so LiveData bound in the layout
        // updates with it.
        activityHeaderListBinding.setLifecycleOwner(this);
        activityHeaderListBinding.setSale(model);
    }

    /**
     * Removes the arrow icon from all three sort buttons.
     */
    public void clearSort() {
        activityHeaderListBinding.buttonReceiptsOrderByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        activityHeaderListBinding.buttonReceiptsOrderByQuantity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        activityHeaderListBinding.buttonReceiptsOrderByDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, ReceiptsHeaderListActivity.class);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2)
            if(data != null) {
                SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                dateTo.setText(data.getStringExtra("date_to"));
                dateFrom.setText(data.getStringExtra("date_from"));
                List<HeaderReceipts> r = null;
                r = model.getHeaderReceiptsByDate2(data.getStringExtra("date_from") + " 00:00"
                        , data.getStringExtra("date_to") + " 23:59");
                adapter.setReceipts(r);
                adapter.notifyDataSetChanged();
                activityHeaderListBinding.textViewSum.setText(ActivityUtils.FormatPrice2(model.getSaleSum(data.getStringExtra("date_from") + " 00:00"
                        , data.getStringExtra("date_to") + " 23:59")));
                activityHeaderListBinding.textViewCash.setText(ActivityUtils.FormatPrice2(model.getCashSum(data.getStringExtra("date_from") + " 00:00"
                        , data.getStringExtra("date_to") + " 23:59")));
                activityHeaderListBinding.textViewCard.setText(ActivityUtils.FormatPrice2(model.getCardSum(data.getStringExtra("date_from") + " 00:00"
                        , data.getStringExtra("date_to") + " 23:59")));
                activityHeaderListBinding.textVieTransfer.setText(ActivityUtils.FormatPrice2(model.getTransferSum(data.getStringExtra("date_from") + " 00:00"
                        , data.getStringExtra("date_to") + " 23:59")));

            }
    }

}
