/*
 * Keeps one Bluetooth serial link to a paired device, picked by hardware address, and moves byte
 * arrays to and from it on background threads. connect() starts a ConnectionThread that opens an
 * RFCOMM socket, stores its streams and starts a reader thread; the reader appends each chunk of
 * available input to dataFromPrinter, and read() drains that list oldest first. write() queues
 * arrays in dataToPrinter and makes sure a WriteThread is alive; that thread sends queued data and
 * calls connect() again when a connection thread exists but the connection flag is false. The
 * socket, streams and flag are shared by all these threads, and closeConnection() interrupts the
 * threads and closes the streams and socket.
 */
package pl.aldelin.bill.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BluetoothManager {
    /**
     * Filled by searchDevices with the adapter's bonded devices; null until that runs.
     */
    public Set<BluetoothDevice> pairedDevices;
    BluetoothAdapter mBluetoothAdapter;
    BluetoothSocket mmSocket = null;
    BluetoothDevice mmDevice;
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    Thread workerThreadBT;
    /**
     * Set before the reader thread is interrupted so its loop ends even if the interrupt is missed
     * while it waits.
     */
    volatile boolean stopWorker;
    volatile boolean stopWriter;

    /**
     * Address given to getRemoteDevice in ConnectionThread; set by the constructor or by
     * useByName, which can set it to null.
     */
    private String deviceBTAddress = "";
    Thread connBT;
    BroadcastReceiver mReceiver;
    Thread writeBT;
    /**
     * Outgoing queue and also the monitor the writer waits on; an entry is removed only after a
     * successful write, so failed data is retried on the next pass.
     */
    List<byte[]> dataToPrinter = new ArrayList<byte[]>();
    /**
     * Incoming chunks in arrival order, one entry per read; also the monitor the reader waits on
     * briefly.
     */
    List<byte[]> dataFromPrinter = new ArrayList<byte[]>();
    /**
     * True only after a successful socket connect; reset by write failures and closeConnection,
     * and read by WriteThread to decide whether to reconnect.
     */
    boolean connection = false;

    public BluetoothManager() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BluetoothManager(String address) {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.deviceBTAddress = address;
    }

    /**
     * Interrupts any earlier connection thread and closes the old socket so that the new thread
     * always opens a fresh socket.
     */
    public void connect() {
        if (connBT != null) {
            connBT.interrupt();
            connBT = null;
        }
        if (mmSocket != null) {
            try {
                mmSocket.close();
            } catch (IOException e) {
                Log.e("BluetoothManager: ", "Previous socket can not close. Error: " + e.toString());
            }
        }

        if (connBT==null) {
            connBT = new ConnectionThread();
            connBT.start();
        }
    }

    /**
     * Reports the socket's own state rather than the connection flag; false until a socket has
     * been created.
     */
    public boolean isConnected() {
        if (mmSocket !=null) {
            return mmSocket.isConnected();
        }
        else {
            return false;
        }
    }

    public void useByName(String name){
        ArrayList<String> DeviceList = new ArrayList<String>();
        // The name list is thrown away; if no bonded device has this name, the stored address
        // becomes null.
        deviceBTAddress = searchDevices(DeviceList, name);
    }

    public void searchDevices(ArrayList<String> DeviceList) {
        // Only fills the list with bonded device names; the returned address is ignored.
        searchDevices(DeviceList, "");
    }

    /**
     * Returns the address of a bonded device whose name equals name; if several match, the last
     * one iterated wins. With bonded devices named A and Printer and name Printer, the list
     * becomes [A, Printer] and Printer's address is returned. Null comes back when nothing matches
     * or any step throws.
     */
    public String searchDevices(ArrayList<String> DeviceList, String name) {
        String address = null;
        DeviceList.clear();
        try {
            if (!mBluetoothAdapter.isEnabled()) {

                mBluetoothAdapter.enable();
                // Gives the adapter time to turn on before the bonded devices are queried.
                Thread.sleep(1500);
            }
            pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    if (device.getName() != null && device.getName().equals(name)) {
                        address = device.getAddress();
                    }
                    // Every bonded device is listed, whether or not it matches, including devices
                    // with a null name.
                    DeviceList.add(device.getName());
                }
            }
            if (DeviceList.size()>=1) {
                Log.d("BluetoothManager: ", "Number of devices founded " + DeviceList.size());
            }
            else {
                Log.e("BluetoothManager: ", "No devices found." + DeviceList.size());
            }
        } catch (Exception e) {
            Log.e("Bluetooth error: ", "Searching devices failed with error: " + e.toString());
        }
        return address;
    }

    /**
     * Non-blocking: returns the oldest received chunk, or null when none is queued.
     */
    public byte[] read(){
        synchronized (dataFromPrinter) {
            // Wakes the reader from its short wait so it checks the stream again.
            dataFromPrinter.notify();
            if (dataFromPrinter.size()>0) {
                return dataFromPrinter.remove(0);
            }
        }
        return null;
    }

    /**
     * Stops and joins any running reader first so only one thread consumes the input stream. If
     * this thread is interrupted while joining, the interrupt is restored and no reader is
     * started.
     */
    public void beginListenForData() {
        if (workerThreadBT != null) {
            stopWorker = true;
            workerThreadBT.interrupt();
            try {
                workerThreadBT.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        stopWorker = false;
        workerThreadBT = new Thread(new Runnable() {
            public void run() {
                while (!Thread.currentThread().isInterrupted() && !stopWorker) {
                    try {
                        // The reader can start before the streams exist, so it polls every 100 ms
                        // until ConnectionThread assigns them.
                        if (mmInputStream == null) {
                            Thread.sleep(100);
                            continue;
                        }
                        int bytesAvailable=0;
                        synchronized (dataFromPrinter) {
                            bytesAvailable = mmInputStream.available();
                            if(bytesAvailable==0) {
                                // A one-millisecond wait stops the loop from spinning hard while
                                // no bytes are pending.
                                dataFromPrinter.wait(1);
                                bytesAvailable = mmInputStream.available();
                            }
                        }
                        if (bytesAvailable > 0) {

                            // The buffer is sized to the bytes reported available, so each list
                            // entry holds one burst as it arrived rather than a fixed-size block.
                            byte[] packetBytes = new byte[bytesAvailable];
                            mmInputStream.read(packetBytes);
                            synchronized (dataFromPrinter) {
                                dataFromPrinter.add(packetBytes);
                            }
                            Log.e("Bluetooth read", "len: " + bytesAvailable);
                        }
                    } catch (Exception e) {
                        Log.e("Bluetooth error: ", "Reading from device failed with error: " + e.toString());
                    }
                }
            }
        });
        workerThreadBT.start();
    }

    /**
     * Starts a new writer when none exists or the last one has ended, then queues the array by
     * reference and wakes the writer.
     */
    public void write( final byte[] data){
        if (writeBT==null || !writeBT.isAlive()){
            Log.i("BluetoothManager","WriteThread - created");
            writeBT = new WriteThread();
            Log.i("BluetoothManager","WriteThread - start working");
            writeBT.start();
        }
        synchronized (dataToPrinter) {
            dataToPrinter.add(data);
            dataToPrinter.notify();
        }
    }

    /**
     * Sets the stop flag, interrupts all three threads, drops every queued and received chunk,
     * then closes the output stream, the input stream and the socket. An exception at any step
     * skips the steps after it, and the flag then keeps its old value.
     */
    public void closeConnection() {
        try {
            stopWorker = true;
            if (workerThreadBT!= null && !workerThreadBT.isInterrupted()) {
                workerThreadBT.interrupt();
            }
            if (writeBT!= null && !writeBT.isInterrupted()) {
                writeBT.interrupt();
            }
            if (connBT!= null && !connBT.isInterrupted()) {
                connBT.interrupt();
            }
            if(dataToPrinter!=null){
                synchronized (dataToPrinter) {
                    dataToPrinter.clear();
                }
            }
            if(dataFromPrinter!=null){
                synchronized (dataFromPrinter) {
                    dataFromPrinter.clear();
                }
            }

            if (mmOutputStream != null){
                synchronized (mmOutputStream) {
                    mmOutputStream.close();
                }
            }

            if (mmInputStream != null) {
                synchronized (mmInputStream) {
                    mmInputStream.close();
                }
            }

            if (mmSocket != null) {
                synchronized (mmSocket) {
                    mmSocket.close();
                }
            }
            connection = false;
            Log.d("Closing bluetooth: ","Success!");
        } catch (Exception e) {
            Log.e("Closing bluetooth: ","Failed with error: " + e.toString());
        }

    }


    class ConnectionThread extends Thread {
        public void run() {
            try  {
                // The adapter is fetched again here so this thread logs and quits when the device
                // has no Bluetooth.
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if(mBluetoothAdapter == null) {
                    Log.e("BTManager: ","No BT adapter avalible");
                    return;
                }

                if(!mBluetoothAdapter.isEnabled()) {
                    mBluetoothAdapter.enable();
                    Log.i("BTManager","Turned on BT on device");
                    // Waits two seconds after enabling Bluetooth before looking up the remote
                    // device.
                    Thread.sleep(2000);
                }

                mmDevice = mBluetoothAdapter.getRemoteDevice(deviceBTAddress);
                if (mmDevice != null) {
                    // The standard Serial Port Profile UUID, used by serial-style devices such as
                    // printers.
                    UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

                    mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);

                    try {
                        // Blocks until the link is up or fails; on failure the socket is closed
                        // and the flag stays false.
                        mmSocket.connect();
                        Log.d("BluetoothManager: ", "Bluetooth device connected.");
                        connection = true;
                        mmOutputStream = mmSocket.getOutputStream();
                        mmInputStream = mmSocket.getInputStream();
                        // Started only after both streams are set, so the reader sees a stream
                        // right away.
                        beginListenForData();
                    } catch (IOException e) {
                        try {
                            mmSocket.close();
                            Log.e("BluetoothManager: ", "Bluetooth device can not connect. Error: " + e.toString());
                        } catch (IOException e1) {
                            Log.e("BluetoothManager: ", "Bluetooth device can not close. Error: " + e1.toString());
                        }
                    }
                } else {
                    Log.e("BluetoothManager: ", "Can not find printer!");
                }
            } catch (IOException e) {
                Log.e("Bluetooth error: ", "Connection failed with error: " + e.toString());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    class WriteThread extends Thread {
        public void run(){
            while(!Thread.currentThread().isInterrupted()){
                byte[] msg = null;
                try{
                    synchronized (dataToPrinter) {
                        if (dataToPrinter.size() <= 0) {
                            // Waits at most one second, so the loop also wakes on its own to retry
                            // queued data.
                            dataToPrinter.wait(1000);
                        }
                        for (int k = 0; k < dataToPrinter.size(); k++) {
                            msg = dataToPrinter.get(k);
                            if (msg != null) {
                                break;
                            }
                        }
                    }
                    if (msg == null) {
                        continue;
                    }
                    // When the link has dropped, connect() replaces the socket and join blocks
                    // until the new connection attempt ends.
                    if (connBT != null && !connection) {
                        connect();
                        Log.d("BluetoothManager: ","Waiting for connection thread finished!");
                        connBT.join();
                    }
                    // When the socket is missing or not connected, the message stays queued and
                    // the flag is cleared, so the next pass tries to reconnect.
                    if (mmSocket !=null) {
                        if (mmSocket.isConnected()) {
                            mmOutputStream.write(msg);
                            Log.d("BluetoothManager: ","Data send to device: " + msg.toString());
                            synchronized (dataToPrinter) {
                                // Removes the first queue entry only after the write returned
                                // without an exception.
                                dataToPrinter.remove(0);
                            }
                            Log.d("BluetoothManager info: ","Data line removed: " + msg.toString());
                        }
                        else {
                            connection = false;
                        }

                    } else {
                        connection = false;
                    }
                } catch (Exception e){
                    Log.e("Bluetooth error: ", "Writing data to device failed with error: " + e.toString());
                    // After a send error the streams and socket are closed and the flag cleared;
                    // the unsent message stays queued for a later retry.
                    try {
                        if (mmOutputStream != null) {
                            synchronized (mmOutputStream) {
                                mmOutputStream.close();
                            }
                        }
                        if (mmInputStream != null) {
                            synchronized (mmInputStream) {
                                mmInputStream.close();
                            }
                        }
                        if (mmSocket != null) {
                            synchronized (mmSocket) {
                                mmSocket.close();
                            }
                        }
                        connection = false;
                    } catch (IOException e1) {
                        Log.e("BluetoothManager: ", "Trying to close connection after data sending error with: " + e.toString());
                    }

                }
            }
        }
    }
}
