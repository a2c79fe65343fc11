/*
 * Non-cancelable dialog for choosing how a sale is paid. Each button swaps the fragment in
 * frameSaleItem for the next screen. With the invoice box ticked, card and transfer open invoice
 * screens; otherwise they open SaleDetailsFragment with the payment type. Cash opens
 * ReceiptSummaryFragment, and button4 goes back to SaleDetailsFragment. The handlers also write
 * shared state: Globals.lockedMenu, the SaleActivity title LiveData and SaleViewModel flags. The
 * static frag makes newInstance hand out one dialog at a time, and the button handlers clear it
 * when they close the dialog.
 */
package pl.aldelin.bill.ui.sale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.databinding.FragmentPaymentTypeBinding;
import pl.aldelin.bill.ui.base.BaseDialogFragment;
import pl.aldelin.bill.ui.invoice.InvoiceDataFragment;
import pl.aldelin.bill.ui.invoice.InvoicePaymentTransferFragment;
import pl.aldelin.bill.utils.NLogger;

public class PaymentTypeDialog extends BaseDialogFragment {


    private SaleViewModel mSaleViewModel;

    FragmentPaymentTypeBinding fragmentPaymentTypeBinding;
    Button btnCash;
    Button btnCard;
    Button btn;
    /**
     * The dialog handed out by newInstance; null means a new one may be created.
     */
    static PaymentTypeDialog frag = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPaymentTypeBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_payment_type, container, false);

        // Obtained before the listeners are set, because the cash and checkbox handlers read it.
        mSaleViewModel = SaleActivity.obtainViewModel(getLifecycleActivity());
        Globals.GlobalContext = getContext();

        // DialogFragment applies its own flag to the dialog when it starts, so both the fragment
        // and the dialog are set.
        setCancelable(false);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // Goes back to sale details without a payment type and, unlike the payment buttons, leaves
        // lockedMenu true.
        fragmentPaymentTypeBinding.button4.setOnClickListener(view -> {
            Fragment newFragment = new SaleDetailsFragment();
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameSaleItem, newFragment).commit();
            SaleActivity.titleBarViewModel.titleString.setValue(getString(R.string.okno_sprzedazy));
            Globals.lockedMenu=true;
            dismiss();
            frag = null;
        });

        // Reads this instance's own dialog, which also exists when the system recreates it.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // The menu stays locked while the dialog is open; the card, transfer and cash handlers set
        // this back to false.
        Globals.lockedMenu=true;
        // Hides the status and navigation bars inside the dialog's own window, so showing the
        // dialog does not bring the system bars back.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.getDecorView().setClickable(false);
        if (window != null) {
            // The dialog window does not take input focus, so key events are not delivered to it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        fragmentPaymentTypeBinding.btnCard.setOnClickListener(view -> {
            try {
                // Disabled first so a second tap cannot commit another transaction before dismiss
                // takes effect.
                fragmentPaymentTypeBinding.btnCard.setEnabled(false);
                Globals.lockedMenu = false;
                Fragment newFragment;
                // The invoice checkbox picks between the invoice data screen and sale details,
                // both told the payment is by card.
                if (fragmentPaymentTypeBinding.chbInvoice.isChecked() == true) {
                    newFragment = new InvoiceDataFragment(Constans.TYPE_PAYMENT_CARD);
                } else {
                    newFragment = new SaleDetailsFragment(Constans.TYPE_PAYMENT_CARD);
                }

                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frameSaleItem, newFragment).commit();
                SaleActivity.titleBarViewModel.titleString.setValue(getString(R.string.okno_sprzedazy));

                dismiss();
                frag = null;
            } catch (Exception e) {
                // On an exception the dialog stays open, frag stays set and the button stays
                // disabled.
                NLogger.LogStack("", e);
            }

        });
        fragmentPaymentTypeBinding.btnPrzelew.setOnClickListener(view -> {
            try {
                fragmentPaymentTypeBinding.btnPrzelew.setEnabled(false);
                Globals.lockedMenu = false;
                Fragment newFragment;
                if (fragmentPaymentTypeBinding.chbInvoice.isChecked() == true) {
                    // The invoice transfer screen gets no payment-type argument, unlike the
                    // non-invoice branch.
                    newFragment = new InvoicePaymentTransferFragment();
                } else {
                    newFragment = new SaleDetailsFragment(Constans.TYPE_PAYMENT_TRANSFER);
                }
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frameSaleItem, newFragment).commit();
                SaleActivity.titleBarViewModel.titleString.setValue(getString(R.string.okno_sprzedazy));

                dismiss();
                frag = null;
            } catch (Exception e) {
                NLogger.LogStack("", e);
            }

        });

        // Unlike card and transfer, cash does not disable its button or catch exceptions. It also
        // sets a payment title and marks the receipt summary as active.
        fragmentPaymentTypeBinding.btnCash.setOnClickListener(view -> {
            Fragment newFragment = new ReceiptSummaryFragment();
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameSaleItem, newFragment).commit();
            SaleActivity.titleBarViewModel.titleString.setValue(getContext().getString(R.string.okno_platnosci));
            mSaleViewModel.isReceiptSummary.setValue(true);
            dismiss();
            Globals.lockedMenu = false;
            frag = null;
        });
        // Mirrors the checkbox into printerInvoice on each change; the value is not written until
        // the box is first toggled.
        fragmentPaymentTypeBinding.chbInvoice.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isChecked() == true) {
                mSaleViewModel.printerInvoice.setValue(true);
            } else {
                mSaleViewModel.printerInvoice.setValue(false);
            }
        });
        return fragmentPaymentTypeBinding.getRoot();
    }


    // Returns null while a dialog instance is already active.
    public static PaymentTypeDialog newInstance() {
        // The first call creates and stores the dialog, so callers must null-check the result
        // before showing it.
        if (frag == null) {
            frag = new PaymentTypeDialog();
            Bundle args = new Bundle();
            frag.setArguments(args);

        }
        else
        {
            return null;
        }

        return frag;
    }


    /**
     * Sets the flag on the view, then recurses depth-first into each child of a ViewGroup; for
     * example, a layout holding two buttons gets three setEnabled calls.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup)view;

            for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

}
