/*
 * Turns layout resource ids and the tags on inflated root views into typed ViewDataBinding objects
 * for each layout that uses androidx data binding. A layout resource id is first turned into a
 * small local id through a sparse table. The local id then picks one switch case, which checks the
 * root view's tag and builds the matching binding class. Two reverse tables answer the other
 * mapper queries: tag string to layout resource id, and numeric binding-variable id to variable
 * name. All tables are static and filled once in static initializers; after that, the methods
 * shown here only read them.
 */
package pl.aldelin.bill;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.aldelin.bill.databinding.ActivityAboutBindingImpl;
import pl.aldelin.bill.databinding.ActivityAddUserBindingImpl;
import pl.aldelin.bill.databinding.ActivityBluetoothBindingImpl;
import pl.aldelin.bill.databinding.ActivityConfigurationHotspotBindingImpl;
import pl.aldelin.bill.databinding.ActivityConfigurationPrinterBindingImpl;
import pl.aldelin.bill.databinding.ActivityConfigurationThemeBindingImpl;
import pl.aldelin.bill.databinding.ActivityConfigurationWifiBindingImpl;
import pl.aldelin.bill.databinding.ActivityHeaderPrinterBindingImpl;
import pl.aldelin.bill.databinding.ActivityInvoicesHeaderListBindingImpl;
import pl.aldelin.bill.databinding.ActivityLoginUserBindingImpl;
import pl.aldelin.bill.databinding.ActivityMainEcrMenuBindingImpl;
import pl.aldelin.bill.databinding.ActivityPluBindingImpl;
import pl.aldelin.bill.databinding.ActivityPluListBindingImpl;
import pl.aldelin.bill.databinding.ActivityReceiptsBindingImpl;
import pl.aldelin.bill.databinding.ActivityReceiptsHeaderListBindingImpl;
import pl.aldelin.bill.databinding.ActivitySellerDataBindingImpl;
import pl.aldelin.bill.databinding.ActivityTaxRatesBindingImpl;
import pl.aldelin.bill.databinding.ActivityUsersListBindingImpl;
import pl.aldelin.bill.databinding.ConfigActivityBindingImpl;
import pl.aldelin.bill.databinding.ConfigLanguageActivityBindingImpl;
import pl.aldelin.bill.databinding.ConfigPrinterConnectActivityBindingImpl;
import pl.aldelin.bill.databinding.ConfigurationEcrEftBindingImpl;
import pl.aldelin.bill.databinding.FragmentAssignColorBindingImpl;
import pl.aldelin.bill.databinding.FragmentAssignFunctionBindingImpl;
import pl.aldelin.bill.databinding.FragmentButtonOkCancelBindingImpl;
import pl.aldelin.bill.databinding.FragmentDanePodstawoweBindingImpl;
import pl.aldelin.bill.databinding.FragmentDisplayBindingImpl;
import pl.aldelin.bill.databinding.FragmentFunctionKeysBindingImpl;
import pl.aldelin.bill.databinding.FragmentInvoiceDataBindingImpl;
import pl.aldelin.bill.databinding.FragmentInvoicePaymentTransferBindingImpl;
import pl.aldelin.bill.databinding.FragmentKeyboardBindingImpl;
import pl.aldelin.bill.databinding.FragmentMainReceiptBindingImpl;
import pl.aldelin.bill.databinding.FragmentNumericalInputBindingImpl;
import pl.aldelin.bill.databinding.FragmentNumericalKeyboardBindingImpl;
import pl.aldelin.bill.databinding.FragmentNumericalKeyboardInputBindingImpl;
import pl.aldelin.bill.databinding.FragmentPaymentTypeBindingImpl;
import pl.aldelin.bill.databinding.FragmentReceiptSummaryBindingImpl;
import pl.aldelin.bill.databinding.FragmentSaleDetailsBindingImpl;
import pl.aldelin.bill.databinding.FragmentSerwisBindingImpl;
import pl.aldelin.bill.databinding.FragmentTitleBarBindingImpl;
import pl.aldelin.bill.databinding.FragmentTurnOffEcrBindingImpl;
import pl.aldelin.bill.databinding.FragmentUrzadBindingImpl;
import pl.aldelin.bill.databinding.RecycleViewMenuItemBindingImpl;
import pl.aldelin.bill.databinding.RecycleViewPluListItemBindingImpl;
import pl.aldelin.bill.databinding.RecycleViewSaleDetailsItemBindingImpl;
import pl.aldelin.bill.databinding.RecycleViewUserListItemBindingImpl;
import pl.aldelin.bill.databinding.RecycleViewUserLoginItemPasswordBindingImpl;
import pl.aldelin.bill.databinding.RecyclerViewInvoicesHeaderItemBindingImpl;
import pl.aldelin.bill.databinding.RecyclerViewReceiptsHeaderItemBindingImpl;
import pl.aldelin.bill.databinding.RecyclerViewReceiptsItemBindingImpl;

