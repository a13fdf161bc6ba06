/*
 * Retrofit turns each method into an HTTP call to the relative path in its annotation and converts
 * the one answer body into the response type, which the Single emits once. A Single does nothing
 * until it is subscribed, and TranslateToService subscribes on the io scheduler. Bodies are sent
 * three ways: raw RequestBody values built by TranslateToRequestGenerator, objects serialized by
 * the converter, and multipart or form-encoded fields.
 */
package com.zenvafen.translateconnect.core.net.service;

import com.zenvafen.translateconnect.core.net.entities.ChatCreation;
import com.zenvafen.translateconnect.core.net.entities.UserSearch;
import com.zenvafen.translateconnect.core.net.entities.UserSearchById;
import com.zenvafen.translateconnect.core.net.response.ChangeProfileResponse;
import com.zenvafen.translateconnect.core.net.response.CoinsResponse;
import com.zenvafen.translateconnect.core.net.response.CreateChatResponse;
import com.zenvafen.translateconnect.core.net.response.LoginResponse;
import com.zenvafen.translateconnect.core.net.response.ProfileData;
import com.zenvafen.translateconnect.core.net.response.ProfileResponse;
import com.zenvafen.translateconnect.core.net.response.SamsungAuthenticatedUser;
import com.zenvafen.translateconnect.core.net.response.SearchUserByIdResponse;
import com.zenvafen.translateconnect.core.net.response.SearchUserResponse;
import com.zenvafen.translateconnect.core.net.response.StatusResponse;
import com.zenvafen.translateconnect.core.net.response.TalkWithChatResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The TranslateTo account service. Calls without an Authorization parameter are signed with the
 * stored account's token by the client the application module builds.
 */
public interface TranslateToWebService {

    /**
     * The body is the RequestBody built by createSignUpRequestParameter, and the answer is the new
     * authenticated user.
     */
    @POST("signup")
    Single<SamsungAuthenticatedUser> signUp(@Body RequestBody body);

    /**
     * An HTTP 401 from this call means the password was refused, and TranslateToService.login
     * reports that apart from every other error.
     */
    @POST("login")
    Single<LoginResponse> login(@Body RequestBody body);

    /**
     * Only a status and a message come back, and the message is what recoverPassword forwards to
     * its callback.
     */
    @POST("password/recovery")
    Single<StatusResponse> recoverPassword(@Body RequestBody body);

    /** Ends the account's other sessions; answers with a new token. */
    @POST("password/change")
    Single<LoginResponse> changePassword(@Body RequestBody body);

    /**
     * Takes the Authorization header explicitly as "Bearer " plus a token, so it can run with a
     * token other than the stored one.
     */
    @GET("profile")
    Single<ProfileResponse> profile(@Header("Authorization") String authorization);

    /**
     * Signed with the stored token. TranslateToUserManager calls it only when it holds no profile,
     * then keeps the result.
     */
    @GET("me")
    Single<ProfileData> me();

    @Multipart
    @POST("profile")
    Single<ChangeProfileResponse> updateProfile(@Part("name") RequestBody name,
                                                @Part("last_name") RequestBody lastName,
                                                @Part MultipartBody.Part avatar);

    /**
     * The same POST sent without any avatar part.
     */
    @Multipart
    @POST("profile")
    Single<ChangeProfileResponse> updateProfile(@Part("name") RequestBody name,
                                                @Part("last_name") RequestBody lastName);

    /**
     * The converter serializes UserSearch as the JSON body.
     */
    @POST("users/search")
    Single<SearchUserResponse> searchUser(@Body UserSearch search);

    /**
     * The same pattern, with a UserSearchById body.
     */
    @POST("users/search_by_id")
    Single<SearchUserByIdResponse> searchUserById(@Body UserSearchById search);

    /**
     * Spends one conversation coin. The balance is first topped up to `coins` once `period`
     * milliseconds have passed since the last top-up; no coin is spent at or below `minimum`.
     */
    @FormUrlEncoded
    @POST("coins/consume")
    Single<CoinsResponse> consumeCoin(@Field("coins") int coins,
                                      @Field("minimum") int minimum,
                                      @Field("period") long period);

    /**
     * The converter serializes the ChatCreation body.
     */
    @POST("chats")
    Single<CreateChatResponse> createChat(@Body ChatCreation chat);

    /**
     * Sends a ChatCreation body to the premium talk path, and only a status comes back.
     */
    @POST("chats/talk")
    Single<TalkWithChatResponse> talkPremiumWithChat(@Body ChatCreation chat);
}
