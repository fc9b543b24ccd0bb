/*
 * Declares two GET calls to WeChat's open platform OAuth endpoints, decoding replies directly into
 * models without NetRequestResult.
 */
package com.garsaria.prl_app.services;

import com.garsaria.prl_app.modes.wx.AccessToken;
import com.garsaria.prl_app.modes.wx.SnsUserinfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 微信开发平台端接口
 */
public interface WXServiceApi {

    /**
     * Exchanges an authorisation code for an access token; appid, secret, code and grant_type all
     * go in the query string.
     */
    @GET("/sns/oauth2/access_token/")
    Observable<AccessToken> getAccessToken(  @Query("appid")  String appid,
                                        @Query("secret")  String secret,
                                        @Query("code")  String code,
                                        @Query("grant_type")  String grant_type);



    /**
     * Needs access_token and openid, so it follows getAccessToken.
     */
    @GET("/sns/userinfo/")
    Observable<SnsUserinfo> getSnsUserinfo(@Query("access_token")  String access_token, @Query("openid") String openid, @Query("lang")  String lang);

}
