package com.welranor.segmentcontrol;

public final class R {
    public static final class attr {
        /**  0：horizon,1：vertical 
         <p>必须为整数 </p>
         */
        public static final int direction=0x7f0300c9;
        /**  单位dp
         <p>格式为浮点数</p>
         */
        public static final int gaps=0x7f030103;
        /**  单位dp
         <p>格式为浮点数</p>
         */
        public static final int horizonGap=0x7f030113;
        /**  
         <p>格式为浮点数</p>
         */
        public static final int scCornerRadius=0x7f030237;
        /**  
         <p>格式为字符串</p>
         */
        public static final int scTexts=0x7f030238;
        /**  单位dp
         <p>格式为浮点数</p>
         */
        public static final int sci_corner_radius=0x7f030239;
        /**  去掉被选中颜色后的颜色
         <p>格式为颜色</p>
         */
        public static final int sci_default_color=0x7f03023a;
        /**  去掉被选中颜色后的颜色
         <p>格式为颜色</p>
         */
        public static final int sci_default_text_color=0x7f03023b;
        /**  单位dp
         <p>格式为浮点数</p>
         */
        public static final int sci_gaps=0x7f03023c;
        /**  外边框渐变色1
         <p>格式为颜色</p>
         */
        public static final int sci_gradual_color1=0x7f03023d;
        /**  外边框渐变色2
         <p>格式为颜色</p>
         */
        public static final int sci_gradual_color2=0x7f03023e;
        /**  外边框渐变色3
         <p>格式为颜色</p>
         */
        public static final int sci_gradual_color3=0x7f03023f;
        /**  单位dp
         <p>格式为浮点数</p>
         */
        public static final int sci_horizon_gap=0x7f030240;
        /**  选中颜色后的颜色
         <p>格式为颜色</p>
         */
        public static final int sci_select_text_color=0x7f030241;
        /**  每个按钮的文字,用","分开即可
         <p>格式为字符串</p>
         */
        public static final int sci_texts=0x7f030242;
        /**  单位dp
         <p>格式为浮点数</p>
         */
        public static final int sci_vertical_gap=0x7f030243;
        /**  被选中时的背景颜色列表，数组顺序和sci_textstring里面的一值。<br>
         <p>格式为颜色</p>
         */
        public static final int selectedBackgroundColors=0x7f03024d;
        /**  默认选中哪个
         <p>必须为整数 </p>
         */
        public static final int selectedIndex=0x7f03024e;
        /**  被选中时字体颜色列表，数组顺序和sci_textstring里面的一值。<br>
         <p>格式为颜色</p>
         */
        public static final int selectedTextColors=0x7f03024f;
        /**  单位dp
         <p>格式为浮点数</p>
         */
        public static final int verticalGap=0x7f0302df;
    }
    public static final class id {
        public static final int horizon=0x7f0800f6;
        public static final int vertical=0x7f080527;
    }
    public static final class styleable {
        public static final int[] SegmentControl={
            0x01010095, 0x7f0300c9, 0x7f030103, 0x7f030113,
            0x7f030237, 0x7f030238, 0x7f03024d, 0x7f03024e,
            0x7f03024f, 0x7f0302df
        };
        /**  表示 direction 属性在 SegmentControl 属性值数组中的索引为1。
         <p>该属性的值为整数 </p>
         */
        public static final int SegmentControl_direction=1;
        /**  表示 gaps 属性在 SegmentControl 属性值数组中的索引为2。
         <p>该属性的值为浮点数 </p>
         */
        public static final int SegmentControl_gaps=2;
        /**  表示 horizonGap 属性在 SegmentControl 属性值数组中的索引为3。
         <p>该属性的值为浮点数 </p>
         */
        public static final int SegmentControl_horizonGap=3;
        /**  表示 scCornerRadius 属性在 SegmentControl 属性值数组中的索引为4。
         <p>该属性的值为浮点数 </p>
         */
        public static final int SegmentControl_scCornerRadius=4;
        /**  表示 scTexts 属性在 SegmentControl 属性值数组中的索引为5。
         <p>该属性的值为字符串 </p>
         */
        public static final int SegmentControl_scTexts=5;
        /**  表示 selectedBackgroundColors 属性在 SegmentControl 属性值数组中的索引为6。
         <p>该属性的值为颜色 </p>
         */
        public static final int SegmentControl_selectedBackgroundColors=6;
        /**  表示 selectedIndex 属性在 SegmentControl 属性值数组中的索引为7。
         <p>该属性的值为整数 </p>
         */
        public static final int SegmentControl_selectedIndex=7;
        /**  表示 selectedTextColors 属性在 SegmentControl 属性值数组中的索引为8。
         <p>该属性的值为颜色 </p>
         */
        public static final int SegmentControl_selectedTextColors=8;
        /**  表示 verticalGap 属性在 SegmentControl 属性值数组中的索引为9。
         <p>该属性的值为浮点数 </p>
         */
        public static final int SegmentControl_verticalGap=9;
        /**  表示 android:textSize 属性在 SegmentControl 属性值数组中的索引为0。
         <p>该属性的值为尺寸 </p>
         */
        public static final int SegmentControl_android_textSize=0;
        /**  表示 sci_corner_radius 属性在 SegmentControlInterior 属性值数组中的索引为1。
         <p>该属性的值为浮点数 </p>
         */
        public static final int SegmentControlInterior_sci_corner_radius=1;
        /**  表示 sci_default_color 属性在 SegmentControlInterior 属性值数组中的索引为2。
         <p>该属性的值为颜色 </p>
         */
        public static final int SegmentControlInterior_sci_default_color=2;
        /**  表示 sci_default_text_color 属性在 SegmentControlInterior 属性值数组中的索引为3。
         <p>该属性的值为颜色 </p>
         */
        public static final int SegmentControlInterior_sci_default_text_color=3;
        /**  表示 sci_gaps 属性在 SegmentControlInterior 属性值数组中的索引为4。
         <p>该属性的值为浮点数 </p>
         */
        public static final int SegmentControlInterior_sci_gaps=4;
        /**  表示 sci_gradual_color1 属性在 SegmentControlInterior 属性值数组中的索引为5。
         <p>该属性的值为颜色 </p>
         */
        public static final int SegmentControlInterior_sci_gradual_color1=5;
        /**  表示 sci_gradual_color2 属性在 SegmentControlInterior 属性值数组中的索引为6。
         <p>该属性的值为颜色 </p>
         */
        public static final int SegmentControlInterior_sci_gradual_color2=6;
        /**  表示 sci_gradual_color3 属性在 SegmentControlInterior 属性值数组中的索引为7。
         <p>该属性的值为颜色 </p>
         */
        public static final int SegmentControlInterior_sci_gradual_color3=7;
        /**  表示 sci_horizon_gap 属性在 SegmentControlInterior 属性值数组中的索引为8。
         <p>该属性的值为浮点数 </p>
         */
        public static final int SegmentControlInterior_sci_horizon_gap=8;
        /**  表示 sci_select_text_color 属性在 SegmentControlInterior 属性值数组中的索引为9。
         <p>该属性的值为颜色 </p>
         */
        public static final int SegmentControlInterior_sci_select_text_color=9;
        /**  表示 sci_texts 属性在 SegmentControlInterior 属性值数组中的索引为10。
         <p>该属性的值为字符串 </p>
         */
        public static final int SegmentControlInterior_sci_texts=10;
        /**  表示 sci_vertical_gap 属性在 SegmentControlInterior 属性值数组中的索引为11。
         <p>该属性的值为浮点数 </p>
         */
        public static final int SegmentControlInterior_sci_vertical_gap=11;
        /**  表示 android:textSize 属性在 SegmentControlInterior 属性值数组中的索引为0。
         <p>该属性的值为尺寸 </p>
         */
        public static final int SegmentControlInterior_android_textSize=0;
        public static final int[] SegmentControlInterior={
            0x01010095, 0x7f030239, 0x7f03023a, 0x7f03023b,
            0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f,
            0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243
        };
    }
}
