/*
 * Defines a fixed set of menu entries. Each constant carries a display name, an icon resource id,
 * a type code and a second int named itemcunon, all set by the constructor. The int constants
 * below name the values used in the last two slots, so code reading getType or getItemcunon can
 * compare against them instead of raw numbers.
 */
package com.garsaria.prl_app.modes.mine;

import com.garsaria.prl_app.R;

public enum MinMenuEunm {

    /**
     * 佣金相关
     */
    MINE_MENU_EUNM_DBYM("顶部布局",0,301,6),
    MINE_MENU_EUNM_ZFXS("总粉丝数",0,101,2),
    MINE_MENU_EUNM_WSFZ("我的粉钻",0,101,2),
    MINE_MENU_EUNM_WDPB("我的仆币",0,101,2),
    MINE_MENU_EUNM_JRSY("今日收益",0,101,3),
    MINE_MENU_EUNM_ZRSY("昨日收益",0,101,3),
    MINE_MENU_EUNM_QBYE("钱包余额",0,101,3),
    MINE_MENU_EUNM_LJSY("累计收益",0,101,3),

    /**
     * 需要跳转的界面
     */
    MINE_MENU_EUNM_WWYHB("玩玩赢红包", R.mipmap.icon_wwyhb,201,2),
    MINE_MENU_EUNM_LRWZQ("领任务赚钱", R.mipmap.icon_lrwzq,201,2),
    MINE_MENU_EUNM_ZML("招募令", R.mipmap.icom_zml,201,2),
    MINE_MENU_EUNM_YQHB("已抢红包", R.mipmap.icon_wdqb,201,2),
    MINE_MENU_EUNM_ZXZX("在线质询", R.mipmap.icon_zxzx,201,2),
    MINE_MENU_EUNM_SQHHR("申请合伙人", R.mipmap.icon_sqhhr,201,2),
    MINE_MENU_EUNM_WDFS("我的粉丝", R.mipmap.icon_wdfs,201,2),
    MINE_MENU_EUNM_CJWD("常见问答", R.mipmap.icon_cjwt,201,2),
    MINE_MENU_EUNM_TGEWM("推广二维码", R.mipmap.icon_tgewm,201,2),
    MINE_MENU_EUNM_WDFB("我的发布", R.mipmap.icon_wdfb,201,2),
    MINE_MENU_EUNM_JRDZF("今日贷转发", R.mipmap.icon_jrdzf,201,2);

    /**
     * ITEM的左边图片标识
     */
    public static final int  MINMENUEUNM_STATUS_0 = 100;//显示左边图标，且布局为2
    public static final int  MINMENUEUNM_STATUS_1 = 101;//显示左边图标，且布局为2（相对于状态0做了调整）
    public static final int  MINMENUEUNM_STATUS_2 = 201;//显示左边图标，且布局为2
    public static final int  MINMENUEUNM_STATUS_3 = 301;//顶部布局的type

    public static final int  MINMENUEUNM_STATUS_4 = 401;//白条

    /**
     * These match the itemcunon values: for example MINE_MENU_EUNM_JRSY passes 3, which is
     * MINMENUEUNM_TYPE_2, and MINE_MENU_EUNM_DBYM passes 6, which is MINMENUEUNM_TYPE_1.
     */
    public static final int  MINMENUEUNM_TYPE_1=6;   //ItemView type显示
    public static final int  MINMENUEUNM_TYPE_2=3;   //ItemView type显示
    public static final int  MINMENUEUNM_TYPE_3=2;   //ItemView type显示

    private String Name;//名称
    private int icon;//图标
    private int  type;//显示的样式
    private int itemcunon;

    public int getItemcunon() {
        return itemcunon;
    }

    /**
     * Each enum constant is a single shared instance, so this setter, like the other setters here,
     * changes the value for every user of that constant for the rest of the process.
     */
    public void setItemcunon(int itemcunon) {
        this.itemcunon = itemcunon;
    }

    /**
     * Arguments come in the order name, icon, type, itemcunon, matching each constant above; enum
     * constructors are implicitly private.
     */
    MinMenuEunm(String name, int icon, int type,int itemcunon) {
        Name = name;
        this.icon = icon;
        this.type = type;
        this.itemcunon = itemcunon;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
