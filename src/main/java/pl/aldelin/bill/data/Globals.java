package pl.aldelin.bill.data;

import android.content.Context;

import pl.aldelin.bill.ecreft.IECREFTConnected;

/**
 * Process-wide settings kept in plain static fields with no synchronisation. Every part of the
 * process reads and writes the same values.
 */
public class Globals {
    public static Context GlobalContext;
    public static boolean K29_APP = false; //czy wyświetlać EAN
    public static boolean ONE_APP = false; //czy wyłączyć gorącą klawiaturę
    public static boolean TERMINAL_APP = true; //czy płatności kartą są wiązane do transakcji

    /**
     * Starts as null, not START, until something assigns it.
     */
    public static ECREFTTransactionStatusEnum ecreftTransactionStatus;
    public static String ECREFT_IP; //adres ip ECR-EFT
    /**
     * Port and RS number both default to 0 until configured.
     */
    public static int ECREFT_PORT=0; //port ECR-EFT
    public static int ECREFT_RS=0; //numer rs ECR-EFT
    public static boolean ECR_EFT = false; //czy system korzysta z ECR-EFT
    public static boolean SMARTPOS_PROD=false; //czy to na terminalu smartpos (nie w emulatorze)
    public static boolean BT=false; //czy to drukarka bluetooth
    public static boolean WIFI=false; //czy to drukarka wifi
    public static boolean BINDING_MESS=false;
    public static boolean isEmulator=false;
    /**
     * Starts as null rather than NONE until a connection type is assigned.
     */
    public static ECREFTConnectionTypeEnum ECREFT_TYPE_CONNECTION; //typ połączenia
    public static IECREFTConnected ecreftClient;

    public static int maxReceiptValue = 999999; //maksymalna kwota paragonu
    public static String serverSftpName = "203.0.113.8"; //adres serwera sftp
    public static String pingAddress = "8.8.8.8"; //adres sprawdzania dostępu do internetu
    public static String serverUpdate = "updates.example"; //serwer z aktualizacją oprogramowania
    public static String serverCustomerData = "https://infoticon-production-backend-functions.cloudticon.com/"; //serwer danych klientów po NIP
    public static String serverInfoAboutBill = "http://info.example/bill/info"; //serwer przyjmujący informacje o aplikacji
    public static String serverLicence = "https://billing.example/api2/bill/"; //serwer licencji
    public static boolean sendToDisplay = false;
    public static boolean lockedMenu = false;
    public static int maxLineReceipt = 255;
    /**
     * Defaults to an empty string, not null, so it can be concatenated or compared without a null
     * check.
     */
    public static String uniqueNo = "";
    public static boolean isDemo=false;
    public static String updatePathOne = "http://updates.example/bill/bill.xml";
    public static String updatePathPaytel = "http://updates.example/bill/bill_paytel.xml";

    public enum ECREFTTransactionStatusEnum
    {
        START,
        SUCCESS,
        ERROR
    }

    public enum ECREFTConnectionTypeEnum
    {
        NONE,
        RS,
        ETHERNET
    }
}
