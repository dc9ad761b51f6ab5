/*
 * Static helpers for screens. Each find-helper loads a font from the app's assets onto one text
 * view and returns the view it finds by id, so a caller can chain it from view to view. The
 * fragment variants all go through applyFontAndFind, using the fragment's activity as the context.
 * The message helpers start a StringBuilder with a prefix, then append an exception's message and
 * print the line.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.PrintStream;

/**
 * Helpers shared by the screens: each font helper sets the font on the previous view of a chain
 * and returns the next view it finds; the message helpers build and print log lines.
 */
public class UrlBuilder {

    public static View applyFontAndFind(Context context, String font, TextView previous, View root, int id) {
        // Each call loads the typeface from the asset path again. A missing asset makes
        // createFromAsset throw a RuntimeException.
        previous.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        return root.findViewById(id);
    }

    public static View findViewWithFont(Activity activity, String font, TextView previous, int id) {
        previous.setTypeface(Typeface.createFromAsset(activity.getAssets(), font));
        return activity.findViewById(id);
    }

    public static void applyFont(Activity activity, String font, TextView view) {
        view.setTypeface(Typeface.createFromAsset(activity.getAssets(), font));
    }

    public static View styleTextViewAndFind(Fragment fragment, String font, TextView previous, View root, int id) {
        // The fragment must be attached to an activity, because that activity supplies the assets.
        return applyFontAndFind(fragment.getActivity(), font, previous, root, id);
    }

    /**
     * Same result as styleTextViewAndFind. The edit, spinner and radio-button variants differ only
     * in name, and each sets the font on the TextView passed in.
     */
    public static View styleEditTextAndFind(Fragment fragment, String font, TextView previous, View root, int id) {
        return styleTextViewAndFind(fragment, font, previous, root, id);
    }

    public static View styleSpinnerAndFind(Fragment fragment, String font, TextView previous, View root, int id) {
        return styleTextViewAndFind(fragment, font, previous, root, id);
    }

    public static View styleRadioButtonAndFind(Fragment fragment, String font, TextView previous, View root, int id) {
        return styleTextViewAndFind(fragment, font, previous, root, id);
    }

    public static void tintButton(String color, CompoundButton button) {
        // Color.parseColor takes "#RRGGBB" or "#AARRGGBB". For example, "#FF0000" tints the button
        // red, and a string in any other form throws IllegalArgumentException.
        button.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }

    public static StringBuilder messageBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static void printWithException(Throwable e, StringBuilder message, PrintStream out) {
        // If the exception has no message, StringBuilder appends "null". For example, prefix
        // "Upload failed: " with message "timeout" prints "Upload failed: timeout".
        message.append(e.getMessage());
        out.println(message.toString());
    }
}
