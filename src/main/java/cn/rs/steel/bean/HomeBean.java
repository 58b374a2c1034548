/*
 * Holds a title, an int src and an int type, with accessors generated by Lombok.
 */
package cn.rs.steel.bean;

import lombok.Data;

@Data
public class HomeBean {
    //标题
    private String title;
    //图标
    private int src;
    //类型
    private int type;
}
