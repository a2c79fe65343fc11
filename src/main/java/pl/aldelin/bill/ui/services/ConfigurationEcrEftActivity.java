/*
 * Screen that switches the ECR-EFT terminal link on or off and opens a connection-type fragment,
 * with the state kept in the "eft" SharedPreferences. Every checkbox change is committed at once
 * and mirrored into Globals.ECR_EFT. The select button replaces the fragment in type_container
 * with EFTRSFragment or EFTEthernetFragment, depending on the spinner position. Cancel warns when
 * the link is enabled but Globals.ecreftClient is still null.
 */
package pl.aldelin.bill.ui.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.fragment.app.FragmentTransaction;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class ConfigurationEcrEftActivity extends BaseActivity {

    Button btnAnuluj;
    Spinner spinnerType;

    boolean EftActive = false;
    CheckBox chbActive;
    Button btnSelected;

    TitleBarViewModel mTitleBarViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configuration_ecr_eft);

        spinnerType = (Spinner) findViewById(R.id.spinnerPanel);

        chbActive = (CheckBox)findViewById(R.id.chbEFT);

        SharedPreferences pref = getSharedPreferences("eft", Context.MODE_PRIVATE);
        // One editor serves the checkbox listener, and each change is committed immediately rather
        // than on leaving the screen.
        SharedPreferences.Editor editor = pref.edit();

        boolean active = pref.getBoolean("EftActive", false);
        int type =  pref.getInt("EftConnectionType",0);

        // Stored type 1 selects position 0 and type 2 selects position 1. The default 0, or any
        // other value, keeps the layout's default selection.
        if(type == 1)
            spinnerType.setSelection(0);

        if(type == 2)
            spinnerType.setSelection(1);

        // The state is restored before the listener is attached, so this call writes nothing back
        // and does not touch btnSelected, which is still null at this point.
        chbActive.setChecked(active);

        mTitleBarViewModel = obtainTitleBarViewModel(this);
        mTitleBarViewModel.titleString.setValue(getString(R.string.konfiguracja_polaczenia));

        chbActive.setOnCheckedChangeListener((compoundButton, b) -> {
            if(chbActive.isChecked()){
                EftActive = true;
                // Only the checked branch changes visibility; the button starts hidden when the
                // stored state is inactive.
                btnSelected.setVisibility(View.VISIBLE);
                editor.putBoolean("EftActive", true);
                Globals.ECR_EFT = true;
                editor.commit();
            } else {
                EftActive = false;
                editor.putBoolean("EftActive", false);
                Globals.ECR_EFT = false;
                editor.commit();
            }
        });

        btnSelected = (Button) findViewById(R.id.btnSelect);

        if(!active) {
            btnSelected.setVisibility(View.GONE);
        }

        btnSelected.setOnClickListener(view -> {
            try {
                // Position 0 shows EFTRSFragment and position 1 shows EFTEthernetFragment; replace
                // discards whatever fragment type_container held before.
                if(spinnerType.getSelectedItemPosition() == 0){
                    FragmentTransaction mTransactiont = getSupportFragmentManager().beginTransaction();
                    mTransactiont.replace(R.id.type_container, new pl.aldelin.bill.ui.services.EFTRSFragment());
                    mTransactiont.commit();
                }

                if(spinnerType.getSelectedItemPosition() == 1) {
                    FragmentTransaction mTransactiont = getSupportFragmentManager().beginTransaction();
                    mTransactiont.replace(R.id.type_container, new pl.aldelin.bill.ui.services.EFTEthernetFragment());
                    mTransactiont.commit();
                }

            } catch (Exception e) { }
        });

        btnAnuluj = (Button) findViewById(R.id.buttonAnuluj);

        btnAnuluj.setOnClickListener(view -> {
            // The screen closes at once unless the link is enabled with no client configured. In
            // that case it closes only if the user answers yes (1) and stays open otherwise.
            if(chbActive.isChecked() && Globals.ecreftClient == null ) {
                if(ActivityUtils.showAlertDialogYesNo(context.getString(R.string.nie_skonfigurwano_polaczenia), ConfigurationEcrEftActivity.this) == 1)
                {
                    finish();
                }
            } else
                finish();
        });
    }

    public static Intent newInstance(Context c) {
        return new Intent(c, ConfigurationEcrEftActivity.class);
    }
}
