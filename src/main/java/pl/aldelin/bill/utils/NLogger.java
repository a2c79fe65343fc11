/*
 * Sets up file logging through the FL library and exposes static Log and LogStack, which write
 * only once initLogger has completed. Outside the emulator, initLogger first reads the fiscal
 * printer's info to get a unique number, falling back to the repository configuration, and
 * DefaultFormatter builds log file names from that number. The static fields uniqueNo and
 * ecrRepository are shared between initLogger and the formatter, and isInited makes a second
 * initialization return early.
 */
package pl.aldelin.bill.utils;

import android.content.Context;

import com.bosphere.filelogger.FL;
import com.bosphere.filelogger.FLConfig;
import com.bosphere.filelogger.FileFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.data.ECRRepository;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;

public class NLogger {
    /**
     * Assigned only when the printer returns no info; formatFileName reads it when uniqueNo is
     * null.
     */
    public static ECRRepository ecrRepository;
    public static String TAG = "BILL";
    /**
     * Null until initLogger finds a number; while null, file names come from the repository
     * configuration instead.
     */
    public static String uniqueNo = null;
    private static Boolean isInited = false;
    private static FLConfig flConfig = null;

    public void initLogger(Context ctx, ECRRepository _repository) throws FiscalPrinterException {
        // reads the unique number from the fiscal printer, falling back to the stored configuration
        if (!Globals.isEmulator) {
            // These printer calls sit outside the try, so a FiscalPrinterException reaches the
            // caller before any logger setup.
            FiscalPrinterProtocol protocol = new FiscalPrinterProtocol();
            protocol.ConnectSocket();
            protocol.setupErrorMode();
            protocol.setOption(70, 1);

            // A null result takes the configuration path; otherwise the printer's number is used.
            FiscalPrinterInfo info = protocol.readPrinterInfo(23);
            try {
                if (info == null) {
                    ecrRepository = _repository;
                    Configuration configuration = _repository.getConfiguration();
                    // An empty or missing configured number leaves uniqueNo unchanged, which is
                    // null on a first call.
                    if (configuration != null && configuration.getUnique_no() != null && !configuration.getUnique_no().equals(""))
                        uniqueNo = configuration.unique_no;

                } else {
                    // Globals.uniqueNo is updated only when the printer supplies a number, while
                    // the local uniqueNo falls back to "log", giving files named "log_" plus the
                    // date and ".log".
                    if (info.UniqueNumber != null)
                        Globals.uniqueNo = info.UniqueNumber;
                    uniqueNo = info.UniqueNumber == null ? "log" : info.UniqueNumber;
                }
            } catch (Exception e) {
                // Any exception here returns before FL is set up, so Log and LogStack stay silent
                // no-ops.
                return;
            }
        }

        // In the emulator the printer step is skipped and setup starts here directly.
        synchronized (isInited) {
            if (isInited)
                return;

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
            Date currentDate = new Date();

            FileFormatter fileFormatter = new DefaultFormatter();

            // Logs every level to file under the tag "BILL" with the custom formatter, keeping at
            // most 40 files and 40,000,000 bytes in total.
            flConfig = new FLConfig.Builder(ctx)
                    .minLevel(0) // init with min level
                    .logToFile(true)// set false to disable log to file
                    .defaultTag(TAG)// set your default tag
                    .formatter(fileFormatter)// used to custome file format for log
                    .retentionPolicy(2)// init with retention policy
                    .maxFileCount(40)
                    .maxTotalSize(40 * 1000 * 1000)// the max total size of logs
                    .build();
            FL.init(flConfig);

            FL.setEnabled(true);

            // Set only after FL.init, so Log calls made during setup return early instead of
            // reaching an uninitialized FL.
            isInited = true;
        }

    }

    /**
     * Drops the message silently until initLogger has finished.
     */
    public static void Log(String msg) {
        synchronized (isInited) {
            if (!isInited)
                return;
        }

        FL.d(msg);

    }

    /**
     * Only the throwable is written, at error level; msg is not used.
     */
    public static void LogStack(String msg, Throwable e) {
        synchronized (isInited) {
            if (!isInited)
                return;
        }

        FL.e(e);

    }

    /**
     * Each date formatter and Date is held per thread because SimpleDateFormat is not thread-safe
     * and formatLine may run on several threads.
     */
    public static class DefaultFormatter implements FileFormatter {
        private final ThreadLocal<SimpleDateFormat> mTimeFmt = new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                return new SimpleDateFormat("ddMMyyyy HH:mm:ss.SSS", Locale.ENGLISH);
            }
        };

        private final ThreadLocal<SimpleDateFormat> mFileNameFmt = new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                return new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
            }
        };

        private final ThreadLocal<Date> mDate = new ThreadLocal<Date>() {
            @Override
            protected Date initialValue() {
                return new Date();
            }
        };

        private final String mLineFmt;

        public DefaultFormatter() {
            // Yields lines such as "<timestamp> 1234-1240 D/BILL: text", holding time, process id,
            // thread id, level, tag and message.
            mLineFmt = "%s %d-%d %s/%s: %s";
        }

        @Override
        public String formatLine(long timeInMillis, String level, String tag, String log) {
            // Reuses this thread's Date instead of allocating one for every line.
            mDate.get().setTime(timeInMillis);
            String timestamp = mTimeFmt.get().format(mDate.get());
            int pid = android.os.Process.myPid();
            int tid = android.os.Process.myTid();
            return String.format(Locale.ENGLISH, mLineFmt, timestamp, pid, tid, level, tag, log);
        }

        @Override
        public String formatFileName(long timeInMillis) {
            mDate.get().setTime(timeInMillis);
            // In the emulator all logs go to one file named "LOG".
            if (Globals.isEmulator)
                return "LOG";

            // One file per day per device: uniqueNo "ABC" gives "ABC_" + ddMMyyyy + ".log".
            if (uniqueNo != null) {
                return uniqueNo + "_" + mFileNameFmt.get().format(mDate.get()) + ".log";
            } else {
                // Reads the configuration on every call, so ecrRepository must already be set when
                // uniqueNo is null.
                Configuration configuration = ecrRepository.getConfiguration();
                if (configuration != null && configuration.unique_no != null)
                    return configuration.unique_no + "_" + mFileNameFmt.get().format(mDate.get()) + ".log";
                else
                    return "LOG";
            }

        }
    }
}
