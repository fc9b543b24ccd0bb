/** Stand-in for the Vlion ad interface SDK's native-ad status listener; the evvitra adapters only take it as a parameter. */
package show.vion.cn.vlion_ad_inter.vlionnative;

public interface NativeAdStatusChangeListener {
}
