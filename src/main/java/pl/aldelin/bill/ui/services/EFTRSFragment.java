/*
 * Lets the user configure a serial (RS) link to the EFT terminal. onCreateView restores the saved
 * port and speed from the shared "eft" preferences. The save button records the choices in Globals
 * and the preferences, applies them to the serial port through the activity's binder, then opens a
 * new terminal client and tests it. Both spinners are stored one-based, so position 0 is saved as
 * 1.
 */
package pl.aldelin.bill.ui.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ecreft.ECREFTClientSocket;
import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.utils.ActivityUtils;

public class EFTRSFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * These are the stored port codes: COM1 matches spinner position 0 and COM2 matches position
     * 1.
     */
    int COM1 = 1;
    int COM2 = 2;

    Spinner spinnerType, spinnerSpeed;
    Button btnSave;

    public EFTRSFragment() {
        // Required empty public constructor
    }

    public static EFTRSFragment newInstance(String param1, String param2) {
        EFTRSFragment fragment = new EFTRSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eft_rs, container, false);
        spinnerType = view.findViewById(R.id.spinnerPanel);
        spinnerSpeed = view.findViewById(R.id.spinnerSpeed);
        btnSave = view.findViewById(R.id.btnSelect);

        SharedPreferences pref = view.getContext().getSharedPreferences("eft", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        boolean isEftActive = pref.getBoolean("EftActive", false);
        int rsType = pref.getInt("EftConnectionCom", 0);
        int rsSpeed = pref.getInt("EftConnectionComSpeed", 1);

        // Speed is kept one-based, so a saved 3 selects position 2 and the default 1 selects the
        // first entry. The port spinner is set only for a saved 1 or 2; otherwise it keeps its
        // layout default.
        if(isEftActive){
            spinnerSpeed.setSelection(rsSpeed-1);
        }

        if(isEftActive && rsType == COM1){
            spinnerType.setSelection(0);
        }

        if(isEftActive && rsType == COM2){
            spinnerType.setSelection(1);
        }


        btnSave.setOnClickListener(v -> {
            Globals.ECREFT_TYPE_CONNECTION = Globals.ECREFTConnectionTypeEnum.RS;
            // Globals.ECREFT_RS takes the same one-based port number that is saved below.
            Globals.ECREFT_RS = spinnerType.getSelectedItemPosition() + 1;

            editor.putBoolean("EftActive", true);
            // Type 1 marks the serial link; the Ethernet page writes 2 to the same key.
            editor.putInt("EftConnectionType", 1);
            editor.putInt("EftConnectionCom", spinnerType.getSelectedItemPosition()+1);
            editor.putInt("EftConnectionComSpeed", spinnerSpeed.getSelectedItemPosition()+1);

            try {
                // Configures the port with the chosen number and speed plus three fixed values. A
                // RemoteException is only printed, and the preferences are still committed
                // afterwards.
                BaseActivity.binder.setPortOps(spinnerType.getSelectedItemPosition()+1, spinnerSpeed.getSelectedItemPosition()+1, 8, 1, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            editor.commit();

            Globals.ecreftClient = new ECREFTClientSocket(ECREFTClientSocket.ConnectionMediumType.RS);
            ECREFTProtocol ecreftProtocol = new ECREFTProtocol();

            try {
                // Because of short-circuit evaluation, testConnect runs only if Connect succeeds.
                // An ECREFTException shows no alert, and ECR_EFT is set true afterwards whatever
                // the outcome.
                if(Globals.ecreftClient.Connect() && ecreftProtocol.testConnect()) {
                    ActivityUtils.showAlertDialog(getContext().getString(R.string.polaczenie_poprawne), view.getContext());
                }else{
                    ActivityUtils.showAlertDialog(getContext().getString(R.string.blad_polaczenia), view.getContext());
                }
            } catch (ECREFTException e) {
                e.printStackTrace();
            }

            Globals.ECR_EFT = true;
        });

        return view;
    }
}
