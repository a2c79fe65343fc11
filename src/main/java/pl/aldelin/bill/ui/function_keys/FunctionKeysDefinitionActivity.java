/*
 * Hosts the function key editor: a ViewPager fed by TabsPagerAdapter, under a title bar set to the
 * edit-buttons string. It copies the key being edited from the launching intent's extras into
 * AssignFunctionViewModel. The fragments read those fields to pre-check a function and a color and
 * to build the FunctionKey they save, and they finish this activity once a change is stored.
 */
package pl.aldelin.bill.ui.function_keys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;

public class FunctionKeysDefinitionActivity extends BaseActivity {

    TitleBarViewModel mTitleBarViewModel;
    private AssignFunctionViewModel mViewModel;

    @NonNull
    public static Intent newInstance(@NonNull Context context) {
        return new Intent(context, FunctionKeysDefinitionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_function_keys_definition);
        final TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(this, getSupportFragmentManager());

        mTitleBarViewModel = obtainTitleBarViewModel(this);
        mTitleBarViewModel.titleString.setValue(getString(R.string.edycja_przyciskow));

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(tabsPagerAdapter);
        // Opaque light gray given as ARGB.
        viewPager.setBackgroundColor(0xFFDDDDDD);
        context = this;
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.tab_content, null);
        linearLayout.setBackgroundColor(0xDDDDDD);
        TextView textView1 = linearLayout.findViewById(R.id.tvTabText);
        ImageView imageView1 = linearLayout.findViewById(R.id.ivTabImage);
        textView1.setText(R.string.przypisanie_funkcji_przycisku);
        textView1.setTextSize(14);
        LinearLayout linearLayout1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.tab_content, null);
        linearLayout1.setBackgroundColor(0xDDDDDD);
        TextView textView11 = linearLayout1.findViewById(R.id.tvTabText);
        ImageView imageView11 = linearLayout1.findViewById(R.id.ivTabImage);
        textView11.setText(R.string.przypisanie_koloru_przycisku);
        textView11.setTextSize(12);

        // Obtained through SaleActivity's helper, with this activity as owner.
        mViewModel = SaleActivity.obtainAssignFunctionViewModel(this);

        // Without extras, every selected field stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt and getDouble return 0 and 0.0 for missing keys, while getString returns
            // null. A missing "functionId" therefore matches none of the ids 1 to 3, and a missing
            // "keyColor" falls back to the first color.
            mViewModel.selectedFunction.setValue(extras.getInt("functionId"));
            mViewModel.selectedColour.setValue(extras.getString("keyColor"));
            mViewModel.selectedFunctionId.setValue(extras.getInt("keyId"));
            mViewModel.selectedFunctionName.setValue(extras.getString("functionName"));
            mViewModel.selectedFunctionEan.setValue(extras.getString("ean"));
            mViewModel.selectedFunctionIsPlu.setValue(extras.getInt("isPlu"));
            mViewModel.selectedFunctionPrice.setValue(extras.getDouble("price"));
            mViewModel.selectedFunctionQuantity.setValue(extras.getDouble("quantity"));
        }
    }

    /**
     * Finishes without saving; nothing is written to the view model or the repository here.
     */
    public void anulujClick(View v) {
        this.finish();
    }
}
