/*
 * Gives every activity derived from it the colour theme stored in the "theme" preferences before
 * its views exist, and offers static helpers that fetch view models from the activity's
 * ViewModelProvider through ViewModelFactory. Repeated calls with the same activity return the
 * same instance, so the fragments of that activity share it.
 */
package pl.aldelin.bill.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.ViewModelFactory;
import pl.aldelin.bill.ui.function_keys.AssignFunctionViewModel;
import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;
import pl.aldelin.bill.ui.sale.SaleViewModel;
import pl.aldelin.bill.ui.services.ConfigurationViewModel;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.ui.users.UserLoginViewModel;

/**
 * Common parent of the activities: applies the colour theme chosen in ConfigurationThemeActivity
 * and hands out the view models, one shared instance per activity.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * One SerialPortService created when the class loads; because the field is static, every
     * activity sees the same object.
     */
    public static SerialPortService binder = new SerialPortService();

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // "Theme" in the "theme" preferences: 0 Theme_base, 1 Theme_1, 2 Theme_2.
        int theme = getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("Theme", 0);
        // Any stored value other than 1 or 2 falls back to Theme_base, for example 7 or a negative
        // number. The theme is set before super.onCreate so that views inflated from then on
        // already use it.
        setTheme(theme == 1 ? R.style.Theme_1 : theme == 2 ? R.style.Theme_2 : R.style.Theme_base);
        super.onCreate(savedInstanceState);
    }

    /**
     * The provider is keyed by the activity, so the view model lives until that activity is
     * finished for good and survives its recreation, for example on rotation.
     */
    public static SaleViewModel obtainViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(SaleViewModel.class);
    }

    public static TitleBarViewModel obtainTitleBarViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(TitleBarViewModel.class);
    }

    public static ConfigurationViewModel obtainConfigurationViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(ConfigurationViewModel.class);
    }

    public static KeyboardViewModel obtainKeyboardViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(KeyboardViewModel.class);
    }

    public static UserLoginViewModel obtainLoginViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(UserLoginViewModel.class);
    }

    public static AssignFunctionViewModel obtainAssignFunctionViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(AssignFunctionViewModel.class);
    }
}
