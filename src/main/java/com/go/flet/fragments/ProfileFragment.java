/*
 * Shows the logged-in user's profile for editing and uploads a new profile picture. Save copies
 * the form fields into the User, sends updateProfile and, on success, posts an EventUserChanged
 * sticky. Tapping the image or its title runs a chain: camera permission, then media or storage
 * permission, then the crop screen. The cropped image is copied into the cache directory by
 * AddFileToCacheDirectory and then sent with updateProfilePicture. Permission answers come back
 * through onRequestPermissionsResult, which resumes the chain at the step that was waiting.
 */
package com.go.flet.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.PermissionChecker;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.activity.ChangePasswordActivity;
import com.go.flet.databinding.FragmentProfileBinding;
import com.go.flet.eventbus.EventUserChanged;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.SuccessResponse;
import com.go.flet.models.User;
import com.go.flet.utils.CommonUtils;
import com.go.flet.web.FleteNetworkHelper;
import com.kaopiz.kprogresshud.KProgressHUD;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProfileFragment extends BaseFragment {

    private FragmentProfileBinding profileBinding;
    /**
     * Request codes that tell onRequestPermissionsResult which step of the chain to resume.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 101;
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 102;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started; a failed or cancelled crop, or a null URI, does nothing.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage =
            registerForActivityResult(
                    new CropImageContract(),
                    new ActivityResultCallback<CropImageView.CropResult>() {
                        @Override
                        public void onActivityResult(CropImageView.CropResult result) {
                            if (result.isSuccessful()) {
                                Uri uri = result.getUriContent();
                                if (uri != null) {
                                    // The extension gets a leading dot: if getExtension gives png,
                                    // the copy is named profile_image.png.
                                    new AddFileToCacheDirectory(uri, getContext(), "." + CommonUtils.getExtension(uri)).execute();
                                }
                            }
                        }
                    }

            );

    /**
     * Starts the picture chain; a missing camera permission is requested and the chain continues
     * from onRequestPermissionsResult, otherwise it moves straight to the storage check.
     */
    private void checkCameraPermission() {
        if (PermissionChecker.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
        } else {
            checkExternalPermission();
        }
    }

    private void checkExternalPermission() {
        // API 33 and later ask for READ_MEDIA_IMAGES, older versions for WRITE_EXTERNAL_STORAGE;
        // both use the same request code, so the result handler treats them alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.checkSelfPermission(getContext(), android.Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSIONS = {
                        android.Manifest.permission.READ_MEDIA_IMAGES
                };
                requestPermissions(PERMISSIONS, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);

            } else {
                showChooser();
            }
        } else {
            if (PermissionChecker.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSIONS = {
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                requestPermissions(PERMISSIONS, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);

            } else {
                showChooser();
            }
        }
    }

    private void checkIfItIsFacebookOrGoogle() {
        // A non-null auth provider hides the change-password button; only accounts without one see
        // it.
        if (AppController.getLoggedInUser().getAuth_provider() != null) {
            profileBinding.btnChangePassword.setVisibility(View.GONE);
        } else {
            profileBinding.btnChangePassword.setVisibility(View.VISIBLE);
        }
    }


    private void showChooser() {
        CropImageOptions cropImageOptions = new CropImageOptions();
        cropImageOptions.scaleType = CropImageView.ScaleType.CENTER_INSIDE;
        cropImageOptions.cropShape = CropImageView.CropShape.RECTANGLE;
        cropImageOptions.fixAspectRatio = true;
        cropImageOptions.activityMenuIconColor = R.color.app_color;
        cropImageOptions.activityTitle = getString(R.string.crop);
        cropImageOptions.toolbarColor = R.color.crop_toolbar_color;
        cropImageOptions.cropMenuCropButtonTitle = getString(R.string.select_image);
        // Passes no source URI; the crop result arrives in the cropImage callback registered
        // above.
        cropImage.launch(new CropImageContractOptions(null, cropImageOptions));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        profileBinding = FragmentProfileBinding.inflate(inflater, container, false);
        // Save writes the form back into this same User object before sending it.
        User user = AppController.getLoggedInUser();
        profileBinding.setUser(user);
        View view = profileBinding.getRoot();
        checkIfItIsFacebookOrGoogle();
        profileBinding.btnChangePassword.setOnClickListener(v -> startActivity(new Intent(getActivity(), ChangePasswordActivity.class)));
        profileBinding.ivProfileImage.setOnClickListener(v -> {
            checkCameraPermission();

        });
        profileBinding.titleprofile.setOnClickListener(v -> {
            checkCameraPermission();

        });
        profileBinding.btnSave.setOnClickListener(v -> {
            user.setEmail(profileBinding.etEmail.getText().toString().trim());
            user.setFullName(profileBinding.etName.getText().toString().trim());
            user.setPhone(profileBinding.etPhone.getText().toString().trim());
            user.setCountry(profileBinding.etCountry.getText().toString().trim());
            user.setState(profileBinding.etState.getText().toString().trim());
            user.setMunicipality(profileBinding.etMunicipality.getText().toString().trim());
            user.setSector(profileBinding.etSector.getText().toString().trim());
            user.setStreet(profileBinding.etStreet.getText().toString().trim());
            user.setFlat(profileBinding.etFlat.getText().toString().trim());
            user.setHome_building(profileBinding.etBuilding.getText().toString().trim());
            user.setPortal_zone(profileBinding.etPortalZone.getEditText().getText().toString());
            user.setIdCode(profileBinding.etDocumentIdentity.getText().toString());
            // The request carries the edited User; on error the server's message is shown when
            // present, otherwise a generic one.
            FleteNetworkHelper.getInstance(getActivity()).updateProfile(user, new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onResponse(SuccessResponse response) {
                    GlobalBus.getBus().postSticky(new EventUserChanged(user));
                    Toast.makeText(getActivity(), R.string.personal_information_updated_successfully, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(ANError error) {
                    String err = error.getMessage() != null ? error.getMessage() : getString(R.string.something_went_wrong);
                    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                }
            });
        });

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                // A denied or empty result ends the chain with no message; a camera grant moves on
                // to the storage check.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkExternalPermission();
                }
                break;
            case REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showChooser();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Copies the cropped image into the app cache on a background thread so it can be uploaded
     * from a file URI. onPreExecute and onPostExecute run on the UI thread and show and dismiss a
     * progress dialog around the copy; copied is the only signal passed from the background step
     * to the result step.
     */
    private class AddFileToCacheDirectory extends AsyncTask<Void, Void, Void> {
        private Uri srcUri;
        private InputStream stream;
        private FileOutputStream outputStream;
        private String fileExt;
        private KProgressHUD dialog;
        private Context context;
        private boolean copied;

        public AddFileToCacheDirectory(Uri srcUri, Context context, String fileExt) {
            this.srcUri = srcUri;
            this.context = context;
            this.fileExt = fileExt;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = CommonUtils.getProgressDialog(this.context);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // onPostExecute builds the same cache path, so both steps point at one file; each
                // pick overwrites the earlier copy with the same extension.
                File dest = new File(AppController.getInstance().getCacheDir().getPath());
                stream = context.getContentResolver().openInputStream(srcUri);
                outputStream = new FileOutputStream(dest + "/profile_image" + fileExt);
                byte[] buffer = new byte[1024];
                int byteRead;
                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                while ((byteRead = stream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, byteRead);
                }
                outputStream.flush();
                outputStream.close();
                stream.close();
                // Set only after the whole copy is flushed and closed, so any exception leaves it
                // false.
                copied = true;
            } catch (final IOException e) {
                e.printStackTrace();
            } finally {
                // After a failed read or write the streams are still open; closing twice is harmless.
                try {
                    if (stream != null) stream.close();
                    if (outputStream != null) outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
            // A failed copy shows a generic message and skips the upload.
            if (!copied) {
                Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = Uri.fromFile(new File(AppController.getInstance().getCacheDir().getPath() + "/profile_image" + fileExt));
            FleteNetworkHelper.getInstance(getActivity()).updateProfilePicture(uri, new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onResponse(SuccessResponse response) {
                    // On success the view shows the local file, and the stored user gets the
                    // returned image URL before EventUserChanged is posted.
                    profileBinding.ivProfileImage.setImageURI(uri);
                    User user = AppController.getLoggedInUser();
                    user.setProfileImgUrl(response.getResponse());
                    GlobalBus.getBus().postSticky(new EventUserChanged(user));
                    Toast.makeText(getActivity(), R.string.profile_picture_updated_successfully, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(ANError error) {
                    String err = error.getMessage() != null ? error.getMessage() : getString(R.string.something_went_wrong);
                    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }
}
