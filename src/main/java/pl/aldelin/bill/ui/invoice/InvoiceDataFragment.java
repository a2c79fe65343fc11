/*
 * Collects customer data for an invoice, builds an InvoiceOpen from the form, and then takes
 * payment and prints it. onCreateView inflates the binding and stores the context, and
 * onActivityCreated uses both, so that lifecycle order matters. The main button's handler then
 * takes one of three paths: it launches an external card app whose answer arrives in
 * onActivityResult, it starts an ECR EFT terminal transaction, or it prints directly. The fields
 * invoiceOpen and count carry the built invoice and its sequence number from the click to
 * onActivityResult. Every path that finishes (and the cancel button) swaps back to
 * SaleDetailsFragment and shows the panels that onActivityCreated hid.
 */
package pl.aldelin.bill.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.paytel.MessageToSend;
import pl.aldelin.bill.databinding.FragmentInvoiceDataBinding;
import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ecreft.types.TransactionStart;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.types.InvoiceOpen;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.sale.Constans;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.sale.SaleDetailsFragment;
import pl.aldelin.bill.ui.sale.SaleViewModel;
import pl.aldelin.bill.ui.services.ConfigurationViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.LoadingDialog;

public class InvoiceDataFragment extends BaseFragment {

    /**
     * Passed to startActivityForResult and compared in onActivityResult. It equals the REQUEST_KEY
     * value that createPendingIntent puts in the bundle.
     */
    private final int activityRequestCodePaytel = 100;
    public Thread loadThread = new Thread(new Runnable() {
        @Override public void run() {
        }
    });
    EditText nip, name, street, houseNo, localNo,  postCode,  comment,city;
    Button btnExit, btnGetData, btnPrinter;
    Thread loadthr;
    private SaleViewModel mSaleViewModel;
    ConfigurationViewModel configurationViewModel;
    /**
     * Chooses the payment name, the payment-date source and the card paths in the main button
     * handler. The no-arg constructor leaves it at 0.
     */
    int typePayment;
    /**
     * Invoice sequence number read from configuration on each click. It is kept in a field so
     * onActivityResult can save count + 1 after a card payment approved by the external app.
     */
    int count;
    CustomerInfo customerInfo2;
    LoadingDialog lDialog;
    Context mContext;
    FragmentInvoiceDataBinding mViewDataBinding;
    Configuration configuration;
    /**
     * Built on the main button click and kept here, because the external-app path prints it only
     * later in onActivityResult.
     */
    InvoiceOpen invoiceOpen;
    public InvoiceDataFragment() {
    }
    public InvoiceDataFragment(int typePayment) {
        this.typePayment = typePayment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSaleViewModel = SaleActivity.obtainViewModel(getLifecycleActivity());
        configurationViewModel = ViewModelProviders.of(this).get(ConfigurationViewModel.class);
        configuration = configurationViewModel.getConfiguration();
        FrameLayout frameSaleItem = (FrameLayout) getLifecycleActivity().findViewById(R.id.frameSaleItem);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        FrameLayout frameMainReceipt = (FrameLayout) getLifecycleActivity().findViewById(R.id.frameMainReceipt);
        Integer heightMainReceipt = frameMainReceipt.getHeight();
        ImageView imageView = (ImageView) getLifecycleActivity().findViewById(R.id.imageView);
        Integer heightTitlebar = imageView.getHeight();
        RelativeLayout rlBackground = (RelativeLayout) getLifecycleActivity().findViewById(R.id.rlBackground);
        // The function-key background may be missing from the activity layout, so its height then
        // counts as 0. For example, 1280 display pixels minus 400 receipt, 100 keys and 80 title
        // bar gives 700.
        Integer heightFunctionKeys = (rlBackground==null) ? 0 : rlBackground.getHeight();
        final double freeHeight = displayMetrics.heightPixels - heightMainReceipt - heightFunctionKeys - heightTitlebar;
        double widthPixels = displayMetrics.widthPixels;
        // The sale frame takes the full display height, and the three panels below are hidden so
        // the form fills the screen. Each exit path makes them visible again.
        frameSaleItem.getLayoutParams().height = displayMetrics.heightPixels;
        final View slidingPanel = getLifecycleActivity().findViewById(R.id.sliding_panel);
        slidingPanel.setVisibility(View.GONE);
        final View nonSlidingView = getLifecycleActivity().findViewById(R.id.non_sliding_view);
        nonSlidingView.setVisibility(View.GONE);
        final View frameFunctionKeys = getLifecycleActivity().findViewById(R.id.frameFunctionKeys);
        frameFunctionKeys.setVisibility(View.GONE);
        // Prefills the NIP field from the view model when it holds a non-empty value.
        if(!mSaleViewModel.nip.getValue().equals("")) {
            mViewDataBinding.editTextNip.setText(mSaleViewModel.nip.getValue());
        }
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Shows a waiting dialog and starts the lookup. The lookup callbacks close the dialog on
        // success, on a null result and on error.
        mViewDataBinding.buttonNip.setOnClickListener(view -> {
            lDialog = new LoadingDialog (mContext,getString(R.string.prosze_czekac_trwa_pobieranie));
            lDialog.ShowProgressDlg ();
            if (loadthr!= null) {
                loadThread.interrupt();
                loadthr= null;
            }
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggle soft keyboard
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            int yy= getCustomerInfoByNip (mViewDataBinding.editTextNip.getText().toString());
        });
        mViewDataBinding.button.setOnClickListener(view -> {
            String data;
            invoiceOpen = new InvoiceOpen();
            // With no payment day chosen (only a transfer chooses one), today's date is used in
            // dd-MM-yyyy form.
            if (typePayment != Constans.TYPE_PAYMENT_TRANSFER || mSaleViewModel.invoicePaymentDay.getValue().equals("")) {
                DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                data = df.format(new Date());
                invoiceOpen.payment_date = data;
            } else
            {
                invoiceOpen.payment_date = mSaleViewModel.invoicePaymentDay.getValue();
            }
            // Values other than 0, 1 and 8 leave payment_name unset.
            switch(typePayment){
                case 0:
                    invoiceOpen.payment_name ="Gotówka";
                    break;
                case 1:
                    invoiceOpen.payment_name ="Karta";
                    break;
                case 8:
                    invoiceOpen.payment_name ="Przelew";
                    break;
            }
            String no;
            // Joins the building and premises numbers with a slash, for example "12" and "3" give
            // "12/3"; with no premises number only "12" is used.
            if(! mViewDataBinding.editTextStreetNo2.getText().toString().equals("")) {
                no = mViewDataBinding.editTextStreetNo.getText().toString() + "/"+ mViewDataBinding.editTextStreetNo2.getText().toString();
            }
            else {
                no = mViewDataBinding.editTextStreetNo.getText().toString() ;
            }
            // Two customer lines: street with number, then postcode with city.
            invoiceOpen.customer_data = new String []{ mViewDataBinding.editTextStreet.getText().toString() + " " + no,  mViewDataBinding.editTextPostCode.getText().toString() + " " +  mViewDataBinding.editTextCity.getText().toString()};
            // An empty NIP is sent as a single space. Still, verify() below rejects an empty NIP
            // before anything is sent.
            if ( mViewDataBinding.editTextNip.getText().toString().equals("")){
                invoiceOpen.nip = " " ;
            }
            else {
                invoiceOpen.nip =  mViewDataBinding.editTextNip.getText().toString();
            }
            invoiceOpen.count_copy = 255;
            invoiceOpen.customer_name =  mViewDataBinding.editTextName.getText().toString();
            invoiceOpen.count_line_customer = 3;
            invoiceOpen.count_position = 1;
            invoiceOpen.sign = 0;
            // Keeps whatever bank_no InvoiceOpen already holds when the configuration has none.
            if(configuration.bank_no != null) {
                invoiceOpen.bank_no = configuration.bank_no;
            }
            // The number starts from the stored counter. It resets to 1 when the current year is
            // later than the year saved with that counter.
            count = configuration.invoice_no;
            // ecr_no must be numeric text, or parseInt throws NumberFormatException, which the
            // catches below do not handle.
            int ecrNo = Integer.parseInt(configuration.ecr_no);
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            // Calendar.MONTH is zero-based, so March (2) becomes 3.
            month += 1;
            int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            if(year>configuration.invoice_no_year){
                count =1;
            }
            // Format is F/count/month/year/ecr. For example, count 7, month 3 and ecr 2 give
            // "F/7/3/<year>/2".
            invoiceOpen.invoice_no = "F/" + count+"/"+month + "/"+year +"/"+ecrNo ;
            // The comment is set only when the field is non-empty.
            if (!mViewDataBinding.editTextOther.getText().toString().equals("")){
                invoiceOpen.comment =  mViewDataBinding.editTextOther.getText().toString();
            }
            try {
                // Validation runs after invoiceOpen is built. A failure returns before printing or
                // saving the counter, so the form stays open.
                if( verify() ==0) {
                    ActivityUtils.showAlertDialog(getString(R.string.nie_wypelniono_wymaganych_danych),mContext);
                    return;
                }
                // External card app path. The total is formatted, passed in the launch intent, and
                // the handler returns early; printing and saving the number happen in
                // onActivityResult.
                if(Globals.TERMINAL_APP && this.typePayment == Constans.TYPE_PAYMENT_CARD) {
                    double ammount = Double.parseDouble(mSaleViewModel.totalSumValue.getValue());
                    String sale=ActivityUtils.FormatPrice2 ( ammount);
                    Intent idb2 = createPendingIntent ("","SIBS",sale);
                    startActivityForResult(idb2, activityRequestCodePaytel);
                    return;
                }
                if (Globals.ECR_EFT && this.typePayment == Constans.TYPE_PAYMENT_CARD) {
                    // Both a missing client and a failed Connect() end with the same no-connection
                    // alert and no counter change.
                    if (Globals.ecreftClient != null && Globals.ecreftClient.Connect()) {
                        ECREFTProtocol ecreftProtocol = new ECREFTProtocol();
                        if (ecreftProtocol.testSend ("")) {
                            String serviceTag ="S";
                            String terminalID ="1234";
                            String operatorID ="1234";
                            // The total is turned into minor units by multiplying by 100 and
                            // rounding to the nearest unit; "12.50" becomes 1250.
                            BigInteger ammount = new BigInteger("" + Math.round(Double.parseDouble(mSaleViewModel.totalSumValue.getValue()) * 100));
                            BigInteger timeout = new BigInteger("50");
                            BigInteger TypeofOperation = new BigInteger("300");
                            BigInteger tipAmount = new BigInteger("0");
                            BigInteger reformaAmount = new BigInteger("0");
                            String currencyCode = "PLN";
                            String ECRreferenceNo ="";
                            TransactionStart transactionStart = new TransactionStart(serviceTag, terminalID, operatorID, ammount, TypeofOperation, timeout, currencyCode, tipAmount, reformaAmount, ECRreferenceNo);
                            // The protocol object gets the invoice, and this handler prints
                            // nothing on this path. The status is set to START once the
                            // transaction has been sent.
                            ecreftProtocol.invoiceOpen = invoiceOpen;
                            ecreftProtocol.startTransaction (transactionStart);
                            Globals.ecreftTransactionStatus = Globals.ECREFTTransactionStatusEnum.START;
                        }
                        else {
                            ActivityUtils.showAlertDialog(getString(R.string.brak_polaczenia_z_terminalem),getContext());
                            return;
                        }
                    }
                    else{
                        ActivityUtils.showAlertDialog(getString(R.string.brak_polaczenia_z_terminalem),getContext());
                        return;
                    }
                }
                else {
                    // Reached whenever the ECR EFT card branch does not apply, including card
                    // payments with neither terminal flag set. The name argument is always
                    // "Przelew" here, whatever typePayment is.
                    mSaleViewModel.printReceipt(invoiceOpen, typePayment,"Przelew",mContext,null);
                    mSaleViewModel.printerInvoice.setValue(false);
                }
                // The terminal-app path returned earlier and saves the number in onActivityResult.
                // The incremented number is stored together with the current year, so the reset
                // check above works on the next invoice.
                count ++;
                // Saves the incremented number with the current year. For example, count 7 becomes
                // 8 and is stored so the next invoice starts from it.
                configurationViewModel.saveInvoiceNo(getView(),count,  Calendar.getInstance().get(Calendar.YEAR));
                // Leaves the form: the sale details fragment replaces it and the hidden panels
                // come back.
                Fragment newFragment = new SaleDetailsFragment();
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
                slidingPanel.setVisibility(View.VISIBLE);
                nonSlidingView.setVisibility(View.VISIBLE);
                frameFunctionKeys.setVisibility(View.VISIBLE);
                mSaleViewModel.printerInvoice.setValue(false);
            } catch (ECREFTException e) {
                e.printStackTrace();
                ActivityUtils.showAlertDialog(getString(R.string.blad_operacji), mContext);
            } catch (FiscalPrinterException e) {
                e.printStackTrace();
                ActivityUtils.showAlertDialog(getString(R.string.blad_operacji), mContext);
            }
        });
        // Cancel goes back to sale details without printing or changing the invoice counter.
        mViewDataBinding.buttonAnuluj.setOnClickListener(view -> {
                Fragment newFragment1 = new SaleDetailsFragment();
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, newFragment1).commit();
                mSaleViewModel.printerInvoice.setValue(false);
                slidingPanel.setVisibility(View.VISIBLE);
                nonSlidingView.setVisibility(View.VISIBLE);
                frameFunctionKeys.setVisibility(View.VISIBLE);
        });

