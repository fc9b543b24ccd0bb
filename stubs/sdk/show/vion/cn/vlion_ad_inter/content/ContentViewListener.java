/** Stand-in for the Vlion ad interface SDK's content-ad listener; the evvitra adapters only take it as a parameter. */
package show.vion.cn.vlion_ad_inter.content;

public interface ContentViewListener {
}
