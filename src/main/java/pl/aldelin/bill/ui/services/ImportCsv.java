/*
 * Pulls product (PLU) lists or a whole database from an SFTP server into the app, keyed by the
 * printer's unique number. Each entry point first reads printer info through
 * FiscalPrinterProtocol. It then downloads a file named after UniqueNumber into the app's external
 * files directory and passes that file either to one of two CSV parsers or to importDB. The
 * parsers turn each line into a Plu and insert it through ECRRepository one row at a time.
 * importDB copies a downloaded SQLite file over the app's bill.db after comparing schema versions.
 * Success is reported as 1 and failure as 0.
 */
package pl.aldelin.bill.ui.services;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.ECRRepository;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.printer.types.Tax;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;
import pl.aldelin.bill.utils.SFTPClient;

/**
 * Has no fields, so every import works only on its arguments, Globals and files on disk.
 */
public class ImportCsv {
    /**
     * Returns the CSV parser's result when the download reports 1, otherwise 0. The same
     * UniqueNumber names both the remote and the local file. For example, "ABC123" downloads
     * "bill_novicloud/ABC123.csv" to "<external files>/ABC123.csv".
     */
    public static int importFromNovicloud(ECRRepository ecrRepository, Context mcoContext)
    {
        SFTPClient sftpClient = new SFTPClient();
        FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
        FiscalPrinterInfo fiscalPrinterInfo = null;
        // A FiscalPrinterException from this first read is only printed. The read is retried once
        // inside the guarded block below, where a second failure makes the method return 0.
        try {
            fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);
        } catch (FiscalPrinterException e) {
            e.printStackTrace();
        }
        // Starts at 0, so a download that does not report 1 returns 0 without parsing anything.
        final int[] res = {0};
        try
        {
            if (fiscalPrinterInfo == null) {
                fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);
            }
            // This File and the download target string must name the same path, or the parser
            // would read a different file from the one just downloaded.
            File file = new File(mcoContext.getApplicationContext().getExternalFilesDir(null), fiscalPrinterInfo.UniqueNumber + ".csv");
            if (sftpClient.Download("bill_novicloud/"+ fiscalPrinterInfo.UniqueNumber+".csv", mcoContext.getApplicationContext().getExternalFilesDir(null)  + "/" + fiscalPrinterInfo.UniqueNumber+".csv") == 1) {
                res[0] = saveCsvNovicloudToBill(file, ecrRepository, fiscalPrinterInfo);
            }
        } catch (Exception e) {
            // Any exception at this stage is logged and becomes 0, including a failed retry or a
            // null printer info.
            NLogger.LogStack("", e);
            return 0;
        }
        return res[0];
    }

    /**
     * Reads a comma-separated file as windows-1250 and uses columns 0, 1, 3, 4 and 7 of each data
     * row. Column 3 is turned into a tax letter, and column 7 is parsed as a double that defaults
     * to 0 when empty. It returns 1 once the loop ends. Any exception returns 0, for example a row
     * with fewer than 8 fields, a non-numeric price or a missing tax rate. Rows inserted before
     * the failure are not removed here.
     */
    public static int saveCsvNovicloudToBill(File fileToGet, ECRRepository ecrRepository, FiscalPrinterInfo fiscalPrinterInfo)
    {
        try {
            BufferedReader br = null;
            String line = "";
            FileInputStream fstream = new FileInputStream(fileToGet.getAbsolutePath());
            br = new BufferedReader(new InputStreamReader(fstream, "windows-1250"));
            Plu plu;
            int i=0;
            while (1==1) {
                try {
                    // The loop stops at end of file and also at the first empty line, so rows
                    // after a blank line are never read.
                    if (!((line = br.readLine()) != null && line.length()>0)) break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // first line is the header
                if (i==0) { i++;continue;}
                i++;
                // Quotes are removed before splitting, so a comma inside a quoted field still
                // splits it into two columns and shifts every later column.
                line = line.replaceAll("\"","");
                String []db= line.split(",");
                db[0] = db[0].replace("\"","");
                db[1] = db[1].replace("\"","");
                db[3] = db[3].replace("\"","");
                db[7] = db[7].replace("\"","");
                db[4] = db[4].replace("\"","");
                // map the rate value to the printer's tax letter
                String val = db[3];
                // Each rate's toString() text must match the column exactly. If the Tax.A rate
                // prints as the same text as column 3, val becomes "A". Text that matches no rate
                // is stored unchanged.
                if (fiscalPrinterInfo.TaxRates.get(Tax.A).toString().equals(val)) val =  "A";
                else if (fiscalPrinterInfo.TaxRates.get(Tax.B).toString().equals(val)) val =  "B";
                else if (fiscalPrinterInfo.TaxRates.get(Tax.C).toString().equals(val)) val =  "C";
                else if (fiscalPrinterInfo.TaxRates.get(Tax.D).toString().equals(val)) val =  "D";
                else if (fiscalPrinterInfo.TaxRates.get(Tax.E).toString().equals(val)) val =  "E";
                else if (fiscalPrinterInfo.TaxRates.get(Tax.F).toString().equals(val)) val =  "F";
                if (fiscalPrinterInfo.TaxRates.get(Tax.G).toString().equals(val)) val =  "G";
                // An empty price becomes "0" so that parseDouble succeeds. Any other non-numeric
                // text still throws and ends the import with 0.
                if (db[7].equals("")) db[7] = "0";

                // With K29_APP set, column 0 also fills the first constructor argument. Otherwise
                // that argument is null.
                if (Globals.K29_APP)
                    plu = new Plu(db[0], db[0], db[0], db[1], Double.parseDouble(db[7]), val, 0,0,0, db[4],0,0, "1", 0, 0);
                else
                    plu = new Plu(null, db[0], db[0], db[1], Double.parseDouble(db[7]), val, 0,0,0, db[4],0,0, "1", 0, 0);
                // Every parsed row is inserted, with no duplicate check in this method.
                ecrRepository.insert(plu);
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
            NLogger.LogStack("", e);
            return  0;
        }
        return 1;
    }

    /**
     * Replaces the app's bill.db with the given SQLite file. The copy happens only when the file's
     * user version equals the version of the open app database. On a mismatch it shows an alert
     * and returns 0 before anything is closed or copied. For example, an app at version 5 and a
     * file at version 4 gives the alert and 0.
     */
    public static int importDB(Context ctx, File file)
    {
        try
        {
            ECRDatabase ecrDatabase = ECRDatabase.getDatabase(ctx);
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            // Opening the file read-write without a create flag throws if it is missing, so this
            // method returns 0 through the catch.
            if (ecrDatabase.getOpenHelper().getWritableDatabase().getVersion() != db.getVersion())
            {
                ActivityUtils.showAlertDialog(ctx.getString(R.string.blad_struktury_bazy), ctx);
                return 0;
            }

            // The app database is closed before its file is overwritten. Nothing in this method
            // reopens it.
            ecrDatabase.close();
            File currentDB = file;
            File copieDB = ctx.getDatabasePath("bill.db");

            if (currentDB.exists()) {
                try (FileChannel src = new FileInputStream(currentDB).getChannel();
                     FileChannel dst = new FileOutputStream(copieDB).getChannel()) {
                    // FileOutputStream truncates bill.db first, so copying src.size() bytes from
                    // position 0 leaves no old bytes after the new content. Try-with-resources
                    // closes both channels even when the copy throws.
                    dst.transferFrom(src, 0, src.size());
                }
            }
            return 1;
        }
        catch(Exception e)
        {
            // Every failure falls through to the final return 0.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Works like the CSV import but downloads "bill_bazy/<UniqueNumber>.db" to a fixed "bill.db"
     * in the external files directory. Each run overwrites that file before handing it to
     * importDB.
     */
    public static int importDbFromServer(Context mcoContext)
    {
        SFTPClient sftpClient = new SFTPClient();
        FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
        FiscalPrinterInfo fiscalPrinterInfo = null;
        try {
            fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);
        } catch (FiscalPrinterException e) {
            e.printStackTrace();
        }
        final int[] res = {0};
        try
        {
            // After a failed first read, a non-empty Globals.uniqueNo supplies UniqueNumber and
            // the printer is not asked again. Only an empty one causes a second read.
            if (fiscalPrinterInfo == null) {
                if (Globals.uniqueNo.equals(""))
                    fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);
                else {
                    fiscalPrinterInfo = new FiscalPrinterInfo();
                    fiscalPrinterInfo.UniqueNumber = Globals.uniqueNo;
                }
            }

            File file = new File(mcoContext.getApplicationContext().getExternalFilesDir(null), "bill.db");
            if (sftpClient.Download("bill_bazy/"+ fiscalPrinterInfo.UniqueNumber+".db", mcoContext.getApplicationContext().getExternalFilesDir(null)  + "/" + "bill.db") == 1) {
                res[0] = importDB(mcoContext, file);
            }
        } catch (Exception e) {
            NLogger.LogStack("", e);
            return 0;
        }
        return res[0];
    }

    /**
     * Uses the same printer-info fallback and downloads "bill_nserwis/<UniqueNumber>.csv". That
     * parser needs no tax rates, so a FiscalPrinterInfo holding only UniqueNumber is enough.
     */
    public static int importFromNserwis(ECRRepository ecrRepository, Context mcoContext)
    {
        SFTPClient sftpClient = new SFTPClient();
        FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
        FiscalPrinterInfo fiscalPrinterInfo = null;
        try {
            fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);
        } catch (FiscalPrinterException e) {
            e.printStackTrace();
        }
        final int[] res = {0};
        try
        {
            if (fiscalPrinterInfo == null) {
                if (Globals.uniqueNo.equals(""))
                    fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);
                else {
                    fiscalPrinterInfo = new FiscalPrinterInfo();
                    fiscalPrinterInfo.UniqueNumber = Globals.uniqueNo;
                }
            }

            File file = new File(mcoContext.getApplicationContext().getExternalFilesDir(null), fiscalPrinterInfo.UniqueNumber + ".csv");
            if (sftpClient.Download("bill_nserwis/"+ fiscalPrinterInfo.UniqueNumber+".csv", mcoContext.getApplicationContext().getExternalFilesDir(null)  + "/" + fiscalPrinterInfo.UniqueNumber+".csv") == 1) {
                res[0] = saveCsvAldelinToBill(file, ecrRepository);
            }
        } catch (Exception e) {
            NLogger.LogStack("", e);
            return 0;
        }
        return res[0];
    }

    /**
     * Reads a semicolon-separated file as windows-1250 and imports every line as data, because no
     * header line is skipped. Tax letters come straight from column 3, upper-cased, with no lookup
     * in the printer's rates. Prices accept a comma as the decimal mark.
     */
    public static int saveCsvAldelinToBill(File fileToGet, ECRRepository ecrRepository)
    {
        try {
            BufferedReader br = null;
            String line = "";
            FileInputStream fstream = new FileInputStream(fileToGet.getAbsolutePath());
            br = new BufferedReader(new InputStreamReader(fstream, "windows-1250"));
            Plu plu;
            while (1==1) {
                try {
                    if (!((line = br.readLine()) != null)) break;
                    // Empty lines are skipped here rather than ending the loop.
                    if (line.equals("")) continue;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                line = line.replaceAll("\"", "");
                String []db= line.split(";");
                // 9-column layout keeps name, price and unit in other columns
                if (db.length==9) {
                    // ExportCsv writes the unit as its code: 1 szt, 2 kg, 10 l
                    db[4] = db[4].equals("2") ? "kg" : db[4].equals("10") ? "l" : db[4];
                    // The unit is checked after the code mapping. "2" becomes "kg", while "1" or
                    // any unknown text such as "op" becomes "szt".
                    if (!(db[4].equals("szt") || db[4].equals("kg") || db[4].equals("l")))
                        db[4] = "szt";
                    if (Globals.K29_APP)
                        plu = new Plu(db[1], db[1],db[1], db[2], Double.parseDouble(db[5].replace(",",".")), db[3].toUpperCase(),0,0,0, db[4],0,0, "1",0,0);
                    else
                        plu = new Plu("", db[1], db[1], db[2], Double.parseDouble(db[5].replace(",",".")), db[3].toUpperCase(),0,0,0, db[4],0,0, "1",0,0);
                }
                else {
                    if (!(db[7].equals("szt") || db[7].equals("kg") || db[7].equals("l")))
                        db[7] = "szt";
                    if (Globals.K29_APP)
                        plu = new Plu(db[0], db[0],db[0], db[1], Double.parseDouble(db[7].replace(",",".")), db[3].toUpperCase(),0,0,0, db[7],0,0, "1",0,0);
                    else
                        plu = new Plu("", db[0], db[0], db[1], Double.parseDouble(db[7].replace(",",".")), db[3].toUpperCase(),0,0,0, db[7],0,0, "1",0,0);
                }
                ecrRepository.insert(plu);
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures here return 0 without the NLogger call the other parser makes.
            return  0;
        }
        return 1;
    }

}
