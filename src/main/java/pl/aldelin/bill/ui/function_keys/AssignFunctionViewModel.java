/*
 * Holds the function key being edited as separate LiveData fields. They are filled from the
 * launching intent and read by both fragments to build FunctionKey objects.
 */
package pl.aldelin.bill.ui.function_keys;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.ui.base.BaseViewModel;

public class AssignFunctionViewModel extends BaseViewModel {
    public MutableLiveData<String> selectedColour = new MutableLiveData<>();
    public MutableLiveData<String> selectedFunctionName = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedFunction = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedFunctionId = new MutableLiveData<>();
    public MutableLiveData<String> selectedFunctionEan = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedFunctionIsPlu = new MutableLiveData<>();
    public MutableLiveData<Double> selectedFunctionPrice = new MutableLiveData<>();
    public MutableLiveData<Double> selectedFunctionQuantity = new MutableLiveData<>();

    public AssignFunctionViewModel(Application application) {
        super(application);
    }

    /**
     * Hands the key to the repository from BaseViewModel and returns 1 whatever the repository
     * does.
     */
    public int updateFunctionKey(FunctionKey item) {
        mRepository.updateItemKeyFunction(item);
        return 1;
    }
}
