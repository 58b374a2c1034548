/*
 * One computed value with its type code, label and unit; Lombok generates accessors and a builder.
 */
package cn.rs.steel.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@AllArgsConstructor
@Builder
@Data
@ToString
public class ResultBean {
    private int type;
    private String label;
    private double result;
    private String unit;
}
