/*
 * Named integer ids for menu actions. A value takes effect only where it equals an id given to an
 * entry in ClassMenuData. MENU_LANGUAGE_CONFIGURATION and MENU_DATE_TIME are passed there
 * directly.
 */
package pl.aldelin.bill.ui.menu;

public interface InterfaceConstMenuData
{
    int MENU_ABOUT = 10;
    int MENU_SALE_EXIT = 11;
    int SEND_LOG = 12;
    int MENU_SEND_LOG_USB = 13;
    int MENU_BACKUP_TO_SERWER = 14;
    int MENU_SEND_DB_USB=15;
    int MENU_OPEN_DB_PENDRIVE = 16;
    int MENU_IMPORT_NSERWIS=17;
    int MENU_EKSPORT_NSERWIS=18;
    int MENU_CLEAR_DATA_DB=19;
    int MENU_CLEAR_PLU_DB=20;
    int MENU_EKSPORT_NOVICLOUD=24;
    int MENU_BACKUP=25;
    int MENU_IMPORT_NOVICLOUD=26;
    int MENU_PANEL_CONFIG =21;
    int CHECK_UPDATE =22;
    int MENU_PERIODICAL_REPORTS =4;
    int MENU_TEST =23;
    int MENU_CONFIGURATION = 8;
    int MENU_INVOICE_REPORT =40;
    int MENU_DAILY_REPORT =2;
    int MENU_MONTHLY_REPORT =3;
    int MENU_SALE_REPORTS =5;
    int MENU_RECEIPTS_REPORTS =6;
    int MENU_TAX_RATES =27;
    int MENU_PRINTER_CONFIG=28;
    int MENU_PRINTER_HEADER=29;

    int MENU_WIFI_CONFIG=30;
    int MENU_BT_CONFIG=31;
    int MENU_SOUND_CONFIG=32;
	int MENU_K29 =37;
	int MENU_PRINTOUT_VIEW =38;
	int MENU_SELLER_DATA =39;
	int MENU_EFT_CONFIGURATION =41;	

	int MENU_HOTSPOT_PRINTER_CONFIG=33;
	int MENU_WIFI_PRINTER_CONFIG=34;
    int MENU_RESTORE_DB_SERWER=35;
    /**
     * The values are neither contiguous nor ordered. Changing 43 or 44 also changes the id of the
     * entry ClassMenuData builds from it.
     */
    int MENU_LANGUAGE_CONFIGURATION = 43;
    int MENU_THEME_CONFIGURATION = 42;

    int MENU_FISCALIZATION = 36;
    int MENU_DATE_TIME = 44;
}
