/*
 * Wraps the web API interface for calls made by a logged-in user, turning plain arguments into the
 * request objects or multipart parts that interface expects. Most methods hand back the api's
 * Single as it is. updateProfile builds form parts and picks an api overload by whether an image
 * is given. createChat turns the reply's status into a Completable that either completes or fails.
 */
package com.zenvafen.translateconnect.core.net.service;

import com.zenvafen.translateconnect.core.net.entities.ChatCreation;
import com.zenvafen.translateconnect.core.net.entities.UserSearch;
import com.zenvafen.translateconnect.core.net.entities.UserSearchById;
import com.zenvafen.translateconnect.core.net.response.ChangeProfileResponse;
import com.zenvafen.translateconnect.core.net.response.ProfileData;
import com.zenvafen.translateconnect.core.net.response.SearchUserByIdResponse;
import com.zenvafen.translateconnect.core.net.response.SearchUserResponse;
import com.zenvafen.translateconnect.core.net.response.TalkWithChatResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TranslateToAuthenticatedService {

    private final TranslateToWebService api;

    public TranslateToAuthenticatedService(TranslateToWebService api) {
        this.api = api;
    }


    /**
     * Both names become text parts first; the private overload then decides whether an avatar part
     * is added.
     */
    public Single<ChangeProfileResponse> updateProfile(String firstName, String lastName, File profileImage) {
        RequestBody pNamePart = createPartFromString(firstName);
        RequestBody pLastNamePart = createPartFromString(lastName);
        return updateProfile(pNamePart, pLastNamePart, profileImage);
    }

    private Single<ChangeProfileResponse> updateProfile(RequestBody pName, RequestBody pLastName, File pImage) {
        if(pImage != null) {
            MultipartBody.Part imagePart =
                    MultipartBody.Part.createFormData("avatar", pImage.getName(),
                            RequestBody.create(MediaType.parse("image/*"), pImage));
            return api.updateProfile(pName, pLastName, imagePart);
        } else {
            return api.updateProfile(pName, pLastName);
        }
    }

    private RequestBody createPartFromString(String stringValue) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), stringValue);
    }

    public Single<ProfileData> me() {
        return api.me();
    }

    public Single<SearchUserByIdResponse> searchUserById(String userId) {
        return api.searchUserById(new UserSearchById(userId));
    }

    public Single<SearchUserResponse> searchUser(String search) {
        return api.searchUser(new UserSearch(search));
    }

    public Completable createChat(String uuid) {
        // Only status "success" completes; otherwise a non-empty message becomes the error text,
        // and a null or empty one falls back to a fixed text, so status "failed" with message ""
        // fails with that fixed text.
        return api.createChat(new ChatCreation(uuid)).flatMapCompletable(response -> {
            if ("success".equals(response.getStatus())) {
                return Completable.complete();
            }
            else if (response.getMessage() != null && !response.getMessage().isEmpty()) {
                return Completable.error(new Exception(response.getMessage()));
            }
            return Completable.error(new Exception("Error desconocido en el servidor"));
        });
    }

    public Single<TalkWithChatResponse> talkPremiumWithChat(String uuid) {
        return api.talkPremiumWithChat(new ChatCreation(uuid));
    }
}
