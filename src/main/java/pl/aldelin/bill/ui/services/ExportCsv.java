/*
 * Exports the PLU list, sorted by name, to a CSV file in the app's external "backup" folder and
 * uploads it over SFTP, in one of two layouts. Each create method first finds the device's unique
 * number. That number names the file, and the matching send method rebuilds the same folder path
 * from it. The file is written and uploaded on a new thread. The upload result comes back to a
 * Handler as message 1 (Upload returned more than 0) or 0 (failure, including any exception while
 * writing), and the Handler shows the matching alert.
 */
package pl.aldelin.bill.ui.services;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.data.ECRRepository;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.printer.types.Tax;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;
import pl.aldelin.bill.utils.SFTPClient;

public class ExportCsv {

    /**
     * Writes a quoted, comma-separated file with a header row and 18 fields per PLU, then uploads
     * it to /bill_novicloud/. Nothing is exported when reading printer info throws or yields null.
     */
    public static void createCsvFileNovicloud(final ECRRepository ecrRepository, final Context context) {

        final List<Plu> pluList = ecrRepository.getPluOrderByName();
        int[] vat = new int[1];
        vat[0] = 0;

        FiscalPrinterProtocol printProtocol = new FiscalPrinterProtocol();
        FiscalPrinterInfo PrinterInfo = null;

        try {
            PrinterInfo = printProtocol.readPrinterInfo(22);
        } catch (FiscalPrinterException e) {
            NLogger.LogStack("", e);
        }
        // A printer error has already been logged at this point; in either case no file is written
        // without a unique number to name it.
        if (PrinterInfo == null)
            return;

        File sd = context.getApplicationContext().getExternalFilesDir(null);

        File folder = new File(sd, "backup");
        if (!folder.exists()) folder.mkdir();

        // For a unique number ABC123 the file is <external files dir>/backup/ABC123.csv;
        // sendToNovicloud rebuilds the same path, so both places must keep this layout.
        final String filename = folder.toString() + "/" + PrinterInfo.UniqueNumber + ".csv";

        // Runs on the thread that calls this method and turns message 1 into the success alert and
        // any other value into the error alert.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ActivityUtils.showAlertDialog(context.getString(R.string.eksport_serwer_ok), context);
                } else {
                    ActivityUtils.showAlertDialog(context.getString(R.string.eksport_serwer_blad), context);
                }
            }
        };

        // Effectively final copy so the anonymous thread can read the printer info, including its
        // tax rates.
        final FiscalPrinterInfo finalFiscalPrinterInfo = PrinterInfo;
        Thread threadExport = new Thread() {

            @Override
            public void run() {
                try (FileOutputStream fileOutputStream = new FileOutputStream(filename)) {
                    // Output is encoded as windows-1250 rather than the platform default, so
                    // Polish header text such as "Asortyment nadrzędny" keeps its letters.
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "windows-1250");
                    BufferedWriter fw = new BufferedWriter(outputStreamWriter);


                    // The header lists 18 column names, each wrapped in double quotes.
                    fw.append("\"" + "Kod towaru" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Nazwa" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Typ" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Stawka VAT" + "\"");
                    fw.append(',');
                    fw.append("\"" + "JM" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Asortyment" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Asortyment nadrzędny" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Cena detaliczna" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Cena dodatkowa" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Cena nocna" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Cena hurtowa" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Przy sprzedaży" + "\"");
                    fw.append(',');
                    fw.append("\"" + "PKWiU / CN" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Opis1" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Opis2" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Opis3" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Opis4" + "\"");
                    fw.append(',');
                    fw.append("\"" + "Notatki" + "\"");
                    fw.append(',');
                    fw.append('\n');

                    for (int i = 0; i < pluList.size(); i++) {
                        fw.append("\"" + pluList.get(i).getIndex() + "\"");
                        fw.append(',');

                        // Embedded double quotes are doubled per CSV rules, so Mleko "Extra"
                        // becomes "Mleko ""Extra""", and a null name is written as null.
                        fw.append("\"" + String.valueOf(pluList.get(i).getName()).replace("\"", "\"\"") + "\"");
                        fw.append(',');

                        // Fixed values: type 0, and further on assortment 1, an empty parent,
                        // extra, night and wholesale prices of 0, and Przy sprzedaży 1.
                        fw.append("\"" + "0" + "\"");
                        fw.append(',');

                        // The PLU's VAT letter A to G is replaced by that letter's rate as
                        // reported by the printer; any other letter leaves the column as an empty
                        // quoted string.
                        String ptu = "";
                        switch (pluList.get(i).getPtu()) {
                            case "A":
                                ptu = finalFiscalPrinterInfo.TaxRates.get(Tax.A).toString();
                                break;
                            case "B":
                                ptu = finalFiscalPrinterInfo.TaxRates.get(Tax.B).toString();
                                break;
                            case "C":
                                ptu = finalFiscalPrinterInfo.TaxRates.get(Tax.C).toString();
                                break;
                            case "D":
                                ptu = finalFiscalPrinterInfo.TaxRates.get(Tax.D).toString();
                                break;
                            case "E":
                                ptu = finalFiscalPrinterInfo.TaxRates.get(Tax.E).toString();
                                break;
                            case "F":
                                ptu = finalFiscalPrinterInfo.TaxRates.get(Tax.F).toString();
                                break;
                            case "G":
                                ptu = finalFiscalPrinterInfo.TaxRates.get(Tax.G).toString();
                                break;
                        }

                        fw.append("\"" + ptu + "\"");
                        fw.append(',');

                        fw.append("\"" + pluList.get(i).getUnit() + "\"");
                        fw.append(',');

                        fw.append("\"" + "1" + "\"");
                        fw.append(',');

                        fw.append("\"" + "" + "\"");
                        fw.append(',');

                        // The price is written in its plain string form, keeping a dot as the
                        // decimal separator, unlike the Nserwis layout.
                        fw.append("\"" + pluList.get(i).getPrice() + "\"");
                        fw.append(',');

                        fw.append("\"" + "0" + "\"");
                        fw.append(',');

                        fw.append("\"" + "0" + "\"");
                        fw.append(',');

                        fw.append("\"" + "0" + "\"");
                        fw.append(',');

                        fw.append("\"" + "1" + "\"");
                        fw.append(',');

                        // The last six fields (PKWiU/CN, four descriptions, notes) are empty; the
                        // final one ends the row with a newline instead of a comma.
                        fw.append("\"" + "" + "\"");
                        fw.append(',');

                        fw.append("\"" + "" + "\"");
                        fw.append(',');

                        fw.append("\"" + "" + "\"");
                        fw.append(',');

                        fw.append("\"" + "" + "\"");
                        fw.append(',');

                        fw.append("\"" + "" + "\"");
                        fw.append(',');

                        fw.append("\"" + "" + "\"");
                        fw.append('\n');
                    }

                    // Closing flushes the buffered writer, so the file on disk is complete before
                    // sendToNovicloud opens it.
                    fw.close();

                    // Upload results above 0 count as success and map to message 1.
                    int error = sendToNovicloud(context, finalFiscalPrinterInfo);
                    if (error > 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(0);
                    }

                } catch (Exception ex) {
                    // Any exception while writing or uploading reports failure through the handler
                    // and also shows the file-export failure alert.
                    handler.sendEmptyMessage(0);
                    ActivityUtils.showAlertDialog(context.getString(R.string.eksport_pliku_nie_powiodl_sie), context);
                }
            }
        };

        threadExport.start();
    }


    /**
     * Writes a semicolon-separated file with no header or quoting and uploads it to
     * /bill_nserwis/. The unique number that names the file comes from the stored configuration
     * when it has one, else from the printer, else from Globals.uniqueNo.
     */
    public static void createCsvFileNserwis(final ECRRepository ecrRepository, final Context context) {

        final List<Plu> pluList = ecrRepository.getPluOrderByName();

        try
        {
            // Sets file.encoding to UTF-8 and clears Charset's cached default through reflection
            // so that it is looked up again; a failure is only logged, and the writer below names
            // windows-1250 explicitly anyway.
            System.setProperty("file.encoding","utf-8");
            Field charset = Charset.class.getDeclaredField("defaultCharset");
            charset.setAccessible(true);
            charset.set(null,null);
        }
        catch (Exception exc) {
            NLogger.LogStack("", exc);
        }

        FiscalPrinterProtocol printProtocol = new FiscalPrinterProtocol();
        FiscalPrinterInfo PrinterInfo = null;

        try {
            Configuration con = ecrRepository.getConfiguration();

            // The printer is queried only when there is no configuration or it holds no unique
            // number; a printer exception is logged and ends the export.
            if (con == null || con.getUnique_no() == null) {
                PrinterInfo = printProtocol.readPrinterInfo(22);
            } else {
                PrinterInfo = new FiscalPrinterInfo();
                PrinterInfo.UniqueNumber = con.unique_no;
            }
        } catch (FiscalPrinterException e) {
            e.printStackTrace();
            NLogger.LogStack("", e);
            return;
        }

        File sd = context.getApplicationContext().getExternalFilesDir(null);

        File folder = new File(sd, "backup");
        if (!folder.exists()) folder.mkdir();

        // With no printer info, the last remembered Globals.uniqueNo is used. If that is empty, an
        // alert is shown and the method returns.
        if (PrinterInfo == null) {
            if(Globals.uniqueNo.equals(""))
            {
                int ans = ActivityUtils.showAlertDialog(context.getString(R.string.eksport_pliku_nie_powiodl_sie), context);
                if (ans > 0) {
                    return;
                }
                return;
            }
            else
            {
                PrinterInfo = new FiscalPrinterInfo();
                PrinterInfo.UniqueNumber = Globals.uniqueNo;
            }
        }
        // Remembering a non-null number lets a later export fall back to it when neither the
        // configuration nor the printer supplies one.
        if (PrinterInfo.UniqueNumber != null)
            Globals.uniqueNo = PrinterInfo.UniqueNumber;
        final String filename = folder.toString() + "/" + PrinterInfo.UniqueNumber + ".csv";

        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ActivityUtils.showAlertDialog(context.getString(R.string.eksport_serwer_ok), context);
                } else {
                    ActivityUtils.showAlertDialog(context.getString(R.string.eksport_serwer_blad), context);
                }
            }
        };

        final FiscalPrinterInfo finalPrinterInfo = PrinterInfo;
        Thread threadExport = new Thread() {
            @Override
            public void run() {
                try (FileOutputStream fileOutputStream = new FileOutputStream(filename)) {
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "windows-1250");
                    BufferedWriter fw = new BufferedWriter(outputStreamWriter);

                    // Example row for the first PLU with index 100, name Chleb, letter A, unit szt
                    // and price 3.49: 1;100;Chleb;A;1;3,49;0;0;0. The VAT column keeps the letter,
                    // not the rate.
                    for (int i = 0; i < pluList.size(); i++) {
                        fw.append("" + (i + 1));
                        fw.append(';');
                        fw.append("" + pluList.get(i).getIndex());
                        fw.append(';');
                        fw.append(pluList.get(i).getName());
                        fw.append(';');
                        fw.append(pluList.get(i).getPtu());
                        fw.append(';');

                        // Units map szt to 1, kg to 2 and l to 10; any other unit leaves the field
                        // empty between its semicolons.
                        if (pluList.get(i).getUnit().equals("szt")) {
                            fw.append("1");
                        } else if (pluList.get(i).getUnit().equals("kg")) {
                            fw.append("2");
                        } else if (pluList.get(i).getUnit().equals("l")) {
                            fw.append("10");
                        }

                        fw.append(';');
                        String a = "" + pluList.get(i).getPrice();
                        // The decimal point becomes a comma, so 12.5 is written as 12,5.
                        a = a.replace('.', ',');
                        fw.append(a);
                        fw.append(';');
                        fw.append("0");
                        fw.append(';');
                        fw.append("0");
                        fw.append(';');
                        fw.append("0");
                        fw.append('\n');
                    }

                    // Closing flushes the buffered output before the upload reads the file.
                    fw.close();

                    int error = sendToNserwis(context, finalPrinterInfo);
                    if (error > 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception ex) {
                    // Unlike the Novicloud path, a failure here only sends message 0 and shows no
                    // second alert.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        threadExport.start();

    }

    /**
     * Returns Upload's result for the backup file, or 0 when opening the file throws. With null
     * PrinterInfo the name falls back to baza.db.
     */
    public static int sendToNovicloud(Context mcoContext, FiscalPrinterInfo PrinterInfo) {

        SFTPClient mSFTPClient = new SFTPClient();
        String filename = "baza.db";

        if (PrinterInfo != null)
            filename = PrinterInfo.UniqueNumber + ".csv";

        File file = new File(mcoContext.getApplicationContext().getExternalFilesDir(null), "/backup/" + filename);

        try {
            // Opening and closing the stream only checks that the file can be read; a missing file
            // throws FileNotFoundException, which is caught as an IOException, so Upload is
            // skipped.
            FileInputStream fis = new FileInputStream(file);
            fis.close();
            int res = mSFTPClient.Upload(mcoContext.getApplicationContext().getExternalFilesDir(null) + "/backup/" + filename, "/bill_novicloud/");

            return res;

        } catch (IOException e) {
            e.printStackTrace();
            NLogger.LogStack("", e);
        }

        return 0;
    }

    /**
     * Uploads <UniqueNumber>.csv, or "nserwis.csv" when PrinterInfo is null. Returns Upload's
     * result, or 0 if it threw.
     */
    public static int sendToNserwis(Context mcoContext, FiscalPrinterInfo PrinterInfo) {

        SFTPClient mSFTPClient = new SFTPClient();
        String filename = "nserwis.csv";

        if (PrinterInfo != null) {
            filename = PrinterInfo.UniqueNumber + ".csv";
        }

        try {
            // The file is not opened beforehand here; Upload is called directly, and any exception
            // it throws is logged before 0 is returned.
            return mSFTPClient.Upload(mcoContext.getApplicationContext().getExternalFilesDir(null) + "/backup/" + filename, "/bill_nserwis/");
        } catch (Exception e) {
            e.printStackTrace();
            NLogger.LogStack("", e);
            return 0;
        }
    }
}
