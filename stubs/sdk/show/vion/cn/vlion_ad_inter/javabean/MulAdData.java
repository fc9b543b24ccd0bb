/** Stand-in for the Vlion ad interface SDK's mediation config bean: one DataBean per ad source (platform ids and tracking URLs). */
package show.vion.cn.vlion_ad_inter.javabean;

import java.util.List;

public class MulAdData {

    /** One ad source of the waterfall, as the mediation config (JSON, read with Gson) describes it. */
    public static class DataBean {
        private String appid;
        private String appkey;
        private String slotid;
        private List<String> req_tracking;
        private List<String> resp_tracking;
        private List<String> imp_tracking;
        private List<String> clk_tracking;

        public String getAppid() {
            return appid;
        }

        public String getAppkey() {
            return appkey;
        }

        public String getSlotid() {
            return slotid;
        }

        public List<String> getReq_tracking() {
            return req_tracking;
        }

        public List<String> getResp_tracking() {
            return resp_tracking;
        }

        public List<String> getImp_tracking() {
            return imp_tracking;
        }

        public List<String> getClk_tracking() {
            return clk_tracking;
        }
    }
}
