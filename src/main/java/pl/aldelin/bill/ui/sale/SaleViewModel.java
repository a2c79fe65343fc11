/*
 * Backs the sale screen. It holds the text, flag and amount values that the screen binds to,
 * forwards sale and report queries to the repository, and turns the current basket into a printed
 * fiscal receipt or invoice plus stored report rows. A payment click checks the entered amount and
 * starts a worker thread that calls printReceipt. printReceipt sends every basket position through
 * calcPositionAndSend, then the payments and the close record, checks the printer and stores the
 * rows. A task posted to the main thread then resets the payment fields and empties the basket.
 * The isPrinted flag lets only one print run at a time per instance.
 */
package pl.aldelin.bill.ui.sale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.ECRRepository;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.HeaderInvoice;
import pl.aldelin.bill.data.HeaderReceipts;
import pl.aldelin.bill.data.Invoice;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.Receipts;
import pl.aldelin.bill.data.SaleDetailsItem;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.InvoiceOpen;
import pl.aldelin.bill.printer.types.PrnLine;
import pl.aldelin.bill.printer.types.RcpClose;
import pl.aldelin.bill.printer.types.RcpDiscount;
import pl.aldelin.bill.printer.types.RcpItem;
import pl.aldelin.bill.printer.types.RcpPayment;
import pl.aldelin.bill.ui.base.BaseViewModel;
import pl.aldelin.bill.ui.invoice.InvoiceDataFragment;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class SaleViewModel extends BaseViewModel {

	public final MutableLiveData<String> sumValue = new MutableLiveData<>();
	/**
	 * Holds a resource string, not an amount. The main-thread reset in printReceipt shows the
	 * change only when this equals the R.string.reszt text.
	 */
	public final MutableLiveData<String> pozostalo = new MutableLiveData<>();
	public final MutableLiveData<Boolean> functionsMenuExpanded = new MutableLiveData<>();
	public final MutableLiveData<String> totalSumValue = new MutableLiveData<>();
	public final MutableLiveData<String> currentProductName = new MutableLiveData<>();
	public final MutableLiveData<String> discount = new MutableLiveData<>();
	public final MutableLiveData<String> currentProductPrice = new MutableLiveData<>();
	public final MutableLiveData<String> currentProductQuantity = new MutableLiveData<>();
	/**
	 * Entered payment amount as text, where "" means nothing entered and the total is used
	 * instead. payCashClick and payCardClick parse it with Double.parseDouble, so any other
	 * non-numeric text ends in their NumberFormatException branch.
	 */
	public final MutableLiveData<String> textPayIn = new MutableLiveData<>();
	/**
	 * Parsed as the change amount by the reset in printReceipt, so there it must be "" or numeric.
	 */
	public final MutableLiveData<String> textPayEnd = new MutableLiveData<>();
	public final MutableLiveData<String> textInputNumerical = new MutableLiveData<>();
	public final MutableLiveData<String> textInputNumericalArticle = new MutableLiveData<>();
	public final MutableLiveData<String> textInputNumericalCount = new MutableLiveData<>();
	public final MutableLiveData<String> textInputNumericalPrice = new MutableLiveData<>();
	public final MutableLiveData<String> textInputNumericalPriceValue = new MutableLiveData<>();
	public final MutableLiveData<String> textInputNumericalTitle = new MutableLiveData<>();
	/**
	 * Receipt-wide discount as text, "" meaning none. recalculateSumToPay applies it as a
	 * percentage of getSum(), and printReceipt passes it to the close record as a BigDecimal.
	 */
	public final MutableLiveData<String> discountAllReceipt = new MutableLiveData<>();
	/**
	 * May be null; printReceipt and both report writers read a null as 0.
	 */
	public final MutableLiveData<Integer> discountType = new MutableLiveData<>();
	public final MutableLiveData<String> nip = new MutableLiveData<>();
	public final MutableLiveData<String> nipString = new MutableLiveData<>();
	public final MutableLiveData<Boolean> clearReceipt = new MutableLiveData<>();
	/**
	 * Parts of a split payment, where "0" means no part recorded. payCashClick's partial branch
	 * fills textPayInCash and payCardClick fills textPayInCard. printReceipt picks which payment
	 * records to send from these two values.
	 */
	public final MutableLiveData<String> textPayInCash = new MutableLiveData<>();
	public final MutableLiveData<String> textPayInCard = new MutableLiveData<>();
	public final MutableLiveData<String> itemPrice = new MutableLiveData<>();
	public final MutableLiveData<String> itemQuantity = new MutableLiveData<>();
	public final MutableLiveData<Boolean> discountAllPosition = new MutableLiveData<>();
	public final MutableLiveData<Boolean> discountItem = new MutableLiveData<>();
	public final MutableLiveData<Boolean> unitSzt = new MutableLiveData<>();
	public final MutableLiveData<Integer> precision = new MutableLiveData<>();
	public final MutableLiveData<Boolean> isReceiptSummary = new MutableLiveData<>();
	public final MutableLiveData<Boolean> sendToDisplay = new MutableLiveData<>();
	/**
	 * When true, payCashClick opens the invoice data form instead of printing. The reset in
	 * printReceipt sets it back to false.
	 */
	public final MutableLiveData<Boolean> printerInvoice = new MutableLiveData<>();
	public final MutableLiveData<String> invoicePaymentDay = new MutableLiveData<>();
	private final LiveData<List<FunctionKey>> mAllFunctionKeys;
	/**
	 * The basket. printReceipt, calcPositionAndSend and both report writers read its current value
	 * directly, so a print needs it to hold a list. recalculateSumToPay checks for null first.
	 */
	private LiveData<List<SaleDetailsItem>> mAllSaleDetailsItem;
	Random r = new Random(21321321);
	/**
	 * Static, so shared by every instance of this class; the code here only ever sets it to true.
	 */
	static boolean receiptPrinted = false;
	/**
	 * Volatile because both the printing worker thread and the main-thread reset write it.
	 */
	private volatile boolean isPrinted = false;
	/**
	 * Seeds every text field that the payment code compares with equals or parses, so those reads
	 * see "0", "0.00" or "" instead of null. textPayIn starts at "0", which payCashClick treats as
	 * not positive, so it goes on to print rather than record a partial cash amount. Also clears
	 * Globals.sendToDisplay, which updateSaleDetailsItem and insertDetails set.
	 */
	public SaleViewModel (Application application) {
		super(application);
		mAllFunctionKeys = mRepository.getAllFunctionKeys();
		mAllSaleDetailsItem = mRepository.getAllSaleDetails();
		clearReceipt.setValue(false);
		textPayIn.setValue("0");
		textPayEnd.setValue("0");
		textPayInCash.setValue("0");
		textPayInCard.setValue("0");
		sumValue.setValue("0.00");
		totalSumValue.setValue("0.00");
		currentProductName.setValue("");
		currentProductPrice.setValue("");
		discountAllReceipt.setValue("");
		discountItem.setValue(false);
		discountAllPosition.setValue(false);
		precision.setValue(1);
		nip.setValue("");
		nipString.setValue("");
		pozostalo.setValue(application.getApplicationContext().getString(R.string.do_zaplaty));
		isReceiptSummary.setValue(false);
		Globals.sendToDisplay = false;
		printerInvoice.setValue(false);
		invoicePaymentDay.setValue("");
	}

	public LiveData<List<FunctionKey>> getAllFunctionKeys() {
		return mAllFunctionKeys;
	}

	public LiveData<List<Receipts>> getAllReceipts() {
		return mRepository.getAllReceipts();
	}

	/**
	 * The date range strings reach the repository unchanged. The LiveData getters deliver results
	 * through observers, while the List-returning getters here return the repository's result
	 * directly to the caller.
	 */
	public LiveData<List<Receipts>> getReceiptsByDate(String date_from, String date_to) {
		return mRepository.getAllReceiptsByDate(date_from,date_to);
	}
	public LiveData<List<HeaderReceipts>> getHeaderReceiptsByDateDesc(String date_from, String date_to) {
		return mRepository.getHeaderReceiptsByDateDesc(date_from,date_to);
	}

	public List<HeaderReceipts> getHeaderReceiptsByDate2(String date_from, String date_to) {
		return mRepository.getHeaderReceiptsByDate2(date_from,date_to);
	}
	public List<HeaderReceipts> getHeaderReceiptsByDate2Desc(String date_from, String date_to) {
		return mRepository.getHeaderReceiptsByDate2Desc(date_from,date_to);
	}

	public List<HeaderReceipts> getHeaderReceiptsByPoz(String date_from, String date_to) {
		return mRepository.getHeaderReceiptsByDatePoz(date_from,date_to);
	}
	public List<HeaderReceipts> getHeaderReceiptsByPozDesc(String date_from, String date_to) {
		return mRepository.getHeaderReceiptsByDatePozDesc(date_from,date_to);
	}
	public List<HeaderReceipts> getHeaderReceiptsByPrice(String date_from, String date_to) {
		return mRepository.getHeaderReceiptsByPrice(date_from,date_to);
	}
	public List<HeaderReceipts> getHeaderReceiptsByPriceDesc(String date_from, String date_to) {
		return mRepository.getHeaderReceiptsByPriceDesc(date_from,date_to);
	}

	public List<Receipts> getReceiptsByDate2(String date_from, String date_to) {
		return mRepository.getAllReceiptsByDate2(date_from,date_to);
	}
	public List<Receipts> getReceiptsByDate2Desc(String date_from, String date_to) {
		return mRepository.getAllReceiptsByDate2Desc(date_from,date_to);
	}
	public List<Receipts> getReceiptsByName(String date_from, String date_to) {
		return mRepository.getAllReceiptsByName(date_from,date_to);
	}
	public List<Receipts> getReceiptsByNameDesc(String date_from, String date_to) {
		return mRepository.getAllReceiptsByNameDesc(date_from,date_to);
	}
	public List<Receipts> getReceiptsByQuantity(String date_from, String date_to) {
		return mRepository.getAllReceiptsByQuantity(date_from,date_to);
	}
	public List<Receipts> getReceiptsByQuantityDesc(String date_from, String date_to) {
		return mRepository.getAllReceiptsByQuantityDesc(date_from,date_to);
	}
	public List<Receipts> getReceiptsByPrice(String date_from, String date_to) {
		return mRepository.getAllReceiptsByPrice(date_from,date_to);
	}
	public List<Receipts> getReceiptsByPriceDesc(String date_from, String date_to) {
		return mRepository.getAllReceiptsByPriceDesc(date_from,date_to);
	}

	public double getSaleSumInvoice(String date_from, String date_to) {
		return mRepository.getSaleSumInvoice(date_from,date_to);
	}

	public double getCashSumInvoice(String date_from, String date_to) {
		return mRepository.getCashSumInvoice(date_from,date_to);
	}
	public double getCardSumInvoice(String date_from, String date_to) {
		return mRepository.getCardSumInvoice(date_from,date_to);
	}
	public double getTransferSumInvoice(String date_from, String date_to) {
		return mRepository.getTransferSumInvoice(date_from,date_to);
	}

	public double getSaleSum(String date_from, String date_to) {
		return mRepository.getSaleSum(date_from,date_to);
	}
	public double getCashSum(String date_from, String date_to) {
		return mRepository.getCashSum(date_from,date_to);
	}
	public double getCardSum(String date_from, String date_to) {
		return mRepository.getCardSum(date_from,date_to);
	}
	public double getTransferSum(String date_from, String date_to) {
		return mRepository.getTransferSum(date_from,date_to);
	}
	public double getSumReceipts(String date_from, String date_to) {
		return mRepository.getSumReceipts(date_from,date_to);
	}
	public double getCasReceipts(String date_from, String date_to) {
		return mRepository.getCashReceipts(date_from,date_to);
	}
	public double getCardReceipts(String date_from, String date_to) {
		return mRepository.getCardReceipts(date_from,date_to);
	}
	public double getTransferReceipts(String date_from, String date_to) {
		return mRepository.getTransferReceipts(date_from,date_to);
	}

	/**
	 * Asks the repository for the sale details again instead of returning mAllSaleDetailsItem, the
	 * field that the print path reads.
	 */
	public LiveData<List<SaleDetailsItem>> getAllSaleDetailsItem() {
		return mRepository.getAllSaleDetails();
	}
	public LiveData<List<HeaderInvoice>> getHeaderInvoicesByDateDesc(String date_from, String date_to) {
		return mRepository.getHeaderInvoicesByDateDesc(date_from,date_to);
	}

	public List<HeaderInvoice> getHeaderInvoicesByDate2(String date_from, String date_to) {
		return mRepository.getHeaderInvoicesByDate2(date_from,date_to);
	}
	public List<HeaderInvoice> getHeaderInvoicesByDate2Desc(String date_from, String date_to) {
		return mRepository.getHeaderInvoicesByDate2Desc(date_from,date_to);
	}
	public List<HeaderInvoice> getHeaderInvoicesByPoz(String date_from, String date_to) {
		return mRepository.getHeaderInvoicesByDatePoz(date_from,date_to);
	}
	public List<HeaderInvoice> getHeaderInvoicesByPozDesc(String date_from, String date_to) {
		return mRepository.getHeaderInvoicesByDatePozDesc(date_from,date_to);
	}
	public List<HeaderInvoice> getHeaderInvoicesByPrice(String date_from, String date_to) {
		return mRepository.getHeaderInvoicesByPrice(date_from,date_to);
	}
	public List<HeaderInvoice> getHeaderInvoicesByPriceDesc(String date_from, String date_to) {
		return mRepository.getHeaderInvoicesByPriceDesc(date_from,date_to);
	}
	public Integer getCountDetails() {
		return mRepository.getAllSaleDetailsCount();
	}

	/**
	 * Repository-side sum of the basket. recalculateSumToPay uses this, not its own loop total, as
	 * the base of the receipt-wide discount.
	 */
	public double getSum() {
		return mRepository.getSaleDetailsSum();
	}

	/**
	 * Passes ean to the repository's getPluByName.
	 */
	public LiveData<Plu> getPluByEan(String ean) {
		return mRepository.getPluByName(ean);
	}

	public List<Plu> getPluList() {
		return mRepository.getPluOrderByName();
	}

	public LiveData<String> getPrice() {
		return currentProductPrice;
	}
	public Plu getPluEan(String ean) {
		return mRepository.getPluEan(ean);
	}
	public Plu getPluName(String name) {
		return mRepository.getPluName(name);
	}
	/**
	 * Always returns 1, whatever the update does. Setting Globals.sendToDisplay marks the basket
	 * as changed; printReceipt clears the flag when it starts.
	 */
	public int updateSaleDetailsItem (SaleDetailsItem item) {
		mRepository.updateItem(item);
		Globals.sendToDisplay = true;
		return 1;
	}

	/**
	 * Marks the basket as changed in the same way as updateSaleDetailsItem.
	 */
	public void insertDetails(SaleDetailsItem item) {
		mRepository.insert(item);
		Globals.sendToDisplay = true;
	}

	/**
	 * Uses setValue, so it must run on the main thread; printReceipt calls it from its posted
	 * reset. recalculateSumToPay sets clearReceipt back to false once the basket has items.
	 */
	public void deleteSaleDetailsItemAll(Context ctx) {
		mRepository.deleteSaleDetailsAll();
		clearReceipt.setValue(true);
	}

	/**
	 * Blocks the calling thread for 100 ms after requesting the delete, then returns.
	 */
	public void deleteSaleDetailsItem (int id) {
		mRepository.deleteSaleDetailsItem(id);
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void insertReceipts(Receipts receipt) {
		mRepository.insert(receipt);
	}
	public void addSaleDetails(SaleDetailsItem saleDetailsItem) {
		mRepository.insert(saleDetailsItem);
	}
	/**
	 * Restores the amount-due label, leaves summary mode, and shows PaymentTypeDialog again. The
	 * fragment is created just before the check, so it has no dialog yet and is shown whenever
	 * newInstance returns an instance. DiscountTypeDialog is used only when newInstance returns
	 * null. Any exception, such as a context that is not a FragmentActivity, is only logged.
	 */
	public void anulujRecSumClick(View v) {
		Context ctx = v.getContext();
		ActivityUtils.showAlertDialog(ctx.getString(R.string.anulowano_platnosc_paragonu),ctx);
		DialogFragment newFragmentDialog = PaymentTypeDialog.newInstance();
		pozostalo.setValue(ctx.getString(R.string.do_zaplaty));
		isReceiptSummary.setValue(false);
		try {
			if (newFragmentDialog == null || newFragmentDialog.getDialog() == null
					|| !newFragmentDialog.getDialog().isShowing() || newFragmentDialog.isRemoving()) {
				if (newFragmentDialog != null) {
					newFragmentDialog.show(((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction(), "dialog");
				} else {
					newFragmentDialog = DiscountTypeDialog.newInstance();
					newFragmentDialog.show(((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction(), "dialog");
				}
			}
		} catch (Exception e) {
			NLogger.LogStack("", e);
		}
	}
	/**
	 * Goes back to the basket fragment and sets unitSzt to true.
	 */
	public void anulujInputNumerical(View v) {
		Context ctx = v.getContext();
		Fragment newFragment = new SaleDetailsFragment();
		unitSzt.setValue(true);
		((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
	}

	/**
	 * Decides the cash payment. Amounts above Globals.maxReceiptValue are refused with a toast. An
	 * empty, zero or negative amount, or one at least equal to the total, leads to printing. An
	 * amount strictly between 0 and the total is kept in textPayInCash as part of a split and
	 * flagged with a toast. Example with total "25.00": entering "30" prints, while entering "10"
	 * stores FormatPrice2 of 10 and prints nothing.
	 */
	public void payCashClick(View v) {
		try {
			if (!textPayIn.getValue().equals("")) {
				if (Double.parseDouble(textPayIn.getValue()) > Globals.maxReceiptValue) {
					Toast.makeText(v.getContext(), R.string.zbyt_duza_kwota_wplaty, Toast.LENGTH_SHORT).show();
					return;
				}
			}
			if (textPayIn.getValue().equals("") || Double.parseDouble(textPayIn.getValue()) <= 0 || Double.parseDouble(textPayIn.getValue()) >= Double.parseDouble(totalSumValue.getValue())) {
				Context ctx = v.getContext();
				if (textPayIn.getValue().equals("")) {
					// Replaces "" with "0.00" so the parsing in printReceipt sees a number.
					textPayIn.setValue("0.00");
				}
				// Resets the title bar through the static SaleActivity.titleBarViewModel before
				// printing starts.
				SaleActivity.titleBarViewModel.titleString.setValue(ctx.getString(R.string.okno_sprzedazy));
				// printer handling
				Thread thread = new Thread() {
					@Override
					public void run() {
						try {
							// In invoice mode nothing is printed here; InvoiceDataFragment
							// receives the cash payment type instead. Otherwise the basket
							// fragment is restored only after printReceipt returns.
							if (printerInvoice.getValue()) {
								Fragment newFragment = new InvoiceDataFragment(Constans.TYPE_PAYMENT_CASH);
								((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
							} else {
								printReceipt(null, Constans.TYPE_PAYMENT_CASH, ctx.getString(R.string.gotowka), ctx, null);
								Fragment newFragment = new SaleDetailsFragment();
								((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
							}
						} catch (FiscalPrinterException ex) {
							// The message dialog is posted to the main looper because this catch
							// runs on the worker thread. Other exceptions are only printed.
							new Handler(Looper.getMainLooper()).post(new Runnable() {
												 @Override
												 public void run() {
													 ActivityUtils.showAlertDialog(ex.getMessage(), ctx);
												 }});

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				// Printing runs on this worker thread, and printReceipt posts its UI work back to
				// the main looper.
				thread.start();
			} else {
				textPayInCash.setValue(ActivityUtils.FormatPrice2(Double.parseDouble(textPayIn.getValue())));
				Toast.makeText(v.getContext(), R.string.bledna_wartosc_wplaty, Toast.LENGTH_SHORT).show();
			}
		} catch(NumberFormatException e) {
			// Reached when textPayIn or totalSumValue is not numeric; nothing is printed.
			Toast.makeText(v.getContext(), R.string.bledna_wartosc, Toast.LENGTH_SHORT).show();
			receiptPrinted = true;
		}
	}

	/**
	 * Handles the card payment. An amount strictly between 0 and the total is moved into
	 * textPayInCard and textPayIn is emptied, so printReceipt treats it as a split; any other
	 * amount is left as it is. The print always starts afterwards, and the basket fragment is
	 * shown at once without waiting for it. Example with total "50.00": entering "20" stores
	 * FormatPrice2 of 20 in textPayInCard.
	 */
	public void payCardClick(View v) {
		try {
			if (!textPayIn.getValue().equals("") && Double.parseDouble(textPayIn.getValue()) > 0 && Double.parseDouble(textPayIn.getValue()) < Double.parseDouble(totalSumValue.getValue()) ) {
				textPayInCard.setValue(ActivityUtils.FormatPrice2(Double.parseDouble(textPayIn.getValue())));
				textPayIn.setValue("");
			}
		} catch (NumberFormatException e) {
			Toast.makeText(v.getContext(), R.string.bledna_wartosc, Toast.LENGTH_SHORT).show();
			return;
		}
		Context ctx = v.getContext();
		//printer handler
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					printReceipt(null, Constans.TYPE_PAYMENT_CARD, ctx.getString(R.string.karta), ctx,null);
					// Uses postValue because this runs on the worker thread.
					isReceiptSummary.postValue(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
		Fragment newFragment = new SaleDetailsFragment();
		((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
	}
	/**
	 * Empties the basket without printing or storing anything, then shows the basket fragment
	 * again; payBtnClick does the same.
	 */
	public void payPrzelewClick(View v) {
		Context ctx = v.getContext();
		Fragment newFragment = new SaleDetailsFragment();
		mRepository.deleteSaleDetailsAll();
		((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
	}
	public void payBtnClick(View v) {
		Context ctx = v.getContext();
		Fragment newFragment = new SaleDetailsFragment();
		mRepository.deleteSaleDetailsAll();
		((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
	}
	public void okRecSumClick(View v) {
			Context ctx = v.getContext();
			Fragment newFragment = new SaleDetailsFragment();
			((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction().replace(R.id.frameSaleItem, newFragment).commit();
	}
	/**
	 * The view's context must be an Activity, or the cast fails.
	 */
	public void anulujClick(View v) {
		Context ctx = v.getContext();
		((Activity) ctx).finish();
	}
	/**
	 * Leaves sumValue as "", not the "0.00" that the constructor sets.
	 */
	public void clearScreen() {
		currentProductName.setValue("");
		currentProductPrice.setValue("");
		sumValue.setValue("");
		nip.setValue("");
		nipString.setValue("");
	}
	/**
	 * Totals the basket as price times quantity, rounding each quantity through FormatPrice2
	 * first, and puts the last item's price in currentProductPrice. A receipt-wide discount is
	 * then taken off as a percentage of getSum(). Uses setValue, so it must run on the main
	 * thread. A null basket changes nothing; an empty one only clears the NIP and leaves
	 * totalSumValue as it was. Example: 2 × 10.00 and 1 × 5.00 give 25. With discountAllReceipt
	 * "10" and getSum() returning 25, the discount is 2.5 and the total is FormatPrice2 of 22.5.
	 */
	public void recalculateSumToPay() {
		double sumPay = 0;
		if (mAllSaleDetailsItem.getValue() != null && mAllSaleDetailsItem.getValue().size() == 0) {
			nip.setValue("");
			nipString.setValue("");
		}
		if (mAllSaleDetailsItem.getValue() != null && mAllSaleDetailsItem.getValue().size() > 0) {
			for (int i = 0; i < mAllSaleDetailsItem.getValue().size(); i++) {
				sumPay += (Double.parseDouble(ActivityUtils.FormatPrice2(mAllSaleDetailsItem.getValue().get(i).getQuantity())) * mAllSaleDetailsItem.getValue().get(i).getPrice());
				if (i == (mAllSaleDetailsItem.getValue().size() - 1)) {
					currentProductPrice.setValue("" + mAllSaleDetailsItem.getValue().get(i).getPrice());
				}
			}
			if (!discountAllReceipt.getValue().equals("")) {
				try {
					// Pauses the calling thread for 100 ms before reading the repository sum.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				double sum = getSum();

				String disc = ActivityUtils.FormatPrice2(Double.parseDouble(discountAllReceipt.getValue()) * sum / 100);
				// The discount text is built only for DISCOUN_PERCENT_ALL_POSITION. The amount is
				// subtracted for any type once discountAllReceipt is non-empty.
				if(discountType.getValue() == Constans.DISCOUN_PERCENT_ALL_POSITION) {
					discount.setValue(getApplication().getString(R.string.rabat_proc) + " " + discountAllReceipt.getValue() + "% = " + disc + " " + getApplication().getString(R.string.waluta));
				}
				sumPay -= Double.parseDouble(disc);
			}
			clearReceipt.setValue(false);
			totalSumValue.setValue(ActivityUtils.FormatPrice2(sumPay));
		}
	}

	/**
	 * Prints the current basket as a receipt, or as an invoice when invoiceOpen is non-null, then
	 * stores report rows and resets the screen. The order is: guard, clear or keep the payment
	 * fields, cancel and check the printer, open, send positions, send payments, close, print
	 * invoice extras, check again, store, post the reset. Returns 0 on success and also when
	 * another print is already running. Returns a nonzero checkPrinter code when the printer is
	 * not ready, or -1 when the position sum is negative. Printer and runtime exceptions propagate
	 * after isPrinted is cleared.
	 */
	public int printReceipt(InvoiceOpen invoiceOpen, int typePayment, String paymentName, Context ctx, String bank) throws FiscalPrinterException {
		// isPrinted is the per-instance re-entry guard. The early returns below and a printer error
		// thrown out of here clear it, and so does the final main-thread reset after a completed print.
		synchronized (this) {
			// The check and the set happen under one lock, so two threads cannot both get past it.
			if (isPrinted) {
				return 0;
			}
			isPrinted = true;
		}
		try {
		FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();

		// With Globals.ECR_EFT, a card payment clears the fields with postValue, which applies
		// later on the main thread. The reads of textPayIn, textPayInCard and textPayInCash below
		// may therefore still see the old values. Other card and transfer payments wait for the
		// clearing, so those reads see "". Cash payments keep the fields.
		if (typePayment == Constans.TYPE_PAYMENT_CARD && Globals.ECR_EFT) {
			textPayIn.postValue("");
			textPayInCard.postValue("");
			textPayInCash.postValue("");
		} else {
			if (typePayment == Constans.TYPE_PAYMENT_CARD || typePayment == Constans.TYPE_PAYMENT_TRANSFER) {
				runOnMainAndWait(() -> {
					textPayIn.setValue("");
					textPayInCard.setValue("");
					textPayInCash.setValue("");
				});
			}
		}
		NLogger.Log("started printer receipt");
		// receiptCancel is sent before the status check and before the new document is opened.
		Globals.sendToDisplay = false;
		fiscalPrinterProtocol.sumDiscountMetod(0);
		fiscalPrinterProtocol.receiptCancel();
		// On the emulator the status check is skipped. A nonzero status returns before anything is
		// opened.
		if (!Globals.isEmulator) {
			int res = fiscalPrinterProtocol.checkPrinter(ctx);
			if (res != 0) {
				isPrinted = false;
				return res;
			}
		}
		// The progress dialog is posted because it needs the main thread. showDialogNoInteraction
		// dismisses it after 1500 ms while printing continues here.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (invoiceOpen != null) {
					showDialogNoInteraction(ctx.getString(R.string.wydruk_faktury), ctx);
				} else {
					showDialogNoInteraction(ctx.getString(R.string.wydruk_paragonu), ctx);
				}
			}});
		// The NIP is passed only when opening a receipt.
		if (invoiceOpen != null) {
			fiscalPrinterProtocol.invoiceOpen(invoiceOpen);
		} else {
			fiscalPrinterProtocol.receiptOpen(false, nip.getValue());
		}
		// printer error code, written from the main thread handler as well
		final int[] res = new int[1];
		// Sends each position to the printer and returns the discounted sum. A negative sum
		// cancels the receipt and returns -1.
		double sumReceipt = calcPositionAndSend(mAllSaleDetailsItem.getValue(), fiscalPrinterProtocol);
		if (sumReceipt < 0) {
			isPrinted = false;
			NLogger.Log("Receipt printer error");
			fiscalPrinterProtocol.receiptCancel();
			ActivityUtils.showAlertDialog(ctx.getString(R.string.blad_paragonu), ctx);
			return -1;
		}
		// Rounded to two decimals through FormatPrice2 before it feeds the payment and close
		// records.
		sumReceipt = Double.parseDouble(ActivityUtils.FormatPrice2(sumReceipt));

			NLogger.Log("printet receipt items");
			if (!textPayIn.getValue().equals("") && Double.parseDouble(textPayIn.getValue()) > 0) {
				Double.parseDouble(textPayIn.getValue());
			}
			// One RcpPayment is reused by up to four sends below. Each block overwrites action,
			// type, value and name, but the auth and cashback values set in the authenticated
			// block stay set for later sends.
			RcpPayment rcpPayment = new RcpPayment();
			// Runs only when a partial cash amount is recorded in textPayInCash and the payment is
			// neither card nor transfer. The value is the entered amount, or the receipt sum if
			// nothing was entered.
			if (!textPayInCash.getValue().equals("") && !textPayInCash.getValue().equals("0")
				&& typePayment != Constans.TYPE_PAYMENT_CARD && typePayment != Constans.TYPE_PAYMENT_TRANSFER) {  // cash payment
				rcpPayment.action = 0;
				rcpPayment.name = ctx.getString(R.string.gotowka);
				rcpPayment.type = 0;
				if (textPayIn.getValue().equals("")) {
					rcpPayment.value = new BigDecimal(ActivityUtils.FormatPrice2(sumReceipt));
				} else {
					rcpPayment.value = new BigDecimal(ActivityUtils.FormatPrice2(Double.parseDouble(textPayIn.getValue())));
				}
				fiscalPrinterProtocol.rcpPayment(rcpPayment);
			}
			// Skipped when any of Globals.ONE_APP, TERMINAL_APP or K29_APP is set. For card and
			// transfer it sends the whole totalSumValue as an authenticated payment with no
			// cashback.
			if (!Globals.ONE_APP && !Globals.TERMINAL_APP && !Globals.K29_APP && (typePayment == Constans.TYPE_PAYMENT_CARD || typePayment == Constans.TYPE_PAYMENT_TRANSFER)) {
				// authenticated payment
				rcpPayment.value = new BigDecimal(totalSumValue.getValue());
				rcpPayment.type = (byte)typePayment;
				rcpPayment.action = 1;
				rcpPayment.auth = 1;
				rcpPayment.cashback = new BigDecimal("0");
				rcpPayment.name = "";
				fiscalPrinterProtocol.rcpPaymentAuthentical(rcpPayment);
			}
			// Runs for every card or transfer payment. It also runs for cash when textPayInCard
			// holds anything but "0", including "". It sends the whole totalSumValue under the
			// chosen payment type.
			if (!textPayInCard.getValue().equals("0") || typePayment == Constans.TYPE_PAYMENT_CARD || typePayment == Constans.TYPE_PAYMENT_TRANSFER) {
				// normal payment card
				rcpPayment.action = 0;
				rcpPayment.type = (byte) typePayment;
				rcpPayment.value = new BigDecimal(totalSumValue.getValue());
				rcpPayment.name = "";
				fiscalPrinterProtocol.rcpPayment(rcpPayment);
			}

			// Runs only when both split fields are exactly "0", the usual state for cash without a
			// split. Example: cash with textPayIn "30" sends a payment of 30 named by paymentName,
			// and with textPayIn "" it sends totalSumValue. Card is sent as type 1 and transfer as
			// TYPE_PAYMENT_TRANSFER.
			if (textPayInCash.getValue().equals("0") && textPayInCard.getValue().equals("0")) {
				// single payment of the selected type
				rcpPayment.action = 0;
				rcpPayment.type = (byte) typePayment;
				if (!textPayIn.getValue().equals("")) {
					rcpPayment.value = new BigDecimal(textPayIn.getValue());
				} else {
					rcpPayment.value = new BigDecimal(totalSumValue.getValue());
				}
				rcpPayment.name = paymentName;
				if (typePayment == Constans.TYPE_PAYMENT_CARD) {
					rcpPayment.type = 1;
				}
				if (typePayment == Constans.TYPE_PAYMENT_TRANSFER) {
					rcpPayment.type = (byte) Constans.TYPE_PAYMENT_TRANSFER;
				}
				fiscalPrinterProtocol.rcpPayment(rcpPayment);
			}
			sumReceipt = Double.parseDouble(ActivityUtils.FormatPrice2(sumReceipt));
			RcpClose rcpClose = new RcpClose();
			// The close total is the rounded sum at scale 2, rounding up.
			rcpClose.total = new BigDecimal(String.valueOf(sumReceipt)).setScale(2, BigDecimal.ROUND_UP);
			// An empty discountAllReceipt gives a null discount, which the report writers read as
			// no receipt-wide discount.
			rcpClose.discount = discountAllReceipt.getValue() != null && !discountAllReceipt.getValue().equals("") ? new BigDecimal(discountAllReceipt.getValue()) : null;
			rcpClose.discount_type = discountType.getValue() == null ? 0 : discountType.getValue();
			// postValue applies later on the main thread. The check below therefore still reads ""
			// in this run, and payIn then stays null.
			if (textPayIn.getValue().equals("")) {
				textPayIn.postValue(sumReceipt + "");
			}
			// Card payments never carry payIn. The pay-in is kept at scale 3 with half-even
			// rounding.
			if (typePayment != Constans.TYPE_PAYMENT_CARD && !textPayIn.getValue().equals("")) {
				rcpClose.payIn = new BigDecimal(textPayIn.getValue());
			}
			if (rcpClose.payIn != null) {
				rcpClose.payIn = rcpClose.payIn.setScale(3, BigDecimal.ROUND_HALF_EVEN);
			}
			if (rcpClose.rest != null) {
				rcpClose.rest = rcpClose.rest.setScale(3, BigDecimal.ROUND_HALF_EVEN);
			}
			if (bank != null) {
				rcpClose.line1 = "Nr rachunku:   " + bank;
			} else {
				rcpClose.line1 = null;
			}
			rcpClose.line2 = null;
			rcpClose.line3 = null;
			// Both branches close with the same arguments. Under TERMINAL_APP the paper is always
			// ejected with 2; otherwise 1 is ejected only for receipts.
			if (Globals.TERMINAL_APP) {
				fiscalPrinterProtocol.receiptClose2(rcpClose, "2", "kasjer1");
				fiscalPrinterProtocol.paperEject(2);
			} else {
				fiscalPrinterProtocol.receiptClose2(rcpClose, "2", "kasjer1");
				if (invoiceOpen == null) {
					fiscalPrinterProtocol.paperEject(1);
				}
			}
			// For invoices, the comment and the seller's bank number are printed after the close.
			// Each is a label line followed by the value, reusing one PrnLine.
			if (invoiceOpen != null && invoiceOpen.comment != null) {
				PrnLine prnLine = new PrnLine();
				prnLine.text = "Komentarz:";
				fiscalPrinterProtocol.prnLine(prnLine);
				prnLine.text = invoiceOpen.comment;
				fiscalPrinterProtocol.prnLine(prnLine);
			}
			if (invoiceOpen != null && invoiceOpen.bank_no != null) {
				PrnLine prnLine = new PrnLine();
				prnLine.text = "Numer rachunku sprzedawcy:";
				fiscalPrinterProtocol.prnLine(prnLine);
				prnLine.text = invoiceOpen.bank_no;
				fiscalPrinterProtocol.prnLine(prnLine);
			}
			fiscalPrinterProtocol.finishPrinter();
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date date = new Date();
			// Outside TERMINAL_APP the printer is checked again after printing, and the code in
			// res[0] decides below whether rows are stored. If the check throws, the message is
			// shown, the receipt is cancelled, and the error code is returned without storing or
			// resetting.
			if (!Globals.TERMINAL_APP) {
				try {
					res[0] = fiscalPrinterProtocol.checkPrinter(ctx);
				} catch (FiscalPrinterException ex) {
					NLogger.LogStack("", ex);
					isPrinted = false;
					res[0] = ex.getErrorCode();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
																	 @Override
																	 public void run() {
																		 res[0] = ex.getErrorCode();
																		 ActivityUtils.showAlertDialog(ex.getMessage(), ctx);
																	 }});
					try {
						fiscalPrinterProtocol.receiptCancel();
					} catch (FiscalPrinterException e) {
						e.printStackTrace();
						isPrinted = false;
						return res[0];
					}
					return res[0];
				}
			}
			// create header receipt
			if (invoiceOpen != null) {
				// TERMINAL_APP stores rows regardless of the check result; otherwise rows are
				// stored only when res[0] is 0. A failure while storing shows an alert and clears
				// isPrinted, and the reset below still runs.
				if (Globals.TERMINAL_APP) {
					addInvoiceToSaleAndInvoiceReport(rcpClose, rcpPayment, dateFormat, date, invoiceOpen.invoice_no);
				} else {
					if (res[0] == 0) {
						try {
							addInvoiceToSaleAndInvoiceReport(rcpClose, rcpPayment, dateFormat, date, invoiceOpen.invoice_no);
						} catch (Exception e) {
							isPrinted = false;
							ActivityUtils.showAlertDialog(ctx.getString(R.string.blad_faktury), ctx);
						}
					}
				}
			} else {
				if (Globals.TERMINAL_APP) {
					// invoiceOpen is null in this branch, so the last two arguments are always
					// null and false.
					addReceiptToSaleAndReceiptReport(rcpClose, rcpPayment, dateFormat, date, invoiceOpen == null ? null : invoiceOpen.invoice_no, invoiceOpen == null ? false : true);
				} else {
					if (res[0] == 0) {
						try {
							addReceiptToSaleAndReceiptReport(rcpClose, rcpPayment, dateFormat, date, invoiceOpen == null ? null : invoiceOpen.invoice_no, invoiceOpen == null ? false : true);
						} catch (Exception e) {
							isPrinted = false;
							ActivityUtils.showAlertDialog(ctx.getString(R.string.blad_paragonu), ctx);
						}
					}
				}
			}
		// The reset runs on the main thread because it uses setValue. For cash it shows the change
		// only when pozostalo holds the R.string.reszt text and textPayEnd is non-empty and
		// positive; then it empties the basket. isPrinted is cleared only when this task runs, so
		// a print started before that still returns 0.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				nip.setValue("");
				nipString.setValue("");
				clearScreen();
				if (!textPayEnd.getValue().equals("") && pozostalo.getValue().equals(ctx.getString(R.string.reszt)) && typePayment == Constans.TYPE_PAYMENT_CASH) {
					double change = Double.parseDouble(textPayEnd.getValue());
					receiptPrinted = true;
					if (change > 0) {
						ActivityUtils.showAlertDialogWithAutoDismiss(ctx, ctx.getString(R.string.reszta) + " " + ActivityUtils.FormatPrice2(change) + " " + ctx.getString(R.string.waluta), 5000);
					}
				}
				textPayIn.setValue("0");
				isPrinted = false;
				textPayEnd.setValue("0");
				textPayInCard.setValue("0");
				textPayInCash.setValue("0");
				currentProductQuantity.setValue("");
				currentProductPrice.setValue("");
				deleteSaleDetailsItemAll(ctx);
				discount.setValue("");
				discountAllPosition.setValue(false);
				receiptPrinted = true;
				isReceiptSummary.setValue(false);
				pozostalo.setValue(ctx.getString(R.string.do_zap));
				printerInvoice.setValue(false);
			}});
		return 0;
		} catch (FiscalPrinterException | RuntimeException e) {
			// Clears the guard on any printer or runtime failure and rethrows, so the caller can
			// report the error and a later print can start.
			isPrinted = false;
			throw e;
		}
	}

	/**
	 * Stores one HeaderReceipts row for the basket and one Receipts row per item with positive
	 * quantity, linked through the header id as text. The header counts every basket item and
	 * takes both totals from totalSumValue. Its payment type comes from rcpPayment, which holds
	 * the type of the last payment sent. A per-position discount replaces the line amount with
	 * price × quantity less the discount, both rounded to two decimals. Example: 3 × 10.00 with
	 * 10% gives 27, and with an amount of 5 gives 25. A receipt-wide discount is then spread over
	 * the lines.
	 */
	public void addReceiptToSaleAndReceiptReport(RcpClose rcpClose, RcpPayment rcpPayment, DateFormat dateFormat, Date date, String invoice_no, boolean is_invoice) {
		HeaderReceipts receipts = new HeaderReceipts(
				0,
				mAllSaleDetailsItem.getValue().size(),
				discountType.getValue() == null ? 0 : discountType.getValue(),
				0.0,
				Double.parseDouble(totalSumValue.getValue()),
				0.0,
				Double.parseDouble(totalSumValue.getValue()),
				dateFormat.format(date), rcpPayment.type);
		// The generated id links every line row to this header.
		long id = mRepository.insert(receipts);
		for (int i = 0; i < mAllSaleDetailsItem.getValue().size(); i++) {
			Receipts receipt = new Receipts(
					0,
					mAllSaleDetailsItem.getValue().get(i).getId_sale_details_item(), // id_sale_item
					mAllSaleDetailsItem.getValue().get(i).getItem_name(), // name
					mAllSaleDetailsItem.getValue().get(i).getItem_bar_code(),
					mAllSaleDetailsItem.getValue().get(i).getQuantity(),               // quantity
					mAllSaleDetailsItem.getValue().get(i).getPrice(),                  // price
					mAllSaleDetailsItem.getValue().get(i).getTax_rate(),        // tax_rate
					mAllSaleDetailsItem.getValue().get(i).getValue(),                  // value
					id + "",            // id_sale
					mAllSaleDetailsItem.getValue().get(i).getValue() * mAllSaleDetailsItem.getValue().get(i).getQuantity(),                            // sum_to_pay position sum
					mAllSaleDetailsItem.getValue().get(i).getUnit(),                            // unit
					rcpPayment.type                             // payment_type
			);
			if (mAllSaleDetailsItem.getValue().get(i).discount_percent > 0) {
				double val = Double.parseDouble(ActivityUtils.FormatPrice2(receipt.getPrice() * receipt.getQuantity()));
				val = Double.parseDouble(ActivityUtils.FormatPrice2(val - Double.parseDouble(ActivityUtils.FormatPrice2(mAllSaleDetailsItem.getValue().get(i).discount_percent * val / 100))));
				receipt.setValue(val);
				receipt.setSum_to_pay(val);
			}
			if (mAllSaleDetailsItem.getValue().get(i).discount_amount > 0) {
				double val = Double.parseDouble(ActivityUtils.FormatPrice2(receipt.getPrice() * receipt.getQuantity()));
				val = Double.parseDouble(ActivityUtils.FormatPrice2(val - Double.parseDouble(ActivityUtils.FormatPrice2(mAllSaleDetailsItem.getValue().get(i).discount_amount))));
				receipt.setValue(val);
				receipt.setSum_to_pay(val);
			}
			if (mAllSaleDetailsItem.getValue().get(i).getDiscount_amount() > 0 || mAllSaleDetailsItem.getValue().get(i).getDiscount_percent() > 0) {
				receipt.setValue(receipt.getSum_to_pay());
			}
			if (rcpClose.discount != null) {
				receipt.setValue(receipt.getValue() * receipt.getQuantity());
				receipt.setSum_to_pay(receipt.getSum_to_pay() * receipt.getQuantity());
			}
			if (rcpClose.discount_type == Constans.DISCOUN_PERCENT_ALL_POSITION) {
				if (rcpClose != null && rcpClose.discount != null && rcpClose.discount.doubleValue() > 0) {
					receipt.setValue(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionPercent(receipt.getSum_to_pay(), rcpClose.discount.doubleValue()))));
					receipt.setSum_to_pay(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionPercent(receipt.getSum_to_pay(), rcpClose.discount.doubleValue()))));
				}
			}
			if (rcpClose.discount_type == Constans.DISCOUN_AMOUNT_ALL_POSITION) {
				if (rcpClose != null && rcpClose.discount != null && rcpClose.discount.doubleValue() > 0) {
					receipt.setValue(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionAmount(rcpClose.total.doubleValue(), receipt.getSum_to_pay(), rcpClose.discount.doubleValue()))));
					receipt.setSum_to_pay(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionAmount(rcpClose.total.doubleValue(), receipt.getSum_to_pay(), rcpClose.discount.doubleValue()))));
				}
			}
			receipt.sale_date = dateFormat.format(date);
			// Lines with zero or negative quantity are not stored, but the header count includes
			// them.
			if (receipt.getQuantity() > 0) {
				mRepository.insert(receipt);
			}
		}
	}

	/**
	 * Runs the same line computation as addReceiptToSaleAndReceiptReport twice: once into Invoice
	 * rows and once into Receipts rows. Both sets are keyed to the HeaderInvoice id, and
	 * invoice_no is stored on the header.
	 */
	public void addInvoiceToSaleAndInvoiceReport(RcpClose rcpClose, RcpPayment rcpPayment, DateFormat dateFormat, Date date, String invoice_no) {
		HeaderInvoice invoice = new HeaderInvoice(
				0,
				mAllSaleDetailsItem.getValue().size(),
				discountType.getValue() == null ? 0 : discountType.getValue(),
				0.0,
				Double.parseDouble(totalSumValue.getValue()),
				0.0,
				Double.parseDouble(totalSumValue.getValue()),
				dateFormat.format(date), rcpPayment.type, invoice_no);
		// This id keys both the Invoice rows and the Receipts rows below, so those Receipts rows
		// point at an invoice header.
		long id = mRepository.insert(invoice);
		// Invoice body data
		for (int i = 0; i < mAllSaleDetailsItem.getValue().size(); i++) {
			Invoice invoice1 = new Invoice(
					0,
					mAllSaleDetailsItem.getValue().get(i).getId_sale_details_item(), // id_sale_item
					mAllSaleDetailsItem.getValue().get(i).getItem_name(), // name
					mAllSaleDetailsItem.getValue().get(i).getItem_bar_code(),
					mAllSaleDetailsItem.getValue().get(i).getQuantity(),               // quantity
					mAllSaleDetailsItem.getValue().get(i).getPrice(),                  // price
					mAllSaleDetailsItem.getValue().get(i).getTax_rate(),        // tax_rate
					mAllSaleDetailsItem.getValue().get(i).getValue(),                  // value
					id + "",            // id_sale
					mAllSaleDetailsItem.getValue().get(i).getValue() * mAllSaleDetailsItem.getValue().get(i).getQuantity(),                            // sum_to_pay position sum
					mAllSaleDetailsItem.getValue().get(i).getUnit(),                            // unit
					rcpPayment.type                             // payment_type
			);
			if (mAllSaleDetailsItem.getValue().get(i).discount_percent > 0) {
				double val = Double.parseDouble(ActivityUtils.FormatPrice2(invoice1.getPrice() * invoice1.getQuantity()));
				val = Double.parseDouble(ActivityUtils.FormatPrice2(val - Double.parseDouble(ActivityUtils.FormatPrice2((mAllSaleDetailsItem.getValue().get(i).discount_percent * val) / 100)) ));
				invoice1.setValue(val);
				invoice1.setSum_to_pay(val);
			}
			if (mAllSaleDetailsItem.getValue().get(i).discount_amount > 0) {
				double val = Double.parseDouble(ActivityUtils.FormatPrice2(invoice1.getPrice() * invoice1.getQuantity()));
				val = Double.parseDouble(ActivityUtils.FormatPrice2(val - Double.parseDouble(ActivityUtils.FormatPrice2(mAllSaleDetailsItem.getValue().get(i).discount_amount))));
				invoice1.setValue(val);
				invoice1.setSum_to_pay(val);
			}
			if (mAllSaleDetailsItem.getValue().get(i).getDiscount_amount() > 0 || mAllSaleDetailsItem.getValue().get(i).getDiscount_percent() > 0) {
				invoice1.setValue(invoice1.getSum_to_pay());
			}
			if (rcpClose.discount != null) {
				invoice1.setValue(invoice1.getValue() * invoice1.getQuantity());
				invoice1.setSum_to_pay(invoice1.getSum_to_pay() * invoice1.getQuantity());
			}
			if (rcpClose.discount_type == Constans.DISCOUN_PERCENT_ALL_POSITION) {
				if (rcpClose != null && rcpClose.discount != null && rcpClose.discount.doubleValue() > 0) {
					invoice1.setValue(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionPercent(invoice1.getSum_to_pay(), rcpClose.discount.doubleValue()))));
					invoice1.setSum_to_pay(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionPercent(invoice1.getSum_to_pay(), rcpClose.discount.doubleValue()))));
				}
			}
			if (rcpClose.discount_type == Constans.DISCOUN_AMOUNT_ALL_POSITION) {
				if (rcpClose != null && rcpClose.discount != null && rcpClose.discount.doubleValue() > 0) {
					invoice1.setValue(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionAmount(rcpClose.total.doubleValue(), invoice1.getSum_to_pay(), rcpClose.discount.doubleValue()))));
					invoice1.setSum_to_pay(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionAmount(rcpClose.total.doubleValue(), invoice1.getSum_to_pay(), rcpClose.discount.doubleValue()))));
				}
			}
			invoice1.sale_date = dateFormat.format(date);
			if (invoice1.getQuantity() > 0) {
				mRepository.insert(invoice1);
			}
		}
		// Second pass over the basket. It stores the same line amounts as the Invoice rows, this
		// time as Receipts.
		for (int i = 0; i < mAllSaleDetailsItem.getValue().size(); i++) {
			Receipts receipt = new Receipts(
					0,
					mAllSaleDetailsItem.getValue().get(i).getId_sale_details_item(), // id_sale_item
					mAllSaleDetailsItem.getValue().get(i).getItem_name(), // name
					mAllSaleDetailsItem.getValue().get(i).getItem_bar_code(),
					mAllSaleDetailsItem.getValue().get(i).getQuantity(),               // quantity
					mAllSaleDetailsItem.getValue().get(i).getPrice(),                  // price
					mAllSaleDetailsItem.getValue().get(i).getTax_rate(),        // tax_rate
					mAllSaleDetailsItem.getValue().get(i).getValue(),                  // value
					id + "",            // id_sale
					mAllSaleDetailsItem.getValue().get(i).getValue() * mAllSaleDetailsItem.getValue().get(i).getQuantity(),                            // sum_to_pay position sum
					mAllSaleDetailsItem.getValue().get(i).getUnit(),                            // unit
					rcpPayment.type                             // payment_type
			);
			if (mAllSaleDetailsItem.getValue().get(i).discount_percent > 0) {
				double val = Double.parseDouble(ActivityUtils.FormatPrice2(receipt.getPrice() * receipt.getQuantity()));
				val = Double.parseDouble(ActivityUtils.FormatPrice2(val - Double.parseDouble(ActivityUtils.FormatPrice2(mAllSaleDetailsItem.getValue().get(i).discount_percent * val / 100))));
				receipt.setValue(val);
				receipt.setSum_to_pay(val);
			}
			if (mAllSaleDetailsItem.getValue().get(i).discount_amount > 0) {
				double val = Double.parseDouble(ActivityUtils.FormatPrice2(receipt.getPrice() * receipt.getQuantity()));
				val = Double.parseDouble(ActivityUtils.FormatPrice2(val - Double.parseDouble(ActivityUtils.FormatPrice2(mAllSaleDetailsItem.getValue().get(i).discount_amount))));
				receipt.setValue(val);
				receipt.setSum_to_pay(val);
			}
			if (mAllSaleDetailsItem.getValue().get(i).getDiscount_amount() > 0 || mAllSaleDetailsItem.getValue().get(i).getDiscount_percent() > 0) {
				receipt.setValue(receipt.getSum_to_pay());
			}
			if (rcpClose.discount != null) {
				receipt.setValue(receipt.getValue() * receipt.getQuantity());
				receipt.setSum_to_pay(receipt.getSum_to_pay() * receipt.getQuantity());
			}
			if (rcpClose.discount_type == Constans.DISCOUN_PERCENT_ALL_POSITION) {
				if (rcpClose != null && rcpClose.discount != null && rcpClose.discount.doubleValue() > 0) {
					receipt.setValue(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionPercent(receipt.getSum_to_pay(), rcpClose.discount.doubleValue()))));
					receipt.setSum_to_pay(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionPercent(receipt.getSum_to_pay(), rcpClose.discount.doubleValue()))));
				}
			}
			if (rcpClose.discount_type == Constans.DISCOUN_AMOUNT_ALL_POSITION) {
				if (rcpClose != null && rcpClose.discount != null && rcpClose.discount.doubleValue() > 0) {
					receipt.setValue(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionAmount(rcpClose.total.doubleValue(), receipt.getSum_to_pay(), rcpClose.discount.doubleValue()))));
					receipt.setSum_to_pay(Double.parseDouble(ActivityUtils.FormatPrice3(calcDiscountPositionAmount(rcpClose.total.doubleValue(), receipt.getSum_to_pay(), rcpClose.discount.doubleValue()))));
				}
			}
			receipt.sale_date = dateFormat.format(date);
			if (receipt.getQuantity() > 0) {
				mRepository.insert(receipt);
			}
		}
	}

	/**
	 * Takes a percentage off val. DecimalFormat "###.##" rounds the cut to at most two decimals,
	 * using half-even rounding and no grouping. A comma is replaced by a dot because the default
	 * locale may format decimals with a comma. The result then goes through FormatPrice3. Example:
	 * val 27.00 with discount 10 gives a cut of 2.7 and a result of 24.3.
	 */
	public double calcDiscountPositionPercent(double val, double discount) {
		DecimalFormat df = new DecimalFormat("###.##");
		String formatted = (df.format(val *  discount/ 100)).replace(",",".");
		double d = Double.parseDouble(formatted);
		val -= d;
		return Double.parseDouble(ActivityUtils.FormatPrice3(val));
	}
	public double calcDiscountPositionAmount(double total, double val, double discount) {
		double percent = discount * 100 / total;
		return Double.parseDouble(ActivityUtils.FormatPrice3(val - ((val * percent) / 100)));
	}
	/**
	 * Must run on the main thread, since it builds and shows a dialog and new Handler() binds the
	 * 1500 ms dismissal to the calling thread's looper. Back presses and outside touches cannot
	 * cancel the dialog. Also sets ActivityUtils.finishDialog to true.
	 */
	public void showDialogNoInteraction (String info, Context ctx) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(info).setCancelable(false);
		final AlertDialog alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		ActivityUtils.finishDialog = true;
		alertDialog.show();

		new Handler().postDelayed(() -> {
			if (alertDialog.isShowing()) {
				alertDialog.dismiss();
			}
		}, 1500);
	}
	/**
	 * Sends each item to the printer as an RcpItem and returns the sum after per-position
	 * discounts. For the percent type it adds sum_to_pay less the percentage rounded to two
	 * decimals. For the amount type it adds sum_to_pay less discount_amount, and with no discount
	 * it adds sum_to_pay rounded to two decimals. Example: sum_to_pay 30 with 10% adds 27. The
	 * list parameter hides the field of the same name. Items are sent one at a time, so a
	 * FiscalPrinterException partway through leaves the earlier items already sent.
	 */
	public double calcPositionAndSend(List<SaleDetailsItem> mAllSaleDetailsItem, FiscalPrinterProtocol fiscalPrinterProtocol) throws FiscalPrinterException {
		double sum = 0;
		for (int i = 0; i < mAllSaleDetailsItem.size(); i++) {
			SaleDetailsItem saleDetailsItem = mAllSaleDetailsItem.get(i);
			if (saleDetailsItem.discount_type > 0) {
				if(saleDetailsItem.discount_type == Constans.DISCOUN_PERCENT_POSITION) {
					double val = Double.parseDouble(ActivityUtils.FormatPrice2((saleDetailsItem.discount_percent * saleDetailsItem.getSum_to_pay()) / 100));
					sum += (saleDetailsItem.getSum_to_pay() - val);
				}
				if(saleDetailsItem.discount_type == Constans.DISCOUN_AMOUNT_POSITION) {
					sum += (saleDetailsItem.getSum_to_pay() - saleDetailsItem.getDiscount_amount());
				}
			} else {
				sum += Double.parseDouble(ActivityUtils.FormatPrice2(saleDetailsItem.getSum_to_pay()));
			}
			RcpItem rcpItem = new RcpItem();
			RcpDiscount rcpDiscount = new RcpDiscount();
			rcpDiscount.name = "";
			// The discount carries discount_amount for the amount type and discount_percent for
			// every other type, including no discount.
			rcpDiscount.total = new BigDecimal("" + saleDetailsItem.discount_amount);
			rcpDiscount.type = (byte)saleDetailsItem.discount_type;
			rcpDiscount.value = new BigDecimal("" + (saleDetailsItem.discount_amount));
			rcpItem.discount = rcpDiscount;
			// The printed name has the tax rate appended after a space, and the tax code itself is
			// sent in upper case.
			rcpItem.name = saleDetailsItem.getItem_name() + " " + saleDetailsItem.getTax_rate();
			rcpItem.price = new BigDecimal(ActivityUtils.FormatPrice2(saleDetailsItem.getPrice()));
			rcpItem.qtty = new BigDecimal("" + saleDetailsItem.getQuantity());
			rcpItem.tax = saleDetailsItem.getTax_rate().toUpperCase();
			rcpItem.unit = saleDetailsItem.getUnit();
			rcpItem.value = new BigDecimal(ActivityUtils.FormatPrice2(saleDetailsItem.getSum_to_pay()));
			if (saleDetailsItem.discount_type != Constans.DISCOUN_AMOUNT_POSITION) {
				rcpDiscount.value = new BigDecimal("" + saleDetailsItem.discount_percent);
				rcpDiscount.type = (byte)saleDetailsItem.discount_type;
				rcpItem.discount = rcpDiscount;
			}
			fiscalPrinterProtocol.receiptItem(rcpItem);
		}
		if (discountAllReceipt.getValue() != null && !discountAllReceipt.getValue().equals("")) {
			double discount = Double.parseDouble(discountAllReceipt.getValue());
		}
		return sum;
	}

	/**
	 * Runs action on the main thread and blocks until it finishes. On the main thread it runs
	 * inline, since waiting there for a posted task would never end. The finally block counts down
	 * even when action throws, so the waiting thread is released. An interrupt restores the flag
	 * and returns without knowing whether action ran.
	 */
	private void runOnMainAndWait(Runnable action) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			action.run();
			return;
		}
		CountDownLatch done = new CountDownLatch(1);
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				action.run();
			} finally {
				done.countDown();
			}
		});
		try {
			done.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Exposes the repository inherited from BaseViewModel.
	 */
	public ECRRepository getmRepository() {
		return mRepository;
	}
}
