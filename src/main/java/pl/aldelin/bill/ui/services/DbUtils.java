/*
 * Provides two static helpers for database backup. backupDatabaseForRestore copies the app's
 * bill.db byte for byte into a folder under the app's external files directory, replacing any
 * earlier copy with the same name. sendDbToFtp uploads a file from the backup folder, named after
 * a unique number, over SFTP and reports the outcome in an alert dialog.
 */
package pl.aldelin.bill.ui.services;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;
import pl.aldelin.bill.utils.SFTPClient;

public class DbUtils {

//    Backup database from data directory to application directory
    public static void backupDatabaseForRestore(Activity activity,Context context,String DatabaseName,String folderpath,boolean KopiowanieNaCzestyczek)
    {
        // The source is always bill.db; DatabaseName only names the copy.
        File DatabaseFile = activity.getDatabasePath("bill.db");

        File sddir = new File(context.getApplicationContext().getExternalFilesDir(null),folderpath);
        String savefilepath = sddir.getPath() + File.separator + DatabaseName;


        if (sddir.exists() == false) sddir.mkdirs();

        File savefile = new File(savefilepath);
        // An existing copy is deleted first so that createNewFile can succeed. If createNewFile
        // still returns false, no copy is made and no alert is shown.
        if (savefile.exists())
            savefile.delete();


        try {
            if (savefile.createNewFile()) {
                int buf_size = 8 * 1024;
                byte[] bytes_buffer = new byte[buf_size];

                try (OutputStream out_db = new FileOutputStream(savefilepath);
                     InputStream indb = new FileInputStream(DatabaseFile)) {

                int readed_bytes;
                // Reads in 8 KB chunks until read reports no more bytes, and writes only the
                // filled part of the buffer each time.
                while ((readed_bytes = indb.read(bytes_buffer, 0, buf_size)) > 0) {
                    out_db.write(bytes_buffer, 0, readed_bytes);
                }

                out_db.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing database file, shows the backup error alert on the
            // given context.
            ActivityUtils.showAlertDialog(activity.getString(R.string.archiwizacja_error), context);
        }
    }


    public static int sendDbToFtp(Context mcoContext) throws FiscalPrinterException {

        String sourcePath = mcoContext.getApplicationContext().getExternalFilesDir(null) + "/backup";

        String sourceFileName;

        SFTPClient ftpClient = new SFTPClient();

        FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
        fiscalPrinterProtocol.DisconnectSocket();

        // The printer info is used only to supply the unique number when Globals.uniqueNo is still
        // empty.
        FiscalPrinterInfo fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);

        // A cached unique number wins; otherwise the printer's number names the file and is cached
        // for later calls. The method returns 0 only when neither number is available; every other
        // path returns 1, even when the upload fails.
        if (!Globals.uniqueNo.equals("")) {
            sourceFileName = Globals.uniqueNo + ".db";
        } else if(Globals.uniqueNo.equals("") && fiscalPrinterInfo != null) {
            sourceFileName = fiscalPrinterInfo.UniqueNumber + ".db";
            if (fiscalPrinterInfo.UniqueNumber != null)
                Globals.uniqueNo = fiscalPrinterInfo.UniqueNumber;
        } else {
            ActivityUtils.showAlertDialog(mcoContext.getString(R.string.archiwizacja_error), mcoContext);
            return 0;
        }
        try {
            // An Upload result above 0 counts as success. An exception is logged and shows no
            // dialog.
            if(ftpClient.Upload(mcoContext.getApplicationContext().getExternalFilesDir(null) + "/backup/" + sourceFileName, "/bill_bazy/") > 0){
                ActivityUtils.showAlertDialog(mcoContext.getString(R.string.archiwizacja_bazy_danych_wykonana), mcoContext);
            }
            else{
                ActivityUtils.showAlertDialog(mcoContext.getString(R.string.blad_archiwizacji), mcoContext);
            }
        } catch(Exception e) {
            e.printStackTrace();
            NLogger.LogStack("", e);
        }
        return 1;
    }
}
