/*
 * Lists the actions that can be assigned to the selected function key: add an article, remove its
 * article, or change its color. A tap builds a fresh FunctionKey from the view model's selection
 * into the shared key field, then branches on the function id. Adding an article opens
 * PluListActivity and finishes in onActivityResult, which fills the key from the returned extras,
 * saves it and closes the activity. Removing clears the article fields and saves at once, while
 * the color choice layers AssignColorFragment over this list.
 */
package pl.aldelin.bill.ui.function_keys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.databinding.FragmentAssignFunctionBinding;
import pl.aldelin.bill.ui.RecyclerViewDivider;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.plu.PluListActivity;
import pl.aldelin.bill.utils.ActivityUtils;

public class AssignFunctionFragment extends BaseFragment {
    AssignFunctionAdapter mAdapter;
    private FragmentAssignFunctionBinding mViewDataBinding;
    private AssignFunctionViewModel mViewModel;
    /**
     * Shared between the tap handler and onActivityResult; it lives only as long as this fragment
     * instance, so it is null after the fragment is recreated.
     */
    FunctionKey key;
    /**
     * Request code for PluListActivity, checked again in onActivityResult.
     */
    int LAUNCH_SECOND_ACTIVITY = 1;

    public static Fragment newInstance() {
        return new AssignFunctionFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_assign_function, container, false);
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewModel = FunctionKeysDefinitionActivity.obtainAssignFunctionViewModel(getLifecycleActivity());
        List<FunctionDescription> functions = new ArrayList<>();
        functions.add(new FunctionDescription(InterfaceConstFunctionKey.ADD_ARTICLE,
                getString(R.string.dodaj_towar_do_przycisku),
                "", R.drawable.ic_dodajtowar));
        functions.add(new FunctionDescription(InterfaceConstFunctionKey.DELETE_ARTICLE,
                getString(R.string.usun_towar_z_przycisku), "", R.drawable.ic_usuntowar));
        functions.add(new FunctionDescription(InterfaceConstFunctionKey.ADD_COLOR_KEY,
                getString(R.string.przypisz_kolor_do_przycisku), "", R.drawable.ic_zmienkolor));

        for (int iFunction = 0; iFunction < functions.size(); iFunction++) {
            // Marks the first function whose id matches selectedFunction, then stops; none is
            // marked when nothing matches, for example when the selection is null.
            if (functions.get(iFunction).functionId == mViewModel.selectedFunction.getValue()) {
                functions.get(iFunction).selected = true;
                break;
            }
        }
        mAdapter = new AssignFunctionAdapter(getLifecycleActivity(), null /* RecyclerViewClickListener */);
        mAdapter.setFunctions(functions);
        // Replaces the null listener passed to the constructor; a click writes the function id
        // into selectedFunction.
        mAdapter.setOnClickListener((v, position) -> {
            Integer functionId = functions.get(position).functionId;
            mViewModel.selectedFunction.setValue(functionId);
        });
        mAdapter.setOnItemClickListener(functionDescription -> {
            key = newKey(functionDescription.functionId);
            switch (functionDescription.functionId) {
                case InterfaceConstFunctionKey.ADD_ARTICLE:
                    Intent i = new Intent(getContext(), PluListActivity.class);
                    // The extra is the string "1", not an int.
                    i.putExtra("isPlu", "1");
                    startActivityForResult(i, LAUNCH_SECOND_ACTIVITY);
                    break;
                case InterfaceConstFunctionKey.DELETE_ARTICLE:
                    // getName comes from selectedFunctionName; an empty name means the key holds
                    // no article, so only a warning dialog is shown and nothing is saved.
                    if (key.getName().equals(""))
                        ActivityUtils.showAlertDialog(getString(R.string.przycisk_nie_posiada), getContext());
                    else {
                        // Keeps the id, the colour and the DELETE_ARTICLE function from newKey,
                        // with ean still null, and zeroes the article fields before saving.
                        key.setIsPlu(0);
                        key.setName("");
                        key.setPrice(0.00);
                        key.setQuantity(0.00);
                        mViewModel.updateFunctionKey(key);
                        mAdapter.notifyDataSetChanged();
                        Toast.makeText(getContext(), getString(R.string.usunieto_towar_z_przycisku), Toast.LENGTH_SHORT).show();
                        // Closes the whole activity once the cleared key is saved, which ends the
                        // edit.
                        getLifecycleActivity().finish();
                    }
                    break;
                case InterfaceConstFunctionKey.ADD_COLOR_KEY:
                    Fragment newFragment = AssignColorFragment.newInstance();
                    mAdapter.notifyDataSetChanged();
                    // getContext must be a FragmentActivity for this cast to succeed.
                    FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
                    // Uses add, not replace, so this fragment stays underneath; the color
                    // fragment's tap finishes the activity, which removes both.
                    transaction.add(R.id.frame_assign_function, newFragment);
                    transaction.commit();
                    break;
                // Only reached for ids other than the three constants, which the list built above
                // never contains.
                default:
                    ((Activity) getContext()).finish();
                    break;
            }
        });
        mViewDataBinding.rvFunctionsList.setAdapter(mAdapter);
        mViewDataBinding.rvFunctionsList.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mViewDataBinding.rvFunctionsList.addItemDecoration(new RecyclerViewDivider(getLifecycleActivity()));
        mViewDataBinding.setAssignFunction(mViewModel);
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    /** The selected key with the given function; its article is filled in by onActivityResult. */
    private FunctionKey newKey(int functionId) {
        // Keeps the key's id, name and colour and takes the new function id. It leaves ean and
        // isPlu null, with price and quantity at 0.0.
        return new FunctionKey(mViewModel.selectedFunctionId.getValue(),
                mViewModel.selectedFunctionName.getValue(),
                functionId,
                1,
                1,
                mViewModel.selectedColour.getValue(),
                null, null,
                0.0, 0.0,
                "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LAUNCH_SECOND_ACTIVITY)
            if (data != null) {
                // Rebuilds the key as an ADD_ARTICLE key when the field was lost, so the picked
                // article is still saved.
                if (key == null)
                    key = newKey(InterfaceConstFunctionKey.ADD_ARTICLE);
                key.setEan(data.getStringExtra("ean"));
                key.setIsPlu(1);
                key.setName(data.getStringExtra("name"));
                key.setPrice(data.getDoubleExtra("price", 0.0));
                // The picker's "count" extra becomes the key's quantity; a missing price or count
                // reads as 0.0.
                key.setQuantity(data.getDoubleExtra("count", 0.0));
                mViewModel.updateFunctionKey(key);
                mAdapter.notifyDataSetChanged();
            }
        // Runs on every result, including a null data or another request code, so returning from
        // the picker always closes the activity.
        getLifecycleActivity().finish();
    }
}
