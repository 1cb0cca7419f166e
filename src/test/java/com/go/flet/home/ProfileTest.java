/*
 * Robolectric tests for the profile screen and the password change, run against the BackendTest
 * server. profile() signs in through HomeTest.logIn with an extra street, inserts the user into
 * the backend, builds HomeActivity and opens the profile destination from the drawer. It keeps the
 * backend row and the activity in fields so later steps can read them. The tests edit fields and
 * save, refuse an empty name, upload a cropped photo, obtain the media permission through its
 * dialog, and change the password, then check the backend row, AppController's logged-in user,
 * toasts and raw logins.
 */
package com.go.flet.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.canhub.cropper.CropImage;
import com.go.flet.AppController;
import com.go.flet.BackendTest;
import com.go.flet.R;
import com.go.flet.activity.ChangePasswordActivity;
import com.go.flet.activity.HomeActivity;
import com.go.flet.fragments.ProfileFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** J17: the profile screen (view, edit, photo) and the password change. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends BackendTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The backend's users row; assertions read it after the app saves and expect the server's
     * changes to show on it.
     */
    private JsonObject row;
    /**
     * Set by profile(), which each test calls first.
     */
    private HomeActivity home;

    /** Logs in, opens Home and the profile through the drawer. */
    private ProfileFragment profile() {
        JsonObject extra = new JsonObject();
        extra.addProperty("street", "Calle Luna");
        // The street from extra is merged over logIn's defaults, so the screen can show an address
        // field already filled.
        row = backend.insert("users", HomeTest.logIn(app, extra));
        // Camera and media permissions are granted too, so tapping the photo opens the cropper
        // without a permission request unless a test revokes one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        // Runs the navigation so the primary navigation fragment is the profile screen.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_home);
        return (ProfileFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void type(android.view.View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void profileShowsTheUserAndSavesTheEdits() {
        android.view.View view = profile().getView();
        assertEquals("lucia Gomez", ((EditText) view.findViewById(R.id.etName)).getText().toString());
        assertEquals("Calle Luna", ((EditText) view.findViewById(R.id.etStreet)).getText().toString());
        type(view, R.id.etName, "Lucia Gomez Ruiz");
        type(view, R.id.etBuilding, "7");
        type(view, R.id.etFlat, "3B");
        view.findViewById(R.id.btnSave).performClick();
        // Waits until the save has updated the logged-in user kept by AppController.
        await(() -> "Lucia Gomez Ruiz".equals(AppController.getLoggedInUser().getFullName()));
        assertEquals("Lucia Gomez Ruiz", row.get("full_name").getAsString());
        // The building field is saved under home_building on the server.
        assertEquals("7", row.get("home_building").getAsString());
        assertEquals("3B", row.get("flat").getAsString());
        assertEquals("3B", AppController.getLoggedInUser().getFlat());
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingChanges() {
        android.view.View view = profile().getView();
        // An empty name together with a changed street tests that the whole save is refused, not
        // just the name.
        type(view, R.id.etName, "");
        type(view, R.id.etStreet, "Calle Sol");
        view.findViewById(R.id.btnSave).performClick();
        // Nothing should change, so settle waits out any answer instead of awaiting a condition.
        HomeTest.settle();
        assertEquals("Calle Luna", row.get("street").getAsString());
        assertEquals("lucia Gomez", AppController.getLoggedInUser().getFullName());
        // The refusal shows the something_went_wrong string as a toast.
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen shows the picture through ImageDecoder
    public void aCroppedPhotoIsUploadedAndItsUrlStored() throws Exception {
        ProfileFragment profile = profile();
        // Tapping the photo starts the cropper for a result from the HomeActivity.
        profile.getView().findViewById(R.id.ivProfileImage).performClick();
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.canhub.cropper.CropImageActivity", crop.getComponent().getClassName());

        // A real JPEG in the cache directory stands for the cropped picture; its bytes are kept to
        // compare with what the server stores.
        File picture = new File(app.getCacheDir(), "cropped.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        byte[] bytes = Files.readAllBytes(picture.toPath());
        // The crop result names the same file as both the original and the cropped URI.
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(picture), Uri.fromFile(picture), null, new float[8], new Rect(), 0, new Rect(), 1));
        // Hands the crop result back to the activity as a successful result for the cropper
        // intent.
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, result);

        await(() -> AppController.getLoggedInUser().getProfileImgUrl() != null);
        String url = AppController.getLoggedInUser().getProfileImgUrl();
        assertEquals(url, row.get("profile_img_url").getAsString());
        // Downloads from the stored URL; equal bytes show the upload arrived unchanged.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void grantingTheMediaPermissionInItsDialogOpensTheCropper() {
        ProfileFragment profile = profile();
        // Revoking the media permission makes the photo tap ask for it instead of opening the
        // cropper.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        profile.getView().findViewById(R.id.ivProfileImage).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        // Consumes the permission dialog's intent so the next started activity read below is the
        // cropper.
        shadowOf(home).getNextStartedActivityForResult(); // the system's permission dialog

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Answers the request as granted, with the code and permissions the activity asked with.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.canhub.cropper.CropImageActivity", crop.getComponent().getClassName());
    }

    /**
     * Opens the password screen from the profile and fills the current password, then the new one
     * in both new and confirm fields, before pressing update.
     */
    private ChangePasswordActivity changePassword(String old, String fresh) {
        profile().getView().findViewById(R.id.btnChangePassword).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Activities started earlier may still be queued, so intents are skipped until the one for
        // ChangePasswordActivity.
        while (!ChangePasswordActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(app).getNextStartedActivity();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        type(screen.getWindow().getDecorView(), R.id.et_current_password, old);
        type(screen.getWindow().getDecorView(), R.id.et_new_password, fresh);
        type(screen.getWindow().getDecorView(), R.id.et_confirm_password, fresh);
        screen.findViewById(R.id.btn_update_password).performClick();
        return screen;
    }

    @Test
    public void thePasswordChangesSoOnlyTheNewOneLogsIn() throws Exception {
        ChangePasswordActivity screen = changePassword("Secret123", "Newpass456");
        // The screen finishes only after the server accepts the change.
        await(screen::isFinishing);
        // Raw logins to the backend prove the change: the old password gets 401, the new one 200.
        assertEquals(401, login("Secret123"));
        assertEquals(200, login("Newpass456"));
    }

    private int login(String password) throws Exception {
        // The same form the server's login endpoint takes, with user_type "0" and the email of
        // HomeTest.logIn's user.
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("email", "lucia@example.com")
                .add("user_type", "0").add("password", password).build();
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(backend.baseUrl() + "login").post(form).build()).execute()) {
            return answer.code();
        }
    }

    @Test
    public void aWrongCurrentPasswordChangesNothing() {
        ChangePasswordActivity screen = changePassword("Wrong999x", "Newpass456");
        // The refusal arrives as a toast, so the test waits for any toast before checking its
        // text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The current password is not correct", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The stored password is still the one HomeTest.logIn set.
        assertEquals("Secret123", row.get("password").getAsString());
    }
}
