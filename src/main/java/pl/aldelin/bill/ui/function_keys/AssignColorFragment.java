/*
 * Builds the color picker tab for the function key being edited from four candidates: the theme's
 * buttonNo and buttonYes attributes plus two fixed grays, each wrapped in a FunctionColor. The
 * entry equal to the view model's selectedColour is pre-checked, with the first entry as fallback.
 * Tapping a row builds a FunctionKey from the view model's current values with the tapped color
 * and saves it through updateFunctionKey. The adapter then shows its toast and finishes the
 * activity.
 */
package pl.aldelin.bill.ui.function_keys;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.databinding.FragmentAssignColorBinding;
import pl.aldelin.bill.ui.base.BaseFragment;

public class AssignColorFragment extends BaseFragment {
    AssignColorAdapter mAdapter;
    private FragmentAssignColorBinding mViewDataBinding;
    private AssignFunctionViewModel mViewModel;

    public static Fragment newInstance() {
        return new AssignColorFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_assign_color, container, false);
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewModel = FunctionKeysDefinitionActivity.obtainAssignFunctionViewModel(getLifecycleActivity());
        List<FunctionColor> colors = new ArrayList<>();
        // One TypedValue is reused and each resolveAttribute overwrites it, so its string is read
        // before the next resolve. Both attributes must resolve to a string value, or value.string
        // is null.
        Resources.Theme theme = getContext().getTheme();
        TypedValue value = new TypedValue();
        theme.resolveAttribute(R.attr.buttonNo, value, true);
        colors.add(new FunctionColor(value.string.toString()));
        colors.add(new FunctionColor("#4B4D4C"));
        colors.add(new FunctionColor("#868686"));
        theme.resolveAttribute(R.attr.buttonYes, value, true);
        colors.add(new FunctionColor(value.string.toString()));

        // Stays true only when no entry matched. For example, selectedColour "#868686" matches
        // index 2, which becomes selected and sets this to false. A null selectedColour matches
        // nothing, so index 0 is selected.
        Boolean colorFound = true;
        // There is no break, so if two entries hold the same string, every match is checked.
        for (int iCol = 0; iCol < colors.size(); iCol++) {
            if (colors.get(iCol).Color.equals(mViewModel.selectedColour.getValue())) {
                colors.get(iCol).Selected = true;
                colorFound = false;
            }
        }
        if (colorFound) {
            colors.get(0).Selected = true; // jesli nie znajdzie koloru, wybierz ten bazowy
        }
        // The Activity is passed because the adapter casts its context to Activity to finish it
        // after a tap.
        mAdapter = new AssignColorAdapter(getLifecycleActivity(), null /* RecyclerViewClickListener */);
        mAdapter.setColors(colors);
        // Replaces the null listener given to the constructor; on a click it writes the tapped
        // color into selectedColour.
        mAdapter.setOnClickListener((v, position) -> {
            String color = colors.get(position).Color;
            mViewModel.selectedColour.setValue(color);
        });
        mViewDataBinding.rvColorList.setAdapter(mAdapter);
        mViewDataBinding.rvColorList.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mAdapter.setOnItemClickListener(color -> {
            // Builds the key with the tapped color and keeps id, name, function, ean, isPlu, price
            // and quantity from the view model.
            FunctionKey key = new FunctionKey(mViewModel.selectedFunctionId.getValue(),
                    mViewModel.selectedFunctionName.getValue(),
                    mViewModel.selectedFunction.getValue(),
                    1,
                    1,
                    color.Color,
                    mViewModel.selectedFunctionEan.getValue(),
                    mViewModel.selectedFunctionIsPlu.getValue(),
                    mViewModel.selectedFunctionPrice.getValue(),
                    mViewModel.selectedFunctionQuantity.getValue(),
                    "");

            mViewModel.updateFunctionKey(key);
            // Rebinds the rows; the Selected flags in the list are not changed by this listener.
            mAdapter.notifyDataSetChanged();
        });
        mViewDataBinding.setAssignFunction(mViewModel);
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
    }
}
