/*
 * Lets the user set the address of an EFT terminal reached over Ethernet. onCreateView fills the
 * IP and port fields from the private "eft" preferences when a terminal was saved as active. The
 * save button stores the entered values in both Globals and those preferences, opens a new
 * terminal client, and then checks reachability with a separate plain socket. The outcome is shown
 * as an alert. The preferences are shared with the serial-port page, which writes the same active
 * flag and connection type key.
 */
package pl.aldelin.bill.ui.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ecreft.ECREFTClientSocket;
import pl.aldelin.bill.utils.ActivityUtils;

public class EFTEthernetFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    EditText editTextIp, editTextPort;
    Button btnSave;

    public EFTEthernetFragment() {
    }

    public static EFTEthernetFragment newInstance(String param1, String param2) {
        EFTEthernetFragment fragment = new EFTEthernetFragment();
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
        View view = inflater.inflate(R.layout.fragment_eft_ethernet, container, false);

        SharedPreferences pref = view.getContext().getSharedPreferences("eft", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        boolean isEftActive = pref.getBoolean("EftActive", false);
        int port = pref.getInt("EftConnectionPort", 0);
        String ip = pref.getString("EftConnectionIP", "");
        editTextIp = view.findViewById(R.id.editTextIp);
        editTextPort = view.findViewById(R.id.editTextPort);

        // Saved values appear only when the EFT link is marked active. A port of 0 and an empty IP
        // mean nothing was stored, so those fields keep their layout defaults.
        if (isEftActive) {
            if(port > 0) editTextPort.setText(""+port);
            if(!ip.equals("")) editTextIp.setText(ip);
        }

        btnSave = view.findViewById(R.id.btnZapisz);

        btnSave.setOnClickListener(v -> {
            // An empty or non-numeric port shows the fill-data alert before the connection type is
            // switched or anything is stored.
            int portNo;
            try {
                portNo = Integer.parseInt(editTextPort.getText().toString());
            } catch (NumberFormatException e) {
                ActivityUtils.showAlertDialog(getContext().getString(R.string.wypelnij_dane), view.getContext());
                return;
            }
            Globals.ECREFT_TYPE_CONNECTION = Globals.ECREFTConnectionTypeEnum.ETHERNET;

            Globals.ECREFT_PORT = portNo;
            Globals.ECREFT_IP = editTextIp.getText().toString();

            editor.putBoolean("EftActive", true);
            editor.putInt("EftConnectionPort", portNo);
            editor.putString("EftConnectionIP", editTextIp.getText().toString());
            // Type 2 marks Ethernet; the serial page writes 1 to the same key. commit writes
            // synchronously, so the values are on disk before the connection attempt.
            editor.putInt("EftConnectionType", 2);
            editor.commit();

            Globals.ecreftClient = new ECREFTClientSocket(ECREFTClientSocket.ConnectionMediumType.ETHERNET);
            // The result of Connect is not checked. The alert below depends only on
            // testConnection.
            Globals.ecreftClient.Connect();

            Globals.ECR_EFT = true;

            // The IP text is read again here, so the test uses whatever the field holds at click
            // time.
            if(testConnection(portNo, editTextIp.getText().toString())){
                ActivityUtils.showAlertDialog(getContext().getString(R.string.polaczenie_poprawne), view.getContext());
            }else{
                ActivityUtils.showAlertDialog(getContext().getString(R.string.blad_polaczenia), view.getContext());
            }
        });

        return view;
    }

    /**
     * Opens and closes a throwaway socket with a 3000 ms connect timeout and reports whether it
     * connected. Any exception, such as a timeout, a refused connection, or an out-of-range port
     * rejected by InetSocketAddress, yields false.
     */
    public static boolean testConnection(int port, String host){
        // Permits network calls on the calling thread, because the click listener calls this
        // method on the main thread. The relaxed policy stays in force after the method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            InetSocketAddress serverAddr = new InetSocketAddress(host,port);
            Socket socket = new Socket();
            socket.connect(serverAddr, 3000);

            if(socket.isConnected()) {
                socket.close();
                return true;
            }
            else return false;
        }  catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
