/*
 * Declares one Retrofit POST endpoint that sends a map as the request body and emits the server's
 * NetRequestResult through an Observable.
 */
package com.zx.lib_location;

import com.garsaria.lib_http.base.NetRequestResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LServiceApi {

    @POST("/prl/api/extend/common/findMissFriend")
    Observable<NetRequestResult> findMissFriend(@Body Map<String, Object> map);
}
