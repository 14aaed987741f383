/*
 * Shows a driver's profile screen and lets the user replace the profile picture. onCreate wires
 * the button listeners, fills the item views from the profile held by ProfileViewModel, and
 * subscribes to the picture-upload result; the view model, image loader and ImagePicker are each
 * created lazily on first use. The update-picture button goes through ProfileActivityPermissions,
 * which calls back into showMediaPicker or the permission-dialog methods here. A picked file
 * reaches the view model only while the network is active, and the upload's LOADING, SUCCESS or
 * ERROR states drive the loading indicator, the image view and a snackbar.
 */
package com.galvedex.fooddriver.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.context.ContextUtilsKt;
import app.context.ViewExtensionsKt;
import app.core.ui.base.BaseActivity;
import app.di.viewmodel.ViewModelFactory;
import com.core.utils.AppRequestManager;
import com.core.utils.GlideHelper;
import com.core.utils.DateFormatters;
import com.galvedex.fooddriver.R;
import com.google.android.material.button.MaterialButton;
import com.galvedex.data.models.Resource;
import com.galvedex.data.models.Status;
import com.galvedex.data.models.response.login.ImageDto;
import com.galvedex.data.models.response.login.ProfileDto;
import com.galvedex.data.models.response.login.UserDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.helpers.ImagePicker;
import com.galvedex.fooddriver.helpers.PermissionDialogs;
import com.galvedex.fooddriver.ui.changepassword.ChangePasswordActivity;
import com.galvedex.fooddriver.ui.custom.ProfileItemView;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;

public final class ProfileActivity extends BaseActivity {
    /**
     * Raw map from boxed view id to view, created on the first lookup; it stores whatever
     * findViewById returned, null included.
     */
    private HashMap viewCache;
    /**
     * Public so ProfileActivityInjector can assign it; it has to be set before getViewModel is
     * first called, because the lazy view model reads it at that moment.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Resolved through ViewModelProvider on first access, so the ProfileViewModel is scoped to
     * this activity's view model store and outlives configuration changes.
     */
    private final Lazy<ProfileViewModel> viewModelLazy =
            LazyKt.lazy(() -> new ViewModelProvider(this, getViewModelFactory()).get(ProfileViewModel.class));
    private final Lazy<AppRequestManager> glideLazy = LazyKt.lazy(() -> GlideHelper.with(this));
    /**
     * The ImagePicker gets this activity and is released in onDestroy.
     */
    private final Lazy<ImagePicker> imagePickerLazy = LazyKt.lazy(() -> new ImagePicker(this));

    private final ProfileViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    private final AppRequestManager getGlide() {
        return glideLazy.getValue();
    }

    private final ImagePicker getImagePicker() {
        return imagePickerLazy.getValue();
    }

