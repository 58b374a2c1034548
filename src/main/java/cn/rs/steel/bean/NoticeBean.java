/*
 * Holds an id, content text and an Integer enable flag that may be null, with accessors generated
 * by Lombok.
 */
package cn.rs.steel.bean;

import lombok.Data;

@Data
public class NoticeBean {
    //公告ID
    private String id;
    //公告内容
    private String noticeContent;
    //是否开启
    private Integer isEnable;
}
