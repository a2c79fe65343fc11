/*
 * Lets the user enter a number of days for a bank-transfer payment and shows today's date plus
 * those days as dd-MM-yyyy. On OK it stores that date text in the shared SaleViewModel's
 * invoicePaymentDay and puts InvoiceDataFragment, typed as a payment transfer, into frameSaleItem.
 * Cancel puts SaleDetailsFragment there instead and writes nothing. onCreateView must inflate the
 * binding before onActivityCreated uses it, and onActivityCreated also stretches frameSaleItem and
 * hides three other activity views.
 */
package pl.aldelin.bill.ui.invoice;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.aldelin.bill.R;
import pl.aldelin.bill.databinding.FragmentInvoicePaymentTransferBinding;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.sale.Constans;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.sale.SaleDetailsFragment;
import pl.aldelin.bill.ui.sale.SaleViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class InvoicePaymentTransferFragment extends BaseFragment {

    /**
     * Assigned in onCreateView, which runs before onActivityCreated, so every listener set up
     * there can use it.
     */
    FragmentInvoicePaymentTransferBinding mViewDataBinding;
    private SaleViewModel mSaleViewModel;


    Context ctx;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Taken from the activity helper rather than created here, so the date written on OK lands
        // in the view model the other sale fragments use.
        mSaleViewModel = SaleActivity.obtainViewModel(getLifecycleActivity());

        ctx = getContext();

        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());

        // Shows the label before any typing, in the same pattern afterTextChanged uses, so the
        // label never switches formats.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        Date dateobj = new Date();
        String data = df.format(dateobj);


        mViewDataBinding.text.setText(data);

        mViewDataBinding.editTextDay.addTextChangedListener(new TextWatcher() {
            public void  beforeTextChanged(CharSequence charSequence, int start, int count, int after){

            }
            public void onTextChanged(CharSequence charSequence, int start, int before, int count){


            }
            // Recomputes from the current moment each time, not from the label, so edits don't add
            // up: changing "1" to "14" gives today plus 14, not plus 15.
            public void afterTextChanged(Editable editable){

                Date dt = new Date();
                Calendar c = Calendar.getInstance();
                c.setTime(dt);

                int days = 0;
                try {
                    // An empty field maps to "0", so clearing it shows today. Non-numeric or
                    // out-of-int-range text throws, is logged, and leaves days at 0. A leading
                    // minus sign parses, so "-3" moves the date three days back.
                    days = Integer.parseInt(mViewDataBinding.editTextDay.getText().toString().equals("")? "0" : mViewDataBinding.editTextDay.getText().toString());
                }
                catch(Exception e)
                {
                    NLogger.LogStack("", e);
                }
                // Calendar.add carries into the next month and year, so 10 days from the 25th of a
                // 31-day month gives the 4th of the next month.
                c.add(Calendar.DATE, days);
                dt = c.getTime();


                DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String goodDateString = sdf.format(dt);




                mViewDataBinding.text.setText(goodDateString);

            }

        });

        mViewDataBinding.btnOk.setOnClickListener(v  -> {

            Fragment newFragment;

            // Checks the day field rather than the label, because the label always holds a date,
            // even when the field is empty.
            if (mViewDataBinding.editTextDay.getText().toString().equals("")) {

                ActivityUtils.showAlertDialog(getString(R.string.podaj_ilosc_dni), ctx);
            }
            else {
                // Stores the formatted date text, not the day count, so readers of
                // invoicePaymentDay get a dd-MM-yyyy string.
                mSaleViewModel.invoicePaymentDay.setValue(mViewDataBinding.text.getText().toString());

                newFragment = new InvoiceDataFragment(Constans.TYPE_PAYMENT_TRANSFER);


                // Casts the fragment's context to FragmentActivity to reach its fragment manager,
                // so the host must be one.
                FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
            }

        });

        mViewDataBinding.buttonAnuluj.setOnClickListener(v  -> {

            Fragment newFragment = new SaleDetailsFragment();
            FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();



        });

        // Wykonaj rozciagnięcie głównego fragmentu

        FrameLayout relativeLayout = getLifecycleActivity().findViewById(R.id.frameSaleItem);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        FrameLayout frameLayout = getLifecycleActivity().findViewById(R.id.frameMainReceipt);
        Integer heightMainReceipt = frameLayout.getHeight();

        RelativeLayout relativeLayout1 = getLifecycleActivity().findViewById(R.id.rlBackground);
        Integer heightFunctionKeys = relativeLayout1.getHeight()  ;

        // Gives the frame the screen height left after the receipt frame and the function-key
        // area. For example, 1920 - 600 - 300 = 1020 px. A view not yet laid out reports height 0,
        // which leaves more height for the frame.
        double newHeight = displayMetrics.heightPixels - heightMainReceipt - heightFunctionKeys;
        final double newWidth = displayMetrics.widthPixels;


        // Changes the existing layout params in place instead of setting new ones.
        relativeLayout.getLayoutParams().height = (int) newHeight;

        // Hides these views so the stretched frame has the space they took up.
        getLifecycleActivity().findViewById(R.id.sliding_panel).setVisibility(View.GONE);

        getLifecycleActivity().findViewById(R.id.non_sliding_view).setVisibility(View.GONE);

        getLifecycleActivity().findViewById(R.id.frameFunctionKeys).setVisibility(View.GONE);



    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        mViewDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_invoice_payment_transfer, container, false);

        return mViewDataBinding.getRoot();

    }
}
