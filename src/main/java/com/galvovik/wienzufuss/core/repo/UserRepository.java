package com.galvovik.wienzufuss.core.repo;

import auth.FirebaseUser;
import auth.GoogleCredential;

import com.galvovik.wienzufuss.core.model.user.User;
import com.galvovik.wienzufuss.core.model.user.UserAddressPostRequest;
import com.galvovik.wienzufuss.core.model.user.UserDailyTargetPostRequest;
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest;
import com.galvovik.wienzufuss.core.model.user.UserImagePostRequest;

import history.RedeemHistoryItem;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import result.EmptyResult;

public interface UserRepository {
    boolean isPremium();

    int getUserId();

    void setUserId(int userId);

    boolean isLoggedIn();

    void clearUser();

    Object changePassword(String password, Continuation<? super Result<EmptyResult>> continuation);

    Object deleteAccount(Continuation<? super Result<EmptyResult>> continuation);

    Object fetchPreferences(Continuation<? super Result<? extends FirebaseUser>> continuation);

    Object sendFeedback(int rating, String message, Continuation<? super Result<EmptyResult>> continuation);

    Object updateSettings(boolean enabled, Continuation<? super Result<? extends FirebaseUser>> continuation);

    void setNotificationsEnabled(boolean enabled);

    Object updateCredentials(String first, String second, Continuation<? super Result<User>> continuation);

    Object updateAddress(UserAddressPostRequest request, Continuation<? super Result<User>> continuation);

    Object updateProfile(GoogleCredential credential, Continuation<? super Result<User>> continuation);

    Object updateImage(UserImagePostRequest request, Continuation<? super Result<User>> continuation);

    Object updateAvatar(RedeemHistoryItem item, Continuation<? super Result<User>> continuation);

    Object updateContact(String first, String second, Continuation<? super Result<? extends FirebaseUser>> continuation);

    Object updateUserData(UserDataPostRequest request, Continuation<? super Result<User>> continuation);

    Object fetchUser(Continuation<? super Result<User>> continuation);

    Object fetchSession(Continuation<? super Result<Boolean>> continuation);

    Object updateDailyTarget(UserDailyTargetPostRequest request, Continuation<? super Result<User>> continuation);

    Object logout(Continuation<? super Result<EmptyResult>> continuation);
}
