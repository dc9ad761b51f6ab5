package app.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * App-wide settings and flags shared by the screens: the drawing colours and stroke widths, the
 * one-shot drawing flags, the device identity and the checked report addresses.
 */
public class AppUtils {
    public static int inspectionColor = 0xFF000000, ralrevanColor = 0xFF000000, breastLightColor = 0xFF000000;
    public static int inspectionStrokeWidth = 5, ralrevanStrokeWidth = 5, breastLightStrokeWidth = 5;
    public static boolean inspectionClearPending, inspectionUndoPending, inspectionDrawingUnsaved,
            ralrevanClearPending, ralrevanUndoPending, ralrevanDrawingUnsaved,
            breastLightClearPending, breastLightUndoPending, breastLightDrawingUnsaved;
    public static boolean caseUpdatePending, openedFromVisitList;
    public static String androidId, imei;
    public static ArrayList<String> checkedEmails = new ArrayList<>();

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getFolderPath(int folder) {
        return new File(Environment.getExternalStorageDirectory(), "MhealthApp/" + folder).getPath();
    }

    public static boolean hasCredentials() {
        return AppSession.userId != null;
    }

    /** A salted PBKDF2 hash of a password in hex, kept in the preferences instead of the password itself. */
    public static String hashPassword(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256);
            return new BigInteger(1, SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded()).toString(16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes a stream that may not have been opened, ignoring a failure to close. */
    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) stream.close();
        } catch (IOException ignored) {
        }
    }

    public static void loadImageFromFile(ImageView imageView, String path) {
        if (path != null && new File(path).exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            imageView.setImageBitmap(bitmap);
        }
    }
}
