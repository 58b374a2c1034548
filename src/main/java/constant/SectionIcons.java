package constant;

import cn.rs.steel.R;

/**
 * 首页各分区的图标, 与分区标题数组一一对应
 */
public final class SectionIcons {
    /** 螺纹钢, 线材, 钢筋 */
    public static final int[] SECTION1_ICONS = {R.drawable.pic_round, R.drawable.pic_round, R.drawable.pic_round};
    /** 方型 … 梯型 */
    public static final int[] SECTION2_ICONS = {R.drawable.pic_square, R.drawable.pic_rectangle, R.drawable.pic_round,
            R.drawable.pic_hexagon, R.drawable.pic_octagon, R.drawable.pic_equal_angle, R.drawable.pic_unequal_angle,
            R.drawable.pic_equal_angle_arc, R.drawable.pic_unequal_angle_arc, R.drawable.pic_l_section, R.drawable.pic_h_beam,
            R.drawable.pic_h_beam_arc, R.drawable.pic_i_beam, R.drawable.pic_channel, R.drawable.pic_channel_arc,
            R.drawable.pic_c_section, R.drawable.pic_t_section, R.drawable.pic_t_section_arc, R.drawable.pic_triangle,
            R.drawable.pic_trapezoid};
    /** 方管 … 梯型管 */
    public static final int[] SECTION3_ICONS = {R.drawable.pic_square_tube, R.drawable.pic_rect_tube, R.drawable.pic_round_tube,
            R.drawable.pic_hexagon_tube, R.drawable.pic_hexagon_round_tube, R.drawable.pic_octagon_round_tube,
            R.drawable.pic_oval_tube, R.drawable.pic_right_trapezoid_tube, R.drawable.pic_flat_oval_tube,
            R.drawable.pic_triangle_tube, R.drawable.pic_trapezoid_tube};
    /** 板型 … 网 */
    public static final int[] SECTION4_ICONS = {R.drawable.pic_plate, R.drawable.pic_plate, R.drawable.pic_plate,
            R.drawable.pic_plate, R.drawable.pic_plate, R.drawable.pic_plate, R.drawable.pic_plate, R.drawable.pic_plate};
    /** 球型 … 弯头 */
    public static final int[] SECTION5_ICONS = {R.drawable.pic_sphere_hollow, R.drawable.pic_box, R.drawable.pic_cross_equal,
            R.drawable.pic_z_section, R.drawable.pic_cone, R.drawable.pic_elbow};
}
