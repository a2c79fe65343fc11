/*
 * Turns numeric error codes from a fiscal printer module and its communication layer into a
 * checked exception that carries the code and a Polish text for display. The codes are plain int
 * constants grouped by range: 1 to 51 and 1000 to 1084 for the fiscal module, 58 for the offline
 * buffer, and 9995 to 9999 for commands that failed or got an unreadable answer. Further codes
 * appear only as literal keys in the text table. The static map is built once, when the class is
 * initialised, and both the constructor and the static formatter look codes up in it. Codes with
 * no entry are still accepted and fall back to the bare number.
 */
package pl.aldelin.bill.ecreft;

import java.util.HashMap;
import java.util.Map;

import pl.aldelin.bill.data.Globals;

/**
 * Checked exception, so any method that passes it on must declare it. Its only own state is the
 * int code, and every text is derived from that code through MessagesMap when asked for.
 */
public class ECREFTException extends java.lang.Exception {

    /**
     * Raw code exactly as given to the constructor, kept even when MessagesMap has no entry for
     * it. It is package-private, so other classes in this package can read or reassign it
     * directly, and getMessage always formats whatever value it holds at the time of the call.
     */
    int errorCode;
    /**
     * Fixed stream identifier for this Serializable type. Keeping the number unchanged lets a
     * serialized instance be read back after the class is recompiled. The instance field errorCode
     * is serialized along with Throwable's own state, but MessagesMap is static and is not.
     */
    private static final long serialVersionUID = 34564637L;

    /**
     * Accepts any int, including codes that have no text. No check is made on the value, so an
     * unknown code still yields a usable exception.
     */
    public ECREFTException(int ErrorCode) {
        // Class initialisation finishes before any instance is built, so MessagesMap is already
        // filled here. This passes the bare table text, or null for an unknown code, as the
        // Throwable detail message. Because getMessage is overridden, getMessage,
        // getLocalizedMessage and toString show the formatted "code : text" form instead of this
        // value.
        super(MessagesMap.get(ErrorCode));
        errorCode = ErrorCode;
    }

    /**
     * Replaces the plain detail text with a form that also shows the number, so anything that
     * prints the exception through toString or getMessage shows the code. For example, new
     * ECREFTException(OFP_ERR_NO_PAPER).getMessage() gives "1037 : Brak papieru".
     */
    @Override
    public String getMessage() {
        // Delegates to the static formatter so instance and static callers get the same text. The
        // result depends only on errorCode when called, not on what was passed to super.
        return getMessage(errorCode);
    }

    /**
     * Static so callers holding only a code, with no exception object, get the same text. It never
     * returns null: an unknown code still produces a string.
     */
    public static String getMessage(int ErrorCode) {
        String mess;
        // Checking the key first keeps an unknown code from producing a string such as "52 :
        // null".
        if (MessagesMap.containsKey(ErrorCode)) {
            // For a known code, e.g. 1086, this gives "1086 : Wykonaj zaległy raport dobowy".
            // Several codes share one text, such as 12, 40 and 1011, so the leading number is what
            // tells them apart.
            mess = ErrorCode + " : " + MessagesMap.get(ErrorCode);
        } else {
            // For an unknown code such as 52 or 1200, the result is just "52" or "1200", so
            // callers can still show and log it.
            mess = Integer.toString(ErrorCode);
        }
        return mess;
    }

