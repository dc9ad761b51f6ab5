/*
 * Renders one activity outside a device by running a Robolectric test from a plain main method.
 * main hands the activity name and PNG path to Screen through system properties, runs Screen with
 * JUnitCore and turns the result into the exit code. Screen reads both properties back, builds the
 * activity, prints its visible view tree and draws the whole window into the file.
 */
package com.belnetro.nextgen.breastcancer.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app here: Robolectric builds the launcher activity (or the one named as the first argument), prints its
 * view tree and writes a PNG of the screen (second argument, default target/screen.png). Not a test.
 */
public class Launcher {

    public static void main(String[] args) {
        // JUnitCore creates the test class itself and takes no arguments for it, so system
        // properties are how the command-line values reach Screen.
        System.setProperty("launch.activity", args.length > 0 ? args[0]
                : "com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity");
        System.setProperty("launch.png", args.length > 1 ? args[1] : "target/screen.png");
        Result result = JUnitCore.runClasses(Screen.class);
        // Traces are printed before System.exit, because exiting ends the JVM. The exit code is 0
        // only when every test passed.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes draw produce real pixels. The qualifiers fix the screen at
     * 411x891 dp at xhdpi (2 px per dp), which is 822x1782 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public static class Screen {
        @Test
        public void show() throws Exception {
            // A name that is not found or is not an Activity throws here. The test then fails,
            // main prints the trace and exits with 1.
            Class<? extends Activity> cls = Class.forName(System.getProperty("launch.activity")).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls).setup().visible().get();
            View root = activity.getWindow().getDecorView();
            print(root, "");
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(System.getProperty("launch.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + System.getProperty("launch.png"));
        }

        /**
         * Views with an id of 0 or below get no #name. A view that is not VISIBLE is left out
         * along with its whole subtree. Each level down adds two spaces of indent.
         */
        private static void print(View view, String indent) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            if (view.getVisibility() == View.VISIBLE) {
                System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                        + " " + view.getWidth() + "x" + view.getHeight() + text);
            }
            if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
