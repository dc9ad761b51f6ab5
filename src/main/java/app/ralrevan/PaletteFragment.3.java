package app.ralrevan;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import app.support.AppUtils;
import common.UrlBuilder;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.TouchImageRalrevan;
import com.belnetro.nextgen.breastcancer.app.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import java.io.PrintStream;

/*
  Clinical ralrevan screen: restores the saved answers into its radio buttons,
  spinners and text fields.
*/
public class PaletteFragment extends Fragment {

    public EditText lumpFourLeftWidthEdit;
    public RadioButton lumpOneRightMovableRadio;
    public EditText lumpFourLeftDepthEdit;
    public RadioButton lumpOneRightFixedRadio;
    public EditText lumpFourRightLengthEdit;
    public RadioButton lumpTwoLeftMovableRadio;
    public EditText lumpFourRightWidthEdit;
    public RadioButton lumpTwoLeftFixedRadio;
    public EditText lumpFourRightDepthEdit;
    public RadioButton lumpTwoRightMovableRadio;
    public EditText lumpFiveLeftLengthEdit;
    public RadioButton lumpTwoRightFixedRadio;
    public EditText lumpFiveLeftWidthEdit;
    public RadioButton lumpThreeLeftMovableRadio;
    public EditText lumpFiveLeftDepthEdit;
    public RadioButton lumpThreeLeftFixedRadio;
    public EditText lumpFiveRightLengthEdit;
    public RadioButton lumpThreeRightMovableRadio;
    public EditText lumpFiveRightWidthEdit;
    public RadioButton lumpThreeRightFixedRadio;
    public EditText lumpFiveRightDepthEdit;
    public RadioButton lumpFourLeftMovableRadio;
    public EditText lumpOneLeftRemarkEdit;
    public RadioButton lumpFourLeftFixedRadio;
    public EditText lumpOneRightRemarkEdit;
    public RadioButton lumpFourRightMovableRadio;
    public EditText lumpTwoLeftRemarkEdit;
    public RadioButton lumpFourRightFixedRadio;
    public EditText lumpThreeLeftRemarkEdit;
    public RadioButton lumpFiveLeftMovableRadio;
    public EditText lumpFourLeftRemarkEdit;
    public RadioButton lumpFiveLeftFixedRadio;
    public EditText lumpFiveLeftRemarkEdit;
    public RadioButton lumpFiveRightMovableRadio;
    public EditText lumpTwoRightRemarkEdit;
    public RadioButton lumpFiveRightFixedRadio;
    public EditText lumpThreeRightRemarkEdit;
    public RadioButton lumpYesRadio;
    public EditText lumpFourRightRemarkEdit;
    public RadioButton lumpNoRadio;
    public EditText lumpFiveRightRemarkEdit;
    public RadioButton lumpYesRadioTwin;
    public MaterialBetterSpinner breastSizeSpinner;
    public RadioButton lumpNoRadioTwin;
    public MaterialBetterSpinner breastSpinnerTwo;
    public RadioButton breastYesRadio;
    public MaterialBetterSpinner breastSpinnerThree;
    public RadioButton breastNoRadio;
    public MaterialBetterSpinner breastSpinnerFour;
    public MaterialBetterSpinner breastSpinnerFive;
    public MaterialBetterSpinner lumpOneLeftPositionSpinner;
    public MaterialBetterSpinner lumpOneRightPositionSpinner;
    public TouchImageRalrevan ralrevanImageView;
    public MaterialBetterSpinner lumpTwoLeftPositionSpinner;
    public MaterialBetterSpinner lumpTwoRightPositionSpinner;
    public EditText breastNoteEditText;
    public MaterialBetterSpinner lumpThreeLeftPositionSpinner;
    public LinearLayout containerLayout;
    public EditText palpableLumpLeftNoteEdit;
    public MaterialBetterSpinner lumpThreeRightPositionSpinner;
    public EditText palpableLumpRightNoteEdit;
    public MaterialBetterSpinner lumpFourLeftPositionSpinner;
    public EditText lumpOneLeftLengthEdit;
    public MaterialBetterSpinner lumpFourRightPositionSpinner;
    public EditText lumpOneLeftWidthEdit;
    public MaterialBetterSpinner lumpFiveLeftPositionSpinner;
    public EditText lumpOneLeftDepthEdit;
    public MaterialBetterSpinner lumpFiveRightPositionSpinner;
    public EditText lumpOneRightLengthEdit;
    public MaterialBetterSpinner lumpOneLeftTypeSpinner;
    public EditText lumpOneRightWidthEdit;
    public MaterialBetterSpinner lumpOneRightTypeSpinner;
    public EditText lumpOneRightDepthEdit;
    public MaterialBetterSpinner lumpTwoLeftTypeSpinner;
    public EditText lumpTwoLeftLengthEdit;
    public MaterialBetterSpinner lumpTwoRightTypeSpinner;
    public EditText lumpTwoLeftWidthEdit;
    public MaterialBetterSpinner lumpThreeLeftTypeSpinner;
    public EditText lumpTwoLeftDepthEdit;
    public MaterialBetterSpinner lumpThreeRightTypeSpinner;
    public EditText lumpTwoRightLengthEdit;
    public MaterialBetterSpinner lumpFourLeftTypeSpinner;
    public EditText lumpTwoRightWidthEdit;
    public MaterialBetterSpinner lumpFourRightTypeSpinner;
    public EditText lumpTwoRightDepthEdit;
    public MaterialBetterSpinner lumpFiveLeftTypeSpinner;
    public EditText lumpThreeLeftLengthEdit;
    public MaterialBetterSpinner lumpFiveRightTypeSpinner;
    public EditText lumpThreeLeftWidthEdit;
    public RadioButton palpableLumpLeftYesRadio;
    public EditText lumpThreeLeftDepthEdit;
    public RadioButton palpableLumpLeftNoRadio;
    public EditText lumpThreeRightLengthEdit;
    public RadioButton palpableLumpRightYesRadio;
    public EditText lumpThreeRightWidthEdit;
    public RadioButton palpableLumpRightNoRadio;
    public EditText lumpThreeRightDepthEdit;
    public RadioButton lumpOneLeftMovableRadio;
    public EditText lumpFourLeftLengthEdit;
    public RadioButton lumpOneLeftFixedRadio;