    /**
     * Lets callers branch on the exact code, for example by comparing it with OFP_ERR_NO_PAPER,
     * instead of parsing the message text, which can be shared by several codes.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     ** Stałe na liście błędów.
     */
    //------------------------------------------------
    // Błędy modułu fiskalnego
    //------------------------------------------------
    public static final int OFP_ERR_CLOCK_NOT_SET = 1;
    /**
     * Codes 1 to 51 form one contiguous block. The next fiscal-module block starts at 1000, and
     * the only named code in the gap is 58 further down.
     */
    public static final int OFP_ERR_INVALID_CRC = 2;
    public static final int OFP_ERR_INVALID_PARAM_COUNT = 3;
    public static final int OFP_ERR_INVALID_PARAM = 4;
    public static final int OFP_ERR_CLOCK_FAILURE = 5;
    public static final int OFP_ERR_FMEM_FAILURE = 6;
    public static final int OFP_ERR_INVALID_DATE = 7;
    public static final int OFP_ERR_SALE_MUST_BE_REGISTERED = 8;
    public static final int OFP_ERR_IO_FAILURE = 9;
    public static final int OFP_ERR_DATE_OUT_OF_RANGE = 10;
    public static final int OFP_ERR_INVALID_TAX_COUNT = 11;
    public static final int OFP_ERR_INVALID_HEADER = 12;
    public static final int OFP_ERR_CANNOT_REFISCALIZE = 13;
    public static final int OFP_ERR_CANNOT_REWRITE_HEADER = 14;
    public static final int OFP_ERR_INVALID_ADT_TEXT = 15;
    public static final int OFP_ERR_INVALID_PLU_NAME = 16;
    public static final int OFP_ERR_INVALID_QUANTITY = 17;
    public static final int OFP_ERR_INVALID_PLU_TAX = 18;
    public static final int OFP_ERR_INVALID_PLU_PRICE = 19;
    public static final int OFP_ERR_INVALID_PLU_VALUE = 20;
    public static final int OFP_ERR_RECEIPT_NOT_OPEN = 21;
    public static final int OFP_ERR_STORNO_FAILURE = 22;
    public static final int OFP_ERR_INVALID_RCP_LINE_COUNT = 23;
    public static final int OFP_ERR_PRINT_BUFFER_OVERFLOW = 24;
    public static final int OFP_ERR_INVALID_CASHIER_OR_TEXT = 25;
    public static final int OFP_ERR_INVALID_PAID_AMOUNT = 26;
    public static final int OFP_ERR_INVALID_TOTAL_AMOUNT = 27;
    public static final int OFP_ERR_SALE_TOTAL_OVERFLOW = 28;
    public static final int OFP_ERR_NO_RCP_TO_CLOSE = 29;
    public static final int OFP_ERR_INVALID_PAID_AMOUNT2 = 30;
    public static final int OFP_ERR_CASH_OVERFLOW = 31;
    public static final int OFP_ERR_NEGATIVE_CASH_IS_ZERO = 32;
    public static final int OFP_ERR_INVALID_CASHIER_SHIFT = 33;
    public static final int OFP_ERR_INVALID_AMOUNT_OR_TEXT = 34;
    public static final int OFP_ERR_ZERO_SALE_TOTALS = 35;
    public static final int OFP_ERR_RECORD_ALREADY_EXISTS = 36;
    public static final int OFP_ERR_USER_CANCEL = 37;
    public static final int OFP_ERR_INVALID_NAME = 38;
    public static final int OFP_ERR_INVALID_VAT_SYMBOL = 39;
    public static final int OFP_ERR_NO_HEADER = 40;
    public static final int OFP_ERR_INVALID_CASHDESK_NO = 41;
    public static final int OFP_ERR_INVALID_CASHIER_NO = 42;
    public static final int OFP_ERR_INVALID_RCP_NO = 43;
    public static final int OFP_ERR_INVALID_CLIENT = 44;
    public static final int OFP_ERR_INVALID_TERMINAL = 45;
    public static final int OFP_ERR_INVALID_CARD_NAME = 46;
    public static final int OFP_ERR_INVALID_CARD_NO = 47;
    public static final int OFP_ERR_INVALID_CARD_MONTH = 48;
    public static final int OFP_ERR_INVALID_CARD_YEAR = 49;
    public static final int OFP_ERR_INVALID_AUTH_CODE = 50;
    public static final int OFP_ERR_INVALID_AMOUNT = 51;
    /**
     * Second fiscal-module block, contiguous from 1000 up to 1084. Codes 1085 to 1138 and 1500 to
     * 1503 continue this numbering in the table below, but as literal keys with no named
     * constants.
     */
    public static final int OFP_ERR_INIT_FAILURE = 1000;
    public static final int OFP_ERR_RAM_CORUPTED = 1001;
    public static final int OFP_ERR_RCP_ALREADY_OPEN = 1002;
    public static final int OFP_ERR_NO_TAX_ID = 1003;
    public static final int OFP_ERR_INVALID_DISCOUNT = 1004;
    public static final int OFP_ERR_INVALID_DATA = 1005;
    public static final int OFP_ERR_NON_FISCAL_MODE = 1006;
    public static final int OFP_ERR_NO_TAX_RATES = 1007;
    public static final int OFP_ERR_FISC_MEM_FULL = 1008;
    public static final int OFP_ERR_INVALID_RAM_CRC = 1009;
    public static final int OFP_ERR_INVALID_DB_CRC = 1010;
    public static final int OFP_ERR_INVALID_HEADER_CRC = 1011;
    public static final int OFP_ERR_INVALID_CASHIER_CRC = 1012;
    public static final int OFP_ERR_INVALID_CASH_CRC = 1013;
    public static final int OFP_ERR_UPDATE_FAILED = 1014;
    public static final int OFP_ERR_NO_UID = 1015;
    public static final int OFP_ERR_NO_FMEM = 1016;
    public static final int OFP_ERR_NO_PRINTER = 1017;
    public static final int OFP_ERR_NO_DISPLAY = 1018;
    public static final int OFP_ERR_FMEM_CHANGE = 1019;
    public static final int OFP_ERR_IDENTICAL_TAX_RATES = 1020;
    public static final int OFP_ERR_READ_ONLY_MODE = 1021;
    public static final int OFP_ERR_UNKNOWN_CMD = 1022;
    public static final int OFP_ERR_INVALID_CMD = 1023;
    public static final int OFP_ERR_INVALID_REP_RANGE = 1024;
    public static final int OFP_ERR_NO_REP_DATA_IN_RANGE = 1025;
    public static final int OFP_ERR_COMM_OVERFLOW = 1026;
    public static final int OFP_ERR_FISCAL_MODE_NOT_CLOSED = 1027;
    public static final int OFP_ERR_FMEM_CORRUPTED = 1028;
    public static final int OFP_ERR_FMEM_LIMIT_OVERFLOW = 1029;
    public static final int OFP_ERR_FMEM_MAP_CORRUPTED = 1030;
    public static final int OFP_ERR_INVALID_CMD_MODE = 1031;
    public static final int OFP_ERR_INVALID_FRAME_PTR = 1032;
    public static final int OFP_ERR_FMEM_BUS_ERROR = 1033;
    public static final int OFP_ERR_PRINTER_IS_BUSY = 1034;
    public static final int OFP_ERR_INVALID_GRAPHIC_LOGO_CRC = 1035;
    public static final int OFP_ERR_INVALID_GRAPHIC_LOGO = 1036;
    public static final int OFP_ERR_NO_PAPER = 1037;
    public static final int OFP_ERR_SAVE_ECOPY = 1038;
    public static final int OFP_ERR_INIT_SDCARD = 1039;
    public static final int OFP_ERR_SDCARD_CLOSED = 1040;
    public static final int OFP_ERR_VERIFY_ECOPY = 1041;
    public static final int OFP_ERR_ECOPY_CACHE_FULL = 1042;
    public static final int OFP_ERR_ECOPY_WAITING_TO_SAVE = 1043;
    public static final int OFP_ERR_ECOPY_PRINTOUTS = 1044;
    public static final int OFP_ERR_ECOPY_NOCARD = 1045;
    public static final int OFP_ERR_ECOPY_NODATA = 1046;
    public static final int OFP_ERR_ECOPY_CARD_NOREADY = 1047;
    public static final int OFP_ERR_ECOPY_CANT_CLOSE = 1048;
    public static final int OFP_ERR_ECOPY_CANT_OPEN = 1049;
    public static final int OFP_ERR_IDTXT = 1050;
    public static final int OFP_ERR_NOTXT = 1051;
    public static final int OFP_ERR_ECOPY_FILESDB_LOAD = 1052;
    public static final int OFP_ERR_CARD_PASSWORD = 1053;
    public static final int OFP_ERR_PERMISSION_DENIED = 1054;
    public static final int OFP_ERR_INVALID_ECOPY_CACHE_CRC = 1055;
    public static final int OFP_ERR_INVALID_ECOPY_CACHE_DATA_CRC = 1056;
    public static final int OFP_ERR_INVALID_ECOPY_CARDSDB_CRC = 1057;
    public static final int OFP_ERR_INVALID_ECOPY_FILESDB_CRC = 1058;
    public static final int OFP_ERR_VERIFY_ECOPY_CARD_TO_CLOSE = 1059;
    public static final int OFP_ERR_VERIFY_ECOPY_FOR_OTHER_CARD = 1060;
    public static final int OFP_ERR_VERIFY_ECOPY_FORMAT_ERROR = 1061;
    public static final int OFP_ERR_VERIFY_ECOPY_USD_IO_ERROR = 1062;
    public static final int OFP_ERR_VERIFY_ECOPY_BACKUP_LINE_ERROR = 1063;
    public static final int OFP_ERR_VERIFY_ECOPY_BACKUP_VERYF_ERROR = 1064;
    public static final int OFP_ERR_ECOPY_NO_CURRENT_CARD = 1065;
    public static final int OFP_ERR_INVALID_ECOPY_BACKUP_CRC = 1066;
    public static final int OFP_ERR_INVALID_ECOPY_BACKUP_SIGN = 1067;
    public static final int OFP_ERR_INVALID_SAVE_VERYFICATION_CRC = 1068;
    public static final int OFP_ERR_INVALID_SAVE_VERYFICATION = 1069;
    public static final int OFP_ERR_INVALID_GFX_HEADER_CRC = 1070;
    public static final int OFP_ERR_UNFINISHED_MONTH = 1071;
    public static final int OFP_ERR_DATA_FROM_UNSUPORTED_DEVICE = 1072;
    public static final int OFP_ERR_INVALID_PRN_IMAGE_CRC = 1073;
    public static final int OFP_ERR_INVALID_PRN_IMAGE_HEADER = 1074;
    public static final int OFP_ERR_INVALID_IMAGE = 1075;
    public static final int OFP_ERR_CANNOT_REWRITE_IMAGE = 1076;
    public static final int OFP_ERR_EMPTY_ECOPY_CACHE_REQUIRED = 1077;
    public static final int OFP_ERR_SQL_TRANSACTION = 1078;
    public static final int OFP_ERR_ANIMATION_FOLDER_FULL = 1079;
    public static final int OFP_ERR_ANIMATION_LIST_FULL = 1080;
    public static final int OFP_ERR_ANIMATION_ECOPY_SAVE = 1081;
    public static final int OFP_ERR_PLU_DB = 1082;
    public static final int OFP_ERR_ANIMATION_FILE_IN_USE = 1083;
    public static final int OFP_ERR_WRONG_VERSION_APP = 1084;

