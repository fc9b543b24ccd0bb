/** Stand-in for the Vlion ad interface SDK's draw (vertical video feed) listener; the evvitra adapters only take it as a parameter. */
package show.vion.cn.vlion_ad_inter.draw;

public interface DrawViewListener {
}
