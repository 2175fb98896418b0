/*
 * Declares the app's cloud account endpoints for Retrofit: login, registration and password reset,
 * profile edits, camera binding and unbinding, camera sharing, cloud-drive settings and tokens,
 * notification settings, site messages and error-log upload. Retrofit builds the implementation,
 * and each method only returns a Call that sends nothing until it is executed or enqueued.
 * Form-encoded methods send their @Field arguments as the request body, @Body methods hand an
 * entity to the converter registered on the Retrofit instance, and many status-only replies decode
 * into BaseEntity.
 */
package com.valterix.config;

import com.valterix.entity.AddCameraListEntity;
import com.valterix.entity.BaseEntity;
import com.valterix.entity.CameraListEntity;
import com.valterix.entity.DeleteCameraListEntity;
import com.valterix.entity.DriverEntity;
import com.valterix.entity.LoginEntity;
import com.valterix.entity.MessageDetailEntity;
import com.valterix.entity.MessageListEntity;
import com.valterix.entity.NotificationEditEntity;
import com.valterix.entity.NotificationSettingsEntity;
import com.valterix.entity.ShareCameraListEntity;
import com.valterix.entity.ShareCreateEntity;
import com.valterix.entity.ShareDetailEntity;
import com.valterix.entity.ShareListEntity;
import com.valterix.entity.UpdateCameraListEntity;
import com.valterix.entity.UserEntity;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths that begin with a slash resolve from the host root of the base URL, while
 * editCameraUploadStatus, editDriveSettingSwitch and exitDriveUpload omit it and so resolve
 * relative to the base URL's own path; both forms reach the same address only when that path is
 * the root. shareDetail sends share_id as a query parameter, whereas the other share calls send it
 * as a form field. In uploadLinkErrorLog each text argument becomes a named part, and the unnamed
 * trailing list takes prebuilt MultipartBody.Part entries that already carry their own names and
 * headers.
 */
public interface Api {
    // user login
    @FormUrlEncoded
    @POST("/api/userLogin")
    Call<LoginEntity> userLogin(@Field("email") String email,
                                @Field("password") String password,
                                @Field("channel") String channel,
                                @Field("appVer") String appVer);
    // user register
    @FormUrlEncoded
    @POST("/api/userRegister")
    Call<BaseEntity> userRegister(@Field("email") String email,
                                  @Field("email_code") String emailCode,
                                  @Field("password") String password);
    // Sending Email Verification Codes
    @FormUrlEncoded
    @POST("/api/emailVerify")
    Call<BaseEntity> emailVerify(@Field("active") String active,
                                 @Field("email") String email);
    // Reset password
    @FormUrlEncoded
    @POST("/api/resetPassword")
    Call<BaseEntity> resetPassword(@Field("email") String email,
                                   @Field("email_code") String emailCode,
                                   @Field("password") String password);
    // Logout Account
    @GET("/api/logout")
    Call<BaseEntity> logout();

    // Get user personal information
    @GET("/api/getUserInfo")
    Call<UserEntity> getUserInfo();

    // Edit user personal information
    @FormUrlEncoded
    @POST("/api/editUserInfo")
    Call<BaseEntity> editUserInfo(@Field("nickname") String nickname,
                                  @Field("sex") String sex,
                                  @Field("age_range") String ageRange);

    // Cancel Account
    @FormUrlEncoded
    @POST("/api/cancelAccount")
    Call<BaseEntity> cancelAccount(@Field("email_code") String emailCode);

    // Get the camera list
    @GET("/api/getCameraList")
    Call<CameraListEntity> getCameraList();

    // Bind the list of cameras
    @GET("/api/bindCameraList")
    Call<ShareCameraListEntity> bindCameraList();

    // Add camera
    @POST("/api/addCamera")
    Call<BaseEntity> addCamera(@Body AddCameraListEntity data);

    // Update camera list
    @POST("/api/updateCamera")
    Call<BaseEntity> updateCamera(@Body UpdateCameraListEntity data);

    // Delete the camera list
    @POST("/api/deleteCamera")
    Call<BaseEntity> deleteCamera(@Body DeleteCameraListEntity data);

    // Camera Creation Share
    @FormUrlEncoded
    @POST("/api/createdShare")
    Call<ShareCreateEntity> createdShare(@Field("name") String name);

