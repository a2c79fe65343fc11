/*
 * Hosts a three-tab form (basic data, tax office, service) in a ViewPager. On OK it gathers the
 * fields from the three fragments, validates them and sends a fiscalization request to the fiscal
 * printer. onCreate must run first, because it stores the fragment references that fiscalization
 * reads. A failed check shows a toast and stops; printer exceptions propagate to the OK handler,
 * which logs them and shows their message in an alert.
 */
package pl.aldelin.bill.ui.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import pl.aldelin.bill.R;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.FiscalizationData;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class FiscalizationTabsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fiscalization_tabs);

        btnOk = findViewById(R.id.buttonOk);
               btnAnuluj = findViewById(R.id.buttonAnuluj);

        TabLayout tabLayout = findViewById(R.id.tabBar);
        TabItem tabItemPodstawowe = findViewById(R.id.podstawowe_dane);
        TabItem tabItemUrzad = findViewById(R.id.urzad);
        TabItem tabItemSerwis = findViewById(R.id.serwis);
        ViewPager viewPager = findViewById(R.id.view_pager);

        // The adapter is sized from the tab count defined in the layout, so pages and tabs stay in
        // step.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.fiskalizacja));
        // Kept for the alert shown from the OK click handler.
        context = this;


        viewPager.setAdapter(pagerAdapter);

        // Fragments are taken from adapter positions 0 to 2 and cast, so the adapter's order must
        // be basic data, tax office, service; fiscalization reads form values only through these
        // references.
        danePodstawoweFragment = (DanePodstawoweFragment) pagerAdapter.getItem(0);
        urzadFragment = (UrzadFragment) pagerAdapter.getItem(1);
        serwisFragment = (SerwisFragment) pagerAdapter.getItem(2);

        // Selecting a tab moves the pager to the same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        int errorCode[] = new int[1];
        errorCode[0] = 0;

        // Exceptions from fiscalization, printer errors included, are logged and their message is
        // shown.
        btnOk.setOnClickListener((View v) -> {
            try{fiscalization();} catch (Exception ex) { NLogger.LogStack("", ex); ActivityUtils.showAlertDialog(ex.getMessage(), context); }
        });

        // Cancel closes the activity without contacting the printer.
        btnAnuluj.setOnClickListener((View v) -> {
            finish();
        });

    }

    /**
     * Returns an explicit intent for this activity; the caller starts it.
     */
    public static Intent newInstance(final Context mcoContext) {
        Intent intent = new Intent(mcoContext, FiscalizationTabsActivity.class);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    TitleBarViewModel titleBarViewModel;
    PagerAdapter pagerAdapter;

    DanePodstawoweFragment danePodstawoweFragment;
    UrzadFragment urzadFragment;
    SerwisFragment serwisFragment;

    Button btnOk, btnAnuluj;

    /**
     * Returns 1 after printProtocol.fiscalization returns without an exception, and 0 after the
     * first failed check, which is shown as a toast. Checks run in form order: owner NIP present
     * and valid, tax office code, tax office data, service point, serviceman, serviceman number,
     * service NIP present and valid.
     */
    public int fiscalization() throws FiscalPrinterException {

        String nip = danePodstawoweFragment.getNip();
        if (nip.equals("")) {
            Toast.makeText(FiscalizationTabsActivity.this, R.string.bledny_nr_nip, Toast.LENGTH_SHORT).show();
            return 0; }
        else if (!ActivityUtils.isNipValid(nip))
        {
            Toast.makeText(FiscalizationTabsActivity.this, R.string.bledny_nr_nip, Toast.LENGTH_SHORT).show();
            return 0; }

        String numerUs = urzadFragment.getTaxOfficeId();
        if (numerUs.equals("")) {
            Toast.makeText(FiscalizationTabsActivity.this, R.string.bledny_kod_urzedu_skarbowego, Toast.LENGTH_LONG).show();
            return 0; }

        String urzadSkarbowy = urzadFragment.getTaxOfficeData();
        if (urzadSkarbowy.equals("")) {
            Toast.makeText(FiscalizationTabsActivity.this, R.string.brak_danych_urzedu_skarbowego, Toast.LENGTH_LONG).show();
            return 0; }

        String punktSerwisowy = serwisFragment.getDanePunktu();
        if (punktSerwisowy.equals("")) {
            Toast.makeText(FiscalizationTabsActivity.this, R.string.brak_danych_punktu_serwisowego, Toast.LENGTH_LONG).show();
            return 0; }

        String serwisant = serwisFragment.getDaneSerwisanta();
        if (serwisant.equals("")) {
            Toast.makeText(FiscalizationTabsActivity.this, R.string.brak_danych_serwisanta, Toast.LENGTH_LONG).show();
            return 0; }

        String numer_Serwisanta = serwisFragment.getNrSerwisanta();
        if (numer_Serwisanta.equals("")) {
            // An empty serviceman number reuses the serviceman-data message.
            Toast.makeText(FiscalizationTabsActivity.this, R.string.brak_danych_serwisanta, Toast.LENGTH_LONG).show();
            return 0; }

        String nip_Serwis = serwisFragment.getNipSerwis();
        if (serwisFragment.getNipSerwis().equals("")) {
            Toast.makeText(FiscalizationTabsActivity.this, R.string.brak_nip_serwisu, Toast.LENGTH_LONG).show();
            return 0; }
        else if (!ActivityUtils.isNipValid(nip_Serwis))
        {
            Toast.makeText(FiscalizationTabsActivity.this, R.string.brak_nip_serwisu, Toast.LENGTH_LONG).show();
            return 0; }

        String ewidencyjny = "";
        // The registration number is sent only when the basic-data fragment reports a first
        // fiscalization; otherwise an empty string goes in its place.
        if (danePodstawoweFragment.firstDiscalization()) { ewidencyjny = danePodstawoweFragment.getEwidencyjny(); }

        FiscalizationData fData = new FiscalizationData(danePodstawoweFragment.getTryb(), danePodstawoweFragment.getCategory(), danePodstawoweFragment.getUses(), danePodstawoweFragment.getType(),
                danePodstawoweFragment.getNumber(), nip, numerUs, urzadSkarbowy, punktSerwisowy, serwisant, numer_Serwisanta, ewidencyjny, nip_Serwis);

        FiscalPrinterProtocol printProtocol = new FiscalPrinterProtocol();
        // The socket is disconnected whether or not fiscalization throws; any exception still
        // reaches the caller.
        try {
            printProtocol.fiscalization(fData);
        } finally {
            printProtocol.DisconnectSocket();
        }

        return 1;
    }
}
