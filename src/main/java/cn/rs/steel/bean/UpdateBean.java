/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these five fields.
 */
package cn.rs.steel.bean;

import lombok.Data;

@Data
public class UpdateBean {
    private String updateTime;
    private String id;
    private Integer versionNum;
    private String version;
    private String updateContent;
}
