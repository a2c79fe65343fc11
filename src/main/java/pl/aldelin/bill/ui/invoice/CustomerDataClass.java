/*
 * Holds one company record as a flat set of string properties: identifiers, names and symbols of
 * legal, financing and ownership forms, registration and activity dates, contact details, and an
 * address split into named parts with matching symbol codes. Each getter returns its value exactly
 * as the setter stored it, with no parsing, trimming or validation, so dates and numbers keep
 * whatever text format was set. An untyped residence address and a map of extra entries hold data
 * that has no dedicated field. CustomerInfo carries one instance as its data.
 */
package pl.aldelin.bill.ui.invoice;

import java.util.HashMap;
import java.util.Map;

/**
 * With no declared constructor, the class gets the implicit no-argument one, so an instance starts
 * empty and is filled through setters. It defines no equals or hashCode, so two records with the
 * same values still compare by identity.
 */
public class CustomerDataClass {
    /**
     * Every field starts as null. A getter returns null until its setter has run, and setters
     * accept null, which clears a value.
     */
    private String regon;
    private String nipStatus;
    private String nip;
    private String name;
    private String shortName;
    private String registeredNumber;
    /**
     * Dates here and below are kept as strings, so no ordering or range is enforced. Comparing two
     * of them compares text, which matches date order only when both use the same zero-padded,
     * year-first layout.
     */
    private String registrationDate;
    private String establishmentDate;
    private String activityStartDate;
    private String regonEntryDate;
    private String registrationAuthoritySymbol;
    private String registrationTypeSymbol;
    private String basicLegalFormName;
    private String detailedLegalFormName;
    private String financingFormName;
    private String ownershipFormName;
    private String foundingAuthorityName;
    private String registrationAuthorityName;
    private String registerTypeName;
    /**
     * This is a String like the rest, so any arithmetic on it needs parsing, and parsing fails on
     * empty or non-numeric text.
     */
    private String localUnitsNumber;
    private String registerOfRecordsEntryDate;
    /**
     * Address parts come in pairs of a name field and a symbol field. The two are set
     * independently, so nothing keeps a name and its symbol consistent.
     */
    private String country;
    private String countrySymbol;
    private String voivodeship;
    private String voivodeshipSymbol;
    private String county;
    private String countySymbol;
    private String district;
    private String districtSymbol;
    private String city;
    private String citySymbol;
    private String postOfficeLocationName;
    private String postOfficeLocationSymbol;
    private String postalCode;
    private String street;
    private String streetSymbol;
    /**
     * The lifecycle dates are independent fields. Nothing checks that suspension comes before
     * resumption or that termination comes last.
     */
    private String activitySuspensionDate;
    private String activityResumptionDate;
    private String activityChangeDate;
    private String activityTerminationDate;
    private String regonDeletionDate;
    /**
     * Building and premises numbers are strings, so values containing letters or slashes are kept
     * intact.
     */
    private String buildingNumber;
    private String premisesNumber;
    private String unusualLocalization;
    /**
     * Contact fields take any text; no format check is made for phone, fax, email or website.
     */
    private String phoneNumber;
    private String internalPhoneNumber;
    private String faxNumber;
    private String email;
    private String website;
    /**
     * These symbol fields hold codes separately from the matching name fields above, again with no
     * link enforced between them.
     */
    private String basicLegalFormSymbol;
    private String detailedLegalFormSymbol;
    private String financingFormSymbol;
    private String ownershipFormSymbol;
    private String foundingOrganSymbol;
    /**
     * Start and end are separate strings, so an end date without a start date is accepted.
     */
    private String bankruptcyProcessStartDate;
    private String bankruptcyProcessEndDate;
    /**
     * Declared as Object, so it can hold any value, from a string to a nested map. Callers must
     * check its runtime type before casting, or a ClassCastException follows.
     */
    private Object residenceAddress;
    private String vatStatus;
    /**
     * Initialised at declaration, so the map is never null, even on a fresh instance. HashMap
     * keeps no insertion order and accepts a null key and null values.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Returns the stored value as-is, possibly null. Like every accessor below, it copies nothing,
     * and strings cannot be changed through the returned reference.
     */
    public String getRegon() {
        return regon;
    }

    /**
     * Replaces any previous value; there is no check that the text is a valid number of any kind.
     */
    public void setRegon(String regon) {
        this.regon = regon;
    }

    /**
     * Also free text; a null status and a null nip are independent, so either can be set without
     * the other.
     */
    public String getNipStatus() {
        return nipStatus;
    }

    public void setNipStatus(String nipStatus) {
        this.nipStatus = nipStatus;
    }

