/*
 * Backs the item (PLU) form screen. Two-way bound LiveData fields hold the form input, and click
 * handlers validate it, build a Plu and write it through the repository inherited from
 * BaseViewModel. addPluClick checks, in order, the name, the code (K29 variant only), the price
 * text, the price limit and a duplicate code, then updates in edit mode or inserts otherwise.
 * Globals flags select the variant: ONE and TERMINAL treat the code as a numeric index, the others
 * as an ean. After a save or delete the hosting Activity is finished and a message dialog is
 * shown.
 */
package pl.aldelin.bill.ui.plu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.SaleDetailsItem;
import pl.aldelin.bill.ui.base.BaseViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class PluViewModel extends BaseViewModel {

    //observe
    public final MutableLiveData<String> editTextPluName = new MutableLiveData<>();
    public final MutableLiveData<String> editTextPluNameOld = new MutableLiveData<>();
    public final MutableLiveData<String> editTextPluCode = new MutableLiveData<>();
    /**
     * In edit mode this value is copied into plu.index before updatePlu, so it identifies the row
     * being replaced. It also lets an item keep its own ean without tripping the duplicate-code
     * check.
     */
    public final MutableLiveData<Long> editTextPluIndex = new MutableLiveData<>();
    public final MutableLiveData<String> editTextPluShortCode = new MutableLiveData<>();
    public final MutableLiveData<String> editTextPluPrice = new MutableLiveData<>();
    public final MutableLiveData<Integer> spinnerPluPtu = new MutableLiveData<>();
    public final MutableLiveData<Integer> spinnerPluUnit = new MutableLiveData<>();
    public final MutableLiveData<Integer> spinnerPluPriceOption = new MutableLiveData<>();
    public final MutableLiveData<Integer> spinnerTyp = new MutableLiveData<>();
    public final MutableLiveData<Integer> spinnerPrecission = new MutableLiveData<>();
    public final MutableLiveData<Integer> spinnerDepartment = new MutableLiveData<>();
    public final MutableLiveData<Integer> spinnerHalo = new MutableLiveData<>();
    public final MutableLiveData<Integer> spinnerDecrease = new MutableLiveData<>();

    public final MutableLiveData<String> editTextPackageReturn = new MutableLiveData<>();

    public final MutableLiveData<String> editTextFindPlu = new MutableLiveData<>();

    /**
     * Display text of the chosen tax rate; addPluClick reduces it to a single letter A to G before
     * storing it on the Plu.
     */
    public final MutableLiveData<String> spinnerPtu = new MutableLiveData<>();
    public final MutableLiveData<String> unit = new MutableLiveData<>();

    /**
     * The item currently being edited; the edit-mode checks compare its name with the name typed
     * into the form.
     */
    public final MutableLiveData<Plu> editPlu = new MutableLiveData<>();

    /**
     * True switches addPluClick from inserting a new item to updating the row given by
     * editTextPluIndex.
     */
    public final MutableLiveData<Boolean> isEditPlu = new MutableLiveData<>();

    private int selectedPosition;
    private String selectedText;

    private LiveData<List<Plu>> mAllPlu;
    private LiveData<SaleDetailsItem> saleItem;
    private LiveData<Plu> mPlu;

    /**
     * The full list is fetched once, here; getAllPlu hands out this same LiveData, so every
     * observer sees later repository changes through it.
     */
    public PluViewModel(Application application) {
        super(application);
        mAllPlu = mRepository.getAllPlu();
    }

    public void addPluClick(View v){
        Context ctx = v.getContext();

        // An unset name is normalised to "" so the next check treats untouched and cleared fields
        // alike and shows the same prompt.
        if (editTextPluName.getValue() == null) {
            editTextPluName.setValue("");
        }

        if (editTextPluName.getValue().equals("")) {
            Toast.makeText(ctx, R.string.podaj_nazw_towaru, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the K29 variant requires a code; the other variants may save an item whose code is
        // empty.
        if (Globals.K29_APP) {
            if ( editTextPluCode.getValue() == null || editTextPluCode.getValue().equals("") ) {
                Toast.makeText(ctx, R.string.podaj_kod, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // A lone "." is rejected here because Double.parseDouble(".") throws, and the price is
        // parsed straight after this check.
        if ((editTextPluPrice.getValue() == null) || (editTextPluPrice.getValue().equals("."))
                || (editTextPluPrice.getValue().equals(""))){
            Toast.makeText(ctx, R.string.podaj_cene_towaru, Toast.LENGTH_SHORT).show();
            return;
        }

        // The text is parsed as a double before the comparison; for example "12.50" becomes 12.5
        // and is then checked against Globals.maxReceiptValue.
        if (Double.parseDouble(editTextPluPrice.getValue()) > Globals.maxReceiptValue) {
            Toast.makeText(ctx, R.string.zbyt_duza_cena, Toast.LENGTH_SHORT).show();
            return;
        }


        // The letters are tested from A to G and each match overwrites the one before, so text
        // containing both "A" and "B" yields "B". A null spinner value throws inside contains; the
        // exception is caught and logged, and ptu stays "".
        String ptu = "";
        try {
            if (this.spinnerPtu.getValue().contains("A")) {
                ptu = "A";
            }
            if (this.spinnerPtu.getValue().contains("B")) {
                ptu = "B";
            }
            if (this.spinnerPtu.getValue().contains("C")) {
                ptu = "C";
            }
            if (this.spinnerPtu.getValue().contains("D")) {
                ptu = "D";
            }
            if (this.spinnerPtu.getValue().contains("E")) {
                ptu = "E";
            }
            if (this.spinnerPtu.getValue().contains("F")) {
                ptu = "F";
            }
            if (this.spinnerPtu.getValue().contains("G")) {
                ptu = "G";
            }
        } catch (Exception ex) {
            NLogger.LogStack("", ex);
        }

        Plu plu = null;
        // ONE and TERMINAL pass "0" as the code argument and then store a numeric code in index. A
        // code such as "12a" fails Long.parseLong, shows the code prompt and saves nothing.
        if (Globals.ONE_APP || Globals.TERMINAL_APP) {
            plu = new Plu("0", "0", "0", editTextPluName.getValue(), Double.parseDouble(editTextPluPrice.getValue()), ptu, spinnerTyp.getValue(), spinnerHalo.getValue(), spinnerPluPriceOption.getValue(), unit.getValue(), spinnerPrecission.getValue(), spinnerDepartment.getValue(), editTextPackageReturn.getValue(), spinnerDecrease.getValue(), 10);
            if (editTextPluCode.getValue() != null && !editTextPluCode.getValue().equals("")) {
                try {
                    plu.index = Long.parseLong(editTextPluCode.getValue());
                } catch (NumberFormatException ex) {
                    Toast.makeText(ctx, R.string.podaj_kod, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Plu ean = null;
            if (editTextPluCode.getValue() == null)
                ean = mRepository.getPluEan(editTextPluCode.getValue());
            if (ean == null)
                mRepository.getPluName(editTextPluName.getValue());
        }else{
            // Other variants pass the typed code as the first constructor argument and also copy
            // it into ean, which the duplicate check below compares against.
            plu = new Plu(editTextPluCode.getValue(), "0", "0", editTextPluName.getValue(), Double.parseDouble(editTextPluPrice.getValue()), ptu, spinnerTyp.getValue(), spinnerHalo.getValue(), spinnerPluPriceOption.getValue(), unit.getValue(), spinnerPrecission.getValue(), spinnerDepartment.getValue(), editTextPackageReturn.getValue(), spinnerDecrease.getValue(), 10);
            if (editTextPluCode.getValue() != null)
                plu.ean = editTextPluCode.getValue();
            // Outside the ONE and TERMINAL variants, a code that already exists as the ean of
            // another item blocks saving. This check runs before the edit branch below.
            Plu ean = mRepository.getPluEan(editTextPluCode.getValue());
            // The lookup only blocks saving when it finds a different item. Example: while editing
            // index 7, a hit with index 7 is the item itself and is allowed, but a hit with index
            // 9 shows the exists message and returns.
            if ((ean != null) && (ean.ean.equals(editTextPluCode.getValue()))
                    && !(Boolean.TRUE.equals(isEditPlu.getValue()) && editTextPluIndex.getValue() != null
                    && editTextPluIndex.getValue().equals(ean.index))) {
                Toast.makeText(ctx, R.string.towar_o_podanym_kodzie_istnieje, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Edit path: update in place and never insert, so the duplicate-name prompt further down
        // is skipped.
        if ((isEditPlu.getValue() == true)) {
            if ((Globals.ONE_APP || Globals.TERMINAL_APP)) {
                Plu tmp = mRepository.getPluEan(plu.index + "");
                if ((tmp != null) && (editPlu.getValue() != null) && (editPlu.getValue().getName().equals(plu.getName()))
                        && !isEditPlu.getValue()) {
                    ActivityUtils.showAlertDialogYesNo(ctx.getString(R.string.towar_w_bazie_istnieje), ctx);
                    return;
                }
            }
            if (Globals.K29_APP) {
                Plu tmp = mRepository.getPluEan(plu.ean + "");
                if ((tmp != null) && (editPlu.getValue() != null) && (editPlu.getValue().getName().equals(plu.getName()))
                        && !isEditPlu.getValue()) {
                    ActivityUtils.showAlertDialogYesNo(ctx.getString(R.string.towar_w_bazie_istnieje), ctx);
                    return;
                }
            }
            // The index from the form replaces any index parsed from the code, so updatePlu
            // targets the row that was opened for editing.
            plu.index = editTextPluIndex.getValue();
            mRepository.updatePlu(plu);
            ((Activity) ctx).finish();
            // ctx must belong to an Activity for the cast on the line above to succeed; a view
            // inside any other context would throw ClassCastException.
            ActivityUtils.showAlertDialog(ctx.getString(R.string.pomyslnie_zapisano_zmiany), ctx);
            return;
        }

        // Insert path: an existing item with the same name triggers a yes/no prompt. A result of 0
        // returns without saving; any other result goes on to insert, so duplicate names are
        // allowed once confirmed.
        Plu find = mRepository.getPluName(plu.getName() + "");
        if (find != null) {
            int result = ActivityUtils.showAlertDialogYesNo(ctx.getString(R.string.towar_w_bazie_istnieje), ctx);
            if (result == 0) {
                return;
            }else{
                // In the TERMINAL demo build, an insert is refused as soon as the item list is not
                // empty.
                if (Globals.TERMINAL_APP) {
                    if (Globals.isDemo) {
                        if (mRepository.getPluOrderByName().size() > 0) {
                            ActivityUtils.showAlertDialog(ctx.getString(R.string.alert_wersja_demo), ctx);
                            return;
                        }
                    }
                }
                mRepository.insert(plu);
                ((Activity) ctx).finish();
                ActivityUtils.showAlertDialog(ctx.getString(R.string.pomyslnie_dodano_towar), ctx);
                return;
            }
        } else {
            // The same demo limit applies when the name is new, before falling through to the
            // insert below.
            if (Globals.TERMINAL_APP) {
                if (Globals.isDemo) {
                    if (mRepository.getPluOrderByName().size() > 0) {
                        ActivityUtils.showAlertDialog(ctx.getString(R.string.alert_wersja_demo), ctx);
                        return;
                    }
                }
            }
        }
        // Reached only when no item with this name exists and the demo limit did not stop the
        // insert.
        mRepository.insert(plu);
        ((Activity) ctx).finish();
        ActivityUtils.showAlertDialog(ctx.getString(R.string.pomyslnie_dodano_towar), ctx);
    }

    public void addSaleDetailsItem(SaleDetailsItem saleDetailsItem, Context ctx){
        mRepository.insert(saleDetailsItem);
    }

    /**
     * Returns the LiveData's current value without observing it, so the result reflects whatever
     * has been loaded so far and can be null.
     */
    public List<SaleDetailsItem> getAllSaleDetails(){
        return mRepository.getAllSaleDetails().getValue();
    }

    double getSaleDetailsSum(){
        return mRepository.getSaleDetailsSum();
    }

    /**
     * Closes the form without writing anything.
     */
    public void anulujPluClick(View v){
        Context ctx = v.getContext();
        ((Activity) ctx).finish();
    }

    public void printerPlu(View v){}

    /**
     * Opens an empty PluActivity from the clicked view's context for entering a new item.
     */
    public void addNewPluClick(View v){
        Context ctx = v.getContext();
        Intent intent = PluActivity.newInstance(ctx);
        ctx.startActivity(intent);
    }

    /**
     * Deletes only when the confirmation returns a value above 0. K29 deletes by ean and the other
     * variants by index, the same split that getPlu uses for lookups.
     */
    public void deletePluClick(View v){
        String name = v.getContext().getString(R.string.czy_napewno_usunac_towar);
        int answeer = ActivityUtils.showAlertDialogYesNo(name, v.getContext());
        if (answeer > 0) {

            if (Globals.K29_APP) {
                mRepository.deleteEan(editTextPluCode.getValue());
            }else{
                mRepository.deleteIndex(editTextPluCode.getValue());
            }

            // A function key bound to the deleted code has its ean and name cleared and isPlu set
            // to 0, so the key no longer refers to the removed item.
            FunctionKey fk1 = mRepository.getFunctionKeyByEan(editTextPluCode.getValue());
            if (fk1 != null) {
                if (fk1.getEan() != null) {
                    fk1.setEan("");
                    fk1.setIsPlu(0);
                    fk1.setName("");
                    mRepository.updateItemKeyFunction(fk1);
                }
            }
            String name2 = v.getContext().getString(R.string.usunieto_towar_z_listy);
            int answeer3 = ActivityUtils.showAlertDialog(name2, v.getContext());
            // The screen closes only if the info dialog reports a value above 0.
            if (answeer3 > 0) {
                Context ctx = v.getContext();
                ((Activity) ctx).finish();
            }
        }
    }

    public LiveData<List<Plu>> getAllPlu() { return mAllPlu; }
    /**
     * K29 looks the item up by ean and the other variants by index, so the same string means a
     * different column depending on the build.
     */
    public LiveData<Plu> getPlu(String ean) {
        if (Globals.K29_APP)
            return mRepository.getPluByEan(ean);
        return mRepository.getPluByIndex(ean);
    }
    public LiveData<Plu> getPluIndex(String id) {
        return mRepository.getPluByIndex(id);
    }

    /**
     * These return plain lists, not LiveData, so each call is a one-off query whose result does
     * not update later.
     */
    public List<Plu> getPluLikeName(String name){return mRepository.getPluByLikeName(name);}
    public List<Plu> getPluLikeEan(String ean){return mRepository.getPluByLikeEan(ean);}
    public List<Plu> getPluOrderByName(){return mRepository.getPluOrderByName();}
    public List<Plu> getPluOrderByNameDesc(){return mRepository.getPluOrderByNameDesc();}
    public List<Plu> getPluOrderByPrice(){return mRepository.getPluOrderByPrice();}
    public List<Plu> getPluOrderByPriceDesc(){return mRepository.getPluOrderByPriceDesc();}
}
