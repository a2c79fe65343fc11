/*
 * Builds the app's screen view models through one shared factory instance, handing each the same
 * Application. getInstance lazily creates that instance, and create maps a requested class to a
 * constructor call, failing for any class it does not know.
 */
package pl.aldelin.bill.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import pl.aldelin.bill.ui.function_keys.AssignFunctionViewModel;
import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;
import pl.aldelin.bill.ui.menu.MenuViewModel;
import pl.aldelin.bill.ui.plu.PluViewModel;
import pl.aldelin.bill.ui.sale.SaleViewModel;
import pl.aldelin.bill.ui.services.ConfigurationViewModel;
import pl.aldelin.bill.ui.services.ServicesViewModel;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.ui.users.AddUserViewModel;
import pl.aldelin.bill.ui.users.UserLoginViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile so that the double-checked null test in getInstance sees a fully built factory from
     * any thread.
     */
    private static volatile ViewModelFactory mInstance;

    /**
     * Passed to every view model this factory creates.
     */
    private final Application mApplication;


    private ViewModelFactory(Application application) {
        mApplication = application;
    }


    /**
     * Only the Application from the first call is kept; later calls return the existing factory
     * and ignore their argument.
     */
    public static ViewModelFactory getInstance(Application application) {

        if (mInstance == null) {
            synchronized (ViewModelFactory.class) {
                if (mInstance == null) {
                    mInstance = new ViewModelFactory(application);
                }
            }
        }
        return mInstance;
    }

    @Override
    public <T extends ViewModel> T create( Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SaleViewModel.class)) {
            return (T) new SaleViewModel(mApplication);
        }
        if (modelClass.isAssignableFrom(TitleBarViewModel.class)) {
            return (T) new TitleBarViewModel(mApplication);
        }
        if (modelClass.isAssignableFrom(UserLoginViewModel.class)) {
            return (T) new UserLoginViewModel(mApplication);
        }
        if (modelClass.isAssignableFrom(AddUserViewModel.class)) {
            return (T) new AddUserViewModel(mApplication);
        }
        if (modelClass.isAssignableFrom(KeyboardViewModel.class)) {
            return (T) new KeyboardViewModel(mApplication);
        }
        if (modelClass.isAssignableFrom(PluViewModel.class)) {
            return (T) new PluViewModel(mApplication);
        }
        if (modelClass.isAssignableFrom(AssignFunctionViewModel.class)) {
            return (T) new AssignFunctionViewModel(mApplication);
        }
        if (modelClass.isAssignableFrom(MenuViewModel.class)) {
            return (T) new MenuViewModel(mApplication);
        }
        if (modelClass.isAssignableFrom(ServicesViewModel.class)) {
            return (T) new ServicesViewModel(mApplication);
        }
        if (modelClass.isAssignableFrom(ConfigurationViewModel.class)) {
            return (T) new ConfigurationViewModel(mApplication);
        }

        // Reached when none of the checks above matches the requested class.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }

}