    /**
     * Like every getter here, a null result means the value was never set, and an empty string
     * stays distinct from null.
     */
    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getRegisteredNumber() {
        return registeredNumber;
    }

    public void setRegisteredNumber(String registeredNumber) {
        this.registeredNumber = registeredNumber;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getEstablishmentDate() {
        return establishmentDate;
    }

    public void setEstablishmentDate(String establishmentDate) {
        this.establishmentDate = establishmentDate;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public String getRegonEntryDate() {
        return regonEntryDate;
    }

    public void setRegonEntryDate(String regonEntryDate) {
        this.regonEntryDate = regonEntryDate;
    }

    public String getRegistrationAuthoritySymbol() {
        return registrationAuthoritySymbol;
    }

    public void setRegistrationAuthoritySymbol(String registrationAuthoritySymbol) {
        this.registrationAuthoritySymbol = registrationAuthoritySymbol;
    }

    public String getRegistrationTypeSymbol() {
        return registrationTypeSymbol;
    }

    public void setRegistrationTypeSymbol(String registrationTypeSymbol) {
        this.registrationTypeSymbol = registrationTypeSymbol;
    }

    public String getBasicLegalFormName() {
        return basicLegalFormName;
    }

    public void setBasicLegalFormName(String basicLegalFormName) {
        this.basicLegalFormName = basicLegalFormName;
    }

    public String getDetailedLegalFormName() {
        return detailedLegalFormName;
    }

    public void setDetailedLegalFormName(String detailedLegalFormName) {
        this.detailedLegalFormName = detailedLegalFormName;
    }

    public String getFinancingFormName() {
        return financingFormName;
    }

    public void setFinancingFormName(String financingFormName) {
        this.financingFormName = financingFormName;
    }

    public String getOwnershipFormName() {
        return ownershipFormName;
    }

    public void setOwnershipFormName(String ownershipFormName) {
        this.ownershipFormName = ownershipFormName;
    }

    public String getFoundingAuthorityName() {
        return foundingAuthorityName;
    }

    public void setFoundingAuthorityName(String foundingAuthorityName) {
        this.foundingAuthorityName = foundingAuthorityName;
    }

    public String getRegistrationAuthorityName() {
        return registrationAuthorityName;
    }

    public void setRegistrationAuthorityName(String registrationAuthorityName) {
        this.registrationAuthorityName = registrationAuthorityName;
    }

    public String getRegisterTypeName() {
        return registerTypeName;
    }

    public void setRegisterTypeName(String registerTypeName) {
        this.registerTypeName = registerTypeName;
    }

    public String getLocalUnitsNumber() {
        return localUnitsNumber;
    }

    public void setLocalUnitsNumber(String localUnitsNumber) {
        this.localUnitsNumber = localUnitsNumber;
    }

    public String getRegisterOfRecordsEntryDate() {
        return registerOfRecordsEntryDate;
    }

    public void setRegisterOfRecordsEntryDate(String registerOfRecordsEntryDate) {
        this.registerOfRecordsEntryDate = registerOfRecordsEntryDate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountrySymbol() {
        return countrySymbol;
    }

    public void setCountrySymbol(String countrySymbol) {
        this.countrySymbol = countrySymbol;
    }

    public String getVoivodeship() {
        return voivodeship;
    }

    public void setVoivodeship(String voivodeship) {
        this.voivodeship = voivodeship;
    }

    public String getVoivodeshipSymbol() {
        return voivodeshipSymbol;
    }

    public void setVoivodeshipSymbol(String voivodeshipSymbol) {
        this.voivodeshipSymbol = voivodeshipSymbol;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCountySymbol() {
        return countySymbol;
    }

    public void setCountySymbol(String countySymbol) {
        this.countySymbol = countySymbol;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictSymbol() {
        return districtSymbol;
    }

    public void setDistrictSymbol(String districtSymbol) {
        this.districtSymbol = districtSymbol;
    }

    /**
     * City and post office location are stored separately, so they can differ and each may be null
     * on its own.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCitySymbol() {
        return citySymbol;
    }

    public void setCitySymbol(String citySymbol) {
        this.citySymbol = citySymbol;
    }

    public String getPostOfficeLocationName() {
        return postOfficeLocationName;
    }

    public void setPostOfficeLocationName(String postOfficeLocationName) {
        this.postOfficeLocationName = postOfficeLocationName;
    }

    public String getPostOfficeLocationSymbol() {
        return postOfficeLocationSymbol;
    }

    public void setPostOfficeLocationSymbol(String postOfficeLocationSymbol) {
        this.postOfficeLocationSymbol = postOfficeLocationSymbol;
    }

    /**
     * Returned exactly as set, with no normalising of separators or spaces.
     */
    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Street may be null or empty while a building number is still set; nothing requires a street
     * before a number.
     */
    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetSymbol() {
        return streetSymbol;
    }

    public void setStreetSymbol(String streetSymbol) {
        this.streetSymbol = streetSymbol;
    }

    public String getActivitySuspensionDate() {
        return activitySuspensionDate;
    }

    public void setActivitySuspensionDate(String activitySuspensionDate) {
        this.activitySuspensionDate = activitySuspensionDate;
    }

    public String getActivityResumptionDate() {
        return activityResumptionDate;
    }

    public void setActivityResumptionDate(String activityResumptionDate) {
        this.activityResumptionDate = activityResumptionDate;
    }

    public String getActivityChangeDate() {
        return activityChangeDate;
    }

    public void setActivityChangeDate(String activityChangeDate) {
        this.activityChangeDate = activityChangeDate;
    }

    public String getActivityTerminationDate() {
        return activityTerminationDate;
    }

    public void setActivityTerminationDate(String activityTerminationDate) {
        this.activityTerminationDate = activityTerminationDate;
    }

    public String getRegonDeletionDate() {
        return regonDeletionDate;
    }

    public void setRegonDeletionDate(String regonDeletionDate) {
        this.regonDeletionDate = regonDeletionDate;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getPremisesNumber() {
        return premisesNumber;
    }

    public void setPremisesNumber(String premisesNumber) {
        this.premisesNumber = premisesNumber;
    }

    public String getUnusualLocalization() {
        return unusualLocalization;
    }

    public void setUnusualLocalization(String unusualLocalization) {
        this.unusualLocalization = unusualLocalization;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getInternalPhoneNumber() {
        return internalPhoneNumber;
    }

    public void setInternalPhoneNumber(String internalPhoneNumber) {
        this.internalPhoneNumber = internalPhoneNumber;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getBasicLegalFormSymbol() {
        return basicLegalFormSymbol;
    }

    public void setBasicLegalFormSymbol(String basicLegalFormSymbol) {
        this.basicLegalFormSymbol = basicLegalFormSymbol;
    }

    public String getDetailedLegalFormSymbol() {
        return detailedLegalFormSymbol;
    }

    public void setDetailedLegalFormSymbol(String detailedLegalFormSymbol) {
        this.detailedLegalFormSymbol = detailedLegalFormSymbol;
    }

    public String getFinancingFormSymbol() {
        return financingFormSymbol;
    }

    public void setFinancingFormSymbol(String financingFormSymbol) {
        this.financingFormSymbol = financingFormSymbol;
    }

    public String getOwnershipFormSymbol() {
        return ownershipFormSymbol;
    }

    public void setOwnershipFormSymbol(String ownershipFormSymbol) {
        this.ownershipFormSymbol = ownershipFormSymbol;
    }

    public String getFoundingOrganSymbol() {
        return foundingOrganSymbol;
    }

    public void setFoundingOrganSymbol(String foundingOrganSymbol) {
        this.foundingOrganSymbol = foundingOrganSymbol;
    }

    public String getBankruptcyProcessStartDate() {
        return bankruptcyProcessStartDate;
    }

    public void setBankruptcyProcessStartDate(String bankruptcyProcessStartDate) {
        this.bankruptcyProcessStartDate = bankruptcyProcessStartDate;
    }

    public String getBankruptcyProcessEndDate() {
        return bankruptcyProcessEndDate;
    }

    public void setBankruptcyProcessEndDate(String bankruptcyProcessEndDate) {
        this.bankruptcyProcessEndDate = bankruptcyProcessEndDate;
    }

    /**
     * Returns the same object that was set, so a mutable value such as a map or list can be
     * changed by the caller, and the change is seen here.
     */
    public Object getResidenceAddress() {
        return residenceAddress;
    }

    /**
     * Stores the reference without copying; setting null clears the address.
     */
    public void setResidenceAddress(Object residenceAddress) {
        this.residenceAddress = residenceAddress;
    }

    /**
     * Free text, not an enum, so any comparison against expected statuses must handle null and
     * differences in case itself.
     */
    public String getVatStatus() {
        return vatStatus;
    }

    public void setVatStatus(String vatStatus) {
        this.vatStatus = vatStatus;
    }

    /**
     * Returns the backing map itself, not a copy, so entries the caller adds or removes change
     * this object directly.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds or replaces one entry: a second call with the same name overwrites the first value.
     * Because HashMap allows it, a null name or a null value is stored too.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