    // Looks a view up by id once and caches it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null cannot be told apart from a miss, so an id whose view was not found is
        // looked up again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before setupListeners and bindProfile, since both look views up
        // by id.
        setContentView(R.layout.activity_profile);
        setupListeners();
        bindProfile();
        observeProfilePicture();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, is also handed to the ImagePicker.
        getImagePicker().onActivityResult(requestCode, resultCode, data);
    }

    private final void bindProfile() {
        // When the profile or its user is null nothing is bound and the item views keep their
        // layout contents.
        ProfileDto profile = getViewModel().getProfile();
        if (profile != null) {
            UserDto user = profile.getUser();
            if (user != null) {
                AppRequestManager glide = getGlide();
                ImageDto image = user.getImage();
                // The thumbnail is shown, not the full image; a user without an image object
                // passes null to the loader.
                glide.load(image != null ? image.getThumbnail() : null)
                        .placeholder(R.drawable.ic_profile_placeholder)
                        .into((RoundedImageView) findCachedViewById(ResourceIds.ivProfile));
                ((ProfileItemView) findCachedViewById(ResourceIds.fullNameView)).setValue(user.getName());
                ((ProfileItemView) findCachedViewById(ResourceIds.mobileNumberView))
                        .setValue(getString(R.string.profile_mobile_number_format,
                        user.getCountryCode(), user.getPhoneNumber()));
                ((ProfileItemView) findCachedViewById(ResourceIds.emailAddressView)).setValue(user.getEmail());
                ((ProfileItemView) findCachedViewById(ResourceIds.homeAddressView)).setValue(user.getDriverAddress());
                ((ProfileItemView) findCachedViewById(ResourceIds.nricView)).setValue(user.getDriverNric());
                ((ProfileItemView) findCachedViewById(ResourceIds.joinedOnView))
                        .setValue(DateFormatters.formatDate(user.getJoinedAt()));
                ProfileItemView vehicleInfoView = (ProfileItemView) findCachedViewById(ResourceIds.vehicleInfoView);
                // Each null vehicle field becomes an empty string so the formatted text never
                // shows the word null; for example brand "Honda", model null and plate "SBA1234"
                // give the arguments Honda, "", SBA1234.
                Object[] formatArgs = new Object[3];
                String vehicleBrand = user.getVehicleBrand();
                formatArgs[0] = vehicleBrand == null ? "" : vehicleBrand;
                String vehicleModel = user.getVehicleModel();
                formatArgs[1] = vehicleModel == null ? "" : vehicleModel;
                String vehiclePlateNumber = user.getVehiclePlateNumber();
                formatArgs[2] = vehiclePlateNumber != null ? vehiclePlateNumber : "";
                vehicleInfoView.setValue(getString(R.string.account_label_vehicle_name_and_number_value, formatArgs));
                ((ProfileItemView) findCachedViewById(ResourceIds.vehicleDrivingLicenseClassView))
                        .setValue(user.getDrivingLicenseClass());
                ((ProfileItemView) findCachedViewById(ResourceIds.vehicleInsuranceCompanyView))
                        .setValue(user.getVehicleInsuranceCompany());
                ((ProfileItemView) findCachedViewById(ResourceIds.bankNameView)).setValue(user.getBankName());
                ((ProfileItemView) findCachedViewById(ResourceIds.accountNumberView)).setValue(user.getBankAccountNumber());
                ((ProfileItemView) findCachedViewById(ResourceIds.emergencyContactNameView))
                        .setValue(user.getContactPerson());
                ((ProfileItemView) findCachedViewById(ResourceIds.emergencyContactMobileNumberView))
                        .setValue(user.getContactNumber());
                ((ProfileItemView) findCachedViewById(ResourceIds.emergencyContactRelationshipView))
                        .setValue(user.getContactRelationship());
            }
        }
    }

    private final void observeProfilePicture() {
        // Registered with this activity as lifecycle owner, so updates arrive only while it is
        // active and stop when it is destroyed.
        getViewModel().getProfilePictureResult().observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                Status status = resource.getStatus();
                // Status values are compared against their singleton INSTANCE objects; any status
                // other than these three is ignored and leaves the loading state as it is.
                if (Intrinsics.areEqual(status, Status.LOADING.INSTANCE)) {
                    ProfileActivity.this.showLoading();
                } else if (Intrinsics.areEqual(status, Status.SUCCESS.INSTANCE)) {
                    ProfileActivity.this.hideLoading();
                    // On success the resource's data, a String, is loaded as the new picture into
                    // the same view bindProfile filled.
                    ProfileActivity.this.getGlide().load(resource.getData())
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .into((RoundedImageView) ProfileActivity.this.findCachedViewById(ResourceIds.ivProfile));
                    // RESULT_OK is set only after a successful upload, so the caller learns the
                    // picture changed; an error leaves the result untouched.
                    ProfileActivity.this.setResult(RESULT_OK);
                    RoundedImageView ivProfile = (RoundedImageView) ProfileActivity.this.findCachedViewById(ResourceIds.ivProfile);
                    ViewExtensionsKt.showLongSnackbarRes(ivProfile, R.string.profile_message_profile_picture_updated);
                } else if (Intrinsics.areEqual(status, Status.ERROR.INSTANCE)) {
                    ProfileActivity.this.hideLoading();
                    // The loading indicator is hidden before the error is shown, in the same order
                    // as the success branch.
                    ProfileActivity.this.showError(resource.getError());
                }
            }
        });
    }

    private final void setupListeners() {
        ((MaterialButton) findCachedViewById(ResourceIds.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProfileActivity.this.onBackPressed();
            }
        });
        // A picked file is dropped with no message when the network is inactive, so no upload and
        // no status update happen in that case.
        getImagePicker().setOnImagePickedListener(new ImagePicker.OnImagePickedListener() {
            @Override
            public final void onImagePicked(File imageFile) {
                if (ContextUtilsKt.isNetworkActive(ProfileActivity.this)) {
                    ProfileActivity.this.getViewModel().updateProfilePicture(imageFile);
                }
            }
        });
        ((MaterialButton) findCachedViewById(ResourceIds.btnUpdatePicture)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Goes through the permission helper rather than straight to showMediaPicker, so
                // the picker opens only once both media permissions are held.
                ProfileActivityPermissions.showMediaPicker(ProfileActivity.this);
            }
        });
        ((ProfileItemView) findCachedViewById(ResourceIds.passwordView)).setOnEditClickListener(new ProfileItemView.OnEditClickListener() {
            @Override
            public void onEditClick() {
                ProfileActivity.this.startActivity(new Intent(ProfileActivity.this, ChangePasswordActivity.class));
            }
        });
    }

    /**
     * Called back by ProfileActivityPermissions, either at once when both permissions are already
     * held or after they are granted.
     */
    public final void showMediaPicker() {
        getImagePicker().show();
    }

    /**
     * Reached both when the rationale request is cancelled and when a request is denied while a
     * rationale would still be offered.
     */
    public final void onCameraPermissionDenied() {
        ContextUtilsKt.shortToast(this, R.string.permission_denied_camera_and_storage);
    }

    /**
     * The dialog receives the pending request, whose proceed re-requests the permissions and whose
     * cancel reports denial.
     */
    public final void showPermissionRationale(permissions.dispatcher.PermissionRequest permissionRequest) {
        PermissionDialogs.INSTANCE.showRationaleDialog(this, R.string.permission_denied_camera_and_storage, permissionRequest);
    }

    /**
     * Called when a denial comes back and the system would no longer show a rationale for the
     * permissions.
     */
    public final void showPermissionNeverAskAgain() {
        PermissionDialogs.INSTANCE.showNeverAskAgainDialog(this,
                R.string.permission_never_ask_again_camera_and_storage, 101, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker is released after the superclass has finished its own teardown.
        getImagePicker().release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is acted on there; every other code passes through with no effect.
        ProfileActivityPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
