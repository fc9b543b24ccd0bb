/*
 * Declares the backend calls as Retrofit methods. Each returns an RxJava Observable, and
 * Retrofit's call adapter sends the HTTP request only when that Observable is subscribed. Most
 * calls POST a Map built by the caller as the body, which the registered converter serialises, and
 * decode the reply into NetRequestResult wrapping a model type. A few calls use GET with query or
 * path values instead, commUploadImage sends a multipart form, and downloadPicFromNet takes a full
 * URL and returns the raw body. The reward callback path is the interface's only state.
 */
package com.garsaria.prl_app.services;

import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.prl_app.adapter.home.InfoTypeList;
import com.garsaria.prl_app.modes.home.Allprovince;
import com.garsaria.prl_app.modes.home.BannerAdvertByCity;
import com.garsaria.prl_app.modes.home.ConfirmTransmit;
import com.garsaria.prl_app.modes.home.DrawMoney;
import com.garsaria.prl_app.modes.home.Favourite;
import com.garsaria.prl_app.modes.home.GetAdvList;
import com.garsaria.prl_app.modes.home.Hihihui;
import com.garsaria.prl_app.modes.home.InfoDetailById;
import com.garsaria.prl_app.modes.home.MainHomeData;
import com.garsaria.prl_app.modes.home.ReceivePubi;
import com.garsaria.prl_app.modes.launch.AppVersionEntity;
import com.garsaria.prl_app.modes.login.ImgCodeEntity;
import com.garsaria.prl_app.modes.login.LoginEntity;
import com.garsaria.prl_app.modes.login.MsgEntity;
import com.garsaria.prl_app.modes.main.Dictionaries;
import com.garsaria.prl_app.modes.main.HomeModule;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.modes.main.SuccessData;
import com.garsaria.prl_app.modes.mine.FansAndIncome;
import com.garsaria.prl_app.modes.mine.Goreceive;
import com.garsaria.prl_app.modes.mine.Jctl;
import com.garsaria.prl_app.modes.mine.MyItemData;
import com.garsaria.prl_app.modes.mine.MyPublishList;
import com.garsaria.prl_app.modes.mine.SurplusAmount;
import com.garsaria.prl_app.modes.release.CalculateCost;
import com.garsaria.prl_app.modes.release.ContinuePay;
import com.garsaria.prl_app.modes.release.Redpacket;
import com.garsaria.prl_app.modes.upload.CommUploadImage;
import com.garsaria.prl_app.modes.upload.UploadFile1;
import com.garsaria.prl_app.modes.yiqiqutui.FastPropagateDetailById;
import com.garsaria.prl_app.modes.yiqiqutui.FastPropagates;
import com.garsaria.prl_app.modes.yiqiqutui.Howtorecomm;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit endpoint contract for the app backend. Every path starts with "/", so Retrofit resolves
 * it against the host of the base URL and drops any path the base URL carries.
 */
public interface ServiceApi {

    /**
     * Annotation values must be compile-time constants, so reqRewardEvent can reference this path
     * only because it is a static final literal. Editing it changes where reward callbacks are
     * posted.
     */
    public final static String POST_REWARD_EVENT_URL = "/prl/api/extend/person/incentiveVideoCallback";

    /**
     * 获取登录图形验证码
     * @param params 拼接json参数，eg：{"key":"value"}
     * @return
     */
    @POST("/prl/api/extend/oauth2/getCaptcha")
    public Observable<NetRequestResult<ImgCodeEntity>> getImgCode(@Body Map<String, Object> params);


