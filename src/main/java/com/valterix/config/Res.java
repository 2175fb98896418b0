package com.valterix.config;

import com.valterix.entity.ExploreEntity;
import com.valterix.entity.FirmwareListEntity;
import com.valterix.entity.GlobalSettingsEntity;
import com.valterix.entity.UpdateListEntity;
import com.valterix.entity.WebAssetListEntity;

import retrofit2.Call;
import retrofit2.http.GET;

// Get the resource api
public interface Res {
    // Explore Issue List
    @GET("/api/explore")
    Call<ExploreEntity> explore();
    // firmware
    @GET("/api/firmware")
    Call<FirmwareListEntity> firmware();
    // Latest Android App
    @GET("/api/latestAndroidApp")
    Call<UpdateListEntity> latestAndroidApp();
    // WebUI resources
    @GET("/api/WebUIAsset")
    Call<WebAssetListEntity> webUIAsset();
    // Global Service Settings
    @GET("/api/globalServiceSettings")
    Call<GlobalSettingsEntity> globalServiceSettings();
}
