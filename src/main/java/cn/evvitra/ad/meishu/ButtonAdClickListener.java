/*
 * Click handler for the feed ad's button. Each click passes the ad data, the feed layout and the
 * shared click-view list to the SDK's bindAdToView, with a ButtonAdInteractionListener that later
 * reads this object's recorder and adapter to send click tracking.
 */
package cn.evvitra.ad.meishu;

import android.view.View;
import android.widget.LinearLayout;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;

import java.util.List;

import cn.evvitra.ad.moudle.natives.TouchRecorder;

class ButtonAdClickListener implements View.OnClickListener {
    final RecyclerAdData adData;
    final LinearLayout layout;
    final List views;
    final TouchRecorder recorder;
    final MeishuAdapter adapter;

    ButtonAdClickListener(MeishuAdapter adapter, RecyclerAdData data, LinearLayout layout, List views, TouchRecorder recorder) {
        this.adapter = adapter;
        this.adData = data;
        this.layout = layout;
        this.views = views;
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {

        adData.bindAdToView(adapter.activity, layout, views, new ButtonAdInteractionListener(this));
    }
}
