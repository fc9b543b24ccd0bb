/*
 * Sends the four kinds of promotion publish requests, fetches the child regions of an
 * administrative code, and quotes publish costs, reporting each outcome to the attached view. Each
 * call goes through RetrofitUtils.toSubscribe with a callback that first returns if detachView has
 * cleared the view. It then hides the loading indicator and either hands the success data to the
 * view or shows the server's failure message or the transport error text. The four send methods
 * read their request body from view.setParameter(), so a view must be attached and its form filled
 * before any of them is called.
 */
package com.garsaria.prl_app.presenter.release;

import com.garsaria.lib_common.base.BasePresenter;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.interfaces.release.IReleaseRedEnvelopeFragment;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.garsaria.prl_app.modes.release.CalculateCost;
import com.garsaria.prl_app.modes.release.Redpacket;
import com.garsaria.prl_app.services.ServiceApi;

import java.util.List;
import java.util.Map;

public class PReleaseRedEnvelopeFragment implements BasePresenter<IReleaseRedEnvelopeFragment> {

    /**
     * Set by attachView and cleared by detachView; the callbacks test it for null because a
     * response can arrive after the screen has detached.
     */
    private IReleaseRedEnvelopeFragment view;

    @Override
    public void attachView(IReleaseRedEnvelopeFragment view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 红包广告-发送
     */

    public void sendRedpacket() {
        // Shown before the request is made; both callback paths hide it again as long as the view
        // is still attached.
        view.showLoading();
        // The form values are read from the view at call time, and the success data goes to
        // refreshUi, the same handler the other three send methods use.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).sendRedpacket(view.setParameter()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<Redpacket>>() {
            @Override
            public void onSuccessful(NetRequestResult<Redpacket> redpacketNetRequestResult) {
                if (view == null) return;
                view.hideLoading();
                // isSuccess separates a request the server rejected, whose message becomes a
                // toast, from a usable Redpacket result.
                if (redpacketNetRequestResult.isSuccess()) {
                    view.refreshUi(redpacketNetRequestResult.getResult().getSuccessData());
                } else {
                    view.showToastMessage(redpacketNetRequestResult.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String errorMessage) {
                if (view == null) return;
                view.hideLoading();
                view.showToastMessage(errorMessage);

            }
        });
    }
    /**
     * 获取平台推广发布的省市信息
     * @param code 上级行政区划代码
     * @param type 调用类型，原样回传给界面
     */
    public void getChildrenPcctv(String code,int type){
        // The type argument is never sent to the server; it is captured by the callback and handed
        // back with the list, so the view can tell which of its calls a given list answers.
        view.showLoading();
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).getChildrenPcctv(code), new RetrofitUtils.OnHttpCallBack<NetRequestResult<List<ProvincesWithCities>>>() {
            @Override
            public void onSuccessful(NetRequestResult<List<ProvincesWithCities>> result) {
                if (view == null) return;
                view.hideLoading();
                if (result.isSuccess()){
                    // The list of child regions goes to the view unchanged, together with the
                    // caller's type.
                    view.getChildrenPcctv(result.getResult().getSuccessData(),type);
                }else {
                    view.showToastMessage(result.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String errorMessage) {
                if (view == null) return;
                view.hideLoading();
                view.showToastMessage(errorMessage);
            }
        });
    }
    /**
     * 快速推广-发送
     */

    public void sendFastAdInfo() {
        view.showLoading();
        // Same flow as sendRedpacket against the fast-promotion endpoint; the result is still read
        // as Redpacket and shown through refreshUi.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).sendFastAdInfo(view.setParameter()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<Redpacket>>() {
            @Override
            public void onSuccessful(NetRequestResult<Redpacket> redpacketNetRequestResult) {
                if (view == null) return;
                view.hideLoading();
                if (redpacketNetRequestResult.isSuccess()) {
                    view.refreshUi(redpacketNetRequestResult.getResult().getSuccessData());
                } else {
                    view.showToastMessage(redpacketNetRequestResult.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String errorMessage) {
                if (view == null) return;
                view.hideLoading();
                view.showToastMessage(errorMessage);
            }
        });
    }

    /**
     * 普通推广-发送
     */
    public void saveInfo() {
        view.showLoading();
        // Same flow as sendRedpacket against the normal-promotion endpoint, again with the body
        // taken from view.setParameter().
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).saveInfo(view.setParameter()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<Redpacket>>() {
            @Override
            public void onSuccessful(NetRequestResult<Redpacket> redpacketNetRequestResult) {
                if (view == null) return;
                view.hideLoading();
                if (redpacketNetRequestResult.isSuccess()) {
                    view.refreshUi(redpacketNetRequestResult.getResult().getSuccessData());
                } else {
                    view.showToastMessage(redpacketNetRequestResult.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String errorMessage) {
                if (view == null) return;
                view.hideLoading();
                view.showToastMessage(errorMessage);
            }
        });
    }

    /**
     * 首页banner-发送
     */
    public void save() {
        view.showLoading();
        // Same flow as sendRedpacket against the banner endpoint; all four send methods share
        // refreshUi, so the view cannot tell them apart by the callback.
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(ServiceApi.class).save(view.setParameter()), new RetrofitUtils.OnHttpCallBack<NetRequestResult<Redpacket>>() {
            @Override
            public void onSuccessful(NetRequestResult<Redpacket> redpacketNetRequestResult) {
                if (view == null) return;
                view.hideLoading();
                if (redpacketNetRequestResult.isSuccess()) {
                    view.refreshUi(redpacketNetRequestResult.getResult().getSuccessData());
                } else {
                    view.showToastMessage(redpacketNetRequestResult.getResult().getFailData().getMsg());
                }
            }

            @Override
            public void onFaild(String errorMessage) {
                if (view == null) return;
                view.hideLoading();
                view.showToastMessage(errorMessage);
            }
        });
    }


    /**
     * 单独调用计算发布费用的接口
     * @param type 1：红包推广， 2：快速推广，3：普通推广 , 4:首页banner推广
     * @param parameter 请求参数
     *
     */
    public void calculateCost(int type,Map<String,Object> parameter) {
        // Picks the cost endpoint by testing type in turn; for example, type 3 fails the first two
        // tests and calls calculateCost(parameter). The parameter map is sent as the caller gives
        // it; view.setParameter() is not read here.
        RetrofitUtils.toSubscribe(type == 1 ? RetrofitUtils.serviceApi(ServiceApi.class).redpacketCalculateCost(parameter) :
                type == 2 ? RetrofitUtils.serviceApi(ServiceApi.class).fastpublicityCalculateCost(parameter) :
                        type == 3 ? RetrofitUtils.serviceApi(ServiceApi.class).calculateCost(parameter) :
                                type == 4 ? RetrofitUtils.serviceApi(ServiceApi.class).bannerCalculateCost(parameter) : null,
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<CalculateCost>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<CalculateCost> calculateCostNetRequestResult) {
                        if (view == null) return;
                        // This path never touches the loading indicator, because no showLoading
                        // was issued; the quote is handed to view.calculateCost.
                        if (calculateCostNetRequestResult.isSuccess()) {
                            view.calculateCost(calculateCostNetRequestResult.getResult().getSuccessData());
                        } else {
                            view.showToastMessage(calculateCostNetRequestResult.getResult().getFailData().getMsg());
                        }
                    }

                    @Override
                    public void onFaild(String errorMessage) {
                        if (view == null) return;
                        view.hideLoading();
                        view.showToastMessage(errorMessage);
                    }
                });
    }

}
