/*
 * Name and density pair; Lombok adds accessors, a builder and an all-fields constructor.
 */
package cn.rs.steel.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor

public class MaterialBean {
    private String name;
    private Double density;
}
