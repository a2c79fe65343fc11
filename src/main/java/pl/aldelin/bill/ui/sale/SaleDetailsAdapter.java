/*
 * Lists the positions of the current receipt in a RecyclerView, each row showing the name, an
 * optional discount line and "quantity * price = total". The adapter keeps the caller's list
 * itself, and row buttons change quantity and sum_to_pay in its items directly before reporting
 * through the click listener. A tap or long tap opens a context menu whose edit choices swap
 * frameSaleItem for a ReceiptInputNumericalFragment on the row's item, and whose delete choice
 * confirms and then calls the menu listener. setDetailItems must be given the list, and the click
 * and menu listeners must be set, before rows are used. getTotal's sum is what the receipt limit
 * checks compare against Globals.maxReceiptValue.
 */
package pl.aldelin.bill.ui.sale;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.SaleDetailsItem;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class SaleDetailsAdapter extends RecyclerView.Adapter<SaleDetailsAdapter.SaleDetailsHolder> {

    /**
     * Null until setDetailItems is called, in which case getItemCount reports 0 rows; because it
     * is the caller's list, edits made here are seen by the caller too.
     */
    private List<SaleDetailsItem> mSaleDetailsItems;
    /**
     * Replaced by the clicked view's context in onCreateContextMenu; menu actions and
     * setDetailItems cast it to FragmentActivity, so it must be one.
     */
    private Context mContext;
    private OnItemSaleDetailsClickListener listener;
    private OnItemSaleDetailsClickLongListener listenerLong;
    private OnItemMenuClickListener menuListener;
    /**
     * Static and shared by every adapter instance; setDetailItems clears it once it has opened the
     * price input.
     */
    public static boolean isOpenPrice = false;

    public SaleDetailsAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public SaleDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycle_view_sale_details_item, parent, false);
        SaleDetailsHolder mSaleDetailsHolder = new SaleDetailsHolder(itemView);
        return mSaleDetailsHolder;
    }

    /**
     * Text is built from getPrice and getQuantity; e.g. price 2.50 and quantity 3.0 give sumToPay
     * 7.5, formatted by FormatPrice2 and reduced by any discount below.
     */
    public void onBindViewHolder(@NonNull SaleDetailsHolder holder, int position) {
        try {
            if (mSaleDetailsItems != null) {
                SaleDetailsItem currentSaleDetailsItem = mSaleDetailsItems.get(position);
                String price = ActivityUtils.FormatPrice2(currentSaleDetailsItem.getPrice());
                // Concatenating the double gives text such as "3.0", which is parsed back and
                // trimmed for display at the end.
                String quantity = currentSaleDetailsItem.getQuantity() + "";
                double sumToPay = currentSaleDetailsItem.getPrice() * currentSaleDetailsItem.getQuantity();
                String priceSumToPay = ActivityUtils.FormatPrice2(sumToPay);

                mContext.getResources();
                // The last position is highlighted with a darker background
                if (position == mSaleDetailsItems.size() - 1) {
                    // Both branches set all five backgrounds because holders are recycled, so a
                    // holder that once showed the last row would otherwise keep that colour.
                    holder.text1.setBackgroundColor(Color.parseColor("#b7b7b7"));
                    holder.text2.setBackgroundColor(Color.parseColor("#b7b7b7"));
                    holder.text3.setBackgroundColor(Color.parseColor("#b7b7b7"));
                    holder.image1.setBackgroundColor(Color.parseColor("#b7b7b7"));
                    holder.image2.setBackgroundColor(Color.parseColor("#b7b7b7"));
                } else {
                    holder.text1.setBackgroundColor(Color.parseColor("#dddddd"));
                    holder.text2.setBackgroundColor(Color.parseColor("#dddddd"));
                    holder.text3.setBackgroundColor(Color.parseColor("#dddddd"));
                    holder.image1.setBackgroundColor(Color.parseColor("#dddddd"));
                    holder.image2.setBackgroundColor(Color.parseColor("#dddddd"));
                }
                holder.text1.setText(currentSaleDetailsItem.getItem_name());
                // In every quantity branch the discount is price × quantity × percent / 100, taken
                // through BigDecimal and rounded half-even to three decimals; e.g. 9.99 × 2 at 10%
                // gives 1.998.
                if (currentSaleDetailsItem.getDiscount_type() == Constans.DISCOUN_PERCENT_POSITION) {
                    double discountSum = 0;
                    double discount = 0;
                    String qty = currentSaleDetailsItem.getQuantity() + "";
                    if (qty.contains(".")) {
                        String[] quantitySubstring = qty.split("\\.");
                        if (quantitySubstring[1].length() > 2) {
                            discount = Double.parseDouble(new BigDecimal((currentSaleDetailsItem.getPrice() * currentSaleDetailsItem.getQuantity() * currentSaleDetailsItem.getDiscount_percent()) / 100).setScale(3, BigDecimal.ROUND_HALF_EVEN)
                                    .toString());
                            discountSum = Double.parseDouble(new BigDecimal((currentSaleDetailsItem.getPrice() * currentSaleDetailsItem.getQuantity() * currentSaleDetailsItem.getDiscount_percent()) / 100).setScale(3, BigDecimal.ROUND_HALF_EVEN)
                                    .toString());
                        } else {
                            discount = Double.parseDouble(new BigDecimal((currentSaleDetailsItem.getPrice() * currentSaleDetailsItem.getQuantity() * currentSaleDetailsItem.getDiscount_percent()) / 100).setScale(3, BigDecimal.ROUND_HALF_EVEN)
                                    .toString());
                            discountSum = Double.parseDouble(new BigDecimal((currentSaleDetailsItem.getPrice() * currentSaleDetailsItem.getQuantity() * currentSaleDetailsItem.getDiscount_percent()) / 100).setScale(3, BigDecimal.ROUND_HALF_EVEN)
                                    .toString());
                        }
                    } else {
                        discount = Double.parseDouble(new BigDecimal((currentSaleDetailsItem.getPrice() * currentSaleDetailsItem.getQuantity() * currentSaleDetailsItem.getDiscount_percent()) / 100).setScale(3, BigDecimal.ROUND_HALF_EVEN)
                                .toString());
                        discountSum = Double.parseDouble(new BigDecimal((currentSaleDetailsItem.getPrice() * currentSaleDetailsItem.getQuantity() * currentSaleDetailsItem.getDiscount_percent()) / 100).setScale(3, BigDecimal.ROUND_HALF_EVEN)
                                .toString());
                    }
                    String discountFormatted = ActivityUtils.FormatPrice2(discount);
                    DecimalFormat df = new DecimalFormat("0.##");
                    // DecimalFormat follows the default locale, which may use a comma, so commas
                    // are swapped for dots; 12.5 shows as "12.5" and 10.0 as "10".
                    String percent = df.format(currentSaleDetailsItem.getDiscount_percent()).replace(",", ".");
                    holder.text2.setText(mContext.getString(R.string.rabat) + " " + percent + "%=" + discountFormatted);
                    // The formatted total is parsed back and the unrounded-to-cents discount is
                    // subtracted; e.g. 19.98 - 1.998 = 17.982 before FormatPrice2 formats it.
                    priceSumToPay = ActivityUtils.FormatPrice2(Double.parseDouble(priceSumToPay) - discountSum);
                    holder.text3.setTextColor(Color.RED);
                } else if (currentSaleDetailsItem.getDiscount_type() == Constans.DISCOUN_AMOUNT_POSITION) {
                    DecimalFormat df = new DecimalFormat("0.##");
                    String discount = df.format(currentSaleDetailsItem.getDiscount_amount()).replace(",", ".");
                    holder.text2.setText(mContext.getString(R.string.rabat) + " " + discount + " zł");
                    priceSumToPay = ActivityUtils.FormatPrice2(Double.parseDouble(priceSumToPay) - currentSaleDetailsItem.getDiscount_amount());
                    holder.text3.setTextColor(Color.RED);
                } else {
                    holder.text2.setText("");
                    // Resetting to black matters for recycled holders that earlier showed a
                    // discounted row in red.
                    holder.text3.setTextColor(Color.BLACK);
                }

                Double q = Double.parseDouble(quantity);
                // Up to three decimals keeps weighed quantities; 1.250 shows as "1.25" and 3.0 as
                // "3".
                DecimalFormat df = new DecimalFormat("0.###");
                holder.text3.setText(df.format(q).replace(",", ".") + " * " + price + " = " + priceSumToPay);
            } else {
                holder.text1.setText(mContext.getString(R.string.brak_danych));
                holder.text3.setText(mContext.getString(R.string.brak_danych));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (mSaleDetailsItems != null) return mSaleDetailsItems.size();
        return 0;
    }

    /**
     * Each holder wires its own buttons once and reads the item at the current adapter position
     * when clicked, so rebinding does not need to re-register listeners.
     */
    public class SaleDetailsHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        private final TextView text1;
        private final TextView text2;
        private final TextView text3;
        private final ImageButton image1;
        private final ImageButton image2;
        /**
         * Set by every click handler before the context menu opens; onCreateContextMenu and
         * onEditMenu read it, so the menu acts on this holder's most recently tapped item.
         */
        SaleDetailsItem itemSale;
        double sum = 0;

        public SaleDetailsHolder(@NonNull View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.itemName);
            text2 = itemView.findViewById(R.id.itemCode);
            text3 = itemView.findViewById(R.id.itemPrice);
            image1 = itemView.findViewById(R.id.imgButtonMinus);
            image2 = itemView.findViewById(R.id.imgButtonPlus);
            // Minus: returns with no message if the receipt total is already above
            // Globals.maxReceiptValue; a result of zero or less deletes the row through the
            // listener, otherwise the row is updated. E.g. quantity 1.5 becomes 0.5, while 1 or
            // 0.4 is deleted.
            image1.setOnClickListener(view -> {
                try {
                    itemSale = mSaleDetailsItems.get(getAdapterPosition());
                    // Changing the quantity cancels an amount discount on the position
                    if (itemSale.getDiscount_amount() > 0) {
                        ActivityUtils.showAlertDialog(mContext.getString(R.string.rabat_kwotowy_do_pozycji_zostal_anulowany), view.getContext());
                        itemSale.discount_amount = 0;
                        itemSale.discount_type = 0;
                    }
                    double sum = getTotal(mSaleDetailsItems);
                    if (sum > Globals.maxReceiptValue) return;
                    // The decremented quantity goes through FormatPrice3 and back to a double
                    // before it is compared with zero.
                    double quantityDec = Double.parseDouble(ActivityUtils.FormatPrice3(itemSale.getQuantity()-1));
                    if (quantityDec <= 0) {
                        listener.onItemDelete(mSaleDetailsItems.get(getAdapterPosition()));
                    } else {
                        double quantity = itemSale.getQuantity();
                        if (quantity > 0) {
                            double minus = Double.parseDouble(ActivityUtils.FormatPrice3(quantity - 1));
                            itemSale.setQuantity(minus);
                        } else {
                            String minusFormatted = ActivityUtils.FormatPrice2(itemSale.getQuantity());
                            itemSale.setQuantity(Double.parseDouble(minusFormatted));
                        }
                        // sum_to_pay is recomputed as quantity × price with no discount applied.
                        itemSale.setSum_to_pay(itemSale.getQuantity() * itemSale.getPrice());
                        mSaleDetailsItems.set(getAdapterPosition(), itemSale);
                        // The boolean passed to the listener is false here and true in the plus
                        // handler.
                        listener.onItemDetailsClick(mSaleDetailsItems.get(getAdapterPosition()), false);
                    }
                } catch (Exception e) {
                    NLogger.LogStack("", e);
                }
            });
            // Plus: refused with a toast when the current total plus one more unit price would
            // exceed the limit; e.g. total 9990, price 20 and limit 10000 give 10010, so nothing
            // changes.
            image2.setOnClickListener(view -> {
                try {
                    itemSale = mSaleDetailsItems.get(getAdapterPosition());
                    if (itemSale.getDiscount_amount() > 0) {
                        ActivityUtils.showAlertDialog(mContext.getString(R.string.rabat_kwotowy_do_pozycji_zostal_anulowany), view.getContext());
                        itemSale.discount_amount = 0;
                        itemSale.discount_type = 0;
                    }
                    double total = getTotal(mSaleDetailsItems);
                    if ((total + itemSale.getPrice()) > Globals.maxReceiptValue) {
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.nie_mozna_przekroczyc), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    double quantity = itemSale.getQuantity();
                    double plus = Double.parseDouble(ActivityUtils.FormatPrice3(quantity + 1));
                    itemSale.setQuantity(plus);
                    itemSale.setSum_to_pay(itemSale.getQuantity() * itemSale.getPrice());
                    // Roll back the increment if the position alone exceeds the receipt limit
                    if (itemSale.getSum_to_pay()>Globals.maxReceiptValue){
                        // Undoes the increment by taking one price off sum_to_pay and one off the
                        // quantity, so the item is left as it was before the click.
                        itemSale.setSum_to_pay(itemSale.getSum_to_pay() - itemSale.getPrice());
                        itemSale.setQuantity(itemSale.getQuantity()-1);
                        sum = sum - itemSale.getSum_to_pay();
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.nie_mozna_przekroczyc), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The updated item is written back to the same list slot before the listener
                    // hears of the change.
                    mSaleDetailsItems.set(getAdapterPosition(), itemSale);
                    listener.onItemDetailsClick(mSaleDetailsItems.get(getAdapterPosition()), true);
                } catch (Exception e) {
                    NLogger.LogStack("", e);
                }
            });
            // Tap and long tap both pick the row's item and open its context menu;
            // getAdapterPosition returns -1 for a row being removed, so get throws and the
            // exception is ignored.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                try {
                    itemSale = mSaleDetailsItems.get(position);
                    itemView.showContextMenu();
                } catch (Exception e) {
                }
            });
            itemView.setOnLongClickListener(view -> {
                int position = getAdapterPosition();

                try {
                    itemSale = mSaleDetailsItems.get(position);
                    itemView.showContextMenu();
                } catch (Exception e) {
                }
                // Returning true consumes the long press so no further handling follows.
                return true;
            });
            // Registering the holder lets showContextMenu call back into onCreateContextMenu
            // below.
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            contextMenu.setHeaderTitle(itemSale.getItem_name());
            mContext = view.getContext();
            MenuItem ChangePrice = contextMenu.add(0, InterfaceConstActionSale.ACTION_MENU_PRICE, 1, R.string.zmien_cene);
            MenuItem ChangeCount = contextMenu.add(0, InterfaceConstActionSale.ACTION_MENU_COUNT, 2, R.string.zmien_ilosc);
            MenuItem Discount = contextMenu.add(0, InterfaceConstActionSale.ACTION_MENU_DISCOUNT, 3, R.string.rabat_procentowy);
            MenuItem Amount = contextMenu.add(0, InterfaceConstActionSale.ACTION_MENU_AMOUNT, 4, R.string.rabat_kwotowy);
            MenuItem Delete = contextMenu.add(0, InterfaceConstActionSale.ACTION_MENU_DELETE, 5, R.string.usun_pozycje);
            ChangePrice.setOnMenuItemClickListener(onEditMenu);
            Delete.setOnMenuItemClickListener(onEditMenu);
            ChangeCount.setOnMenuItemClickListener(onEditMenu);
            Discount.setOnMenuItemClickListener(onEditMenu);
            Amount.setOnMenuItemClickListener(onEditMenu);
        }

        /**
         * The four edit actions hide sliding_panel and non_sliding_view, then replace
         * frameSaleItem with an input fragment that gets the same item object and the chosen
         * action id; delete asks for confirmation first.
         */
        private final MenuItem.OnMenuItemClickListener onEditMenu = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                Fragment newFragment;
                switch (item.getItemId()) {
                    case InterfaceConstActionSale.ACTION_MENU_PRICE:
                        View viewname = ((FragmentActivity) mContext).findViewById(R.id.sliding_panel);
                        viewname.setVisibility(View.INVISIBLE);
                        ((FragmentActivity) mContext).findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);
                        newFragment = new ReceiptInputNumericalFragment(itemSale, InterfaceConstActionSale.ACTION_MENU_PRICE);
                        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().replace(
                                R.id.frameSaleItem, newFragment).commit();
                        break;
                    case InterfaceConstActionSale.ACTION_MENU_COUNT:
                        viewname = ((FragmentActivity) mContext).findViewById(R.id.sliding_panel);
                        viewname.setVisibility(View.INVISIBLE);
                        ((FragmentActivity) mContext).findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);
                        newFragment = new ReceiptInputNumericalFragment(itemSale, InterfaceConstActionSale.ACTION_MENU_COUNT);
                        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().replace(
                                R.id.frameSaleItem, newFragment).commit();
                        break;
                    case InterfaceConstActionSale.ACTION_MENU_DISCOUNT:
                        viewname = ((FragmentActivity) mContext).findViewById(R.id.sliding_panel);
                        viewname.setVisibility(View.INVISIBLE);
                        ((FragmentActivity) mContext).findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);
                        newFragment = new ReceiptInputNumericalFragment(itemSale, InterfaceConstActionSale.ACTION_MENU_DISCOUNT);
                        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().replace(
                                R.id.frameSaleItem, newFragment).commit();
                        break;
                    case InterfaceConstActionSale.ACTION_MENU_AMOUNT:
                        viewname = ((FragmentActivity) mContext).findViewById(R.id.sliding_panel);
                        viewname.setVisibility(View.INVISIBLE);
                        ((FragmentActivity) mContext).findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);
                        newFragment = new ReceiptInputNumericalFragment(itemSale, InterfaceConstActionSale.ACTION_MENU_AMOUNT);
                        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().replace(
                                R.id.frameSaleItem, newFragment).commit();
                        break;
                    case InterfaceConstActionSale.ACTION_MENU_DELETE:
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("");
                            builder.setMessage(R.string.czy_usunac_pozycje);
                            // The anonymous listener reads itemSale when Yes is pressed, not when
                            // the dialog was built.
                            builder.setPositiveButton(R.string.tak, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    menuListener.onItemMenuClick(itemSale);
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.setNegativeButton(R.string.nie,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                            // Buttons are styled after show() because AlertDialog.getButton
                            // returns null before the dialog is shown.
                            AlertDialog alert = builder.create();
                            alert.show();
                            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMarginStart(15);
                            // Colours come from the global context's theme: index 0 for No and
                            // index 1 for Yes, with 0 as the default when an attribute is unset;
                            // recycle releases the TypedArray.
                            TypedArray ta = Globals.GlobalContext.getTheme().obtainStyledAttributes(R.styleable.ViewStyle);
                            int colorNo = ta.getColor(0, 0);
                            int colorYes = ta.getColor(1, 0);
                            ta.recycle();
                            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setLayoutParams(params);
                            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(colorNo);
                            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(params);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(colorYes);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                            // Touches outside do not close the dialog, so it closes only through
                            // its buttons or the back key.
                            alert.setCanceledOnTouchOutside(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            NLogger.LogStack("", e);
                        }
                        break;
                }
                // Every menu id counts as handled, so the menu does not pass the click on.
                return true;
            }
        };

    }

    /**
     * The minus and plus buttons call this listener without a null check, so it must be set first.
     */
    public void setOnItemClickListener(OnItemSaleDetailsClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickLongListener(OnItemSaleDetailsClickLongListener listener) {
        this.listenerLong = listener;
    }

    /**
     * Called only after the delete confirmation is accepted.
     */
    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.menuListener = listener;
    }

    /**
     * detailItems must not be null, since its size is read. Only a last item whose price is
     * exactly 0.00, added while isOpenPrice is set, opens the input.
     */
    public void setDetailItems(List<SaleDetailsItem> detailItems) {
        mSaleDetailsItems = detailItems;
        // A newly added open-price position opens the price input right away
        if (detailItems.size() > 0) {
            if (detailItems.get(detailItems.size() - 1).getPrice() == 0.00 && isOpenPrice) {
                View viewname = ((FragmentActivity) mContext).findViewById(R.id.sliding_panel);
                viewname.setVisibility(View.INVISIBLE);
                ((FragmentActivity) mContext).findViewById(R.id.non_sliding_view).setVisibility(View.INVISIBLE);
                Fragment newFragment = new ReceiptInputNumericalFragment(detailItems.get(detailItems.size() - 1), InterfaceConstActionSale.ACTION_MENU_PRICE);
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().replace(
                        R.id.frameSaleItem, newFragment).commit();
                // Clearing the flag stops later updates that still end with the same zero-priced
                // item from opening the input again.
                isOpenPrice=false;
            }
        }
    }

    /**
     * Adds up sum_to_pay over the given list, giving 0 when it is empty; e.g. rows of 7.5 and 2.0
     * give 9.5. Rows changed by the buttons hold undiscounted values.
     */
    public double getTotal(List<SaleDetailsItem> mSaleDetailsItems) {
        double sum = 0;
        for (int i = 0; i < mSaleDetailsItems.size(); i++) {
            sum = sum + mSaleDetailsItems.get(i).getSum_to_pay();
        }
        return sum;
    }

}