        // Clears only the name and address fields; NIP and comment keep their text.
        mViewDataBinding.button3.setOnClickListener(view -> clearData());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding is kept in a field because onActivityCreated, verify, clearData and the lookup
      // callbacks all reach the views through it.
      mViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data, container,false);
        // The parent container's context is used for dialogs, the keyboard service and the lookup
        // request.
        mContext = container.getContext();
        return mViewDataBinding.getRoot();
    }

    /**
     * Queries the customer-data server by NIP and fills the form from the answer. A one-element
     * array holds the flag because the anonymous callback can only capture effectively final
     * locals. The method returns whatever succes[0] holds when getData returns.
     */
    int getCustomerInfoByNip(String nip){
        GetCustomerData getCustomerData = new GetCustomerData();
        final int [] succes = new int[1];
        succes[0] =1;
        // Uri.encode escapes the NIP so it can go into the query string as is.
        String url = Globals.serverCustomerData + "company?nip=" + Uri.encode(nip);
        String btoken = "YOUR_API_TOKEN";
        customerInfo2 = getCustomerData.getData(url, btoken, mContext, new VolleyCallback(){
            @Override
            public void onSuccess(CustomerInfo customerInfo)
            {
                // A null result counts as failure: it shows the wrong-NIP-or-internet alert and
                // leaves the fields unchanged.
                if (customerInfo != null) {
                    lDialog.CloseProgressDlg();
                     mViewDataBinding.editTextName.setText(customerInfo.getData().getName());
                     mViewDataBinding.editTextStreet.setText(customerInfo.getData().getStreet());
                     mViewDataBinding.editTextStreetNo.setText(customerInfo.getData().getBuildingNumber());
                     mViewDataBinding.editTextStreetNo2.setText(customerInfo.getData().getPremisesNumber());
                     mViewDataBinding.editTextPostCode.setText(customerInfo.getData().getPostalCode());
                     mViewDataBinding.editTextCity.setText(customerInfo.getData().getCity());
                    succes[0] = 1;
                }
                else {
                    ActivityUtils.showAlertDialog(getString(R.string.bledny_numer_nip_lub_internetu), mContext);
                    succes[0] = 0;
                    lDialog.CloseProgressDlg();
                }
            }

            @Override
            public void onError(String error) {
                // The error text from the request is shown as is.
                ActivityUtils.showAlertDialog( error, mContext);
                lDialog.CloseProgressDlg();
                succes[0] = 0;
            }
        });
        return succes[0];
    }
    /**
     * Empties the six name and address fields that the NIP lookup fills.
     */
    public void clearData(){
        mViewDataBinding.editTextName.setText("");
        mViewDataBinding.editTextStreet.setText("");
        mViewDataBinding.editTextStreetNo.setText("");
        mViewDataBinding.editTextStreetNo2.setText("");
        mViewDataBinding.editTextPostCode.setText("");
        mViewDataBinding.editTextCity.setText("");
    }

    /**
     * Returns 0 if any required field is blank after trimming: NIP, city, postcode, street,
     * building number or name. Premises number and comment are optional. It returns 1 otherwise.
     */
    int verify() {
     int res=1;
     if( mViewDataBinding.editTextNip.getText().toString().trim().equals(""))
        {res = 0;}
     if( mViewDataBinding.editTextCity.getText().toString().trim().equals("") || mViewDataBinding.editTextCity.getText().toString().equals(" "))
        {res = 0;}
     if( mViewDataBinding.editTextPostCode.getText().toString().trim().equals(""))
        {res = 0;}
     if( mViewDataBinding.editTextStreet.getText().toString().trim().equals("") || mViewDataBinding.editTextStreet.getText().toString().equals(" "))
        {res = 0;}
     if( mViewDataBinding.editTextStreetNo.getText().toString().trim().equals(""))
        {res = 0;}
     if( mViewDataBinding.editTextName.getText().toString().trim().equals("") || mViewDataBinding.editTextName.getText().toString().equals(" "))
        {res = 0;}
        return res;
    }

    /**
     * Builds the intent that launches the external card payment activity. Only "SIBS" sets a
     * target class, and Globals.SMARTPOS_PROD picks between two package names.
     */
    private Intent createPendingIntent(String reference, String versionToCall, String value) {
        Intent launchIntent = new Intent();
        switch (versionToCall) {
            case "SIBS":
                if (Globals.SMARTPOS_PROD)
                    launchIntent.setClassName("pt.sibs.android.mpos.sibsPagamentosPLPRD.NexGo", "pt.sibs.android.mpos.activities.MainActivity");
                else
                    launchIntent.setClassName("pt.sibs.android.mpos.sibsPagamentosPLQLY.NexGo", "pt.sibs.android.mpos.activities.MainActivity");
                break;
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());

        stackBuilder.addNextIntent(launchIntent);


        MessageToSend messageToSend = new MessageToSend();
        // Dots are removed from the amount, so a value formatted as "12.50" is sent as "1250".
        messageToSend.setAmmount(value.replace(".", ""));
        messageToSend.setReference(reference);

        Gson gson = new GsonBuilder().create();
        // The message is serialised to JSON, encoded as UTF-8 bytes, then Base64-encoded for the
        // BASE64REFERENCE entry.
        String message = gson.toJson(messageToSend, MessageToSend.class);
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        String base64msg = android.util.Base64.encodeToString(data, Base64.DEFAULT);


        // All parameters travel as a nested bundle under the DATA_MPOS extra. The CALL_IN_* flags
        // match the result keys that onActivityResult reads.
        Bundle data2 = new Bundle();
        data2.putString("PACKAGE_ID", "pl.aldelin.bill");

        data2.putBoolean("RETURN_VALUE_BOOLEAN", true);
        data2.putString("BASE64REFERENCE", base64msg);
        data2.putInt("REQUEST_KEY", 100);

        boolean lockAmountValue = true;
        // The amount and the reference are both flagged as locked.
        data2.putBoolean("lockAmountValue", lockAmountValue);
        data2.putBoolean("EDITABLE_REFERENCE", false);


        data2.putBoolean("CALL_IN_STATUS", true);
        data2.putBoolean("CALL_IN_ERROR", true);
        data2.putBoolean("CALL_IN_AMOUNT", true);

        // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity when it is already on top of its
        // task.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launchIntent.putExtra("DATA_MPOS", data2);
        return launchIntent;
    }
    @Override
    public void onActivityResult(int resultRequestCode, int resultCode, Intent resultIntent) {
        if (resultRequestCode == activityRequestCodePaytel) {
            if (resultIntent == null || resultIntent.getExtras() == null) {
                ActivityUtils.showAlertDialog(getString(R.string.operacja_odrzucona), getContext());
                return;
            }

            // The error code is checked only for the failure statuses below, where SESSION_EXPIRED
            // in any letter case gets its own alert.
            String errorCode = resultIntent.getExtras().getString("CALL_IN_ERROR");
            // A missing status reads as "", so the switch matches no case and no message appears.
            String status = resultIntent.getExtras().getString("CALL_IN_STATUS", "");
            Log.d("BILL:","Odpowiedź ze smartpos: "+status);

            if (resultIntent.getExtras().containsKey("CALL_IN_AMOUNT")) {
                String value = resultIntent.getExtras().getString("CALL_IN_AMOUNT");
            }
            // A missing status reads as "". Status values not listed below are ignored without a
            // message.
            switch (status) {
                case "Success":
                    try {
                        // Prints the invoice kept from the click as a card payment. It saves count
                        // + 1, because the click handler returned before its own increment.
                        mSaleViewModel.printReceipt(invoiceOpen, Constans.TYPE_PAYMENT_CARD,"Karta",getContext(),null);
                        configurationViewModel.saveInvoiceNo(getView(), count + 1, Calendar.getInstance().get(Calendar.YEAR));
                        Fragment newFragment1 = new SaleDetailsFragment();
                        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, newFragment1).commit();
                        mSaleViewModel.printerInvoice.setValue(false);
                        // The panels are hidden and then shown again, so they end up visible, as
                        // on the other exit paths.
                        final View slidingPanel = getLifecycleActivity().findViewById(R.id.sliding_panel);
                        slidingPanel.setVisibility(View.GONE);
                        final View nonSlidingView = getLifecycleActivity().findViewById(R.id.non_sliding_view);
                        nonSlidingView.setVisibility(View.GONE);
                        final View frameFunctionKeys = getLifecycleActivity().findViewById(R.id.frameFunctionKeys);
                        frameFunctionKeys.setVisibility(View.GONE);
                        slidingPanel.setVisibility(View.VISIBLE);
                        nonSlidingView.setVisibility(View.VISIBLE);
                        frameFunctionKeys.setVisibility(View.VISIBLE);
                    } catch (FiscalPrinterException e) {
                        e.printStackTrace();
                        ActivityUtils.showAlertDialog(getString(R.string.blad_operacji), getContext());
                    }
                    break;
                case "UserCancelled":
                    ActivityUtils.showAlertDialog(getString(R.string.alert_smartpos_operacja_odrzucona_przez_uzytkownika), getContext());
                    break;
                // These five statuses share one alert unless the error code says the session
                // expired.
                case "DeviceError":
                case "Declined":
                case "CommError":
                case "UserTimeout":
                case "MissingCredentials":
                    if(errorCode!=null && errorCode.toUpperCase().equals("SESSION_EXPIRED"))
                        ActivityUtils.showAlertDialog(getString(R.string.alert_smartpos_czy_zalogowany), getContext());
                    else
                        ActivityUtils.showAlertDialog(getString(R.string.blad_operacji), getContext());

                    break;
            }

        }
    }
    /**
     * Waits 22 seconds and then closes the waiting dialog. An interrupt ends the sleep early and
     * the dialog is still closed.
     */
    class ConnectionThread extends Thread {
        @Override public void run() {
            try {
                Thread.sleep(22000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            lDialog.CloseProgressDlg();
        }
    }
}
