/** Stand-in for the Vlion ad interface SDK's app-awaken listener; the evvitra adapters only take it as a parameter. */
package show.vion.cn.vlion_ad_inter.appawaken;

public interface AppAwakenViewListener {
}
