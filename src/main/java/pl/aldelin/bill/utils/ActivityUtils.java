/*
 * Static helpers for an Android point-of-sale app: blocking and self-closing dialogs, price
 * rounding and formatting, input checks, log and report transfers over SFTP or to a USB stick, and
 * downloading an update package. The blocking dialogs run a nested Looper.loop() on the calling
 * thread. A Handler whose handleMessage throws ends that loop after a button press, so the caller
 * gets the answer as a return value. sendInfoToFtp gathers printer, database, memory and device
 * data into an XML report and a JSON object, and hands the XML to writeFileOnInternalStorage for
 * upload. checkZlecenie downloads a request file that readZlecenie parses before it calls
 * sendLastLog or sendAllLog. Static fields such as context, progressDialog and zlecenie2 carry
 * state between calls.
 */
package pl.aldelin.bill.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.data.ECRRepository;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo3;
import pl.aldelin.bill.printer.types.FiscalPrinterInfoEx4;
import pl.aldelin.bill.ui.services.InfoAboutBillClass;
import pl.aldelin.bill.ui.services.SendInfoAboutBill;
import pl.aldelin.bill.ui.services.UpgradeApp;

public class ActivityUtils
{
	int resultDialog;
	/**
	 * Any caller may set this to true to close the dialog opened by showDialogNoInteractionEFT.
	 * That method resets it to false before starting its watcher thread, and the thread checks it
	 * every 5 ms.
	 */
	public static boolean CloseDialogNoInteraction = false;
	/**
	 * Set by downloadNewVersionApk because DownloadFile takes no constructor arguments. Both
	 * onPreExecute and doInBackground read the context from here.
	 */
	static Context context;
	/**
	 * Shared progress dialog. onPreExecute replaces the instance made in downloadNewVersionApk,
	 * and doInBackground updates and dismisses whichever instance is current.
	 */
	static ProgressDialog progressDialog;
	public static boolean finishDialog;
	/**
	 * True only while showAlertDialog is waiting for OK. It returns to false after the press,
	 * after a failed show(), and before the method returns.
	 */
	public static boolean isShowDialogOk = false;
	/**
	 * Printer number chosen by checkZlecenie. The download thread reads it to build both file
	 * names, so it is set before thread.start(). When no source yields a number, it keeps the
	 * value from an earlier call.
	 */
	static String zlecenie2;
	/**
	 * Applies full-screen, hidden-navigation and immersive-sticky flags to the activity's decor
	 * view. With the sticky flag, a swipe from an edge shows the bars only for a moment before
	 * they hide again.
	 */
	public static void hideNavigationBar(Activity activity)
	{
		View decorView = activity.getWindow().getDecorView();
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LOW_PROFILE
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		decorView.setSystemUiVisibility(uiOptions);

	}
	
    /**
     * Looks up the platform dimension navigation_bar_height and returns its size in pixels. It
     * returns 0 when the device has a permanent menu key, or when getIdentifier returns 0 because
     * the resource does not exist.
     */
    public static int getNavigationBarHeight(Context ctx) {
        boolean hasMenuKey = ViewConfiguration.get(ctx).hasPermanentMenuKey();
        int resourceId = ctx.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0 && !hasMenuKey) {
            return ctx.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
    
    /**
     * A non-blocking OK dialog that closes itself after time milliseconds. If show() throws
     * BadTokenException because the activity window is gone, the error is logged, and the delayed
     * check later finds the dialog not showing.
     */
    public static void showAlertDialogWithAutoDismiss(Context ctx, String info, int time) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(ctx);
        builder1.setCancelable(false);
        builder1.setTitle("");
        builder1.setMessage(info);

        builder1.setPositiveButton(
                "OK",
                (dialog, id) -> dialog.dismiss());

        AlertDialog alertDialog = builder1.create();
        try {
            alertDialog.show();
        } catch (WindowManager.BadTokenException e) {
            NLogger.LogStack("", e);
        }
        // dismiss automatically after the given time
        new android.os.Handler().postDelayed(() -> {
            if (alertDialog.isShowing())
                alertDialog.dismiss();
        }, time);
    }

    /**
     * Shows a modal OK dialog and blocks the caller until OK is pressed, then returns 1. It
     * returns 0 when ctx is null, when the activity is finishing, when show() fails, or when
     * anything else throws. A non-null ctx must be an Activity because of the cast.
     */
    public static int showAlertDialog(String info, Context ctx)
    {
    	try
    	{
    	if ( (ctx != null) && !((Activity)ctx).isFinishing())
		{
			// handleMessage throws on purpose. Thrown inside the nested Looper.loop() below, the
			// RuntimeException unwinds out of the loop and is caught there, which is how this
			// method resumes after OK.
			final Handler handler = new Handler()
			{
				@Override
				public void handleMessage(Message mesg)
				{
					isShowDialogOk = false;
					NLogger.Log(mesg.toString());
					throw new RuntimeException();
				}
			};
			
			AlertDialog.Builder builder1 = new AlertDialog.Builder(ctx);
			isShowDialogOk = true;
			builder1.setCancelable(false);
			builder1.setTitle("");
			builder1.setMessage(info);
			
			builder1.setPositiveButton(
					"OK",
					(dialog, id) ->
					{
						// sendMessage only queues the message. The loop delivers it after this
						// click handler returns, so the flag reset and the dismiss below still run
						// first.
						handler.sendMessage(handler.obtainMessage());
						isShowDialogOk = false;
						dialog.dismiss();
					});
			
			AlertDialog alert = builder1.create();
			
			// The window is kept non-focusable while it appears, with the decor's system UI
			// visibility set, and the flag is cleared right after show(). The dialog therefore
			// takes focus only once it is visible.
			if (!Globals.TERMINAL_APP)
			{
				Window window = alert.getWindow();
				Objects.requireNonNull(window).setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				alert.getWindow().getDecorView().setSystemUiVisibility(5894);
			}
			try
			{
				alert.show();
				if (!Globals.TERMINAL_APP)
					alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			} catch (Exception e)
			{
				NLogger.LogStack("", e);
				isShowDialogOk = false;
				return 0;
			}
			try
			{
				// Looper.loop() processes this thread's message queue again inside this call, so
				// input and drawing continue while the method waits. It ends only through the
				// exception thrown by the handler.
				Looper.loop();
			}
			catch(RuntimeException runtime){}
			// Theme attributes 0 and 1 of R.styleable.ViewStyle supply the negative and positive
			// button colours, with 0 as the fallback when an attribute is unset. Button index -2
			// is AlertDialog.BUTTON_NEGATIVE.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMarginStart(15);
			
			TypedArray ta = Globals.GlobalContext.getTheme().obtainStyledAttributes(R.styleable.ViewStyle);
			int colorNo = ta.getColor(0, 0);
			int colorYes = ta.getColor(1, 0);
			alert.getButton(-2).setBackgroundColor(colorNo);
			alert.getButton(-2).setTextColor(Color.WHITE);
			alert.getButton(-2).setLayoutParams(layoutParams);
			alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(colorYes);
			alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
			alert.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(layoutParams);
			alert.setCanceledOnTouchOutside(false);
			isShowDialogOk = false;
		}
		else
		{
			isShowDialogOk = false;
			return 0;
		}
		return 1;
    	}
    	catch(Exception ex)
		{
			return 0;
		}
    }
	
	
	/**
	 * Same dialog as showAlertDialog, but without the null check, the isShowDialogOk bookkeeping
	 * or the throwing Handler: OK only dismisses. It returns 0 when the activity is finishing or
	 * show() fails. ctx must be a non-null Activity.
	 */
	public static int showAlertDialog2(String info, Context ctx)
	{
		if (!((Activity)ctx).isFinishing())
		{
			AlertDialog.Builder builder1 = new AlertDialog.Builder(ctx);
			builder1.setCancelable(false);
			builder1.setTitle("");
			builder1.setMessage(info);
			
			builder1.setPositiveButton(
					"OK",
					(dialog, id) ->
					{
						dialog.dismiss();
					});
			
			AlertDialog alert = builder1.create();
			
			if (!Globals.TERMINAL_APP)
			{
				alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				alert.getWindow().getDecorView().setSystemUiVisibility(5894);
			}
			try
			{
				alert.show();
				if (!Globals.TERMINAL_APP)
					alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			} catch (Exception e)
			{
				NLogger.LogStack("", e);
				return 0;
			}
			try
			{
				Looper.loop();
			}
			catch(RuntimeException runtime){}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMarginStart(15);
			
			TypedArray ta = Globals.GlobalContext.getTheme().obtainStyledAttributes(R.styleable.ViewStyle);
			int colorNo = ta.getColor(0, 0);
			int colorYes = ta.getColor(1, 0);
			alert.getButton(-2).setBackgroundColor(colorNo);
			alert.getButton(-2).setTextColor(Color.WHITE);
			alert.getButton(-2).setLayoutParams(layoutParams);
			alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(colorYes);
			alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
			alert.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(layoutParams);
			alert.setCanceledOnTouchOutside(false);
		}
		else
		{
			return 0;
		}
		return 1;
	}

	
	/**
	 * The assignment inside the if both records the test for the current character and stops the
	 * loop at the first digit. The flag is therefore true only when a digit was seen. For example,
	 * "ab3" yields true at index 2. Null or empty input yields false.
	 */
	public static boolean containsDigit(String s)
	{
		boolean containsDigit = false;
		
		if (s != null && !s.isEmpty())
		{
			for (char c : s.toCharArray())
			{
				if (containsDigit = Character.isDigit(c))
				{
					break;
				}
			}
		}
		
		return containsDigit;
	}

