/*
 * Dialog for choosing between a percentage and an amount discount. A choice replaces the
 * frameSaleItem container with a numeric input fragment for that action, while the button puts
 * SaleDetailsFragment there instead. A static field keeps a single live instance, and each exit
 * path clears it before the dialog closes. The window is flagged not focusable, and the root view
 * swallows the back key.
 */
package pl.aldelin.bill.ui.sale;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.base.BaseDialogFragment;

public class DiscountTypeDialog extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {

    Button btn;

    /**
     * Holds the one live instance. While it is set, newInstance returns null, and the button,
     * radio and cancel paths clear it.
     */
    static DiscountTypeDialog frag = null;

    public static DiscountTypeDialog newInstance() {

        // A second call while a dialog is live returns null, so callers must check the result
        // before showing it.
        if (frag == null) {
            frag = new DiscountTypeDialog();
            Bundle args = new Bundle();
            frag.setArguments(args);
            return frag;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_discount_type, container);
        // Tapping outside cancels the dialog, which runs onCancel and so clears frag.
        getDialog().setCanceledOnTouchOutside(true);

        RadioButton radio1 = view.findViewById(R.id.radioButton);
        radio1.setOnCheckedChangeListener(this);

        RadioButton radio2 = view.findViewById(R.id.radioButton2);
        radio2.setOnCheckedChangeListener(this);

        btn = view.findViewById(R.id.button4);
        // The instance record is cleared before dismiss, so the next newInstance call can create a
        // dialog again.
        btn.setOnClickListener(view1 -> {
            Fragment newFragment = new SaleDetailsFragment();

            ((FragmentActivity) getContext()).getSupportFragmentManager().
                    beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
            frag = null;
            dismiss();
        });

        // A window flagged not focusable does not take key input focus and does not attach the
        // soft keyboard.
        Window window = getDialog().getWindow();
        if (window != null)
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Consumes back-key events that reach the root view, while every other key is passed on
        // unhandled.
        view.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
        return false;
        });

        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        frag = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {

        // isChecked is not read, so any state change of either radio acts. Each branch hides the
        // sliding panel and the non-sliding view, then swaps in the numeric input fragment with
        // the percent or amount action.
        switch (v.getId()) {
            case R.id.radioButton:
                View viewname = getLifecycleActivity().findViewById(R.id.sliding_panel);
                viewname.setVisibility(View.INVISIBLE);
                getLifecycleActivity().findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);

                frag = null;
                Fragment newFragment = new ReceiptInputNumericalFragment(InterfaceConstActionSale.ACTION_RABAT_PROCENTOWY);
                ((FragmentActivity) getContext()).getSupportFragmentManager().
                        beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
                break;
            case R.id.radioButton2:
                viewname = getLifecycleActivity().findViewById(R.id.sliding_panel);
                viewname.setVisibility(View.INVISIBLE);
                getLifecycleActivity().findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);

                newFragment = new ReceiptInputNumericalFragment(InterfaceConstActionSale.ACTION_RABAT_KWOTOWY);
                frag = null;
                ((FragmentActivity) getContext()).getSupportFragmentManager().
                        beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
                break;
        }
        // Uses dismiss, not cancel, so onCancel does not run. Both branches have already cleared
        // frag.
        getDialog().dismiss();
    }
}
