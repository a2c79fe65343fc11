/*
 * An activity with no setup of its own beyond what BaseActivity does in onCreate.
 */
package pl.aldelin.bill.ui.main;

import android.os.Bundle;

import pl.aldelin.bill.ui.base.BaseActivity;

public class MainActivity extends BaseActivity {

    public MainActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
