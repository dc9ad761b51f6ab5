package app.support;

import app.model.BreastCancerRecord;
import app.ralrevan.StateHolder;

/**
 * The signed-in user's details, the one-time code of a password reset, and the current case.
 */
public class AppSession {
    public static String address1, address2, appVersion, city, contactNo, country, countryName, emailId, hospitalId,
            hospitalName, location, locationCountryId, locationCountryName, locationId, locationName, locationStateId,
            locationStateName, locationZip, loginId, loginName, mobileNo, mobileNumber, officeId, officeName, otp,
            state, stateName, stationId, stationName, userCityId, userCityName, userCountryId, userCountryName, userId,
            userMobile, userName, userRole, userStateId, userStateName, userType, userTypeId, userTypeName, whichLump,
            zipCode;
    public static int countryId, stateId;
    public static final BreastCancerRecord record = StateHolder.record;
}
