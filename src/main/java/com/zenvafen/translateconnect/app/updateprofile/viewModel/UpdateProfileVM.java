/*
 * Loads and updates the signed-in user's profile and reports each step as a Status object on one
 * LiveData that the screen observes. loadProfile emits Downloading, then Profile or Error.
 * updateProfile emits Uploading, sends the names and any image chosen through setImageProfile,
 * saves the returned data in the user manager, then emits Uploaded or Error. Every subscription is
 * kept in one CompositeDisposable that onCleared disposes.
 */
package com.zenvafen.translateconnect.app.updateprofile.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenvafen.translateconnect.core.net.response.ChangeProfileResponse;
import com.zenvafen.translateconnect.core.net.response.ProfileData;
import com.zenvafen.translateconnect.core.net.service.TranslateToAuthenticatedService;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UpdateProfileVM extends ViewModel {

    private final TranslateToAuthenticatedService mService;
    private final TranslateToUserManager mUserManager;
    private final MutableLiveData<Status> mStatus;
    /**
     * Holds every running request, so that onCleared can dispose them all and no callback reaches
     * mStatus once the ViewModel is gone.
     */
    private final CompositeDisposable mDisposables;

    /**
     * The image for the next updateProfile call, or null when none was chosen. notifyProfile
     * clears it after each successful load or update, but an error leaves it set, so a retry sends
     * it again.
     */
    private File mImageFile;

    public UpdateProfileVM(TranslateToAuthenticatedService service,
                           TranslateToUserManager userManager) {

        this.mService = service;
        this.mUserManager = userManager;
        this.mStatus = new MutableLiveData<>();
        this.mDisposables = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        mDisposables.dispose();
        super.onCleared();
    }

    /**
     * Lo usamos para carga inicial de perfil y como salida de actualizaci√≥n de adatos.
     */
    private void notifyProfile(Profile profile) {
        // Para evitar multiples lecturas de mImageFile lo limpiamos.
        mImageFile = null;
        mStatus.setValue(profile);
    }

    public void loadProfile() {
        // setValue must run on the main thread, so these public methods expect a main-thread
        // caller. The results are observed on the main thread for the same reason.
        mStatus.setValue(STATUS_DOWNLOADING);

        mDisposables.add(mUserManager.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ProfileData>() {
                    @Override
                    public void onSuccess(ProfileData profileData) {
                        notifyProfile(new Profile(profileData));
                    }

                    @Override
                    public void onError(Throwable error) {
                        mStatus.setValue(new Error(error));
                    }
                }));
    }

    public void setImageProfile(File imageProfile) {
        mImageFile = imageProfile;
    }

    public void updateProfile(String firstName, String lastName) {
        mStatus.setValue(STATUS_UPLOADING);

        // mImageFile is read when this line runs, not when the upload runs. flatMap saves the
        // server's profile data through the user manager, and andThen passes the original response
        // on, so onSuccess fires only after both steps succeed. A failure in either step goes to
        // onError.
        mDisposables.add(mService.updateProfile(firstName, lastName, mImageFile)
                .flatMap(response -> mUserManager.updateProfile(response.getProfileData())
                        .andThen(Single.just(response)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ChangeProfileResponse>() {
                    @Override
                    public void onSuccess(ChangeProfileResponse response) {
                        notifyProfile(new Uploaded(response.getProfileData()));
                    }

                    @Override
                    public void onError(Throwable error) {
                        mStatus.setValue(new Error(error));
                    }
                }));
    }

    public LiveData<Status> getStatus() {
        return mStatus;
    }


    /**
     * Observers tell the states apart by their subclass. Uploaded extends Profile, so any test for
     * Profile also matches an upload result; test for Uploaded first when the two must be handled
     * differently.
     */
    public static abstract class Status {

    }

    /**
     * A single shared instance, because this state carries no data.
     */
    public static final Downloading STATUS_DOWNLOADING = new Downloading();

    public static class Downloading extends Status {

    }

    public static final Uploading STATUS_UPLOADING = new Uploading();

    public static class Uploading extends Status {

    }

    public static class Profile extends Status {

        private final ProfileData profileData;

        public Profile(ProfileData profileData) {
            this.profileData = profileData;
        }

        public ProfileData getProfileData() {
            return profileData;
        }
    }

    /**
     * Carries the same data as Profile but marks it as the result of updateProfile rather than of
     * the first load.
     */
    public static class Uploaded extends Profile {

        public Uploaded(ProfileData profileData) {
            super(profileData);
        }
    }

    public static class Error extends Status {

        private final Throwable error;

        public Error(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
