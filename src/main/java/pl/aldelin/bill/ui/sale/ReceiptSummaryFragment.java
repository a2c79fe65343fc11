/*
 * Shows the receipt summary screen, bound to the sale view model that the hosting SaleActivity
 * provides. onCreateView inflates the binding first, and onActivityCreated then attaches the view
 * model. It clears the paid-in text to 0.00 and copies the receipt total, reformatted, into the
 * amount to pay. It also sets the keyboard title, sets the shared Globals.lockedMenu flag and
 * resizes the sale item frame.
 */
package pl.aldelin.bill.ui.sale;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.databinding.FragmentReceiptSummaryBinding;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class ReceiptSummaryFragment extends BaseFragment {
    private FragmentReceiptSummaryBinding mViewDataBinding;
    private SaleViewModel mSaleViewModel;
    private Context ctx;
    KeyboardViewModel keyboardViewModel;

    public static ReceiptSummaryFragment newInstance() {
        return new ReceiptSummaryFragment();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSaleViewModel = SaleActivity.obtainViewModel(getLifecycleActivity());
        mViewDataBinding.setReceiptSum(mSaleViewModel);
        // Without a lifecycle owner, LiveData expressions in the layout would not update when the
        // view model values change.
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        this.ctx = getContext();
        mSaleViewModel.textPayIn.setValue("0.00");
        // totalSumValue holds text, so it is parsed to a double and re-rendered through
        // FormatPrice2; parseDouble throws if that text is null or not a number.
        mSaleViewModel.textPayEnd.setValue(ActivityUtils.FormatPrice2(Double.parseDouble(mSaleViewModel.totalSumValue.getValue())));
        keyboardViewModel = SaleActivity.obtainKeyboardViewModel(getLifecycleActivity());
        keyboardViewModel.title.setValue(getString(R.string.podsumowanie_paragonu));

        // The flag is static and shared with other screens; nothing in this fragment sets it back
        // to false.
        Globals.lockedMenu = true;
        // The sale item frame fills the screen height left over by the receipt and the function keys
        FrameLayout relativeLayout = (FrameLayout) getLifecycleActivity().findViewById(R.id.frameSaleItem);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        FrameLayout frameLayout = (FrameLayout) getLifecycleActivity().findViewById(R.id.frameMainReceipt);
        Integer HeightMainReceipt = frameLayout.getHeight();
        RelativeLayout relativeMenu = (RelativeLayout) getLifecycleActivity().findViewById(R.id.rlBackground);
        Integer functionKeyHeight = relativeMenu.getHeight();
        // Example: a 1920 px display, an 800 px receipt frame and a 300 px key bar leave 820 px; a
        // view not yet laid out reports height 0 and takes nothing off.
        double displayHeight = displayMetrics.heightPixels - HeightMainReceipt - functionKeyHeight;
        double displayWidth = displayMetrics.widthPixels;
        int height = (int) displayHeight;
        // The height is written into the frame's existing LayoutParams object in place.
        relativeLayout.getLayoutParams().height = height;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_summary,
                container, false);
        return mViewDataBinding.getRoot();
    }
}
