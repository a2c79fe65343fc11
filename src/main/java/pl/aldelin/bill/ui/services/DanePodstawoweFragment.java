/*
 * Collects the basic fiscalization settings entered on one page: five spinner choices, a tax
 * number, a registration number and a first-fiscalization checkbox. onCreateView inflates the
 * layout, binds the widgets into static fields, limits the text lengths and sets the shared title
 * bar text. The public getters then read those widgets. Because the fields are static, any
 * instance's getters read whichever view was bound last, and they stay readable while the page is
 * off screen until onDestroyView clears them.
 */
package pl.aldelin.bill.ui.services;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class DanePodstawoweFragment extends BaseFragment {

    TitleBarViewModel mTitleBarViewModel;
    /**
     * Static so that another instance of this fragment can read the inputs. They are null until
     * onCreateView first runs, so every getter needs that to have happened first.
     */
    static EditText editTextnip, editTextEwidencyjny;
    static CheckBox checkBox;
    static Spinner tryb, category, uses, type, number;

    public static DanePodstawoweFragment newInstance(String param1, String param2) {
        DanePodstawoweFragment fragment = new DanePodstawoweFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dane_podstawowe, container, false);

        checkBox = view.findViewById(R.id.checkBox);
        tryb = view.findViewById(R.id.spinnerTryb);
        editTextnip = view.findViewById(R.id.editTextNip);
        category = view.findViewById(R.id.spinneCategory);
        uses = view.findViewById(R.id.spinnerUses);
        type = view.findViewById(R.id.spinnerType);
        number = view.findViewById(R.id.spinnerNumber);
        editTextEwidencyjny = view.findViewById(R.id.editTextEwidencyjny);

        ActivityUtils.disableEmojiInTitle(editTextnip);
        ActivityUtils.disableEmojiInTitle(editTextEwidencyjny);
        // Caps typed input at 13 characters for the tax number, and the next line caps the
        // registration number at 15.
        editTextnip.setFilters(new InputFilter[] {new InputFilter.LengthFilter(13)});
        editTextEwidencyjny.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15)});
        mTitleBarViewModel = SaleActivity.obtainTitleBarViewModel(getLifecycleActivity());
        // The title bar view model is obtained through SaleActivity from the hosting activity, so
        // the title is set on a screen-wide bar rather than inside this layout.
        mTitleBarViewModel.titleString.setValue(getString(R.string.fiskalizacja));

        // Checked means first fiscalization, which hides the registration number field, and
        // unchecking shows it again. The hidden field keeps its text, so getEwidencyjny still
        // returns whatever was typed before.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
             if(checkBox.isChecked()){
                editTextEwidencyjny.setVisibility(View.GONE);
            } else {
                 editTextEwidencyjny.setVisibility(View.VISIBLE);
             }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The views are let go with the screen; until then a page off screen keeps them for the getters.
        if (view != null && checkBox == view.findViewById(R.id.checkBox) && getParentFragmentManager().isDestroyed()) {
            checkBox = null;
            tryb = category = uses = type = number = null;
            editTextnip = editTextEwidencyjny = null;
        }
        super.onDestroyView();
    }

    /**
     * Each spinner getter returns the zero-based selected position, not the item text, so the
     * first entry reads as 0.
     */
    public int getTryb(){
        return tryb.getSelectedItemPosition();
    }

    public int getCategory(){
        return category.getSelectedItemPosition();
    }

    public int getUses(){
        return uses.getSelectedItemPosition();
    }

    public int getType(){
        return type.getSelectedItemPosition();
    }

    public int getNumber(){
        return number.getSelectedItemPosition();
    }

    public String getNip(){
        return editTextnip.getText().toString();
    }

    public String getEwidencyjny(){
        return editTextEwidencyjny.getText().toString();
    }

    public boolean firstDiscalization(){
        return checkBox.isChecked();
    }
}
