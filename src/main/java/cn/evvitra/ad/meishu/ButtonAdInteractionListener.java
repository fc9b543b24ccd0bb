/*
 * Whenever the SDK reports a click on the bound ad, sends the data bean's click tracking together
 * with the touches held by the owning ButtonAdClickListener's recorder.
 */
package cn.evvitra.ad.meishu;

import cn.evvitra.ad.adapter.base.TrackingReporter;

import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;

class ButtonAdInteractionListener implements RecylcerAdInteractionListener {


    final ButtonAdClickListener clickListener;


    ButtonAdInteractionListener(ButtonAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClicked() {
        TrackingReporter.report(clickListener.recorder, clickListener.adapter.dataBean.getClk_tracking());//点击
    }


}