    @Override
    public void J() {
        // The superclass call comes first so the fragment's own handling runs before the widgets
        // are filled in.
        super.J();

        try {
            // The drawing cache is turned on before the image is loaded at the end, so the drawn
            // ralrevan view can be read back as a bitmap later.
            ralrevanImageView.setDrawingCacheEnabled(true);
            // The hint toast is shown on every pass through J, so it reappears each time the
            // screen is restored.
            final Toast toast1 = Toast.makeText(h(), R.string.ralrevan, Toast.LENGTH_SHORT);
            toast1.show();
            // A no-argument Handler posts to the looper of the thread that created it, so the
            // cancel runs on that same thread.
            Handler handler2 = new Handler();
            // The toast is cancelled after 500 ms, which is shorter than LENGTH_SHORT, so it only
            // flashes briefly.
            handler2.postDelayed(new Runnable() {
                public void run() {
                    toast1.cancel();
                }
            }, 500);

            // Each yes/no or movable/fixed pair is restored in its own try block. A missing or
            // null saved value then only skips that one pair instead of stopping the whole
            // restore.
            try {
                // Matching ignores case. A null saved value throws on toLowerCase, the catch logs
                // it, and both radios of the pair are left as they were.
                if (AppSession.stateHolder.getPalpableLumpLeft().toLowerCase().equalsIgnoreCase(s(R.string.yes))) {
                    // Only the chosen button is checked here. The other button of the pair is
                    // greyed but not unchecked by this code.
                    palpableLumpLeftYesRadio.setChecked(true);
                    // The chosen option is tinted in the highlight colour and the other one in
                    // grey, both on the button and on its label.
                    palpableLumpLeftYesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    palpableLumpLeftYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpLeftNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpLeftNoRadio.setTextColor(Color.GRAY);
                    // The left note field is shown only when the left answer is yes, and hidden
                    // otherwise.
                    palpableLumpLeftNoteEdit.setVisibility(View.VISIBLE);
                } else {
                    palpableLumpLeftNoRadio.setChecked(true);
                    palpableLumpLeftNoRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    palpableLumpLeftNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpLeftYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpLeftYesRadio.setTextColor(Color.GRAY);
                    palpableLumpLeftNoteEdit.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // The failure is only printed, so the screen keeps whatever state the pair already
                // had.
                System.out.println("Dkpaxl:" + e.getMessage());
            }

            try {
                if (AppSession.stateHolder.getPalpableLumpRight().toLowerCase().equalsIgnoreCase(s(R.string.yes))) {
                    palpableLumpRightYesRadio.setChecked(true);
                    palpableLumpRightYesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    palpableLumpRightYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    palpableLumpRightNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    palpableLumpRightNoRadio.setTextColor(Color.GRAY);
                    palpableLumpRightNoteEdit.setVisibility(View.VISIBLE);
                } else {
                    // Unlike the left side, an empty saved right answer leaves No unchecked. It
                    // also skips the recolouring and keeps the right note field at its current
                    // visibility. Anything else that is not yes counts as No.
                    if (AppSession.stateHolder.getPalpableLumpRight().equalsIgnoreCase("")) {
                        palpableLumpRightNoRadio.setChecked(false);
                    } else {
                        palpableLumpRightNoRadio.setChecked(true);
                        palpableLumpRightNoRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                        palpableLumpRightNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                        palpableLumpRightYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                        palpableLumpRightYesRadio.setTextColor(Color.GRAY);
                        palpableLumpRightNoteEdit.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                System.out.println("Dkpaxr:" + e.getMessage());
            }

            try {
                // The same yes/else rule applies to the lump answer. An empty value selects No.
                if (AppSession.stateHolder.getLump().toLowerCase().equalsIgnoreCase(s(R.string.yes))) {
                    lumpYesRadio.setChecked(true);
                    lumpYesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpNoRadio.setTextColor(Color.GRAY);
                } else {
                    lumpNoRadio.setChecked(true);
                    lumpNoRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpYesRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpaxl:" + e.getMessage());
            }

            try {
                // The twin lump pair follows the same rule as the lump pair above it, but reads
                // its own saved value.
                if (AppSession.stateHolder.getLumpTwin().toLowerCase().equalsIgnoreCase(s(R.string.yes))) {
                    lumpYesRadioTwin.setChecked(true);
                    lumpYesRadioTwin.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpYesRadioTwin.setTextColor(Color.parseColor("#F48FB1"));
                    lumpNoRadioTwin.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpNoRadioTwin.setTextColor(Color.GRAY);
                } else {
                    lumpNoRadioTwin.setChecked(true);
                    lumpNoRadioTwin.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpNoRadioTwin.setTextColor(Color.parseColor("#F48FB1"));
                    lumpYesRadioTwin.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpYesRadioTwin.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpaxl:" + e.getMessage());
            }

            try {
                // Mobility pairs compare against the movable string. Every other value, including
                // an empty one, selects Fixed, so an unanswered lump is shown as fixed.
                if (AppSession.stateHolder.getLumpOneLeftMobility().toLowerCase().equalsIgnoreCase(s(R.string.val_movable))) {
                    lumpOneLeftMovableRadio.setChecked(true);
                    lumpOneLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpOneLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneLeftFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpOneLeftFixedRadio.setChecked(true);
                    lumpOneLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpOneLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneLeftMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpll1:" + e.getMessage());
            }

            // The same rule is repeated for the second to fifth left lumps. Each has its own try
            // block, so one bad value does not block the next lump.
            try {
                if (AppSession.stateHolder.getLumpTwoLeftMobility().toLowerCase().equalsIgnoreCase(s(R.string.val_movable))) {
                    lumpTwoLeftMovableRadio.setChecked(true);
                    lumpTwoLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpTwoLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoLeftFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpTwoLeftFixedRadio.setChecked(true);
                    lumpTwoLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpTwoLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoLeftMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpll2:" + e.getMessage());
            }
            try {
                if (AppSession.stateHolder.getLumpThreeLeftMobility().toLowerCase().equalsIgnoreCase(s(R.string.val_movable))) {
                    lumpThreeLeftMovableRadio.setChecked(true);
                    lumpThreeLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpThreeLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeLeftFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpThreeLeftFixedRadio.setChecked(true);
                    lumpThreeLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpThreeLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeLeftMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpll3:" + e.getMessage());
            }
            try {
                if (AppSession.stateHolder.getLumpFourLeftMobility().toLowerCase().equalsIgnoreCase(s(R.string.val_movable))) {
                    lumpFourLeftMovableRadio.setChecked(true);
                    lumpFourLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFourLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourLeftFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpFourLeftFixedRadio.setChecked(true);
                    lumpFourLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFourLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourLeftMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpll4:" + e.getMessage());
            }
            try {
                if (AppSession.stateHolder.getLumpFiveLeftMobility().toLowerCase().equalsIgnoreCase(s(R.string.val_movable))) {
                    lumpFiveLeftMovableRadio.setChecked(true);
                    lumpFiveLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFiveLeftMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveLeftFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpFiveLeftFixedRadio.setChecked(true);
                    lumpFiveLeftFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFiveLeftFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveLeftMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveLeftMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpll5:" + e.getMessage());
            }

            // The right-side lumps one to five mirror the left-side blocks, each in its own try
            // block.
            try {
                if (AppSession.stateHolder.getLumpOneRightMobility().toLowerCase().equalsIgnoreCase(s(R.string.val_movable))) {
                    lumpOneRightMovableRadio.setChecked(true);
                    lumpOneRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpOneRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneRightFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpOneRightFixedRadio.setChecked(true);
                    lumpOneRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpOneRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpOneRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpOneRightMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkplr1:" + e.getMessage());
            }
            try {
                if (AppSession.stateHolder.getLumpTwoRightMobility().toLowerCase().equalsIgnoreCase(s(R.string.val_movable))) {
                    lumpTwoRightMovableRadio.setChecked(true);
                    lumpTwoRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpTwoRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoRightFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpTwoRightFixedRadio.setChecked(true);
                    lumpTwoRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpTwoRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpTwoRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpTwoRightMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkplr2:" + e.getMessage());
            }
            try {
                if (AppSession.stateHolder.getLumpThreeRightMobility().toLowerCase().equalsIgnoreCase(s(R.string.val_movable))) {
                    lumpThreeRightMovableRadio.setChecked(true);
                    lumpThreeRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpThreeRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeRightFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpThreeRightFixedRadio.setChecked(true);
                    lumpThreeRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpThreeRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpThreeRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpThreeRightMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkplr3:" + e.getMessage());
            }
            try {
                if (AppSession.stateHolder.getLumpFourRightMobility().toLowerCase().equalsIgnoreCase(s(R.string.val_movable))) {
                    lumpFourRightMovableRadio.setChecked(true);
                    lumpFourRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFourRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourRightFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpFourRightFixedRadio.setChecked(true);
                    lumpFourRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFourRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFourRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFourRightMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkplr4:" + e.getMessage());
            }
            try {
                if (AppSession.stateHolder.getLumpFiveRightMobility().toLowerCase().equalsIgnoreCase(s(R.string.val_movable))) {
                    lumpFiveRightMovableRadio.setChecked(true);
                    lumpFiveRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFiveRightMovableRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveRightFixedRadio.setTextColor(Color.GRAY);
                } else {
                    lumpFiveRightFixedRadio.setChecked(true);
                    lumpFiveRightFixedRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    lumpFiveRightFixedRadio.setTextColor(Color.parseColor("#F48FB1"));
                    lumpFiveRightMovableRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    lumpFiveRightMovableRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkplr5:" + e.getMessage());
            }

            try {
                // The breast answer uses the same yes/else rule. An empty saved value selects No.
                if (AppSession.stateHolder.getBreast().toLowerCase().equalsIgnoreCase(s(R.string.yes))) {
                    breastYesRadio.setChecked(true);
                    breastYesRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    breastYesRadio.setTextColor(Color.parseColor("#F48FB1"));
                    breastNoRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    breastNoRadio.setTextColor(Color.GRAY);
                } else {
                    breastNoRadio.setChecked(true);
                    breastNoRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#F48FB1")));
                    breastNoRadio.setTextColor(Color.parseColor("#F48FB1"));
                    breastYesRadio.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                    breastYesRadio.setTextColor(Color.GRAY);
                }
            } catch (Exception e) {
                System.out.println("Dkpaxl:" + e.getMessage());
            }

        } catch (Exception e) {
            PrintStream out = System.out;
            UrlBuilder.appendAndPrint(e, UrlBuilder.start("Dkp"), out);
        }

        // Text and spinner values are restored in one try block. The first setter that throws
        // skips every later field and the image load.
        try {
            // The spinners get the saved text directly, so a value outside the spinner's list is
            // still shown as typed.
            breastSpinnerFive.setText(AppSession.stateHolder.getBreastFifth());
            breastSizeSpinner.setText(AppSession.stateHolder.getBreastSize());
            breastSpinnerTwo.setText(AppSession.stateHolder.getBreastSecond());
            breastSpinnerThree.setText(AppSession.stateHolder.getBreastThird());
            breastSpinnerFour.setText(AppSession.stateHolder.getBreastFourth());
            breastNoteEditText.setText(AppSession.stateHolder.getBreastNote());
            // The note texts are filled in whatever their visibility, so a hidden note keeps its
            // saved text.
            palpableLumpLeftNoteEdit.setText(AppSession.stateHolder.getPalpableLumpLeftNote());
            palpableLumpRightNoteEdit.setText(AppSession.stateHolder.getPalpableLumpRightNote());
            // Each lump, one to five, on each side has length, width, depth, position and type
            // fields, restored left side first and then right.
            lumpOneLeftLengthEdit.setText(AppSession.stateHolder.getLumpOneLeftLength());
            lumpOneLeftWidthEdit.setText(AppSession.stateHolder.getLumpOneLeftWidth());
            lumpOneLeftDepthEdit.setText(AppSession.stateHolder.getLumpOneLeftDepth());
            lumpOneLeftPositionSpinner.setText(AppSession.stateHolder.getLumpOneLeftPosition());
            lumpOneLeftTypeSpinner.setText(AppSession.stateHolder.getLumpOneLeftType());
            lumpTwoLeftLengthEdit.setText(AppSession.stateHolder.getLumpTwoLeftLength());
            lumpTwoLeftWidthEdit.setText(AppSession.stateHolder.getLumpTwoLeftWidth());
            lumpTwoLeftDepthEdit.setText(AppSession.stateHolder.getLumpTwoLeftDepth());
            lumpTwoLeftPositionSpinner.setText(AppSession.stateHolder.getLumpTwoLeftPosition());
            lumpTwoLeftTypeSpinner.setText(AppSession.stateHolder.getLumpTwoLeftType());
            lumpThreeLeftLengthEdit.setText(AppSession.stateHolder.getLumpThreeLeftLength());
            lumpThreeLeftWidthEdit.setText(AppSession.stateHolder.getLumpThreeLeftWidth());
            lumpThreeLeftDepthEdit.setText(AppSession.stateHolder.getLumpThreeLeftDepth());
            lumpThreeLeftPositionSpinner.setText(AppSession.stateHolder.getLumpThreeLeftPosition());
            lumpThreeLeftTypeSpinner.setText(AppSession.stateHolder.getLumpThreeLeftType());
            lumpFourLeftLengthEdit.setText(AppSession.stateHolder.getLumpFourLeftLength());
            lumpFourLeftWidthEdit.setText(AppSession.stateHolder.getLumpFourLeftWidth());
            lumpFourLeftDepthEdit.setText(AppSession.stateHolder.getLumpFourLeftDepth());
            lumpFourLeftPositionSpinner.setText(AppSession.stateHolder.getLumpFourLeftPosition());
            lumpFourLeftTypeSpinner.setText(AppSession.stateHolder.getLumpFourLeftType());
            lumpFiveLeftLengthEdit.setText(AppSession.stateHolder.getLumpFiveLeftLength());
            lumpFiveLeftWidthEdit.setText(AppSession.stateHolder.getLumpFiveLeftWidth());
            lumpFiveLeftDepthEdit.setText(AppSession.stateHolder.getLumpFiveLeftDepth());
            lumpFiveLeftPositionSpinner.setText(AppSession.stateHolder.getLumpFiveLeftPosition());
            lumpFiveLeftTypeSpinner.setText(AppSession.stateHolder.getLumpFiveLeftType());
            lumpOneRightLengthEdit.setText(AppSession.stateHolder.getLumpOneRightLength());
            lumpOneRightWidthEdit.setText(AppSession.stateHolder.getLumpOneRightWidth());
            lumpOneRightDepthEdit.setText(AppSession.stateHolder.getLumpOneRightDepth());
            lumpOneRightPositionSpinner.setText(AppSession.stateHolder.getLumpOneRightPosition());
            lumpOneRightTypeSpinner.setText(AppSession.stateHolder.getLumpOneRightType());
            lumpTwoRightLengthEdit.setText(AppSession.stateHolder.getLumpTwoRightLength());
            lumpTwoRightWidthEdit.setText(AppSession.stateHolder.getLumpTwoRightWidth());
            lumpTwoRightDepthEdit.setText(AppSession.stateHolder.getLumpTwoRightDepth());
            lumpTwoRightPositionSpinner.setText(AppSession.stateHolder.getLumpTwoRightPosition());
            lumpTwoRightTypeSpinner.setText(AppSession.stateHolder.getLumpTwoRightType());
            lumpThreeRightLengthEdit.setText(AppSession.stateHolder.getLumpThreeRightLength());
            lumpThreeRightWidthEdit.setText(AppSession.stateHolder.getLumpThreeRightWidth());
            lumpThreeRightDepthEdit.setText(AppSession.stateHolder.getLumpThreeRightDepth());
            lumpThreeRightPositionSpinner.setText(AppSession.stateHolder.getLumpThreeRightPosition());
            lumpThreeRightTypeSpinner.setText(AppSession.stateHolder.getLumpThreeRightType());
            lumpFourRightLengthEdit.setText(AppSession.stateHolder.getLumpFourRightLength());
            lumpFourRightWidthEdit.setText(AppSession.stateHolder.getLumpFourRightWidth());
            lumpFourRightDepthEdit.setText(AppSession.stateHolder.getLumpFourRightDepth());
            lumpFourRightPositionSpinner.setText(AppSession.stateHolder.getLumpFourRightPosition());
            lumpFourRightTypeSpinner.setText(AppSession.stateHolder.getLumpFourRightType());
            lumpFiveRightLengthEdit.setText(AppSession.stateHolder.getLumpFiveRightLength());
            lumpFiveRightWidthEdit.setText(AppSession.stateHolder.getLumpFiveRightWidth());
            lumpFiveRightDepthEdit.setText(AppSession.stateHolder.getLumpFiveRightDepth());
            lumpFiveRightPositionSpinner.setText(AppSession.stateHolder.getLumpFiveRightPosition());
            lumpFiveRightTypeSpinner.setText(AppSession.stateHolder.getLumpFiveRightType());
            // Remarks are restored after all the measurements, left lumps first and then right.
            lumpOneLeftRemarkEdit.setText(AppSession.stateHolder.getLumpOneLeftRemark());
            lumpTwoLeftRemarkEdit.setText(AppSession.stateHolder.getLumpTwoLeftRemark());
            lumpThreeLeftRemarkEdit.setText(AppSession.stateHolder.getLumpThreeLeftRemark());
            lumpFourLeftRemarkEdit.setText(AppSession.stateHolder.getLumpFourLeftRemark());
            lumpFiveLeftRemarkEdit.setText(AppSession.stateHolder.getLumpFiveLeftRemark());
            lumpOneRightRemarkEdit.setText(AppSession.stateHolder.getLumpOneRightRemark());
            lumpTwoRightRemarkEdit.setText(AppSession.stateHolder.getLumpTwoRightRemark());
            lumpThreeRightRemarkEdit.setText(AppSession.stateHolder.getLumpThreeRightRemark());
            lumpFourRightRemarkEdit.setText(AppSession.stateHolder.getLumpFourRightRemark());
            lumpFiveRightRemarkEdit.setText(AppSession.stateHolder.getLumpFiveRightRemark());
            // The image is loaded last, so it only appears if every text field above was restored
            // without an exception.
            AppUtils.loadImage(ralrevanImageView, AppSession.stateHolder.getRalrevanImage());

        } catch (Exception e) {
            // The failure is only printed, and fields set before the failing one keep their
            // restored values.
            PrintStream out = System.out;
            UrlBuilder.appendAndPrint(e, UrlBuilder.start("Dkp:"), out);
        }


    }

}
