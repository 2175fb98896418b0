package com.valterix.config;

import com.valterix.model.wifi.BasicInfoEntity;
import com.valterix.model.wifi.TokenEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every method here sends the same GET to /do/api. The operation is chosen only by the "action"
 * query value the caller passes, never by the method name. Calling setWifiInfo with a get action
 * therefore performs a get. Only getToken and getBasicInfo have typed results. All other calls
 * return Call<Object>, so callers receive whatever the converter builds and must inspect or cast
 * it themselves. Adding an endpoint here only adds a name; the action string still has to be
 * supplied at each call site.
 */
public interface ATL3500 {
    // HTTP connection token obtained
    @GET("/do/api")
    Call<TokenEntity> getToken(@Query("action") String action);
    // Set the working mode
    @GET("/do/api")
    Call<Object> setWorkingMode(@Query("action") String action);
    // Get the orientation
    @GET("/do/api")
    Call<Object> getOrientation(@Query("action") String action);
    // Obtain information about the current device
    @GET("/do/api")
    Call<BasicInfoEntity> getBasicInfo(@Query("action") String action);
    // Get the configuration parameters of Wi-Fi
    @GET("/do/api")
    Call<Object> getWifiInfo(@Query("action") String action);
    // Set the Wi-Fi configuration parameters
    @GET("/do/api")
    Call<Object> setWifiInfo(@Query("action") String action);
    // Get the ETH configuration parameters
    @GET("/do/api")
    Call<Object> getEthInfo(@Query("action") String action);
    // Set the ETH configuration parameters
    @GET("/do/api")
    Call<Object> setEthInfo(@Query("action") String action);
    // Get the central point meter parameter
    @GET("/do/api")
    Call<Object> getSpotMeterInfo(@Query("action") String action);
    // Set the central point meter parameter
    @GET("/do/api")
    Call<Object> setSpotMeterInfo(@Query("action") String action);
    // Get the settings
    @GET("/do/api")
    Call<Object> getSettings(@Query("action") String action);
    // Set the settings
    @GET("/do/api")
    Call<Object> setSettings(@Query("action") String action);
    // Get the imaging parameters
    @GET("/do/api")
    Call<Object> getImagingParams(@Query("action") String action);
    // Set the imaging parameters
    @GET("/do/api")
    Call<Object> setImagingParams(@Query("action") String action);
    // get the capture parameters
    @GET("/do/api")
    Call<Object> getCaptureParams(@Query("action") String action);
    // set the capture parameters
    @GET("/do/api")
    Call<Object> setCaptureParams(@Query("action") String action);
    // Get the video parameters
    @GET("/do/api")
    Call<Object> getRecordParams(@Query("action") String action);
    // Set the video parameters
    @GET("/do/api")
    Call<Object> setRecordParams(@Query("action") String action);
    // Get the time-lapse parameters
    @GET("/do/api")
    Call<Object> getLapseParams(@Query("action") String action);
    // Set the time-lapse parameters
    @GET("/do/api")
    Call<Object> setLapseParams(@Query("action") String action);
    // Get the Stitching parameter
    @GET("/do/api")
    Call<Object> getStmParams(@Query("action") String action);
    // Set the Stitching parameter
    @GET("/do/api")
    Call<Object> setStmParams(@Query("action") String action);
    // Obtain the reason for the last aborted task
    @GET("/do/api")
    Call<Object> getLastAbortTaskReason(@Query("action") String action);
    // Get the current operating status of the device
    @GET("/do/api")
    Call<Object> getWorkingStatus(@Query("action") String action);
    // restart
    @GET("/do/api")
    Call<Object> reboot(@Query("action") String action);
    // restore factory settings
    @GET("/do/api")
    Call<Object> factoryReset(@Query("action") String action);
    // Get the TF info
    @GET("/do/api")
    Call<Object> getTfInfo(@Query("action") String action);
}