    /**
     * 下载网络文件
     * @return ResponseBody
     */
    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String path);

    /**
     * 获取验证码
     *
     * @param params
     * @return
     */
    @POST("/prl/api/extend/oauth2/getSmscode")
    public Observable<NetRequestResult<MsgEntity>> getMsgCode(@Body Map<String, Object> params);

    /**
     * 按路径获取字典
     */
    @POST("/{path}")
    public Observable<NetRequestResult<Dictionaries>> getDictionaries(@Path("path")String path);

    /**
     * 获取字典
     */
    @POST("/prl/api/extend/common/dictionaries")
    public Observable<NetRequestResult<Dictionaries>> getDictionaries(@Body Map<String, Object> params);

    /**
     * 普通传送
     * @return
     */
    @POST("/prl/api/extend/person/confirmTransmit")
    public Observable<NetRequestResult<ConfirmTransmit>> confirmTransmit(@Body Map<String,Object> params);

    @POST("/{url}")
    public Observable<NetRequestResult<List<Hihihui>>> gethaihaihui(@Path("url")String url, @Body Map<String, Object> params);

    /**
     * homeToSign also decodes into Favourite, so changing that model affects both calls.
     */
    @POST("/prl/api/extend/person/favourite")
    public Observable<NetRequestResult<Favourite>> personFavourite(@Body Map<String, Object> params);

    /**
     * The raw NetRequestResult type gives callers no compile-time type for the payload; only the
     * wrapper's own fields are typed.
     */
    @POST("/prl/api/extend/person/myPublish/unGeneralPublish")
    public Observable<NetRequestResult> unGeneralPublish(@Body Map<String, Object> params);

    /**
     * 提现
     * @param params
     * @return
     */
    @POST("/prl/api/extend/person/drawMoney")
    public Observable<NetRequestResult<DrawMoney>> drawMoney(@Body Map<String, Object> params);

    /**
     * The request body is whatever keys the caller puts in the Map; nothing here checks or fills
     * in keys.
     */
    @POST("/prl/api/extend/home/getMainHomeData")
    public Observable<NetRequestResult<MainHomeData>> getMainHomeData(@Body Map<String, Object> params);

    /**
     * Pairs with receivePubi, which refreshes the counts shown on the detail this call loads.
     */
    @POST("/prl/api/extend/home/getInfoDetailById")
    public Observable<NetRequestResult<InfoDetailById>> getInfoDetailById(@Body Map<String, Object> params);

    /**
     * This call, getFastPropagateDetailById and receiveFastPropagate all sit under the person path
     * and share the fast-propagate feature.
     */
    @POST("/prl/api/extend/person/getFastPropagates")
    public Observable<NetRequestResult<FastPropagates>> getFastPropagates(@Body Map<String, Object> params);


    /**
     * Returns a single Howtorecomm object rather than a list.
     */
    @POST("/prl/api/extend/person/howtorecomm")
    public Observable<NetRequestResult<Howtorecomm>> howtorecomm(@Body Map<String, Object> params);

    /**
     * The publish-style calls (sendFastAdInfo, sendRedpacket, save, saveInfo) all decode into
     * Redpacket, so that model must cover every one of their replies.
     */
    @POST("/prl/api/extend/fastpublicity/sendFastAdInfo")
    public Observable<NetRequestResult<Redpacket>> sendFastAdInfo(@Body Map<String, Object> params);


    /**
     * getMyFansAndIncome1 posts to a different path but decodes into the same FansAndIncome model,
     * so fields from both replies have to fit it.
     */
    @POST("/prl/api/extend/person/getMyFansAndIncome")
    public Observable<NetRequestResult<FansAndIncome>> getMyFansAndIncome(@Body Map<String, Object> params);

    /**
     * 个人中心接口
     */
    @POST("/prl/api/extend/person/getPersonalCenter")
    public Observable<NetRequestResult<FansAndIncome>> getMyFansAndIncome1(@Body Map<String, Object> params);

    /**
     * wxPay under the wx/pay path returns the same ContinuePay model; the two differ only in
     * endpoint.
     */
    @POST("/prl/api/extend/redpacket/continuePay")
    public Observable<NetRequestResult<ContinuePay>> continuePay(@Body Map<String,Object> params);


    /**
     * Reuses Favourite as its result model instead of a sign-specific type.
     */
    @POST("/prl/api/extend/home/toSign")
    public Observable<NetRequestResult<Favourite>> homeToSign(@Body Map<String,Object> params);


    /**
     * Fixed-path version of gethaihaihui with the same List<Hihihui> result.
     */
    @POST("/prl/api/extend/hihihui/getHihihui")
    public Observable<NetRequestResult<List<Hihihui>>> getHihihui(@Body Map<String,Object> params);


    /**
     * login, authlogin and authlogin2 all produce LoginEntity, so they can share the code that
     * handles the login result.
     */
    @POST("/prl/api/extend/oauth2/login")
    public Observable<NetRequestResult<LoginEntity>> login(@Body Map<String, Object> params);



    /**
     * Raw result type; callers can read only the wrapper's status fields.
     */
    @POST("/prl/api/extend/oauth2/logout")
    public Observable<NetRequestResult> logout(@Body Map<String, Object> params);


    /**
     * Raw result type, so a successful registration carries no typed payload.
     */
    @POST("/prl/api/extend/oauth2/register")
    public Observable<NetRequestResult> register(@Body Map<String, Object> params);

    /**
     * 获取省-市
     * @return
     */
    @GET("/prl/api/extend/pcctv/getProvincesWithCities")
    public Observable<NetRequestResult<List<ProvincesWithCities>>> getProvincesWithCities();


    /**
     * 查询最新版本
     * @return
     */
    @GET("/prl/api/dic/getAppVersionInfo?androidOrIos=android")
    public Observable<NetRequestResult<AppVersionEntity>> getAppVersion(@Query("version") String version, @Query("appStoreCode") String token);


    @GET("/prl/api/dic/getHomeModules?")
    public Observable<NetRequestResult<List<HomeModule>>> getHomeModules(@Query("cityCode") String cityCode);


    /**
     * The element type InfoTypeList comes from the adapter package, not the modes packages used by
     * the other results.
     */
    @POST("/prl/api/extend/home/getInfoTypeList")
    public Observable<NetRequestResult<List<InfoTypeList>>> getInfoTypeList(@Body Map<String, Object> params);


    /**
     * The parameter is named cityCode but fills the parentPcctvCode segment. It is URL-encoded,
     * and the result uses the same ProvincesWithCities model as getProvincesWithCities.
     */
    @GET("/prl/api/extend/pcctv/getChildrenPcctv/{parentPcctvCode}")
    public Observable<NetRequestResult<List<ProvincesWithCities>>> getChildrenPcctv(@Path("parentPcctvCode")String cityCode);


    /**
     * Returns a single GetAdvList object, not a list.
     */
    @POST("/prl/api/extend/home/getAdvList")
    public Observable<NetRequestResult<GetAdvList>> getAdvList(@Body Map<String, Object> params);


    /**
     * 公共上传接口
     * @param file
     * @return
     */
    @Multipart
    @POST("/prl/api/extend/picture/commUploadImage")
    Observable<NetRequestResult<CommUploadImage>> commUploadImage(
            @Part("childTypeCode") String childTypeCode,
            @Part("token") String token,
            @Part("typeCode") int typeCode,
            @Part("resourceCode") int resourceCode,
            @Part MultipartBody.Part file
    );

    /**
     * 上传订单图片 (imgfile: base64 of the image)
     */
    @POST("/prl/api/extend/picture/uploadOrderImage")
    Observable<NetRequestResult> uploadOrderImage(@Body Map<String, Object> params);

    /**
     * 删除订单已上传的图片
     */
    @POST("/prl/api/extend/picture/delOrderImage")
    Observable<NetRequestResult> delOrderImage(@Query("orderId") String orderId, @Body UploadFile1 uploadFile);


    /**
     * logicType is fixed in the annotation, so callers cannot change it; the method takes no
     * arguments.
     */
    @GET("/prl/api/pcctv/getAllProvince?&logicType=agent_apply")
    public Observable<NetRequestResult<List<Allprovince>>> getAllprovince();


    /**
     * Banner publishing; bannerCalculateCost gives the price for the same kind of request.
     */
    @POST("/prl/api/extend/publicity/banner/save")
    Observable<NetRequestResult<Redpacket>> save(@Body Map<String, Object> params);


    /**
     * The cities of a province, in the same region model as getChildrenPcctv.
     */
    @GET("/prl/api/pcctv/getCityByProvinceCode?")
    public Observable<NetRequestResult<List<ProvincesWithCities>>> getCityByProvinceCode(@Query("openId") String openId,@Query("provinceCode")String provinceCode);


    /**
     * Each publish kind has its own price endpoint (redpacket, info, banner, fastpublicity), and
     * all of them decode into CalculateCost.
     */
    @POST("/prl/api/extend/redpacket/calculateCost")
    Observable<NetRequestResult<CalculateCost>> redpacketCalculateCost(@Body Map<String, Object> params);


    /**
     * Posts the redpacket whose price redpacketCalculateCost returns.
     */
    @POST("/prl/api/extend/redpacket/sendRedpacket")
    Observable<NetRequestResult<Redpacket>> sendRedpacket(@Body Map<String, Object> params);


    /**
     * The method name differs from the path it posts to, getBannerList. Any city filter has to be
     * sent in the params map.
     */
    @POST("/prl/api/extend/home/getBannerList")
    public Observable<NetRequestResult<List<BannerAdvertByCity>>> getBannerAdvertByCityCode(@Body Map<String, Object> params);

    /**
     * 获取底部导航卡
     * @param sourceCode
     * @param appStoreCode
     * @param sourceVersion
     * @param token
     * @return
     */
    @GET("/prl/api/dic/getBottomMenus")
    Observable<NetRequestResult<List<SuccessData>>> getBottomMenus(@Query("sourceCode") String sourceCode, @Query("appStoreCode") String appStoreCode, @Query("sourceVersion") String sourceVersion, @Query("token") String token);


    /**
     * 获取发广告的计算价格
     * @param params
     * @return CalculateCost
     */
    @POST("/prl/api/extend/info/calculateCost")
    Observable<NetRequestResult<CalculateCost>> calculateCost(@Body Map<String, Object> params);

    /**
     * 发布信息
     */
    @POST("/prl/api/extend/info/saveInfo")
    Observable<NetRequestResult<Redpacket>> saveInfo(@Body Map<String, Object> params);

    /**
     * 刷新文章详情的几个数字
     * @param params
     * @return
     */
    @POST("/prl/api/extend/home/receivePubi")
    Observable<NetRequestResult<ReceivePubi>> receivePubi(@Body Map<String, Object> params);


    /**
     * banner 计算金额
     *
     * @return CalculateCost
     */
    @POST("/prl/api/extend/publicity/banner/calculateCost")
    Observable<NetRequestResult<CalculateCost>> bannerCalculateCost(@Body Map<String, Object> params);



    /**
     * 快速广告 计算金额
     *
     * @return CalculateCost
     */
    @POST("/prl/api/extend/fastpublicity/calculateCost")
    Observable<NetRequestResult<CalculateCost>> fastpublicityCalculateCost(@Body Map<String, Object> params);

    /**
     * 微信支付
     *
     * @return ContinuePay
     */
    @POST("/prl/api/extend/wx/pay/continuePay")
    Observable<NetRequestResult<ContinuePay>> wxPay(@Body Map<String, Object> params);


    /***********  assets start **************/

    @POST("/prl/api/extend/person/mytuilinkUnreceived")
    public Observable<NetRequestResult<MyItemData>> mytuilinkUnreceived(@Body Map<String, Object> params);


    /**
     * Shares MyItemData with mytuilinkUnreceived, so one model covers both the received and
     * unreceived lists.
     */
    @POST("/prl/api/extend/person/mytuilinkReceived")
    public Observable<NetRequestResult<MyItemData>> mytuilinkReceived(@Body Map<String, Object> params);

    /**
     * Returns a single SurplusAmount object.
     */
    @POST("/prl/api/extend/person/mySurplusAmount")
    public Observable<NetRequestResult<SurplusAmount>> mySurplusAmount(@Body Map<String, Object> params);


    /**
     * Result is decoded into Goreceive.
     */
    @POST("/prl/api/extend/person/mytuilinkGoreceive")
    public Observable<NetRequestResult<Goreceive>> mytuilinkGoreceive(@Body Map<String, Object> params);



    /**
     * Result is decoded into Jctl.
     */
    @POST("/prl/api/extend/person/verifyLinkUrl")
    public Observable<NetRequestResult<Jctl>> verifyLinkUrl(@Body Map<String, Object> params);


    /**
     * Raw result type; callers can rely only on the wrapper's status fields.
     */
    @POST("/prl/api/extend/person/receiveFastPropagate")
    public Observable<NetRequestResult> receiveFastPropagate(@Body Map<String, Object> params);


    /***********  assets end **************/

    @POST("/prl/api/extend/person/myPublish/list")
    public Observable<NetRequestResult<MyPublishList>> getMyPublishList(@Body Map<String, Object> params);


    /**
     * Detail counterpart of getFastPropagates.
     */
    @POST("/prl/api/extend/person/getFastPropagateDetailById")
    public Observable<NetRequestResult<FastPropagateDetailById>> getFastPropagateDetailById(@Body Map<String, Object> params);



    /**
     * Same List<Hihihui> result as getHihihui and gethaihaihui, so changes to that model affect
     * all three.
     */
    @POST("/prl/api/extend/person/getPlaywinrp")
    public Observable<NetRequestResult<List<Hihihui>>> getPlaywinrp(@Body Map<String, Object> params);

    /**
     * The method is named forgetPwd but posts to the resetPassword path.
     */
    @POST("/prl/api/extend/oauth2/resetPassword")
    public Observable<NetRequestResult> forgetPwd(@Body Map<String, Object> params);


    /**
     * authlogin posts under extend/auth, while authlogin2 posts under extend/oauth2. Callers pick
     * the endpoint by choosing the method.
     */
    @POST("/prl/api/extend/auth/authlogin")
    public Observable<NetRequestResult<LoginEntity>> authlogin(@Body Map<String, Object> params);

    /**
     * Same LoginEntity result as login.
     */
    @POST("/prl/api/extend/oauth2/authlogin")
    public Observable<NetRequestResult<LoginEntity>> authlogin2(@Body Map<String, Object> params);


    /**
     * Posts to the common android info path and expects a String payload.
     */
    @POST("/prl/api/extend/common/android/info")
    public Observable<NetRequestResult<String>> error(@Body Map<String, Object> params);



    /**
     * Unlike the other paths, this one starts with /o2o rather than /prl; the leading slash still
     * resolves it against the same host.
     */
    @POST("/o2o/lrh/authController/validateVerifyCode")
    public Observable<NetRequestResult> checkMsgCode(@Body Map<String, Object> params);

    /**
     * 投诉
     *
     * @return
     */
    @POST("/prl/api/extend/common/complain")
    public Observable<NetRequestResult<String>> complain(@Body Map<String, Object> params);

    /**
     * 激励视频回调
     *
     * @param params
     * @return
     */
    @POST(POST_REWARD_EVENT_URL)
    Observable<NetRequestResult<Object>> reqRewardEvent(@Body Map<String, Object> params);
}
