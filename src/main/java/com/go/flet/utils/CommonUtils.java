/*
 * Static Android helpers for converting between pixels and dp, rendering a layout into a cached
 * bitmap for map markers, reading file names and paths from content URIs, building a progress
 * dialog, and storing a location-updates flag through `Preferences`. Several helpers reach the app
 * through `AppController.getInstance()`, so that singleton must exist before they are called.
 * `getMarkerIconFromLayout` calls `createDrawableFromView` and keeps the resulting PNG on disk,
 * reusing it on later calls with the same text. The nested `DecimalDigitsInputFilter` limits text
 * fields to signed decimal numbers with bounded digit counts.
 */
package com.go.flet.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go.flet.AppController;
import com.go.flet.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Preference key shared by the read and write helpers for the location-updates flag.
     */
    static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting_locaction_updates";


    private CommonUtils() {
    }

    /**
     * `context` must be an Activity because of the cast below. The view is measured and laid out
     * against the screen's pixel size, then drawn onto an ARGB_8888 bitmap of its measured width
     * and height.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Density is taken as `xdpi` divided by 160 (`DENSITY_DEFAULT`). With an `xdpi` of 320,
     * density is 2, so 10 dp becomes 20 px after rounding.
     */
    public static int dpToPx(int dp) {
        float densityDpi = AppController.getInstance().getResources().getDisplayMetrics().xdpi;
        float density = densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(dp * density);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: a manufacturer of "Maker" with a model of "Maker M1" returns
        // "Maker M1", while a model of "M1" returns "Maker M1".
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Takes the display name from the resolver, or the URI path when the query returns no cursor,
     * and returns the text after the last dot. "photo.jpg" gives "jpg", and a name with no dot is
     * returned whole because `lastIndexOf` yields -1.
     */
    public static String getExtension(Uri uri) {
        ContentResolver contentResolver = AppController.getInstance().getContentResolver();
        Cursor returnCursor = contentResolver.query(uri, null, null, null, null);
        String fileName;
        try {
            if (returnCursor == null) {
                fileName = uri.getPath();
            } else {
                returnCursor.moveToFirst();
                int index = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                fileName = returnCursor.getString(index);
            }
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }
    }

    /**
     * Fills the string resource with the current date and time in the default locale's format.
     */
    public static String getLocationTitle(Context context) {
        return context.getString(R.string.save_location_date,
                DateFormat.getDateTimeInstance().format(new Date()));
    }

    /**
     * Caches one PNG per marker text under the cache directory's "markers" folder, so a repeated
     * text is loaded from disk and skips inflating and drawing. The inflated layout must contain a
     * TextView with id `txt_location`.
     */
    public static BitmapDescriptor getMarkerIconFromLayout(String text, int layoutId, Activity activity) {

        File cacheDir = new File(activity.getCacheDir() + "/markers");
        File cacheFile = new File(cacheDir, text + ".png");
        if (cacheFile.exists()) {
            final String path = cacheFile.getAbsolutePath();
            return BitmapDescriptorFactory.fromPath(path);
        }
        View view = activity.getLayoutInflater().inflate(layoutId, null, false);
        final TextView txtLocation = view.findViewById(R.id.txt_location);
        txtLocation.setText(text);
        Bitmap bmp = createDrawableFromView(activity, view);

        // If the folder cannot be created or the write fails, the marker is still returned from
        // the in-memory bitmap and is simply rendered again on the next call.
        if (cacheDir.exists() || cacheDir.mkdirs()) {
            try (FileOutputStream fo = new FileOutputStream(cacheFile)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return BitmapDescriptorFactory.fromBitmap(bmp);
    }

    /**
     * Returns a configured, non-cancellable spinner with a half-dim background; the caller still
     * has to show and dismiss it.
     */
    public static KProgressHUD getProgressDialog(Context context) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(.5f);
    }

    /**
     * Reads the media DATA column for the URI and returns the path stored there. If the query
     * gives no cursor, it falls back to the URI's own path, and if the column does not exist
     * `getColumnIndexOrThrow` throws.
     */
    public static String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = AppController.getInstance().getContentResolver().query(contentUri, proj, null, null, null);

            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contentUri.getPath();
    }

    /**
     * Inverse of `dpToPx` using the same `xdpi`-based density: at density 2, 20 px becomes 10 dp.
     */
    public static int pxToDp(int px) {
        float densityDpi = AppController.getInstance().getResources().getDisplayMetrics().xdpi;
        float density = densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(px / density);
    }


    /**
     * Reads false when the flag has never been stored.
     */
    public static boolean requestingLocationUpdates(Context context) {
        return Preferences.getInstance().getValue(context, KEY_REQUESTING_LOCATION_UPDATES, false);
    }


    public static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        Preferences.getInstance().put(context, KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates);
    }

    /**
     * Accepts an edit only if the resulting text stays a signed decimal with at most the
     * configured digits before and after the point.
     */
    public static class DecimalDigitsInputFilter implements InputFilter {

        private static final int DIGITS_AFTER_ZERO_DEFAULT = 100;
        private static final int DIGITS_BEFORE_ZERO_DEFAULT = 100;

        private int mDigitsBeforeZero;
        private int mDigitsAfterZero;

        private Pattern mPattern;

        /**
         * A null argument falls back to 100 digits for that side.
         */
        public DecimalDigitsInputFilter(Integer digitsBeforeZero, Integer digitsAfterZero) {
            mDigitsBeforeZero = (digitsBeforeZero != null ? digitsBeforeZero : DIGITS_BEFORE_ZERO_DEFAULT);
            mDigitsAfterZero = (digitsAfterZero != null ? digitsAfterZero : DIGITS_AFTER_ZERO_DEFAULT);

            // Matched against the whole text, the pattern accepts an optional minus sign, up to N
            // integer digits and an optional dot with up to M decimals, and separately the empty
            // string or a lone dot. With limits of 5 and 2, "12.34" passes while "12.345" fails.
            mPattern = Pattern.compile("-?[0-9]{0," + (mDigitsBeforeZero) + "}+((\\.[0-9]{0," + (mDigitsAfterZero) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String replacement = source.subSequence(start, end).toString();
            // Rebuilds the text as it would look after the edit: the part before the replaced
            // range, then the new input, then the rest.
            String newVal =
                    dest.subSequence(0, dstart).toString() + replacement
                            + dest.subSequence(dend, dest.length()).toString();
            Matcher matcher = mPattern.matcher(newVal);
            // Returning null lets the edit through unchanged.
            if (matcher.matches())
                return null;

            // An empty source means a deletion; returning the removed range puts it back, so a
            // deletion that would leave invalid text is undone.
            if (TextUtils.isEmpty(source))
                return dest.subSequence(dstart, dend);

            // Returning "" drops the typed or pasted input.
            return "";
        }
    }
}