    //------------------------------------------------
    // Polecenie nie wykonane/Błędna/nie rozpoznana odpowiedź
    //------------------------------------------------
    public static final int OFP_ERR_IO = 9997;
    /**
     * The 9995 to 9999 range lies well apart from the device blocks, so range alone separates
     * these codes from codes the module reports. The five constants are not declared in numeric
     * order: OFP_ERR_ABORT and OFP_ERR_DATA come last but carry the lowest values.
     */
    public static final int OFP_ERR_COMMUNICATION = 9998;
    public static final int OFP_ERR_FATAL = 9999;
    public static final int OFP_ERR_ABORT = 9996;
    public static final int OFP_ERR_DATA = 9995;
    //Błędy modułu fiskalnego (komendy wysłane asynchronicznie)
    public static final int OFPP_ERR_OFFLINE_FULL=(58);
    /**
     * Built once, at class initialisation, as an anonymous HashMap subclass whose instance
     * initializer block calls put for each entry. The field is final, but the map itself can still
     * be changed and is package-private, so code in this package can add or replace texts at run
     * time, and that affects every later message. Each constant declared above has an entry here.
     */
    static final Map<Integer, String> MessagesMap = new HashMap<Integer, String>() {
        {
            // Keys are Integer values boxed from the int constants. All keys in this block are
            // distinct, so no put overwrites an earlier one, and the order of the puts has no
            // effect on lookups.
            put(OFP_ERR_CLOCK_NOT_SET, "Niezaprogramowany zegar");
            put(OFP_ERR_INVALID_CRC, "Błąd transmisji");
            put(OFP_ERR_INVALID_PARAM_COUNT, "Błąd ilości parametrów");
            put(OFP_ERR_INVALID_PARAM, "Błąd parametru");
            put(OFP_ERR_CLOCK_FAILURE, "Błąd zegara");
            put(OFP_ERR_FMEM_FAILURE, "Błąd modułu fiskalnego");
            put(OFP_ERR_INVALID_DATE, "Błąd daty");
            put(OFP_ERR_SALE_MUST_BE_REGISTERED, "Sprzedaż musi być zerowa");
            put(OFP_ERR_IO_FAILURE, "Błąd operacji I/O");
            put(OFP_ERR_DATE_OUT_OF_RANGE, "Niedozwolona zmiana czasu");
            put(OFP_ERR_INVALID_TAX_COUNT, "Zła ilość stawek PTU");
            put(OFP_ERR_INVALID_HEADER, "Błąd nagłówka");
            put(OFP_ERR_CANNOT_REFISCALIZE, "Refiskalizacja niedozwolona");
            put(OFP_ERR_CANNOT_REWRITE_HEADER, "Zmiana nagłówka niedozwolona");
            put(OFP_ERR_INVALID_ADT_TEXT, "Błąd tekstu paragonu");
            put(OFP_ERR_INVALID_PLU_NAME, "Błąd nazwy towaru");
            put(OFP_ERR_INVALID_QUANTITY, "Błąd ilości towaru");
            put(OFP_ERR_INVALID_PLU_TAX, "Błąd stawki PTU towaru");
            put(OFP_ERR_INVALID_PLU_PRICE, "Błąd ceny towaru");
            put(OFP_ERR_INVALID_PLU_VALUE, "Błąd wartości towaru");
            put(OFP_ERR_RECEIPT_NOT_OPEN, "Wyłączony tryb transakcji");
            put(OFP_ERR_STORNO_FAILURE, "Błąd operacji STORNO");
            put(OFP_ERR_INVALID_RCP_LINE_COUNT, "Błąd liczby linii paragonu");
            put(OFP_ERR_PRINT_BUFFER_OVERFLOW, "Przepełnienie bufora wydruku");
            put(OFP_ERR_INVALID_CASHIER_OR_TEXT, "Błąd danych kasjera lub tekstu");
            put(OFP_ERR_INVALID_PAID_AMOUNT, "Błąd kwoty WPŁATA");
            put(OFP_ERR_INVALID_TOTAL_AMOUNT, "Błąd kwoty SUMA lub RABAT");
            put(OFP_ERR_SALE_TOTAL_OVERFLOW, "Przepełnienie totalizera");
            put(OFP_ERR_NO_RCP_TO_CLOSE, "Brak paragonu do zakończenia");
            // OFP_ERR_INVALID_PAID_AMOUNT2 (30) repeats the text of code 26, so the two differ
            // only in the number getMessage puts in front.
            put(OFP_ERR_INVALID_PAID_AMOUNT2, "Błąd kwoty WPŁATA");
            put(OFP_ERR_CASH_OVERFLOW, "Przepełnienie stanu gotówki");
            put(OFP_ERR_NEGATIVE_CASH_IS_ZERO, "Ujemny stan kasy wyzerowany");
            put(OFP_ERR_INVALID_CASHIER_SHIFT, "Błąd tekstu zmiany kasjera");
            put(OFP_ERR_INVALID_AMOUNT_OR_TEXT, "Błąd kwoty lub tekstu");
            put(OFP_ERR_ZERO_SALE_TOTALS, "Sprzedaż zerowa");
            put(OFP_ERR_RECORD_ALREADY_EXISTS, "Istnieje zapis o tej dacie");
            put(OFP_ERR_USER_CANCEL, "Operacja anulowana");
            put(OFP_ERR_INVALID_NAME, "Błąd nazwy");
            put(OFP_ERR_INVALID_VAT_SYMBOL, "Błąd symbolu PTU");
            // Code 40 shares its text with codes 12 and 1011.
            put(OFP_ERR_NO_HEADER, "Błąd nagłówka");
            put(OFP_ERR_INVALID_CASHDESK_NO, "Błąd numeru kasy");
            put(OFP_ERR_INVALID_CASHIER_NO, "Błąd numeru kasjera");
            put(OFP_ERR_INVALID_RCP_NO, "Błąd numeru pararagonu");
            put(OFP_ERR_INVALID_CLIENT, "Błąd pola Kontrahent");
            put(OFP_ERR_INVALID_TERMINAL, "Błąd pola Terminal");
            put(OFP_ERR_INVALID_CARD_NAME, "Błąd pola Nazwa Karty");
            put(OFP_ERR_INVALID_CARD_NO, "Błąd pola Numer karty");
            put(OFP_ERR_INVALID_CARD_MONTH, "Błąd pola Data miesiąc");
            put(OFP_ERR_INVALID_CARD_YEAR, "Błąd pola Data rok");
            put(OFP_ERR_INVALID_AUTH_CODE, "Błąd pola Kod Autoryzacji");
            put(OFP_ERR_INVALID_AMOUNT, "Błąd pola Kwota");
            // Offline errors
            put(OFPP_ERR_OFFLINE_FULL,          "Bufor offline pełny");
            put(OFP_ERR_INIT_FAILURE, "Błąd inicjalizacji");
            put(OFP_ERR_RAM_CORUPTED, "Błąd pamięci RAM");
            put(OFP_ERR_RCP_ALREADY_OPEN, "Paragon już rozpoczęty");
            put(OFP_ERR_NO_TAX_ID, "Brak numeru NIP");
            put(OFP_ERR_INVALID_DISCOUNT, "Błąd rabatu");
            put(OFP_ERR_INVALID_DATA, "Błąd danych");
            put(OFP_ERR_NON_FISCAL_MODE, "Tryb niefiskalny");
            put(OFP_ERR_NO_TAX_RATES, "Brak zaprogramowanych stawek");
            put(OFP_ERR_FISC_MEM_FULL, "Koniec pamięci fiskalnej");
            // Code 1009 shares its text with 1001, and 1010 just below shares its text with 1082.
            put(OFP_ERR_INVALID_RAM_CRC, "Błąd pamięci RAM");
            put(OFP_ERR_INVALID_DB_CRC, "Błąd bazy PLU");
            put(OFP_ERR_INVALID_HEADER_CRC, "Błąd nagłówka");
            put(OFP_ERR_INVALID_CASHIER_CRC, "Błąd danych kasjera");
            put(OFP_ERR_INVALID_CASH_CRC, "Błąd stanu kasy");
            put(OFP_ERR_UPDATE_FAILED, "Błąd aktualizacji danych");
            put(OFP_ERR_NO_UID, "Brak numeru unikatowego");
            put(OFP_ERR_NO_FMEM, "Brak pamięci fiskalnej");
            // Globals.TERMINAL_APP is read only once, while this map is filled during class
            // initialisation. The printer text chosen here therefore stays fixed for as long as
            // the class is loaded, even if the flag changes afterwards.
            if (Globals.TERMINAL_APP) {
                // Long guidance text used when TERMINAL_APP is true. It tells the user to check
                // that the printer is switched on and showing no messages, and to review the
                // printer settings in the application menu.
                put(OFP_ERR_NO_PRINTER, "Uwaga! Brak połączenia z drukarką fiskalną - drukowanie paragonów niemożliwe. Sprawdź czy drukarka jest włączona i nie wyświetla żadnych komunikatów. Sprawdź konfigurację drukarki w menu Administracja-Ustawienia-Połącz drukarkę");
            } else {
                // Short text for the same code when TERMINAL_APP is false. Either way, code 1017
                // ends up with exactly one entry.
                put(OFP_ERR_NO_PRINTER, "Brak drukarki");
            }
            put(OFP_ERR_NO_DISPLAY, "Brak wyświetlacza klienta");
            put(OFP_ERR_FMEM_CHANGE, "Zmiana pamięci fiskalnej");
            put(OFP_ERR_IDENTICAL_TAX_RATES, "Stawki PTU już zaprogramowane");
            put(OFP_ERR_READ_ONLY_MODE, "Tryb TYLKO ODCZYT");
            put(OFP_ERR_UNKNOWN_CMD, "Nieznany rozkaz");
            put(OFP_ERR_INVALID_CMD, "Błąd danych rozkazu");
            put(OFP_ERR_INVALID_REP_RANGE, "Błąd zakresu raportu");
            put(OFP_ERR_NO_REP_DATA_IN_RANGE, "Brak danych w tym zakresie");
            put(OFP_ERR_COMM_OVERFLOW, "Przepełniony bufor komunikacji");
            put(OFP_ERR_FISCAL_MODE_NOT_CLOSED, "Tryb fiskalny niezakończony");
            put(OFP_ERR_FMEM_CORRUPTED, "Błąd danych w pamięci fiskalnej");
            put(OFP_ERR_FMEM_LIMIT_OVERFLOW, "Przekroczony limit pamięci fiskalnej");
            put(OFP_ERR_FMEM_MAP_CORRUPTED, "Błąd mapy pamięci fiskalnej");
            put(OFP_ERR_INVALID_CMD_MODE, "Rozkaz zakazany w tym trybie");
            // Code 1032 shares its text with code 2, so messages for the two differ only in the
            // numeric prefix.
            put(OFP_ERR_INVALID_FRAME_PTR, "Błąd transmisji");
            put(OFP_ERR_FMEM_BUS_ERROR, "Błąd magistrali pamięci fiskalnej");
            put(OFP_ERR_PRINTER_IS_BUSY, "Drukarka jest zajęta");
            put(OFP_ERR_INVALID_GRAPHIC_LOGO_CRC, "Błąd loga graficznego");
            put(OFP_ERR_INVALID_GRAPHIC_LOGO, "Błąd nieprawidłowe logo graficzne");
            put(OFP_ERR_NO_PAPER, "Brak papieru");
            put(OFP_ERR_SAVE_ECOPY, "Błąd zapisu kopii elektronicznej");
            put(OFP_ERR_INIT_SDCARD, "Błąd instalacji karty pamięci");
            put(OFP_ERR_SDCARD_CLOSED, "Karta pamięci została zamknięta");
            put(OFP_ERR_VERIFY_ECOPY, "Błąd weryfikacji kopii elektronicznej");
            put(OFP_ERR_ECOPY_CACHE_FULL, "Pamięć podręczna pełna");
            put(OFP_ERR_ECOPY_WAITING_TO_SAVE, "Nie zapisano kopii elektronicznej");
            put(OFP_ERR_ECOPY_PRINTOUTS, "Błąd wydruku z kopii elektronicznej");
            put(OFP_ERR_ECOPY_NOCARD, "Brak karty pamięci lub nie zainicjowana");
            put(OFP_ERR_ECOPY_NODATA, "Brak danych");
            put(OFP_ERR_ECOPY_CARD_NOREADY, "Karta niegotowa");
            put(OFP_ERR_ECOPY_CANT_CLOSE, "Błąd zamykania karty");
            put(OFP_ERR_ECOPY_CANT_OPEN, "Błąd otwierania karty");
            put(OFP_ERR_IDTXT, "Błąd pliku id.txt");
            put(OFP_ERR_NOTXT, "Błąd pliku no.txt");
            put(OFP_ERR_ECOPY_FILESDB_LOAD, "Błąd odtwarzania bazy plików");
            put(OFP_ERR_CARD_PASSWORD, "Błąd hasła karty pamięci");
            put(OFP_ERR_PERMISSION_DENIED, "Brak dostępu");
            put(OFP_ERR_INVALID_ECOPY_CACHE_CRC, "Błąd Pamięci Podręcznej");
            // Codes 1055 and 1056 map to the same text, as do 1059 and 1060 just below.
            put(OFP_ERR_INVALID_ECOPY_CACHE_DATA_CRC, "Błąd Pamięci Podręcznej");
            put(OFP_ERR_INVALID_ECOPY_CARDSDB_CRC, "Błąd bazy kart Kopii El.");
            put(OFP_ERR_INVALID_ECOPY_FILESDB_CRC, "Błąd bazy plików Kopii El.");
            put(OFP_ERR_VERIFY_ECOPY_CARD_TO_CLOSE, "Błąd weryfikacji kopii elektron.");
            put(OFP_ERR_VERIFY_ECOPY_FOR_OTHER_CARD, "Błąd weryfikacji kopii elektron.");
            put(OFP_ERR_VERIFY_ECOPY_FORMAT_ERROR, "Błąd formatowania karty pamięci");
            put(OFP_ERR_VERIFY_ECOPY_USD_IO_ERROR, "Błąd dostępu do wewnętrznej karty pamięci");
            put(OFP_ERR_VERIFY_ECOPY_BACKUP_LINE_ERROR, "Błąd linii wewnętrznej kopii elektron.");
            put(OFP_ERR_VERIFY_ECOPY_BACKUP_VERYF_ERROR, "Błąd weryfikacji wewewnętrznaj kopii elektronicznej");
            put(OFP_ERR_ECOPY_NO_CURRENT_CARD, "Brak bieżącej karty pamięci");
            put(OFP_ERR_INVALID_ECOPY_BACKUP_CRC, "Błąd stanu kopii zapasowej");
            put(OFP_ERR_INVALID_ECOPY_BACKUP_SIGN, "Błąd podpisu kopii zapasowej");
            put(OFP_ERR_INVALID_SAVE_VERYFICATION_CRC, "Błąd danych weryfikacji zapisu");
            put(OFP_ERR_INVALID_SAVE_VERYFICATION, "Błąd weryfikacji zapisu");
            put(OFP_ERR_INVALID_GFX_HEADER_CRC, "Błąd graficznego nagłówka wydruku");
            put(OFP_ERR_UNFINISHED_MONTH, "Niezakończony miesiąc");
            put(OFP_ERR_DATA_FROM_UNSUPORTED_DEVICE, "Dane z nieobsługiwanego urządzenia");
            put(OFP_ERR_INVALID_PRN_IMAGE_CRC, "Błąd grafik wydruku");
            put(OFP_ERR_INVALID_PRN_IMAGE_HEADER, "Błąd nieprawidłowa grafika wydruku");
            put(OFP_ERR_INVALID_IMAGE, "Błąd nieprawidłowa grafika");
            put(OFP_ERR_CANNOT_REWRITE_IMAGE, "Błąd grafika już zaprogramowana");
            put(OFP_ERR_EMPTY_ECOPY_CACHE_REQUIRED, "Pamięć podręczna musi być pusta");
            put(OFP_ERR_SQL_TRANSACTION, "Błąd transakcji SQL");
            put(OFP_ERR_ANIMATION_FOLDER_FULL, "Pamięć na reklamy pełna");
            put(OFP_ERR_ANIMATION_LIST_FULL, "Lista reklam pełną");
            put(OFP_ERR_ANIMATION_ECOPY_SAVE, "Błąd zapisu kopii elektronicznej danych animacji");
            put(OFP_ERR_PLU_DB, "Błąd bazy PLU");
            put(OFP_ERR_ANIMATION_FILE_IN_USE, "Reklama w użyciu");
            put(OFP_ERR_WRONG_VERSION_APP, "Niedozwolona wersja programu");
            // ibasket comm errors
            put(OFP_ERR_COMMUNICATION,  "Błąd komunikacji");
            // These communication entries are keyed by the 999x constants. Together with the 9997
            // entry put just after them, they cover all five codes in that range.
            put(OFP_ERR_FATAL,          "Błąd krytyczny");
            // Same text as OFP_ERR_USER_CANCEL (37). The prefix from getMessage is what separates
            // "9996 : ..." from "37 : ...".
            put(OFP_ERR_ABORT,          "Operacja anulowana");
            // Same text as OFP_ERR_INVALID_DATA (1005), so only the number differs between the two
            // messages.
            put(OFP_ERR_DATA,           "Błąd danych");
            put(OFP_ERR_IO,             "Błąd I/O");

            /* ibasket errors */
            put(1085, "Niezgodność daty / czasu z ostatnim zapisem w pamieci fiskalnej");
            // Like the 1085 entry above, this and the following keys are literal numbers with no
            // named constant. Callers can match them only by comparing getErrorCode with the
            // literal value, but their texts come out through getMessage as for any other key.
            put(1086, "Wykonaj zaległy raport dobowy");
            put(1087, "Błąd pamięci chronionej");
            put(1088, "Brak połączenia z pamięcią chronioną");
            put(1089, "Błąd stanu pamięci chronionej");
            put(1090, "Brak miejsca w pamięci chronionej");
            put(1091, "Błąd indeksu bazy danych");
            put(1092, "Brak pozycji paragonu");
            put(1093, "Błąd stanu statusu procesów");
            put(1094, "Błąd konfiguracji harmonogramu");
            put(1095, "Błąd fiskalizacji");
            put(1096, "Błąd połaczenia z modułem TPM");
            put(1097, "Nieprawidłowy adres serwera DNS");
            put(1098, "Brak NIPu nabywcy");
            put(1099, "Błąd zapisu do pamięci chronionej");
            put(1100, "Blokada sprzedaży");
            put(1101, "Brak informacji o kupującym");
            put(1102, "Brak dostępu do pamięci chronionej");
            put(1103, "Błąd certyfikatów TPM");
            put(1104, "Brak nazwy nabywcy");
            put(1105, "Błąd weryfikacji sumy kontrolnej aplikacji");
            put(1106, "Brak aktualizacji do pobrania");
            put(1107, "Brak aktualizacji do zainstalowania");
            put(1108, "Brak zasilania");
            put(1109, "Błędny numer faktury");
            put(1110, "Błąd zapisu certyfikatów");
            put(1111, "Osiągnięty limit zerowań RAM");
            put(1112, "Proces fiskalizacji zakończony");
            put(1113, "Proces fiskalizacji niezakończony");
            put(1114, "Błąd zapisu do pamięci fiskalnej");
            put(1115, "Narzut zabroniony");
            // Code 1116 repeats the text of 1086, so a caller that must tell them apart has to use
            // getErrorCode.
            put(1116, "Wykonaj zaległy raport dobowy");
            put(1117, "Obniżka/narzut zabroniony");
            put(1118, "Osiągnięto maksymalną liczbę pozycji biletowych");
            put(1119, "Wydruk z pamięci chronionej jest otwarty");
            put(1120, "Wydruk z pamięci chronionej nie jest otwarty");
            put(1121, "Wymagane logowanie kasjera");
            put(1122, "Operacja zabroniona");
            put(1123, "Błąd logowania");
            put(1124, "Maksymalna liczba pozycji");
            put(1125, "Operacja wymaga zalogowanego administratora");
            put(1126, "Operacja nieudana");
            put(1127, "Błąd: uszkodzona baza danych");
            put(1128, "Klucz współdzielony jest nieaktualny");
            put(1129, "Błąd modułu kryptograficznego");
            put(1130, "Błąd spójności bazy danych");
            put(1131, "Brak kluczy współdzielonych");
            put(1132, "Niezgodny numer unikatowy w certyfikacie kasy");
            put(1133, "Niezgodny NIP w certyfikacie kasy");
            put(1134, "Nieważny certyfikat kasy");
            put(1135, "Błąd ciągłości danych");
            put(1136, "Błąd sprawdzenia ciągłości danych");
            put(1137, "Błąd wysyłania logów");
            put(1138, "Błąd połączenia");

            // A separate run from 1500 to 1503. Codes from 1139 to 1499 have no entry and format
            // as the bare number.
            put(1500, "Błąd bazy zapasowej spisu treści");
            put(1501, "Pamięć chroniona pełna");
            put(1502, "Błąd weryfikacji pamięci chronionej");
            // 1503 is the highest key below the 999x range. Any other code above 1138 that is not
            // listed here falls back to the plain number in getMessage.
            put(1503, "Zmiana adresu serwera zablokowana");

        }
    };

}