/**
 * Mapper that androidx data binding asks for bindings in this module. It reaches bindings of
 * library modules through collectDependencies. Each of the 50 layouts needs four matching pieces:
 * a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a tag
 * entry in InnerLayoutIdLookup. Leaving out any one of them makes that layout unknown to one of
 * the lookup paths.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run without gaps from 1 to 50. They start at 1 and not 0 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "layout not
   * handled here".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDUSER = 2;

  private static final int LAYOUT_ACTIVITYBLUETOOTH = 3;

  private static final int LAYOUT_ACTIVITYCONFIGURATIONHOTSPOT = 4;

  private static final int LAYOUT_ACTIVITYCONFIGURATIONPRINTER = 5;

  private static final int LAYOUT_ACTIVITYCONFIGURATIONTHEME = 6;

  private static final int LAYOUT_ACTIVITYCONFIGURATIONWIFI = 7;

  private static final int LAYOUT_ACTIVITYHEADERPRINTER = 8;

  private static final int LAYOUT_ACTIVITYINVOICESHEADERLIST = 9;

  private static final int LAYOUT_ACTIVITYLOGINUSER = 10;

  private static final int LAYOUT_ACTIVITYMAINECRMENU = 11;

  private static final int LAYOUT_ACTIVITYPLU = 12;

  private static final int LAYOUT_ACTIVITYPLULIST = 13;

  private static final int LAYOUT_ACTIVITYRECEIPTS = 14;

  private static final int LAYOUT_ACTIVITYRECEIPTSHEADERLIST = 15;

  private static final int LAYOUT_ACTIVITYSELLERDATA = 16;

  private static final int LAYOUT_ACTIVITYTAXRATES = 17;

  private static final int LAYOUT_ACTIVITYUSERSLIST = 18;

  /**
   * Constants 19 to 22 cover layouts whose names do not start with activity_ or fragment_. Each is
   * still matched in getDataBinder only by its own exact tag.
   */
  private static final int LAYOUT_CONFIGACTIVITY = 19;

  private static final int LAYOUT_CONFIGLANGUAGEACTIVITY = 20;

  private static final int LAYOUT_CONFIGPRINTERCONNECTACTIVITY = 21;

  private static final int LAYOUT_CONFIGURATIONECREFT = 22;

  private static final int LAYOUT_FRAGMENTASSIGNCOLOR = 23;

  private static final int LAYOUT_FRAGMENTASSIGNFUNCTION = 24;

  private static final int LAYOUT_FRAGMENTBUTTONOKCANCEL = 25;

  private static final int LAYOUT_FRAGMENTDANEPODSTAWOWE = 26;

  private static final int LAYOUT_FRAGMENTDISPLAY = 27;

  private static final int LAYOUT_FRAGMENTFUNCTIONKEYS = 28;

  private static final int LAYOUT_FRAGMENTINVOICEDATA = 29;

  private static final int LAYOUT_FRAGMENTINVOICEPAYMENTTRANSFER = 30;

  private static final int LAYOUT_FRAGMENTKEYBOARD = 31;

  private static final int LAYOUT_FRAGMENTMAINRECEIPT = 32;

  private static final int LAYOUT_FRAGMENTNUMERICALINPUT = 33;

  private static final int LAYOUT_FRAGMENTNUMERICALKEYBOARD = 34;

  private static final int LAYOUT_FRAGMENTNUMERICALKEYBOARDINPUT = 35;

  private static final int LAYOUT_FRAGMENTPAYMENTTYPE = 36;

  private static final int LAYOUT_FRAGMENTRECEIPTSUMMARY = 37;

  private static final int LAYOUT_FRAGMENTSALEDETAILS = 38;

  private static final int LAYOUT_FRAGMENTSERWIS = 39;

  private static final int LAYOUT_FRAGMENTTITLEBAR = 40;

  private static final int LAYOUT_FRAGMENTTURNOFFECR = 41;

  private static final int LAYOUT_FRAGMENTURZAD = 42;

  /**
   * Constants 43 to 50 cover list item layouts. Some names use the recycle_view_ prefix and others
   * recycler_view_, and every string must keep that spelling exactly.
   */
  private static final int LAYOUT_RECYCLEVIEWMENUITEM = 43;

  private static final int LAYOUT_RECYCLEVIEWPLULISTITEM = 44;

  private static final int LAYOUT_RECYCLEVIEWSALEDETAILSITEM = 45;

  private static final int LAYOUT_RECYCLEVIEWUSERLISTITEM = 46;

  private static final int LAYOUT_RECYCLEVIEWUSERLOGINITEMPASSWORD = 47;

  private static final int LAYOUT_RECYCLERVIEWINVOICESHEADERITEM = 48;

  private static final int LAYOUT_RECYCLERVIEWRECEIPTSHEADERITEM = 49;

  private static final int LAYOUT_RECYCLERVIEWRECEIPTSITEM = 50;

  /**
   * Maps an R.layout resource id (key) to a LAYOUT_ constant (value). The capacity of 50 matches
   * the number of entries put below. SparseIntArray keeps its keys sorted and finds them by binary
   * search, so it does not matter how large the resource id values are.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Runs once, when the class is initialised, before any getDataBinder call can read the table.
    // For example, the key R.layout.activity_about gets the value 1, so getDataBinder for that
    // layout goes to case LAYOUT_ACTIVITYABOUT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_user, LAYOUT_ACTIVITYADDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth, LAYOUT_ACTIVITYBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configuration_hotspot, LAYOUT_ACTIVITYCONFIGURATIONHOTSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configuration_printer, LAYOUT_ACTIVITYCONFIGURATIONPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configuration_theme, LAYOUT_ACTIVITYCONFIGURATIONTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configuration_wifi, LAYOUT_ACTIVITYCONFIGURATIONWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_header_printer, LAYOUT_ACTIVITYHEADERPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoices_header_list, LAYOUT_ACTIVITYINVOICESHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_user, LAYOUT_ACTIVITYLOGINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_ecr_menu, LAYOUT_ACTIVITYMAINECRMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plu, LAYOUT_ACTIVITYPLU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plu_list, LAYOUT_ACTIVITYPLULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipts, LAYOUT_ACTIVITYRECEIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipts_header_list, LAYOUT_ACTIVITYRECEIPTSHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_data, LAYOUT_ACTIVITYSELLERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tax_rates, LAYOUT_ACTIVITYTAXRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_users_list, LAYOUT_ACTIVITYUSERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_activity, LAYOUT_CONFIGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_language_activity, LAYOUT_CONFIGLANGUAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_printer_connect_activity, LAYOUT_CONFIGPRINTERCONNECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configuration_ecr_eft, LAYOUT_CONFIGURATIONECREFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_color, LAYOUT_FRAGMENTASSIGNCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_function, LAYOUT_FRAGMENTASSIGNFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_button_ok_cancel, LAYOUT_FRAGMENTBUTTONOKCANCEL);
    // The key for each put must be the R.layout field whose name matches the tag checked in the
    // case for the same constant; here fragment_dane_podstawowe goes with
    // "layout/fragment_dane_podstawowe_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dane_podstawowe, LAYOUT_FRAGMENTDANEPODSTAWOWE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_display, LAYOUT_FRAGMENTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_function_keys, LAYOUT_FRAGMENTFUNCTIONKEYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_data, LAYOUT_FRAGMENTINVOICEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_payment_transfer, LAYOUT_FRAGMENTINVOICEPAYMENTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keyboard, LAYOUT_FRAGMENTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_receipt, LAYOUT_FRAGMENTMAINRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_numerical_input, LAYOUT_FRAGMENTNUMERICALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_numerical_keyboard, LAYOUT_FRAGMENTNUMERICALKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_numerical_keyboard_input, LAYOUT_FRAGMENTNUMERICALKEYBOARDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_type, LAYOUT_FRAGMENTPAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_summary, LAYOUT_FRAGMENTRECEIPTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sale_details, LAYOUT_FRAGMENTSALEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serwis, LAYOUT_FRAGMENTSERWIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_title_bar, LAYOUT_FRAGMENTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_off_ecr, LAYOUT_FRAGMENTTURNOFFECR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_urzad, LAYOUT_FRAGMENTURZAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_view_menu_item, LAYOUT_RECYCLEVIEWMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_view_plu_list_item, LAYOUT_RECYCLEVIEWPLULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_view_sale_details_item, LAYOUT_RECYCLEVIEWSALEDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_view_user_list_item, LAYOUT_RECYCLEVIEWUSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_view_user_login_item_password, LAYOUT_RECYCLEVIEWUSERLOGINITEMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_invoices_header_item, LAYOUT_RECYCLERVIEWINVOICESHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_receipts_header_item, LAYOUT_RECYCLERVIEWRECEIPTSHEADERITEM);
    // The last entry gives the highest local id, 50. A new layout would take 51, and it also needs
    // a new constant, a case and a tag entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_receipts_item, LAYOUT_RECYCLERVIEWRECEIPTSITEM);
  }

  /**
   * Builds the binding for one inflated root view in three steps. The layout id becomes a local
   * id. A view with no tag is rejected. Then the case for that local id checks the tag and creates
   * the binding. The method returns null for layouts not listed here, so the caller can try
   * another mapper, such as one from collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table gives 0. That skips the whole block and reaches the null
    // return, with no tag check and no exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. A foreign layout whose root has no tag
      // therefore does not throw here.
      final Object tag = view.getTag();
      // This check comes before the switch, so a known layout with a null tag always gets this
      // RuntimeException and never the IllegalArgumentException from its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string of the form "layout/<name>_0". Calling
      // equals on the literal means a tag of any type can be passed in without a cast; a
      // non-String tag is never equal and ends in that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        // Trace for activity_about: the table gives 1. The root tag is "layout/activity_about_0",
        // so equals is true and a new ActivityAboutBindingImpl is built from component and view. A
        // tag of "layout/activity_about_1" would make this case throw.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The case throws instead of falling through, so a tag that does not match never reaches
          // the null return. The message names the layout and the tag actually received, to help
          // find which view was bound.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDUSER: {
          if ("layout/activity_add_user_0".equals(tag)) {
            return new ActivityAddUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLUETOOTH: {
          if ("layout/activity_bluetooth_0".equals(tag)) {
            return new ActivityBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURATIONHOTSPOT: {
          if ("layout/activity_configuration_hotspot_0".equals(tag)) {
            return new ActivityConfigurationHotspotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configuration_hotspot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURATIONPRINTER: {
          if ("layout/activity_configuration_printer_0".equals(tag)) {
            return new ActivityConfigurationPrinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configuration_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURATIONTHEME: {
          if ("layout/activity_configuration_theme_0".equals(tag)) {
            return new ActivityConfigurationThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configuration_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURATIONWIFI: {
          if ("layout/activity_configuration_wifi_0".equals(tag)) {
            return new ActivityConfigurationWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configuration_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADERPRINTER: {
          if ("layout/activity_header_printer_0".equals(tag)) {
            return new ActivityHeaderPrinterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_header_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICESHEADERLIST: {
          if ("layout/activity_invoices_header_list_0".equals(tag)) {
            return new ActivityInvoicesHeaderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoices_header_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINUSER: {
          if ("layout/activity_login_user_0".equals(tag)) {
            return new ActivityLoginUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_user is invalid. Received: " + tag);
        }
        // Like every case, this one builds a fresh binding object on each call; nothing is cached
        // in the mapper.
        case  LAYOUT_ACTIVITYMAINECRMENU: {
          if ("layout/activity_main_ecr_menu_0".equals(tag)) {
            return new ActivityMainEcrMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_ecr_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLU: {
          if ("layout/activity_plu_0".equals(tag)) {
            return new ActivityPluBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLULIST: {
          if ("layout/activity_plu_list_0".equals(tag)) {
            return new ActivityPluListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIPTS: {
          if ("layout/activity_receipts_0".equals(tag)) {
            return new ActivityReceiptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIPTSHEADERLIST: {
          if ("layout/activity_receipts_header_list_0".equals(tag)) {
            return new ActivityReceiptsHeaderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipts_header_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERDATA: {
          if ("layout/activity_seller_data_0".equals(tag)) {
            return new ActivitySellerDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAXRATES: {
          if ("layout/activity_tax_rates_0".equals(tag)) {
            return new ActivityTaxRatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tax_rates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSLIST: {
          if ("layout/activity_users_list_0".equals(tag)) {
            return new ActivityUsersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_users_list is invalid. Received: " + tag);
        }
        // Cases for layouts outside the activity_/fragment_ prefixes behave like the rest: the tag
        // must be exactly the layout name in the "layout/..._0" form.
        case  LAYOUT_CONFIGACTIVITY: {
          if ("layout/config_activity_0".equals(tag)) {
            return new ConfigActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for config_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGLANGUAGEACTIVITY: {
          if ("layout/config_language_activity_0".equals(tag)) {
            return new ConfigLanguageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for config_language_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGPRINTERCONNECTACTIVITY: {
          if ("layout/config_printer_connect_activity_0".equals(tag)) {
            return new ConfigPrinterConnectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for config_printer_connect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGURATIONECREFT: {
          if ("layout/configuration_ecr_eft_0".equals(tag)) {
            return new ConfigurationEcrEftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configuration_ecr_eft is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSIGNCOLOR: {
          if ("layout/fragment_assign_color_0".equals(tag)) {
            return new FragmentAssignColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assign_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSIGNFUNCTION: {
          if ("layout/fragment_assign_function_0".equals(tag)) {
            return new FragmentAssignFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assign_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUTTONOKCANCEL: {
          if ("layout/fragment_button_ok_cancel_0".equals(tag)) {
            return new FragmentButtonOkCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_button_ok_cancel is invalid. Received: " + tag);
        }
        // The string in this case, the R.layout key for local id 26 and the tag key in
        // InnerLayoutIdLookup must all name fragment_dane_podstawowe, or one lookup path loses the
        // layout.
        case  LAYOUT_FRAGMENTDANEPODSTAWOWE: {
          if ("layout/fragment_dane_podstawowe_0".equals(tag)) {
            return new FragmentDanePodstawoweBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dane_podstawowe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPLAY: {
          if ("layout/fragment_display_0".equals(tag)) {
            return new FragmentDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNCTIONKEYS: {
          if ("layout/fragment_function_keys_0".equals(tag)) {
            return new FragmentFunctionKeysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_function_keys is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEDATA: {
          if ("layout/fragment_invoice_data_0".equals(tag)) {
            return new FragmentInvoiceDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEPAYMENTTRANSFER: {
          if ("layout/fragment_invoice_payment_transfer_0".equals(tag)) {
            return new FragmentInvoicePaymentTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_payment_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYBOARD: {
          if ("layout/fragment_keyboard_0".equals(tag)) {
            return new FragmentKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINRECEIPT: {
          if ("layout/fragment_main_receipt_0".equals(tag)) {
            return new FragmentMainReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMERICALINPUT: {
          if ("layout/fragment_numerical_input_0".equals(tag)) {
            return new FragmentNumericalInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_numerical_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMERICALKEYBOARD: {
          if ("layout/fragment_numerical_keyboard_0".equals(tag)) {
            return new FragmentNumericalKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_numerical_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMERICALKEYBOARDINPUT: {
          if ("layout/fragment_numerical_keyboard_input_0".equals(tag)) {
            return new FragmentNumericalKeyboardInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_numerical_keyboard_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTTYPE: {
          if ("layout/fragment_payment_type_0".equals(tag)) {
            return new FragmentPaymentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTSUMMARY: {
          if ("layout/fragment_receipt_summary_0".equals(tag)) {
            return new FragmentReceiptSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALEDETAILS: {
          if ("layout/fragment_sale_details_0".equals(tag)) {
            return new FragmentSaleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERWIS: {
          if ("layout/fragment_serwis_0".equals(tag)) {
            return new FragmentSerwisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serwis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTITLEBAR: {
          if ("layout/fragment_title_bar_0".equals(tag)) {
            return new FragmentTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTURNOFFECR: {
          if ("layout/fragment_turn_off_ecr_0".equals(tag)) {
            return new FragmentTurnOffEcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_turn_off_ecr is invalid. Received: " + tag);
        }
        // Names such as fragment_urzad and fragment_serwis are used as they stand in the tag, the
        // R.layout field and the binding class name; a rename must change all of them together.
        case  LAYOUT_FRAGMENTURZAD: {
          if ("layout/fragment_urzad_0".equals(tag)) {
            return new FragmentUrzadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_urzad is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEVIEWMENUITEM: {
          if ("layout/recycle_view_menu_item_0".equals(tag)) {
            return new RecycleViewMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_view_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEVIEWPLULISTITEM: {
          if ("layout/recycle_view_plu_list_item_0".equals(tag)) {
            return new RecycleViewPluListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_view_plu_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEVIEWSALEDETAILSITEM: {
          if ("layout/recycle_view_sale_details_item_0".equals(tag)) {
            return new RecycleViewSaleDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_view_sale_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEVIEWUSERLISTITEM: {
          if ("layout/recycle_view_user_list_item_0".equals(tag)) {
            return new RecycleViewUserListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_view_user_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEVIEWUSERLOGINITEMPASSWORD: {
          if ("layout/recycle_view_user_login_item_password_0".equals(tag)) {
            return new RecycleViewUserLoginItemPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_view_user_login_item_password is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWINVOICESHEADERITEM: {
          if ("layout/recycler_view_invoices_header_item_0".equals(tag)) {
            return new RecyclerViewInvoicesHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_invoices_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWRECEIPTSHEADERITEM: {
          if ("layout/recycler_view_receipts_header_item_0".equals(tag)) {
            return new RecyclerViewReceiptsHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_receipts_header_item is invalid. Received: " + tag);
        }
        // Last case, for local id 50. The switch has no default, so a local id in the table but
        // without a case would fall out of the switch and return null.
        case  LAYOUT_RECYCLERVIEWRECEIPTSITEM: {
          if ("layout/recycler_view_receipts_item_0".equals(tag)) {
            return new RecyclerViewReceiptsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_receipts_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, since every case for a
    // known id either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It checks the first view's tag for known
   * layouts and returns null on every path that does not throw. None of the 50 layouts here gets a
   * binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below. A null or empty array returns null before any lookup, whatever
    // layoutId is.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method. An unknown layoutId gives 0 and goes straight to the
    // final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are never
      // looked at.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached after a tagged first view of a known layout, and also for unknown layouts.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout resource id. It returns 0 for a
   * null tag and for any tag not in the table. A caller can therefore test the result against 0,
   * the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP gives.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this early return a null tag would still be looked
    // up; returning 0 here keeps the result the same as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys starts that class's static initializer on first use, so
    // the table is full before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns a boxed Integer that is null for a missing key. Checking it before unboxing
    // avoids a NullPointerException. For example, "layout/activity_plu_0" gives
    // R.layout.activity_plu, while "layout/activity_plu_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. Ids 0 to 20 give a
   * name, such as 11 to "presenter". SparseArray.get returns null for any other id, and that null
   * is passed back as it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that data binding should also ask. Here that is only the mapper from
   * the androidx baseAdapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single mapper added; a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call; the shown code keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in its own nested class. Java runs a class's static
   * initializer only on first use, so this table is filled the first time convertBrIdToString
   * reads it, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 21 matches the 21 entries, keys 0 to 20 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 maps to "_all", which is kept apart from the named variables. Ids 1 to 20 follow the
      // variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "assign_function");
      sKeys.put(2, "conf");
      sKeys.put(3, "display");
      sKeys.put(4, "function_keys");
      sKeys.put(5, "input");
      sKeys.put(6, "keyboard");
      sKeys.put(7, "login");
      sKeys.put(8, "main_receipt");
      sKeys.put(9, "menu");
      sKeys.put(10, "plu");
      sKeys.put(11, "presenter");
      sKeys.put(12, "receiptSum");
      sKeys.put(13, "receipts");
      sKeys.put(14, "sale");
      sKeys.put(15, "saleDetails");
      sKeys.put(16, "services");
      sKeys.put(17, "titlebar");
      sKeys.put(18, "user");
      sKeys.put(19, "users");
      // The highest id is 20, "viewModel". Ids above it, and negative ids, are not in the table
      // and give null from convertBrIdToString.
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key is the exact tag string from one case,
   * and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same local id.
   * Like InnerBrLookup, it is filled on the first getLayoutId call that reaches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 50 is only an initial sizing hint for the 50 tags below; HashMap grows when needed, so
     * adding entries does not fail.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Round trip for one layout: getLayoutId("layout/activity_about_0") gives
      // R.layout.activity_about, the table gives local id 1, and getDataBinder case 1 accepts that
      // same tag.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_user_0", R.layout.activity_add_user);
      sKeys.put("layout/activity_bluetooth_0", R.layout.activity_bluetooth);
      sKeys.put("layout/activity_configuration_hotspot_0", R.layout.activity_configuration_hotspot);
      sKeys.put("layout/activity_configuration_printer_0", R.layout.activity_configuration_printer);
      sKeys.put("layout/activity_configuration_theme_0", R.layout.activity_configuration_theme);
      sKeys.put("layout/activity_configuration_wifi_0", R.layout.activity_configuration_wifi);
      sKeys.put("layout/activity_header_printer_0", R.layout.activity_header_printer);
      sKeys.put("layout/activity_invoices_header_list_0", R.layout.activity_invoices_header_list);
      sKeys.put("layout/activity_login_user_0", R.layout.activity_login_user);
      sKeys.put("layout/activity_main_ecr_menu_0", R.layout.activity_main_ecr_menu);
      sKeys.put("layout/activity_plu_0", R.layout.activity_plu);
      sKeys.put("layout/activity_plu_list_0", R.layout.activity_plu_list);
      sKeys.put("layout/activity_receipts_0", R.layout.activity_receipts);
      sKeys.put("layout/activity_receipts_header_list_0", R.layout.activity_receipts_header_list);
      sKeys.put("layout/activity_seller_data_0", R.layout.activity_seller_data);
      sKeys.put("layout/activity_tax_rates_0", R.layout.activity_tax_rates);
      sKeys.put("layout/activity_users_list_0", R.layout.activity_users_list);
      sKeys.put("layout/config_activity_0", R.layout.config_activity);
      sKeys.put("layout/config_language_activity_0", R.layout.config_language_activity);
      sKeys.put("layout/config_printer_connect_activity_0", R.layout.config_printer_connect_activity);
      sKeys.put("layout/configuration_ecr_eft_0", R.layout.configuration_ecr_eft);
      sKeys.put("layout/fragment_assign_color_0", R.layout.fragment_assign_color);
      sKeys.put("layout/fragment_assign_function_0", R.layout.fragment_assign_function);
      sKeys.put("layout/fragment_button_ok_cancel_0", R.layout.fragment_button_ok_cancel);
      // Keys must match the case strings character for character, suffix included.
      // "layout/fragment_dane_podstawowe" without "_0" would return 0 from getLayoutId.
      sKeys.put("layout/fragment_dane_podstawowe_0", R.layout.fragment_dane_podstawowe);
      sKeys.put("layout/fragment_display_0", R.layout.fragment_display);
      sKeys.put("layout/fragment_function_keys_0", R.layout.fragment_function_keys);
      sKeys.put("layout/fragment_invoice_data_0", R.layout.fragment_invoice_data);
      sKeys.put("layout/fragment_invoice_payment_transfer_0", R.layout.fragment_invoice_payment_transfer);
      sKeys.put("layout/fragment_keyboard_0", R.layout.fragment_keyboard);
      sKeys.put("layout/fragment_main_receipt_0", R.layout.fragment_main_receipt);
      sKeys.put("layout/fragment_numerical_input_0", R.layout.fragment_numerical_input);
      sKeys.put("layout/fragment_numerical_keyboard_0", R.layout.fragment_numerical_keyboard);
      sKeys.put("layout/fragment_numerical_keyboard_input_0", R.layout.fragment_numerical_keyboard_input);
      sKeys.put("layout/fragment_payment_type_0", R.layout.fragment_payment_type);
      sKeys.put("layout/fragment_receipt_summary_0", R.layout.fragment_receipt_summary);
      sKeys.put("layout/fragment_sale_details_0", R.layout.fragment_sale_details);
      sKeys.put("layout/fragment_serwis_0", R.layout.fragment_serwis);
      sKeys.put("layout/fragment_title_bar_0", R.layout.fragment_title_bar);
      sKeys.put("layout/fragment_turn_off_ecr_0", R.layout.fragment_turn_off_ecr);
      sKeys.put("layout/fragment_urzad_0", R.layout.fragment_urzad);
      sKeys.put("layout/recycle_view_menu_item_0", R.layout.recycle_view_menu_item);
      sKeys.put("layout/recycle_view_plu_list_item_0", R.layout.recycle_view_plu_list_item);
      sKeys.put("layout/recycle_view_sale_details_item_0", R.layout.recycle_view_sale_details_item);
      sKeys.put("layout/recycle_view_user_list_item_0", R.layout.recycle_view_user_list_item);
      sKeys.put("layout/recycle_view_user_login_item_password_0", R.layout.recycle_view_user_login_item_password);
      sKeys.put("layout/recycler_view_invoices_header_item_0", R.layout.recycler_view_invoices_header_item);
      sKeys.put("layout/recycler_view_receipts_header_item_0", R.layout.recycler_view_receipts_header_item);
      // Last of the 50 tag entries, one for each switch case in getDataBinder. Each key is
      // different, so no put replaces an earlier one.
      sKeys.put("layout/recycler_view_receipts_item_0", R.layout.recycler_view_receipts_item);
    }
  }
}