	/**
	 * Rounds half-even to two places, then formats with at least one integer digit and exactly two
	 * decimals. A comma decimal separator from the default locale becomes a dot. For example,
	 * 3.14159 gives 3.14, which a Polish locale formats as "3,14" and this method returns as
	 * "3.14". The pattern has no grouping, so only the decimal separator is replaced. A null price
	 * throws NullPointerException on unboxing.
	 */
	public static String FormatPrice2(Double price)
	{
		String result;
		Double dec = round(price, 2);
		DecimalFormat df = new DecimalFormat("0.00");
		result = df.format(dec);
		result = result.replace(",",".");
		return result;
	}
	/**
	 * Creates or overwrites dst with the bytes of src. Try-with-resources closes both streams even
	 * when a read or write throws.
	 */
	public static void copy(File src, File dst) throws IOException
	{
		try (InputStream in = new FileInputStream(src))
		{
			try (OutputStream out = new FileOutputStream(dst))
			{
				// Transfer bytes from in to out
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at end of stream, which ends the loop. Each chunk writes only
				// the len bytes actually read, not the whole 1024-byte buffer.
				while ((len = in.read(buf)) > 0)
				{
					out.write(buf, 0, len);
				}
			}
		}
	}

	/**
	 * BigDecimal.valueOf goes through Double.toString, so rounding works on the short decimal
	 * shown for the double, not on its binary expansion. For example, 1.005 becomes "1.005".
	 * Half-even rounding at two places keeps the even 0 and gives 1.0, and 2.355 gives 2.36.
	 * Negative places throw IllegalArgumentException.
	 */
	public static double round(double value, int places) {
		if (places < 0) throw new IllegalArgumentException();

		BigDecimal bd = BigDecimal.valueOf(value);
		bd = bd.setScale(places, RoundingMode.HALF_EVEN);
		return bd.doubleValue();
	}
	
	/**
	 * Works like FormatPrice2 with three decimals. For example, 1.23456 rounds half-even to 1.235
	 * and returns "1.235".
	 */
	public static String FormatPrice3(Double price)
	{
		String result;
		Double dec = round(price, 3);
		DecimalFormat df = new DecimalFormat("0.000");
		result = df.format(dec);
		result = result.replace(",",".");
		return result;
	}
	
