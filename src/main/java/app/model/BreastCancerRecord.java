package app.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * One examination record (a BreastCancer row with its patient's details). The fields carry the
 * names BreastCancerDbHelper reads and writes; the getters are the names the screens read them by.
 */
public class BreastCancerRecord {
    // Draw mode chosen on each tab's spinner ("Select", "line" or "text")
    public static String ralrevanDrawMode = "Select", inspectionDrawMode = "Select", breastLightDrawMode = "Select";

    public int id, caseId, visitNumber;

    // Patient
    public String name, mobile, dob, age, txtAddress, randomPatientId, patientDbId, isUpload;
    public String matCity = "", matLocation = "", matState = "", matCountry = "";

    // History
    public String pastHistoryYes, pastHistoryNo, obstetricG, obstetricP, obstetricL, obstetricA, breastfeeding,
            breastfeedingDuration, breastCancerYearsAgo, ovarianCancerStage, breastCancer, ovarianCancer, endometriosis,
            tb, diabetes, diabetesDuration, hypertension, hypertensionDuration, familyHistoryYes, familyHistoryNo,
            breastCancerFamily, ovarianCancerFamily, otherCancerFamily, inspectionExamination, ralrevanExamination,
            breastLightExamination;

    // Further action
    public String usgBreastFurtherAction, mammogramFurtherAction;

    // Inspection
    public String inspectionDefault, inspectionDefaultValue, inspectionBreastSize, inspectionNipple,
            inspectionNippleRight, inspectionSkin, inspectionSkinRight, inspectionLeftRemark, inspectionRightRemark,
            inspectionImagePath;
    public String inspectionAddDetail = "";

    // Palpation
    public String ralrevanBreastSize, ralrevanBreast, rightBreastRalrevan, ralrevanConsistency,
            ralrevanConsistencyRight, alnYesLeft, alnNoLeft, alnYesRight, alnNoRight, palpableLumpLeftYes,
            palpableLumpLeftNo, palpableLumpRightYes, palpableLumpRightNo, transilluminationDone,
            transilluminationNotDone, ralrevanImagePath;
    public String ralrevanAddDetail = "", axillaryNodeLeft = "", axillaryNodeRight = "";

    // Lumps, five on each side
    public String leftLumpOneSizeOne, leftLumpOneSizeTwo, leftLumpOneShape, leftLumpOneConsistency, leftLumpOneMoveable, leftLumpOneLocation, leftLumpOneMf;
    public String leftLumpTwoSizeOne, leftLumpTwoSizeTwo, leftLumpTwoShape, leftLumpTwoConsistency, leftLumpTwoMoveable, leftLumpTwoLocation, leftLumpTwoMf;
    public String leftLumpThreeSizeOne, leftLumpThreeSizeTwo, leftLumpThreeShape, leftLumpThreeConsistency, leftLumpThreeMoveable, leftLumpThreeLocation, leftLumpThreeMf;
    public String leftLumpFourSizeOne, leftLumpFourSizeTwo, leftLumpFourShape, leftLumpFourConsistency, leftLumpFourMoveable, leftLumpFourLocation, leftLumpFourMf;
    public String leftLumpFiveSizeOne, leftLumpFiveSizeTwo, leftLumpFiveShape, leftLumpFiveConsistency, leftLumpFiveMoveable, leftLumpFiveLocation, leftLumpFiveMf;
    public String rightLumpOneSizeOne, rightLumpOneSizeTwo, rightLumpOneShape, rightLumpOneConsistency, rightLumpOneMoveable, rightLumpOneLocation, rightLumpOneMf;
    public String rightLumpTwoSizeOne, rightLumpTwoSizeTwo, rightLumpTwoShape, rightLumpTwoConsistency, rightLumpTwoMoveable, rightLumpTwoLocation, rightLumpTwoMf;
    public String rightLumpThreeSizeOne, rightLumpThreeSizeTwo, rightLumpThreeShape, rightLumpThreeConsistency, rightLumpThreeMoveable, rightLumpThreeLocation, rightLumpThreeMf;
    public String rightLumpFourSizeOne, rightLumpFourSizeTwo, rightLumpFourShape, rightLumpFourConsistency, rightLumpFourMoveable, rightLumpFourLocation, rightLumpFourMf;
    public String rightLumpFiveSizeOne, rightLumpFiveSizeTwo, rightLumpFiveShape, rightLumpFiveConsistency, rightLumpFiveMoveable, rightLumpFiveLocation, rightLumpFiveMf;

    // Breast light
    public String breastLightBreastSize, breastLightBreast, breastLightBreastRight, breastLightConsistency,
            breastLightConsistencyRight, breastLightRelationship, breastLightLeftRemark, breastLightRightRemark,
            breastLightImagePath;
    public String breastLightAddDetail = "";

    // Upload, audit, device and location
    public String uploadedInspectionImagePath, uploadedRalrevanImagePath, uploadedBreastLightImagePath, createdId,
            createdDate, modifiedDate, modifiedBy, approvedDateTime, createdAppCode, deviceType, userType, userTypeId,
            deviceId, imeNumber, locationId, loginId, loginName, latitude, longitude, locationInfo, extraData,
            locLongitude, locOtherInfo, otherData;

    // Signed-in user when the patient was chosen
    public String userId, userName, userMobile, hospitalId, hospitalName, userRole;

    /** Clears the record in place back to the values of a new one; the draw modes stay. */
    public void reset() {
        BreastCancerRecord fresh = new BreastCancerRecord();
        for (Field f : BreastCancerRecord.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                try {
                    f.set(this, f.get(fresh));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    // Detail screen (EnteryDataExaminationDetailActivity)
    public String getPatientName() { return name; }
    public String getMobileNumber() { return mobile; }
    public String getDob() { return dob; }
    public String getAge() { return age; }
    public String getCity() { return matCity; }
    public String getLocation() { return matLocation; }
    public String getState() { return matState; }
    public String getCountry() { return matCountry; }
    public String getAddress() { return txtAddress; }
    public String getPastHistory() { return pastHistoryYes; }
    public String getFamilyHistory() { return familyHistoryYes; }
    public String getObstetricG() { return obstetricG; }
    public String getObstetricP() { return obstetricP; }
    public String getObstetricL() { return obstetricL; }
    public String getObstetricA() { return obstetricA; }
    public String getBreastFeeding() { return breastfeeding; }
    public String getBreastFeedingDuration() { return breastfeedingDuration; }
    public String getBreastCancerYearsAgo() { return breastCancerYearsAgo; }
    public String getOvarianCancerStage() { return ovarianCancerStage; }
    public String getBreastCancer() { return breastCancer; }
    public String getOvarianCancer() { return ovarianCancer; }
    public String getEndometriosis() { return endometriosis; }
    public String getTb() { return tb; }
    public String getDiabetes() { return diabetes; }
    public String getDiabetesDuration() { return diabetesDuration; }
    public String getHypertension() { return hypertension; }
    public String getHypertensionDuration() { return hypertensionDuration; }
    public String getFamilyBreastCancer() { return breastCancerFamily; }
    public String getFamilyOvarianCancer() { return ovarianCancerFamily; }
    public String getFamilyOtherCancer() { return otherCancerFamily; }
    public String getUsgBreast() { return usgBreastFurtherAction; }
    public String getMammogram() { return mammogramFurtherAction; }
    public String getBreastSizeInspection() { return inspectionBreastSize; }
    public String getNippleInspection() { return inspectionNipple; }
    public String getNippleInspectionRight() { return inspectionNippleRight; }
    public String getSkinOverBreastInspection() { return inspectionSkin; }
    public String getSkinOverBreastInspectionRight() { return inspectionSkinRight; }
    public String getLeftRemark() { return inspectionLeftRemark; }
    public String getRightRemark() { return inspectionRightRemark; }
    public String getInspectionImagePath() { return inspectionImagePath; }
    public String getRalrevanImagePath() { return ralrevanImagePath; }
    public String getBreastLightImagePath() { return breastLightImagePath; }
    public String getConsistency() { return ralrevanConsistency; }
    public String getConsistencyRight() { return ralrevanConsistencyRight; }
    public String getAxillaryLymphNodes() { return alnYesLeft; }
    public String getAxillaryLymphNodesRight() { return alnYesRight; }
    public String getAxillaryLymphNodesLeftDetail() { return axillaryNodeLeft; }
    public String getAxillaryLymphNodesRightDetail() { return axillaryNodeRight; }
    public String getPalpableLumpLeft() { return palpableLumpLeftYes; }
    public String getPalpableLumpRight() { return palpableLumpRightYes; }
    public String getTransilluminationDone() { return transilluminationDone; }
    public String getFindingBreastLight() { return breastLightConsistency; }
    public String getFindingBreastLightRight() { return breastLightConsistencyRight; }
    public String getRelationToPalpableLump() { return breastLightRelationship; }
    public String getLeftBreastLightRemark() { return breastLightLeftRemark; }
    public String getRightBreastLightRemark() { return breastLightRightRemark; }
    public String getLeftLump1SizeX() { return leftLumpOneSizeOne; }
    public String getLeftLump1SizeY() { return leftLumpOneSizeTwo; }
    public String getLeftLump1Shape() { return leftLumpOneShape; }
    public String getLeftLump1Consistency() { return leftLumpOneConsistency; }
    public String getLeftLump1MovableFixed() { return leftLumpOneMoveable; }
    public String getLeftLump1Location() { return leftLumpOneLocation; }
    public String getLeftLump1Detail() { return leftLumpOneMf; }
    public String getLeftLump2SizeX() { return leftLumpTwoSizeOne; }
    public String getLeftLump2SizeY() { return leftLumpTwoSizeTwo; }
    public String getLeftLump2Shape() { return leftLumpTwoShape; }
    public String getLeftLump2Consistency() { return leftLumpTwoConsistency; }
    public String getLeftLump2MovableFixed() { return leftLumpTwoMoveable; }
    public String getLeftLump2Location() { return leftLumpTwoLocation; }
    public String getLeftLump2Detail() { return leftLumpTwoMf; }
    public String getLeftLump3SizeX() { return leftLumpThreeSizeOne; }
    public String getLeftLump3SizeY() { return leftLumpThreeSizeTwo; }
    public String getLeftLump3Shape() { return leftLumpThreeShape; }
    public String getLeftLump3Consistency() { return leftLumpThreeConsistency; }
    public String getLeftLump3MovableFixed() { return leftLumpThreeMoveable; }
    public String getLeftLump3Location() { return leftLumpThreeLocation; }
    public String getLeftLump3Detail() { return leftLumpThreeMf; }
    public String getLeftLump4SizeX() { return leftLumpFourSizeOne; }
    public String getLeftLump4SizeY() { return leftLumpFourSizeTwo; }
    public String getLeftLump4Shape() { return leftLumpFourShape; }
    public String getLeftLump4Consistency() { return leftLumpFourConsistency; }
    public String getLeftLump4MovableFixed() { return leftLumpFourMoveable; }
    public String getLeftLump4Location() { return leftLumpFourLocation; }
    public String getLeftLump4Detail() { return leftLumpFourMf; }
    public String getLeftLump5SizeX() { return leftLumpFiveSizeOne; }
    public String getLeftLump5SizeY() { return leftLumpFiveSizeTwo; }
    public String getLeftLump5Shape() { return leftLumpFiveShape; }
    public String getLeftLump5Consistency() { return leftLumpFiveConsistency; }
    public String getLeftLump5MovableFixed() { return leftLumpFiveMoveable; }
    public String getLeftLump5Location() { return leftLumpFiveLocation; }
    public String getLeftLump5Detail() { return leftLumpFiveMf; }
    public String getRightLump1SizeX() { return rightLumpOneSizeOne; }
    public String getRightLump1SizeY() { return rightLumpOneSizeTwo; }
    public String getRightLump1Shape() { return rightLumpOneShape; }
    public String getRightLump1Consistency() { return rightLumpOneConsistency; }
    public String getRightLump1MovableFixed() { return rightLumpOneMoveable; }
    public String getRightLump1Location() { return rightLumpOneLocation; }
    public String getRightLump1Detail() { return rightLumpOneMf; }
    public String getRightLump2SizeX() { return rightLumpTwoSizeOne; }
    public String getRightLump2SizeY() { return rightLumpTwoSizeTwo; }
    public String getRightLump2Shape() { return rightLumpTwoShape; }
    public String getRightLump2Consistency() { return rightLumpTwoConsistency; }
    public String getRightLump2MovableFixed() { return rightLumpTwoMoveable; }
    public String getRightLump2Location() { return rightLumpTwoLocation; }
    public String getRightLump2Detail() { return rightLumpTwoMf; }
    public String getRightLump3SizeX() { return rightLumpThreeSizeOne; }
    public String getRightLump3SizeY() { return rightLumpThreeSizeTwo; }
    public String getRightLump3Shape() { return rightLumpThreeShape; }
    public String getRightLump3Consistency() { return rightLumpThreeConsistency; }
    public String getRightLump3MovableFixed() { return rightLumpThreeMoveable; }
    public String getRightLump3Location() { return rightLumpThreeLocation; }
    public String getRightLump3Detail() { return rightLumpThreeMf; }
    public String getRightLump4SizeX() { return rightLumpFourSizeOne; }
    public String getRightLump4SizeY() { return rightLumpFourSizeTwo; }
    public String getRightLump4Shape() { return rightLumpFourShape; }
    public String getRightLump4Consistency() { return rightLumpFourConsistency; }
    public String getRightLump4MovableFixed() { return rightLumpFourMoveable; }
    public String getRightLump4Location() { return rightLumpFourLocation; }
    public String getRightLump4Detail() { return rightLumpFourMf; }
    public String getRightLump5SizeX() { return rightLumpFiveSizeOne; }
    public String getRightLump5SizeY() { return rightLumpFiveSizeTwo; }
    public String getRightLump5Shape() { return rightLumpFiveShape; }
    public String getRightLump5Consistency() { return rightLumpFiveConsistency; }
    public String getRightLump5MovableFixed() { return rightLumpFiveMoveable; }
    public String getRightLump5Location() { return rightLumpFiveLocation; }
    public String getRightLump5Detail() { return rightLumpFiveMf; }

    // Palpation tab, lump status (PaletteFragment)
    public String getLeftLumpOneShape() { return leftLumpOneShape; }
    public String getLeftLumpOneSize() { return leftLumpOneSizeOne; }
    public String getLeftLumpOneLocation() { return leftLumpOneLocation; }
    public String getLeftLumpOneMobility() { return leftLumpOneMoveable; }
    public String getLeftLumpOneMf() { return leftLumpOneMf; }
    public String getLeftLumpOneConsistency() { return leftLumpOneConsistency; }
    public String getLeftLumpTwoShape() { return leftLumpTwoShape; }
    public String getLeftLumpTwoSize() { return leftLumpTwoSizeOne; }
    public String getLeftLumpTwoLocation() { return leftLumpTwoLocation; }
    public String getLeftLumpTwoMobility() { return leftLumpTwoMoveable; }
    public String getLeftLumpTwoMf() { return leftLumpTwoMf; }
    public String getLeftLumpTwoConsistency() { return leftLumpTwoConsistency; }
    public String getLeftLumpThreeShape() { return leftLumpThreeShape; }
    public String getLeftLumpThreeSize() { return leftLumpThreeSizeOne; }
    public String getLeftLumpThreeLocation() { return leftLumpThreeLocation; }
    public String getLeftLumpThreeMobility() { return leftLumpThreeMoveable; }
    public String getLeftLumpThreeMf() { return leftLumpThreeMf; }
    public String getLeftLumpThreeConsistency() { return leftLumpThreeConsistency; }
    public String getLeftLumpFourShape() { return leftLumpFourShape; }
    public String getLeftLumpFourSize() { return leftLumpFourSizeOne; }
    public String getLeftLumpFourLocation() { return leftLumpFourLocation; }
    public String getLeftLumpFourMobility() { return leftLumpFourMoveable; }
    public String getLeftLumpFourMf() { return leftLumpFourMf; }
    public String getLeftLumpFourConsistency() { return leftLumpFourConsistency; }
    public String getLeftLumpFiveShape() { return leftLumpFiveShape; }
    public String getLeftLumpFiveSize() { return leftLumpFiveSizeOne; }
    public String getLeftLumpFiveLocation() { return leftLumpFiveLocation; }
    public String getLeftLumpFiveMobility() { return leftLumpFiveMoveable; }
    public String getLeftLumpFiveMf() { return leftLumpFiveMf; }
    public String getLeftLumpFiveConsistency() { return leftLumpFiveConsistency; }
    public String getRightLumpOneShape() { return rightLumpOneShape; }
    public String getRightLumpOneSize() { return rightLumpOneSizeOne; }
    public String getRightLumpOneLocation() { return rightLumpOneLocation; }
    public String getRightLumpOneMobility() { return rightLumpOneMoveable; }
    public String getRightLumpOneMf() { return rightLumpOneMf; }
    public String getRightLumpOneConsistency() { return rightLumpOneConsistency; }
    public String getRightLumpTwoShape() { return rightLumpTwoShape; }
    public String getRightLumpTwoSize() { return rightLumpTwoSizeOne; }
    public String getRightLumpTwoLocation() { return rightLumpTwoLocation; }
    public String getRightLumpTwoMobility() { return rightLumpTwoMoveable; }
    public String getRightLumpTwoMf() { return rightLumpTwoMf; }
    public String getRightLumpTwoConsistency() { return rightLumpTwoConsistency; }
    public String getRightLumpThreeShape() { return rightLumpThreeShape; }
    public String getRightLumpThreeSize() { return rightLumpThreeSizeOne; }
    public String getRightLumpThreeLocation() { return rightLumpThreeLocation; }
    public String getRightLumpThreeMobility() { return rightLumpThreeMoveable; }
    public String getRightLumpThreeMf() { return rightLumpThreeMf; }
    public String getRightLumpThreeConsistency() { return rightLumpThreeConsistency; }
    public String getRightLumpFourShape() { return rightLumpFourShape; }
    public String getRightLumpFourSize() { return rightLumpFourSizeOne; }
    public String getRightLumpFourLocation() { return rightLumpFourLocation; }
    public String getRightLumpFourMobility() { return rightLumpFourMoveable; }
    public String getRightLumpFourMf() { return rightLumpFourMf; }
    public String getRightLumpFourConsistency() { return rightLumpFourConsistency; }
    public String getRightLumpFiveShape() { return rightLumpFiveShape; }
    public String getRightLumpFiveSize() { return rightLumpFiveSizeOne; }
    public String getRightLumpFiveLocation() { return rightLumpFiveLocation; }
    public String getRightLumpFiveMobility() { return rightLumpFiveMoveable; }
    public String getRightLumpFiveMf() { return rightLumpFiveMf; }
    public String getRightLumpFiveConsistency() { return rightLumpFiveConsistency; }

    // Palpation tab, restoring its views (PaletteFragment)
    public String getBreastSize() { return ralrevanBreastSize; }
    public String getRalrevanBreast() { return ralrevanBreast; }
    public String getRalrevanBreastRight() { return rightBreastRalrevan; }
    public String getRalrevanAddDetail() { return ralrevanAddDetail; }
}
