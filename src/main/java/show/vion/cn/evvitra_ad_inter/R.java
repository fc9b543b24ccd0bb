package show.vion.cn.evvitra_ad_inter;

public final class R {
  public static final class string {
    public static final int app_name = 0x7f0f002e;
  }
}