    // Camera Modify Share Name
    @FormUrlEncoded
    @POST("/api/editShare")
    Call<BaseEntity> editShare(@Field("share_id") int shareId,
                               @Field("name") String name);

    // Delete Camera Share
    @FormUrlEncoded
    @POST("/api/deleteShare")
    Call<BaseEntity> deleteShare(@Field("share_id") int shareId);

    // camera share invite users
    @FormUrlEncoded
    @POST("/api/addShareUser")
    Call<BaseEntity> addShareUser(@Field("share_id") int shareId,
                                  @Field("user_name") String userName);

    // Camera Deletion User
    @FormUrlEncoded
    @POST("/api/deleteShareUser")
    Call<BaseEntity> deleteShareUser(@Field("share_id") int shareId,
                                     @Field("users_id") String usersId);

    // Update the list of cameras to be shared
    @FormUrlEncoded
    @POST("/api/updateShareCamera")
    Call<BaseEntity> updateShareCamera(@Field("share_id") int shareId,
                                       @Field("camera_ids") String cameraIds);

    // Share List
    @GET("/api/shareList")
    Call<ShareListEntity> shareList();

    // Shared Invitation Confirmation
    @FormUrlEncoded
    @POST("/api/shareInviteConfirm")
    Call<BaseEntity> shareInviteConfirm(@Field("share_id") int shareId);

    // Camera Share Details
    @GET("/api/shareDetail")
    Call<ShareDetailEntity> shareDetail(@Query("share_id") int shareId);

    // Unbind the camera
    @FormUrlEncoded
    @POST("/api/unbindCamera")
    Call<BaseEntity> unbindCamera(@Field("sn") String sn,
                                  @Field("key") String key,
                                  @Field("unbind_time") String unbindTime);
    // Edit the camera upload status
    @FormUrlEncoded
    @POST("api/editCameraUploadStatus")
    Call<BaseEntity> editCameraUploadStatus(@Field("camera_sn") String cameraSn,
                                            @Field("status") int status);
    // Get the drive setting
    @GET("/api/getDriveSetting")
    Call<DriverEntity> getDriveSetting();

    // Setting the driver switch
    @FormUrlEncoded
    @POST("api/editDriveSettingSwitch")
    Call<BaseEntity> editDriveSettingSwitch(@Field("auto_deleted") int autoDeleted,
                                            @Field("surplus_shortage_notify") int surplusShortageNotify);
    // Exit driver file synchronization
    @POST("api/exitDriveUpload")
    Call<BaseEntity> exitDriveUpload();

    // Baidu Save AccessToken
    @FormUrlEncoded
    @POST("/api/baiduSaveAccessToken")
    Call<BaseEntity> baiduSaveAccessToken(@Field("code") String code);

    // Google Save AccessToken
    @FormUrlEncoded
    @POST("/api/googleSaveAccessToken")
    Call<BaseEntity> googleSaveAccessToken(@Field("code") String code);

    // Get Notification Settings
    @GET("/api/getNotifySetting")
    Call<NotificationSettingsEntity> getNotifySetting();

    // Editing Notification Settings
    @POST("/api/editNotifySetting")
    Call<BaseEntity> editNotifySetting(@Body NotificationEditEntity data);

    // Get a list of messages
    @GET("/api/getSiteMsg")
    Call<MessageListEntity> getSiteMsg();

    // Get message details
    @GET("/api/getSiteMsgDetail")
    Call<MessageDetailEntity> getSiteMsgDetail(@Query("msg_id") String msgId);

    // Read the message
    @FormUrlEncoded
    @POST("/api/readMsg")
    Call<BaseEntity> readMsg(@Field("msg_id") String msgId,
                             @Field("action") String action);

    // Upload link error log
    @Multipart
    @POST("/api/uploadLinkErrorLog")
    Call<BaseEntity> uploadLinkErrorLog(@Part("mode") String mode,
                                        @Part("os_ver") String osVer,
                                        @Part("app_ver") String appVer,
                                        @Part("users_id") String usersId,
                                        @Part("error_info") String errorInfo,
                                        @Part("error_time") String errorTime,
                                        @Part("error_log_file_name") String errorLogFileName,
                                        @Part("connect_sn") String connectSn,
                                        @Part("connect_type") String connectType,
                                        @Part List<MultipartBody.Part> data);
}