	/**
	 * Replaces every filter already on the field with one that drops an inserted chunk when any
	 * character before its last one is a surrogate. Characters outside the Basic Multilingual
	 * Plane, such as most emoji, are stored as surrogate pairs. Returning "" discards the
	 * insertion, and null keeps it unchanged.
	 */
	public static void disableEmojiInTitle(EditText text)
	{
		InputFilter filter = (source, start, end, dest, dstart, dend) -> {
			// The loop stops before end - 1, so a one-character insertion is never tested. A
			// two-character emoji is still caught because its high surrogate sits at index start.
			for (int index = start; index < end - 1; index ++ )
			{
				if (Character.getType(source.charAt(index)) == Character.SURROGATE) return "";
			}
			return null;
		};
		text.setFilters(new InputFilter[]{filter});
	}
	
	
	/**
	 * Blocks for at least several seconds, with sleeps, printer I/O and network calls, so it must
	 * run off the main thread. Any exception is logged and ends the report without an upload.
	 */
	static public void sendInfoToFtp(Context ctx, ECRRepository mRepository)
	{
		try
		{
			int count = 0;
			// Pings up to six times, waiting 20 seconds after each failure. After the sixth
			// failure it also sleeps 86400000 ms, which is 24 hours. The loop then exits, and the
			// report is built whether or not a ping succeeded.
			while (!executePing() && count < 6)
			{
				count++;
				
				if (count == 6)
					Thread.sleep(86400000);
				Thread.sleep(20000);
			}
			
			StringBuilder stringBuilder = new StringBuilder();
			FiscalPrinterProtocol thermalPrinter = null;
			FiscalPrinterInfo fpi = null;
			// On real hardware, a unique number read from the printer is saved in the
			// configuration and in Globals.uniqueNo, where later fallbacks look for it. On an
			// emulator an empty FiscalPrinterInfo is used instead, so its fields hold their
			// defaults.
			if (!Globals.isEmulator)
			{
				thermalPrinter = new FiscalPrinterProtocol();
				fpi = thermalPrinter.readPrinterInfo(22);
				if (fpi == null || fpi.UniqueNumber == null)
				{
				}
				else
				{
					Configuration conf = mRepository.getConfiguration();
					conf.unique_no = fpi.UniqueNumber;
					mRepository.updateConfiguration(conf);
					Globals.uniqueNo = fpi.UniqueNumber;
				}
			}
			else
			{
				fpi = new FiscalPrinterInfo();
			}
			List<Plu> plu = mRepository.getPluOrderByName();
			
			// The length of the bill.db file in bytes; File.length returns 0 when the file does
			// not exist. The JSON object receives it cast to int, while the XML keeps the full
			// long.
			File f = ctx.getDatabasePath("bill.db");
			long dbSize = f.length();
			
			long allocatedRam = 0;
			long allocatedRam1 = 0;
			long allocatedRam2 = 0;
			try
			{
				// Heap figures of this VM in bytes: free, currently allocated, and the maximum it
				// may grow to.
				Runtime info = Runtime.getRuntime();
				allocatedRam = info.freeMemory();
				allocatedRam1 = info.totalMemory();
				allocatedRam2 = info.maxMemory();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			
			// First fallback when the printer gave nothing: read it again, or reuse a number
			// already in Globals.uniqueNo.
			if (fpi == null)
			{
				if (Globals.uniqueNo.equals(""))
				{
					fpi = thermalPrinter.readPrinterInfo(22);
				}
				else
				{
					fpi = new FiscalPrinterInfo();
					fpi.UniqueNumber = Globals.uniqueNo;
				}
			}
			else if (fpi.UniqueNumber != null)
			{
				Globals.uniqueNo = fpi.UniqueNumber;
			}
			
			
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			DateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd.HHmmss");
			Date date2 = new Date();
			InfoAboutBillClass infoAboutBillClass = new InfoAboutBillClass();
			// Each value goes both into the XML text, appended as raw text, and into
			// infoAboutBillClass, which later becomes the JSON body.
			stringBuilder.append("<?xml version='1.0' encoding='UTF-8'?>");
			stringBuilder.append("\n");
			stringBuilder.append("<appinfo>");
			stringBuilder.append("\n");
			
			stringBuilder.append("<ReportTime>");
			stringBuilder.append(dateFormat.format(date).trim());
			stringBuilder.append("</ReportTime>");
			
			// The JSON report time uses a 'T' between date and time, while the XML ReportTime uses
			// a space. Both come from the same Date.
			DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			infoAboutBillClass.setReportTIme(dateFormat1.format(date).trim());
			
			
			stringBuilder.append("\n");
			infoAboutBillClass.setApplication("Aldelin Bill");
			stringBuilder.append("<Application>");
			stringBuilder.append("Aldelin Bill");
			stringBuilder.append("</Application>");
			stringBuilder.append("\n");
			// Second fallback: use the unique_no stored in the configuration, or read the printer
			// once more.
			if (fpi == null)
			{
				Configuration conf = mRepository.getConfiguration();
				if (conf != null && conf.getUnique_no() != null && !conf.getUnique_no().equals(""))
				{
					fpi = new FiscalPrinterInfo();
					fpi.UniqueNumber = conf.unique_no;
					Globals.uniqueNo = conf.unique_no;
					
				}
				else
				{
					fpi = thermalPrinter.readPrinterInfo(22);
				}
				Thread.sleep(200);
				
			}
			// Without a unique number, the XML gets "-" and the JSON field is left unset.
			if (fpi != null && fpi.UniqueNumber != null)
			{
				stringBuilder.append("<UniquePrinterId>");
				stringBuilder.append(fpi.UniqueNumber.trim());
				stringBuilder.append("</UniquePrinterId>");
				infoAboutBillClass.setUniquePrinterId(fpi.UniqueNumber.trim());
			}
			else
			{
				stringBuilder.append("<UniquePrinterId>");
				stringBuilder.append("-");
				stringBuilder.append("</UniquePrinterId>");
				
			}
			// Only terminal builds report a device id, made of "BILL" followed by ANDROID_ID, and
			// the serial from getSerialNumber. When no serial is available, getSerialNumber
			// returns null and the XML receives the text "null".
			if (Globals.TERMINAL_APP == true)
			{
				stringBuilder.append("\n");
				infoAboutBillClass.setDeviceId("BILL" + Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));
				infoAboutBillClass.setSerialNumber(getSerialNumber());
				stringBuilder.append("<Device_id>");
				stringBuilder.append("BILL" + Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));
				stringBuilder.append("</Device_id>");
				stringBuilder.append("\n");
				stringBuilder.append("<SerialNumber>");
				stringBuilder.append(getSerialNumber());
				stringBuilder.append("</SerialNumber>");
			}
			stringBuilder.append("\n");
			infoAboutBillClass.setDbSize((int) dbSize);
			stringBuilder.append("<DbSize>");
			stringBuilder.append(dbSize);
			stringBuilder.append("</DbSize>");
			
			stringBuilder.append("\n");
			infoAboutBillClass.setPluCount(plu.size());
			stringBuilder.append("<PluCount>");
			stringBuilder.append(plu.size());
			stringBuilder.append("</PluCount>");
			stringBuilder.append("\n");
			
			SharedPreferences pref = ctx.getSharedPreferences("eft", Context.MODE_PRIVATE);
			pref.edit();
			// Read from the "eft" preferences, and false when the key was never written.
			boolean active = pref.getBoolean("EftActive", false);
			stringBuilder.append("<EftActive >");
			stringBuilder.append(active);
			stringBuilder.append("</EftActive >");
			infoAboutBillClass.setEftActive(active);
			stringBuilder.append("\n");
			
			if (thermalPrinter != null)
				thermalPrinter.DisconnectSocket();
			
			// When thermalPrinter is null, as on an emulator, these reads are skipped and the
			// fields fall back to 0 or "-".
			FiscalPrinterInfo3 fpi3 = null;
			if (thermalPrinter != null)
				fpi3 = thermalPrinter.readPrinterInfo3();
			
			Thread.sleep(200);
			if (fpi3 != null)
			{
				stringBuilder.append("<PrintoutNo>");
				stringBuilder.append(fpi3.LastPrinterNo);
				stringBuilder.append("</PrintoutNo>");
				infoAboutBillClass.setPrintoutNo(fpi3.LastPrinterNo);
				
			}
			else
			{
				stringBuilder.append("<PrintoutNo>");
				stringBuilder.append(0);
				stringBuilder.append("</PrintoutNo>");
				infoAboutBillClass.setPrintoutNo(0);
			}
			stringBuilder.append("\n");
			if (fpi != null)
			{
				stringBuilder.append("<ReceiptNo>");
				stringBuilder.append(fpi.ReceiptsCount);
				stringBuilder.append("</ReceiptNo>");
				infoAboutBillClass.setReceiptno(fpi.ReceiptsCount);
			}
			else
			{
				stringBuilder.append("<ReceiptNo>");
				stringBuilder.append(0);
				stringBuilder.append("</ReceiptNo>");
				infoAboutBillClass.setReceiptno(0);
			}
			stringBuilder.append("\n");
			if (mRepository.getAllReceiptsList() != null)
			{
				int size = mRepository.getAllReceiptsList().size();
				stringBuilder.append("<ReceiptNoBill>");
				stringBuilder.append(size);
				stringBuilder.append("</ReceiptNoBill>");
				infoAboutBillClass.setReceiptNoBill(size);
				
			}
			else
			{
				stringBuilder.append("<ReceiptNoBill>");
				stringBuilder.append(0);
				stringBuilder.append("</ReceiptNoBill>");
				infoAboutBillClass.setReceiptNoBill(0);
			}
			stringBuilder.append("\n");
			// uptimeMillis is called separately for the JSON and the XML, so the two values can
			// differ by a few milliseconds.
			infoAboutBillClass.setTotalUpTime(SystemClock.uptimeMillis());
			stringBuilder.append("<TotalUptime>");
			stringBuilder.append(SystemClock.uptimeMillis());
			stringBuilder.append("</TotalUptime>");
			stringBuilder.append("\n");
			
			
			if (thermalPrinter != null)
				thermalPrinter.DisconnectSocket();
			
			FiscalPrinterInfoEx4 fpi4 = null;
			if (thermalPrinter != null)
				fpi4 = thermalPrinter.readPrinterInfoEx4();
			Thread.sleep(200);
			
			if (fpi4 != null)
			{
				stringBuilder.append("<DailyReport>");
				stringBuilder.append(fpi4.DailyRepCount);
				stringBuilder.append("</DailyReport>");
				infoAboutBillClass.setDailyReport(fpi4.DailyRepCount);
				
			}
			else
			{
				stringBuilder.append("<DailyReport>");
				stringBuilder.append("-");
				stringBuilder.append("</DailyReport>");
				infoAboutBillClass.setDailyReport(0);
			}
			stringBuilder.append("\n");
			if (fpi != null)
			{
				stringBuilder.append("<IsFiscalized>");
				stringBuilder.append(fpi.IsFiscal ? 1 : 0);
				stringBuilder.append("</IsFiscalized>");
				infoAboutBillClass.setFiscalized(fpi.IsFiscal);
			}
			else
			{
				stringBuilder.append("<IsFiscalized>");
				stringBuilder.append("-");
				stringBuilder.append("</IsFiscalized>");
				infoAboutBillClass.setFiscalized(false);
			}
			stringBuilder.append("\n");
			infoAboutBillClass.setAppVersion("1.15");
			infoAboutBillClass.setAppVersionCode(15);
			stringBuilder.append("<AppVersion>");
			stringBuilder.append("1.15");
			stringBuilder.append("</AppVersion>");
			stringBuilder.append("\n");
			stringBuilder.append("<AppVersionCode>");
			stringBuilder.append("15");
			stringBuilder.append("</AppVersionCode>");
			stringBuilder.append("\n");
			infoAboutBillClass.setAndroidVer(Build.VERSION.RELEASE);
			stringBuilder.append("<AndroidVer>");
			stringBuilder.append(Build.VERSION.RELEASE);
			stringBuilder.append("</AndroidVer>");
			stringBuilder.append("\n");
			
			// AndroidDate uses the pattern yyyyMMdd.HHmmss. Both fields format the same date2, so
			// they match.
			infoAboutBillClass.setAndroidDate(dateFormat2.format(date2).trim());
			stringBuilder.append("<AndroidDate>");
			stringBuilder.append(dateFormat2.format(date2).trim());
			stringBuilder.append("</AndroidDate>");
			stringBuilder.append("\n");
			
			stringBuilder.append("<Memory>");
			stringBuilder.append("\n");
			infoAboutBillClass.setHeapFree(allocatedRam);
			stringBuilder.append("<HeapFree>");
			stringBuilder.append(allocatedRam);
			stringBuilder.append("</HeapFree>");
			stringBuilder.append("\n");
			
			infoAboutBillClass.setHeapTotal(allocatedRam1);
			stringBuilder.append("<HeapTotal>");
			stringBuilder.append(allocatedRam1);
			stringBuilder.append("</HeapTotal>");
			stringBuilder.append("\n");
			infoAboutBillClass.setHeapMax(allocatedRam2);
			stringBuilder.append("<HeapMax>");
			stringBuilder.append(allocatedRam2);
			stringBuilder.append("</HeapMax>");
			stringBuilder.append("\n");
			stringBuilder.append("</Memory>");
			stringBuilder.append("\n");
			stringBuilder.append("<Device>");
			stringBuilder.append("\n");
			// The manufacturer is a fixed string chosen by TERMINAL_APP. The brand is Build.MODEL
			// in both branches.
			if (Globals.TERMINAL_APP == false)
			{
				infoAboutBillClass.setManufacturer("ALDELIN");
				stringBuilder.append("<Manufacturer>Aldelin</Manufacturer>");
				stringBuilder.append("\n");
				infoAboutBillClass.setBrand(Build.MODEL);
				stringBuilder.append("<Brand>" + Build.MODEL + "</Brand>");
			}
			else
			{
				infoAboutBillClass.setManufacturer("Paytel");
				stringBuilder.append("<Manufacturer>Paytel</Manufacturer>");
				stringBuilder.append("\n");
				infoAboutBillClass.setBrand(Build.MODEL);
				stringBuilder.append("<Brand>" + Build.MODEL + "</Brand>");
			}
			stringBuilder.append("\n");
			stringBuilder.append("</Device>");
			stringBuilder.append("\n");
			stringBuilder.append("</appinfo>");
			stringBuilder.append("\n");
			
			if (Globals.TERMINAL_APP == true && thermalPrinter != null)
				thermalPrinter.setOption(222, 15);
			
			
			// The pattern "sss" pads seconds to three digits, so 5 seconds formats as "005".
			DateFormat dateFormat3 = new SimpleDateFormat("yyyyMMddHHmmsss");
			Date date1 = new Date();
			// Final guard. With no printer info, one is built from Globals.uniqueNo when that is
			// set. With printer info but an empty Globals.uniqueNo, the method returns without
			// writing or sending anything. If both are empty, the non-terminal file name begins
			// with the text "null".
			if (fpi == null)
			{
				if (!Globals.uniqueNo.equals(""))
				{
					fpi = new FiscalPrinterInfo();
					fpi.UniqueNumber = Globals.uniqueNo;
				}
			}
			else
			{
				if (Globals.uniqueNo.equals(""))
				{
					return;
				}
			}
			String fileName;
			// Terminal names take the form unique_BILLid__stamp.xml. There are two underscores
			// because dev already ends with "_" before another "_" is added. Other builds use
			// unique_stamp.xml.
			if (Globals.TERMINAL_APP == true)
			{
				String deviceId = "BILL" + Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
				String dev = fpi != null ? fpi.UniqueNumber + "_" + deviceId + "_" : deviceId;
				fileName = dev + "_" + dateFormat3.format(date1) + ".xml";
			}
			else
			{
				fileName = (fpi != null ? fpi.UniqueNumber : null) + "_" + dateFormat3.format(date1) + ".xml";
			}
			
			// Passing info as true makes writeFileOnInternalStorage delete the local copy after
			// the upload attempt. "bill_informacje/" is the remote folder handed to
			// SFTPClient.Upload.
			writeFileOnInternalStorage(ctx, fileName, stringBuilder.toString(), true, "bill_informacje/", "");
			SendInfoAboutBill sendInfoAboutBill = new SendInfoAboutBill();
			
			// Gson turns the bean into JSON text, and JSONObject parses it again for reqPOST. A
			// failure in either step is caught by the catch below.
			Gson gson = new Gson();
			String json = gson.toJson(infoAboutBillClass);
			JSONObject jsonObject = new JSONObject(json);
			
			sendInfoAboutBill.reqPOST(jsonObject);
		}
		catch (Exception e)
		{
			NLogger.LogStack("", e);
		}
	}
	
	/**
	 * Appends sBody to a file in the log folder under the external files directory, registers it
	 * with the media scanner, uploads it with one retry, and deletes it when info is true. It is
	 * synchronized on the class, so two callers cannot interleave while it runs. Exceptions are
	 * logged, not thrown.
	 */
	public synchronized static void writeFileOnInternalStorage(final Context mcoContext, final String sFileName, final String sBody,
	                                                           final boolean info, final String path, final String folderExternal)
	{
		
		final Thread thread = new Thread()
		{
			public void run()
			{
				try
				{
					File dir;
					// mkdir creates only the last level. It relies on getExternalFilesDir having
					// created the parent directory when it returned it.
					dir = new File(mcoContext.getExternalFilesDir(null), "/log/");
					if (!dir.exists())
					{
						dir.mkdir();
					}
					
					File gpxfile = new File(mcoContext.getExternalFilesDir(null), "/log/" + sFileName);
					
					
					if (!gpxfile.exists())
						gpxfile.createNewFile();
					
					
					// FileWriter is opened in append mode, so a second call with the same name
					// adds to the file instead of replacing it.
					try (BufferedWriter writer = new BufferedWriter(new FileWriter(gpxfile, true)))
					{
					
					writer.write(sBody);
					
					
					}
					
					MediaScannerConnection.scanFile(mcoContext, new String[] {gpxfile.toString()}, null, null);
					
					SFTPClient sftp = new SFTPClient();
					// Opening and closing the stream throws FileNotFoundException if the file
					// cannot be read. The outer catch logs it before any upload starts.
					FileInputStream sftpIn = new FileInputStream(gpxfile);
					sftpIn.close();
					int idLic = sftp.Upload(mcoContext.getExternalFilesDir(null) + "/log/" + sFileName, path);
					// A negative result from Upload triggers exactly one retry. Exceptions from
					// the retry are logged here. Those from the first attempt go to the outer
					// catch, which also skips the delete.
					if (idLic < 0)
					{
						try
						{
							idLic = sftp.Upload(mcoContext.getExternalFilesDir(null) + "/log/" + sFileName, path);
							
						}
						catch (Exception e)
						{
							NLogger.LogStack("", e);
						}
					}
					
					// The file is deleted whether or not an upload succeeded.
					if (info)
					{
						gpxfile.delete();
					}
					
					
				}
				catch (Exception e)
				{
					NLogger.LogStack("", e);
				}
			}
			
		};
		thread.run();
	}


	/**
	 * Runs the printer reads on the caller's thread, and a FiscalPrinterException from them
	 * propagates to the caller. The SFTP download runs on a new thread. Result dialogs go through
	 * the main looper into showAlertDialog, which casts mcoContext, so mcoContext must be an
	 * Activity.
	 */
	public static void checkZlecenie(Context mcoContext, ECRRepository mRepository) throws FiscalPrinterException {
		SFTPClient sftp = new SFTPClient();
		FiscalPrinterProtocol thermalPrinter = new FiscalPrinterProtocol();
		FiscalPrinterInfo fpi = thermalPrinter.readPrinterInfo(23);
		
		// The number comes from the first read, then from a second read, then from the
		// configuration's unique_no.
		if (fpi != null)
		{
			zlecenie2 = fpi.UniqueNumber;
		}
		else
		{
			FiscalPrinterInfo fpi1 = thermalPrinter.readPrinterInfo(23);
			if (fpi1 != null)
			{
				zlecenie2 = fpi1.UniqueNumber;
			}
			else
			{
				Configuration conf = mRepository.getConfiguration();
				
				if (conf != null && conf.unique_no != null)
				{
					fpi = new FiscalPrinterInfo();
					fpi.UniqueNumber = conf.unique_no;
					zlecenie2 = conf.unique_no;
					Globals.uniqueNo = conf.unique_no;
				}
				if (!Globals.uniqueNo.equals(""))
				{
					fpi = new FiscalPrinterInfo();
					fpi.UniqueNumber = Globals.uniqueNo;
				}
			}
			
		}
		
		
		File gpxfile = new File(mcoContext.getApplicationContext().getExternalFilesDir(null), zlecenie2 + "_req.xml");
		Thread thread = new Thread()
		{
			public void run()
			{
				try
				{
					
					// Fetches the request file named after zlecenie2 from /bill_zlecenia/ into the
					// external files directory. Only a result of 1 counts as success; every other
					// value, and any exception, shows the error string.
					int idLic = sftp.Download("/bill_zlecenia/" + zlecenie2 + "_req.xml", mcoContext.getApplicationContext().getExternalFilesDir(null) + "/" + zlecenie2 + "_req.xml");
					if (idLic == 1)
					{
						int read = readZlecenie(mcoContext, zlecenie2 + "_req.xml");
						// showAlertDialog runs a nested loop and needs the UI thread, so the call
						// is posted to the main Looper rather than made from this worker.
						final Handler mHandler = new Handler(Looper.getMainLooper());
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								showAlertDialog(mcoContext.getString(R.string.wysylanie_logow_na_serwer_pomyslnie), mcoContext);
								
							}
						});
					}
					else
					{
						final Handler mHandler = new Handler(Looper.getMainLooper());
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								showAlertDialog(mcoContext.getString(R.string.wysylanie_logow_na_serwer_blad), mcoContext);
								
							}
						});
					}
				}
				catch (Exception e)
				{
					NLogger.LogStack("", e);
					final Handler mHandler = new Handler(Looper.getMainLooper());
					mHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							showAlertDialog(mcoContext.getString(R.string.wysylanie_logow_na_serwer_blad), mcoContext);
							
						}
					});
				}
			}
		};
		thread.start();
	}
	
	/**
	 * Parses the downloaded request and dispatches on the text of SendLastLog. "true" uploads the
	 * newest log, "false" uploads all logs, and any other value or no req element returns 1. If
	 * several req elements exist, the last one wins. A parse error returns 0 and leaves the file
	 * in place; after a successful parse the file is deleted.
	 */
	public static int readZlecenie(Context mcoContext, String nazwa)
	{
		File sdcard = mcoContext.getApplicationContext().getExternalFilesDir(null);
		File file = new File(sdcard, nazwa);
		StringBuilder text = new StringBuilder();
		String sendLog = null;
		
		try (InputStream is = new FileInputStream(file))
		{

			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// the request file comes from the server, so refuse DTDs and entities
			try
			{
				// Parsers that do not know this feature throw here. The catch lets parsing
				// continue with only entity expansion turned off.
				dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			}
			catch (Exception ignore)
			{
			}
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(is);

			Element element = doc.getDocumentElement();
			element.normalize();

			NodeList nList = doc.getElementsByTagName("req");
			for (int i = 0; i < nList.getLength(); i++)
			{

				Node node = nList.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE)
				{
					Element element2 = (Element) node;

					// getValue throws NullPointerException when a req has no SendLastLog child or
					// the child is empty. The catch below turns that into a return of 0.
					sendLog = getValue("SendLastLog", element2);
				
				}
			}
			file.delete();

		}
		catch (Exception e)
		{
			e.printStackTrace();
			NLogger.LogStack("", e);
			return 0;
		}
		
		if (sendLog != null && sendLog.equals("true"))
		{
			return sendLastLog(mcoContext);
		}
		if (sendLog != null && sendLog.equals("false"))
		{
			return sendAllLog(mcoContext);
		}
		
		return 1;
	}
	
	
	/**
	 * Sorts the log folder by modification time, oldest first, so the last element is the newest
	 * file, and uploads that file to /bill_logi/. It returns 1 for an empty folder and 0 when
	 * Upload throws. A missing folder makes listFiles return null, and the AssertionError that
	 * follows is an Error, so catch (Exception) in callers does not catch it.
	 */
	public static int sendLastLog(Context mcoContext)
	{
		String path = mcoContext.getApplicationContext().getExternalFilesDir(null) + "/log";
		
		File directory = new File(path);
		File[] files = directory.listFiles();
		if (files == null)
		{
			throw new AssertionError();
		}
		Arrays.sort(files, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
		if (files.length > 0)
		{
			SFTPClient sftp = new SFTPClient();
			String sciezka = files[0].getName();
			File file = new File(mcoContext.getApplicationContext().getExternalFilesDir(null), "/log/" + files[files.length - 1].getName());
			
			try
			{
				int idLic = sftp.Upload(mcoContext.getApplicationContext().getExternalFilesDir(null) + "/log/" + files[files.length - 1].getName(), "/bill_logi/");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				NLogger.LogStack("", e);
				return 0;
			}
			
			
			return 1;
		}
		else
		{
			return 1;
			
		}
	}
	/**
	 * Uploads each log file, oldest first, whose name contains neither ".xml" nor "LOG". The first
	 * IOException stops the loop and returns 0, and files already sent stay uploaded. A missing
	 * folder raises AssertionError, as in sendLastLog.
	 */
	public static int sendAllLog(Context mcoContext)
	{
		
		String path = mcoContext.getApplicationContext().getExternalFilesDir(null) + "/log";
		
		File directory = new File(path);
		File[] files = directory.listFiles();
		if (files == null)
		{
			throw new AssertionError();
		}
		Arrays.sort(files, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
		if (files.length > 0)
		{
			FileInputStream sftpIn;
			
			SFTPClient sftp = new SFTPClient();
			
			for (int i = 0; i < files.length; i++)
			{
				if (!(files[i].getName().contains(".xml") || files[i].getName().contains("LOG")))
				{
					File file = new File(mcoContext.getApplicationContext().getExternalFilesDir(null), "/log/" + files[i].getName());
					try
					{
						// Opening and closing the stream fails with FileNotFoundException, an
						// IOException, before Upload is attempted when the file cannot be read.
						sftpIn = new FileInputStream(file);
						sftpIn.close();
						int idLic = sftp.Upload(mcoContext.getApplicationContext().getExternalFilesDir(null) + "/log/" + files[i].getName(), "/bill_logi/");
					}
					catch (IOException e)
					{
						e.printStackTrace();
						NLogger.LogStack("", e);
						return 0;
					}
				}
			}
			
		}
		return 1;
	}


	/**
	 * Lists the absolute path of each app-specific external files directory, primary storage
	 * first. An entry for an unavailable volume can be null. The NullPointerException it causes is
	 * logged, and only the paths gathered before it are returned.
	 */
	public static List<String> getStorageListViaFileDirs(Context ctx) throws Exception {
		File[] files = ctx.getExternalFilesDirs(null);
		List<String> results = new ArrayList<>();
		
		try
		{
			for (File file : files)
			{
				results.add(file.getAbsolutePath());
			}
		}
		catch (Exception ex)
		{
			NLogger.LogStack("", ex);
		}
		return results;
	}

	/**
	 * True when any app storage path contains "udisk". The test relies on the mount naming used by
	 * the device for USB sticks.
	 */
	public static boolean checkPendriveActive(Context context)
	{
		List<String> finalListOfExternalDisk;
		try
		{
			finalListOfExternalDisk = getStorageListViaFileDirs(context);
			String pathUsb = "";
			for (int i = 0; i < finalListOfExternalDisk.size(); i++)
			{
				if (finalListOfExternalDisk.get(i).contains("udisk"))
				{
					pathUsb = finalListOfExternalDisk.get(i);
					break;
				}
			}
			if (pathUsb.equals(""))
			{
				return false;
			}

			else
				return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			NLogger.LogStack("", e);
			return false;
		}

	}


	/**
	 * Copies log files to a log folder on the first storage path containing "udisk", oldest first.
	 * It skips names containing ".xml" or ".err", a different filter from sendAllLog. Results are
	 * reported through showAlertDialog, which blocks and needs an Activity on the UI thread. It
	 * returns 1 on success and 0 on the first failure.
	 */
	public static int sendAllLogToUsb(Context mcoContext)
	{
		List<String> finalListOfExternalDisk;
		String pathUsb = "";
		try
		{
			finalListOfExternalDisk = getStorageListViaFileDirs(mcoContext);
			for (int i = 0; i < finalListOfExternalDisk.size(); i++)
			{
				if (finalListOfExternalDisk.get(i).contains("udisk"))
				{
					pathUsb = finalListOfExternalDisk.get(i);
					break;
				}
			}
			if (pathUsb.equals(""))
			{
				ActivityUtils.showAlertDialog(mcoContext.getString(R.string.sprawdz_czy_pendrive_jest), mcoContext);
				return 0;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			NLogger.LogStack("", e);
			return 0;
		}
		String path = mcoContext.getApplicationContext().getExternalFilesDir(null) + "/log";
		
		File directory = new File(path);
		File[] files = directory.listFiles();
		if (files == null)
		{
			throw new AssertionError();
		}
		Arrays.sort(files, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
		if (files.length > 0)
		{
			
			
			// a new stick has no log folder yet
			new File(pathUsb, "log").mkdirs();
			for (int i = 0; i < files.length; i++)
			{
				if (!(files[i].getName().contains(".xml") || files[i].getName().contains(".err")))
				{
					File file = new File(mcoContext.getApplicationContext().getExternalFilesDir(null), "/log/" + files[i].getName());
					
					String pathDestination = pathUsb + "/log/" + files[i].getName();
					File destinationFile = new File(pathDestination);

					try
					{
						// copy overwrites a file of the same name already on the stick. The first
						// failure shows an error dialog and stops, leaving earlier copies in
						// place.
						copy(file, destinationFile);
					} catch (IOException e) {
						e.printStackTrace();
						NLogger.LogStack("", e);
						showAlertDialog("Wysy\u0142anie log\u00f3w na pendrive nie powiod\u0142o si\u0119", mcoContext);
						return 0;
					}

					
				}
			}


			
		}
		showAlertDialog("Wysy\u0142anie log\u00f3w na pendrive zako\u0144czono pomy\u015blnie", mcoContext);
		return 1;
	}

	/**
	 * Returns the first child node's value from the first descendant with this tag. For example,
	 * <SendLastLog>true</SendLastLog> gives "true". It throws NullPointerException when the tag is
	 * absent or empty.
	 */
	private static String getValue(String tag, Element element)
	{
		NodeList nodeList = element.getElementsByTagName(tag).item(0).getChildNodes();
		Node node = nodeList.item(0);
		return node.getNodeValue();
	}
	
	/**
	 * Only lengths are checked. A 13-character input loses every hyphen and then must have 10
	 * characters, so "123-456-78-90" becomes "1234567890" and passes. A null nip throws
	 * NullPointerException.
	 */
	public static boolean isNipValid(String nip) {
		if (nip.length() == 13)
			nip = nip.replaceAll("-", "");
		
		return nip.length() == 10;
	}
	
	/**
	 * && binds tighter than ||, so the first test needs both BRAND and DEVICE to start with
	 * "generic". Any single later match returns true; for example, any PRODUCT containing "sdk",
	 * such as "sdk_gphone_x86", counts.
	 */
	public static boolean isEmulator() {
		return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
				|| Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.startsWith("unknown")
				|| Build.HARDWARE.contains("goldfish")
				|| Build.HARDWARE.contains("ranchu")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| Build.PRODUCT.contains("sdk_google")
				|| Build.PRODUCT.contains("google_sdk")
				|| Build.PRODUCT.contains("sdk")
				|| Build.PRODUCT.contains("sdk_x86")
				|| Build.PRODUCT.contains("vbox86p")
				|| Build.PRODUCT.contains("emulator")
				|| Build.PRODUCT.contains("simulator");
	}
	
	/**
	 * A blocking yes/no dialog that returns 1 for the positive button (R.string.tak) and 0 for the
	 * negative one. It uses the same throw-from-Handler exit from a nested Looper.loop() as
	 * showAlertDialog. It returns 0 when the activity is finishing or anything throws, and ctx
	 * must be an Activity.
	 */
	public static int showAlertDialogYesNo(String info, Context ctx)
	{
		try
		{
			if (!((Activity)ctx).isFinishing())
			{
				final Handler handler = new Handler()
				{
					@Override
					public void handleMessage(Message mesg)
					{
						throw new RuntimeException();
					}
				};
				// A one-element array, because the button lambdas cannot assign a local variable
				// but can write into an array element.
				int res[] = new int[]{0};
				AlertDialog.Builder builder1 = new AlertDialog.Builder(ctx);
				builder1.setCancelable(false);
				builder1.setTitle("");
				builder1.setMessage(info);
				
				builder1.setPositiveButton(
						R.string.tak,
						(dialog, id) ->
						{
							handler.sendMessage(handler.obtainMessage());
							// The message is only queued, so res[0] is set before handleMessage
							// throws and the loop below reads the final value. AlertDialog closes
							// itself after a button click, even without an explicit dismiss.
							res[0] = 1;
						});
				
				builder1.setNegativeButton(
						R.string.nie,
						(dialogInterface, i) ->
						{
							handler.sendMessage(handler.obtainMessage());
							res[0] = 0;
							dialogInterface.dismiss();
						});
				
				
				AlertDialog alert = builder1.create();
				alert.show();
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMarginStart(15);
				
				TypedArray ta = Globals.GlobalContext.getTheme().obtainStyledAttributes(R.styleable.ViewStyle);
				int colorNo = ta.getColor(0, 0);
				int colorYes = ta.getColor(1, 0);
				alert.getButton(-2).setLayoutParams(layoutParams);
				alert.getButton(-2).setBackgroundColor(colorNo);
				alert.getButton(-2).setTextColor(Color.WHITE);
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(layoutParams);
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(colorYes);
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
				alert.setCanceledOnTouchOutside(false);
				
				try
				{
					// Any exception that escapes the nested loop ends the wait, not only the one
					// from the handler. Both paths return res[0], which stays 0 when no button was
					// pressed.
					Looper.loop();
				}
				catch(Exception runtime)
				{
					return res[0];
				}
				return res[0];
				
				
				
			}
			else
			{
				
				return 0;
			}
		}
		catch (Exception ex)
		{
			return 0;
		}
	}

	/**
	 * Same as showAlertDialogYesNo, but the labels are passed in: odp1 is the negative button and
	 * returns 0, and odp2 is the positive button and returns 1.
	 */
	public static int showAlertDialogYesNoEft(String info, Context ctx, String odp1, String odp2)
	{
		try
		{
			if (!((Activity)ctx).isFinishing())
			{
				final Handler handler = new Handler()
				{
					@Override
					public void handleMessage(Message mesg)
					{
						throw new RuntimeException();
					}
				};
				int res[] = new int[]{0};
				AlertDialog.Builder builder1 = new AlertDialog.Builder(ctx);
				builder1.setCancelable(false);
				builder1.setTitle("");
				builder1.setMessage(info);

				builder1.setPositiveButton(
						odp2,
						(dialog, id) ->
						{
							handler.sendMessage(handler.obtainMessage());
							res[0] = 1;
						});

				builder1.setNegativeButton(
						odp1,
						(dialogInterface, i) ->
						{
							handler.sendMessage(handler.obtainMessage());
							res[0] = 0;
							dialogInterface.dismiss();
						});


				AlertDialog alert = builder1.create();
				alert.show();
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMarginStart(15);

				TypedArray ta = Globals.GlobalContext.getTheme().obtainStyledAttributes(R.styleable.ViewStyle);
				int colorNo = ta.getColor(0, 0);
				int colorYes = ta.getColor(1, 0);
				alert.getButton(-2).setLayoutParams(layoutParams);
				alert.getButton(-2).setBackgroundColor(colorNo);
				alert.getButton(-2).setTextColor(Color.WHITE);
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(layoutParams);
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(colorYes);
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
				alert.setCanceledOnTouchOutside(false);



				try
				{
					Looper.loop();
				}
				catch(Exception runtime)
				{
					return res[0];
				}
				return res[0];



			}
			else
			{

				return 0;
			}
		}
		catch (Exception ex)
		{
			return 0;
		}
	}
	/**
	 * Calls the hidden android.os.SystemProperties.get(String) through reflection. On a reflection
	 * failure it prints the stack trace and returns null. For a key that is not set, the platform
	 * returns an empty string.
	 */
	public static String getSystemProperty(String key) {
		String value = null;
		
		try {
			value = (String) Class.forName("android.os.SystemProperties")
					.getMethod("get", String.class).invoke(null, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * Accepts one-character strings from a fixed list: digits, ASCII letters in both cases, the
	 * accented letters given by Unicode escapes, space, and the listed punctuation. Cases without
	 * a return fall through to true. Anything else returns false, including "!" and any string of
	 * two or more characters. A null ch throws NullPointerException in the switch.
	 */
	public static boolean charIsLegal(String ch)
	{
		switch (ch)
		{
			case "0":
			case "1":
			case "2":
			case "3":
			case "4":
			case "5":
			case "6":
			case "7":
			case "8":
			case "9":
			case "\u015A":
			case "\u0179":
			case "\u015B":
			case "\u017A":
			case "\u0141":
			case "\u0104":
			case "\u017B":
			case "\u0142":
			case "\u0105":
			case "\u017C":
			case "\u0106":
			case "\u0118":
			case "\u0143":
			case "\u00D3":
			case "\u0107":
			case "\u0119":
			case "\u0144":
			case "\u00F3":
			case "@":
			case "A":
			case "B":
			case "C":
			case "D":
			case "E":
			case "F":
			case "G":
			case "H":
			case "I":
			case "J":
			case "K":
			case "L":
			case "M":
			case "N":
			case "O":
			case "P":
			case "Q":
			case "R":
			case "S":
			case "T":
			case "U":
			case "V":
			case "W":
			case "X":
			case "Y":
			case "Z":
			case " ":
			case "\"":
			case "\\":
			case "(":
			case ")":
			case ".":
			case ",":
			case "/":
			case ":":
			case "%":
			case "+":
			case "-":
			case ";":
			case "<":
			case "=":
			case ">":
			case "?":
			case "#":
			case "[":
			case "]":
			case "^":
			case "_":
			case "&":
			case "'":
			case "*":
			case "$":
			case "|":
			case "~":
			case "}":
			case "{":
				
				
			case "a":
			case "b":
			case "c":
			case "d":
			case "e":
			case "f":
			case "g":
			case "h":
			case "i":
			case "j":
			case "k":
			case "l":
			case "m":
			case "n":
			case "o":
			case "p":
			case "q":
			case "r":
			case "s":
			case "t":
			case "u":
			case "v":
			case "w":
			case "x":
			case "y":
			case "z":
				return true;
				
			default:
				return false;
		}
	}
	
	/**
	 * Returns whatever UpgradeApp.checkNewVersion reports for this context.
	 */
	public static boolean checkUpdate(Context ctx)
	{
		UpgradeApp upgradeApp = new UpgradeApp(ctx);
		
		if (upgradeApp.checkNewVersion())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Stores ctx in the static context field for DownloadFile, derives the package URL by
	 * replacing every ".xml" in the update path with ".apk", and starts the download.
	 * AsyncTask.execute must be called on the main thread.
	 */
	public static void downloadNewVersionApk(Context ctx)
	{
		
		context = ctx;
		progressDialog = new ProgressDialog(ctx);
		// the package lies beside the update description that UpgradeApp reads
		String path = Globals.updatePathOne.replace(".xml", ".apk");
		if (Globals.TERMINAL_APP == true)
		{
			path = Globals.updatePathPaytel.replace(".xml", ".apk");
		}
		new DownloadFile().execute(path);
		
	}
	/**
	 * A raw AsyncTask that expects the URL string at objects[0]. It saves the file in the external
	 * files directory under "bill.apk", or a terminal-specific name, and then starts the install
	 * intent from UpgradeApp.
	 */
	@SuppressLint("StaticFieldLeak")
	private static class DownloadFile extends AsyncTask
	{
		@Override
		protected Object doInBackground(Object[] objects)
		{
			try
			{
				// connect() on this connection is used only to read the length. url.openStream()
				// below opens a second connection that carries the data.
				URL url = new URL(objects[0].toString());
				URLConnection connection = url.openConnection();
				connection.connect();
				int fileLength = connection.getContentLength();
				
				String filepath = context.getApplicationContext().getExternalFilesDir(null) + "/";
				
				String nameFile = "bill.apk";
				if (Globals.TERMINAL_APP == true)
				{
					nameFile = "bill_paytel.apk";
				}
				try (InputStream input = new BufferedInputStream(url.openStream());
				     OutputStream output = new FileOutputStream(filepath + nameFile))
				{
					byte data[] = new byte[1024];
					long total = 0;
					int count;
					while ((count = input.read(data)) != -1)
					{
						total += count;
						// Percent is done in long arithmetic before the cast; for example, 512000
						// of 1024000 bytes gives 50. If the server sends no length, fileLength is
						// -1 and the values are negative. A length of 0 throws
						// ArithmeticException, which the catch logs.
						publishProgress((int) ((total * 100) / fileLength));
						output.write(data, 0, count);
						progressDialog.setProgress((int) ((total * 100) / fileLength));
					}
					output.flush();
				}
				// Runs only after the whole file is written and flushed. If an exception occurs
				// first, it skips the install step.
				UpgradeApp upgradeApp = new UpgradeApp(context);
				Intent intent = upgradeApp.getNewApp(context);
				progressDialog.dismiss();
				context.startActivity(intent);
			}
			catch (Exception e)
			{
				NLogger.LogStack("",e);
			}
			return null;
		}
		
		/**
		 * Runs on the main thread before doInBackground. Its maximum of 100 matches the
		 * percentages published during the download.
		 */
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle(context.getString(R.string.trwa_pobieranie_aktualizacji));
			progressDialog.setMessage(context.getString(R.string.prosze_czekac));
			progressDialog.setIndeterminate(false);
			progressDialog.setMax(100);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.show();
		}
	}
	
	/**
	 * Shows a message with no buttons that closes itself after 2500 ms. Each char 31 in info
	 * becomes char 32 before display. Handler() binds to the calling thread's Looper, so call this
	 * on the UI thread.
	 */
	public static void showDialogNoInteraction(String info, Context ctx)
	{
		String info1 = info.replace((char) (31), (char) (32));
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(info1).setCancelable(false);
		AlertDialog alert = builder.create();
		alert.setCanceledOnTouchOutside(false);
		alert.show(); //show the dialog
		new android.os.Handler().postDelayed(() -> {
			if (alert.isShowing())
				alert.dismiss();
		}, 2500);
	}
	/**
	 * Shows a message with no buttons until another part of the app sets CloseDialogNoInteraction,
	 * or until 120000 ms (two minutes) pass. A background thread checks both conditions every 5
	 * ms.
	 */
	public static void showDialogNoInteractionEFT(String info, Context ctx)
	{
		String info1 = info.replace((char) (31), (char) (32));
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(info1).setCancelable(false);
		AlertDialog alert = builder.create();
		alert.setCanceledOnTouchOutside(false);
		alert.show(); //show the dialog
		// An array so the anonymous Runnable can change the loop flag. Resetting the shared flag
		// first keeps a true left over from an earlier dialog from closing this one at once.
		final boolean[] runn = {true};
		CloseDialogNoInteraction = false;
		Thread myThread = new Thread(new Runnable() {
			@Override
			public void run()
			{
				long TIMEOUT = System.currentTimeMillis() + 120000;
				while(runn[0])
				{
					if(CloseDialogNoInteraction || System.currentTimeMillis() > TIMEOUT)
					{
						alert.dismiss();
						runn[0] = false;
					}
					try
					{
						Thread.sleep(5);
					} catch (InterruptedException e) {
					}
				}
			}
		});
		myThread.start();
	}
	/**
	 * Sends one packet with the system ping binary and blocks until it exits. It returns true only
	 * for exit code 0; any failure or exception returns false. The argument array keeps the
	 * address as a single argument even if it holds spaces.
	 */
	public static boolean executePing(String ip_address)
	{
		Runtime runtime = Runtime.getRuntime();

		try
		{
			Process mIpAddrProcess = runtime.exec(new String[] {"/system/bin/ping", "-c", "1", ip_address});
			int mExitValue = mIpAddrProcess.waitFor();
			if (mExitValue == 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (InterruptedException | IOException ignore)
		{
			return false;
		}
		catch (Exception ex)
		{
			return false;
		}
	}
	
	/**
	 * Asks only the active network's capabilities, not the given host. It returns true when that
	 * network has both INTERNET and VALIDATED, and false when there is no active network.
	 */
	public static boolean pingHost(String host, int timeout, Context ctx)
	{
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		Network currentnetwork = cm.getActiveNetwork();
		
		if (currentnetwork != null)
		{
			return cm.getNetworkCapabilities(currentnetwork).hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && cm.getNetworkCapabilities(currentnetwork).hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
		}
		else
			return false;
	}
	
	/**
	 * Pings Globals.pingAddress once. exec(String) splits the command on whitespace, so the
	 * address must be a single token. It returns false on non-zero exit, interruption or I/O
	 * error.
	 */
	public static boolean executePing()
	{
		Runtime runtime = Runtime.getRuntime();
		
		try
		{
			Process mIpAddrProcess = runtime.exec("/system/bin/ping -c 1 " + Globals.pingAddress);
			int mExitValue = mIpAddrProcess.waitFor();
			if (mExitValue == 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (InterruptedException ignore)
		{
		}
		catch (IOException ex)
		{
		}
		return false;
	}
	
	
	
	/**
	 * Counts calls in the "printer" preferences under "updateCount". The first ten calls raise the
	 * count to 10 and return false; the eleventh sees 10, resets the count to 0, and returns true,
	 * so the cycle repeats every eleven calls. K29_APP builds always return false without touching
	 * the count.
	 */
	public static boolean mustUpdate(Context ctx)
	{
		if (Globals.K29_APP)
			return false;
		
		SharedPreferences prefOption = ctx.getSharedPreferences("printer", Context.MODE_PRIVATE);
		SharedPreferences.Editor options_editor = prefOption.edit();
		if (prefOption != null)
		{
			int count = prefOption.getInt("updateCount", 0);
			if (count >= 10)
			{
				options_editor.putInt("updateCount", 0).apply();
				return true;
				
			}
			else
			{
				count += 1;
				options_editor.putInt("updateCount", count).apply();
			}
		}
		return false;
	}
	
	/**
	 * Reads the "ro.sys.xgd.dsn" system property through reflection. An empty value is turned into
	 * null. A reflection failure, or a null value reaching equals, is caught and also yields null.
	 */
	public static String getSerialNumber()
	{
		String serialNumber = null;
		try
		{
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			serialNumber = (String) get.invoke(c, "ro.sys.xgd.dsn");
			if (serialNumber.equals("")) serialNumber = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return serialNumber;
	}
	
	/**
	 * Changes the JVM default locale and this context's resource configuration. The default locale
	 * also drives DecimalFormat, so after setLocale(ctx, "pl") FormatPrice2 first produces a comma
	 * and then turns it into a dot.
	 */
	public static void setLocale(Context context, String languageCode)
	{
		Locale locale = new Locale(languageCode);
		Locale.setDefault(locale);
		
		Resources resources = context.getResources();
		android.content.res.Configuration config = resources.getConfiguration();
		config.setLocale(locale);
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}


}
