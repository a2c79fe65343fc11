/*
 * Holds application and device status values for a report. The values cover the printer identity,
 * database and receipt counters, uptime, fiscal state, app and Android versions, heap figures,
 * hardware identity and the EFT flag. It has no logic: values arrive through the long constructor
 * or the setters and are returned unchanged. Fields are package-private, so code in this package
 * can also read or write them directly.
 */
package pl.aldelin.bill.ui.services;

public class InfoAboutBillClass {

    /**
     * Stored as text, so its format is whatever the caller supplies.
     */
    String reportTIme;
    String application;
    String uniquePrinterId;
    int dbSize;
    int pluCount;
    int printoutNo;
    int receiptno;
    int receiptNoBill;
    long totalUpTime;
    int dailyReport;
    boolean isFiscalized;
    String appVersion;
    int appVersionCode;
    String androidVer;
    String androidDate;
    long heapFree;
    long heapTotal;
    long heapMax;
    String manufacturer;
    String brand;
    /**
     * Not a constructor parameter, so it stays null until one of the two device id setters is
     * called.
     */
    String device_id;
    String serialNumber;
    /**
     * Read and written through isEftActive and setEftActive, and also set by the last constructor
     * argument.
     */
    boolean EftActive;

    /**
     * getDevice_id and getDeviceId return the same field, and each of the two setters overwrites
     * whatever the other stored.
     */
    public String getDevice_id() {
        return device_id;
    }
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
    public boolean isEftActive(){
        return  EftActive;
    }
    public void setEftActive(boolean EftActive){
        this.EftActive = EftActive;
    }
    public String getDeviceId() {
        return device_id;
    }

    public void setDeviceId(String deviceId) {
        this.device_id = deviceId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Leaves every field at its Java default: strings null, numbers 0 and flags false.
     */
    public InfoAboutBillClass(){}


    /**
     * Copies its 21 arguments in order and leaves device_id and serialNumber null. Several
     * neighbouring parameters share a type, such as the ints from dbSize to receiptNoBill. Swapped
     * arguments still compile, so callers must keep this order.
     */
    public InfoAboutBillClass(String reportTIme, String application, String uniquePrinterId, int dbSize, int pluCount, int printoutNo, int receiptno, int receiptNoBill, long totalUpTime, int dailyReport, boolean isFiscalized, String appVersion,int appVersionCode, String androidVer, String androidDate, long heapFree, long heapTotal, long heapMax, String manufacturer, String brand, boolean EftActive) {
        this.reportTIme = reportTIme;
        this.application = application;
        this.uniquePrinterId = uniquePrinterId;
        this.dbSize = dbSize;
        this.pluCount = pluCount;
        this.printoutNo = printoutNo;
        this.receiptno = receiptno;
        this.receiptNoBill = receiptNoBill;
        this.totalUpTime = totalUpTime;
        this.dailyReport = dailyReport;
        this.isFiscalized = isFiscalized;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.androidVer = androidVer;
        this.androidDate = androidDate;
        this.heapFree = heapFree;
        this.heapTotal = heapTotal;
        this.heapMax = heapMax;
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.EftActive = EftActive;
    }

    public String getReportTIme() {
        return reportTIme;
    }

    public void setReportTIme(String reportTIme) {
        this.reportTIme = reportTIme;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getUniquePrinterId() {
        return uniquePrinterId;
    }

    public void setUniquePrinterId(String uniquePrinterId) {
        this.uniquePrinterId = uniquePrinterId;
    }

    public int getDbSize() {
        return dbSize;
    }

    public void setDbSize(int dbSize) {
        this.dbSize = dbSize;
    }

    public int getPluCount() {
        return pluCount;
    }

    public void setPluCount(int pluCount) {
        this.pluCount = pluCount;
    }

    public int getPrintoutNo() {
        return printoutNo;
    }

    public void setPrintoutNo(int printoutNo) {
        this.printoutNo = printoutNo;
    }

    public int getReceiptno() {
        return receiptno;
    }

    public void setReceiptno(int receiptno) {
        this.receiptno = receiptno;
    }

    public int getReceiptNoBill() {
        return receiptNoBill;
    }

    public void setReceiptNoBill(int receiptNoBill) {
        this.receiptNoBill = receiptNoBill;
    }

    public long getTotalUpTime() {
        return totalUpTime;
    }

    public void setTotalUpTime(long totalUpTime) {
        this.totalUpTime = totalUpTime;
    }

    public int getDailyReport() {
        return dailyReport;
    }

    public void setDailyReport(int dailyReport) {
        this.dailyReport = dailyReport;
    }

    public boolean isFiscalized() {
        return isFiscalized;
    }

    /**
     * Writes the field isFiscalized, which has the same name as the getter above.
     */
    public void setFiscalized(boolean fiscalized) {
        isFiscalized = fiscalized;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAndroidVer() {
        return androidVer;
    }

    public void setAndroidVer(String androidVer) {
        this.androidVer = androidVer;
    }

    public String getAndroidDate() {
        return androidDate;
    }

    public void setAndroidDate(String androidDate) {
        this.androidDate = androidDate;
    }

    public long getHeapFree() {
        return heapFree;
    }

    public void setHeapFree(long heapFree) {
        this.heapFree = heapFree;
    }

    public long getHeapTotal() {
        return heapTotal;
    }

    public void setHeapTotal(long heapTotal) {
        this.heapTotal = heapTotal;
    }

    public long getHeapMax() {
        return heapMax;
    }

    public void setHeapMax(long heapMax) {
        this.heapMax = heapMax;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
