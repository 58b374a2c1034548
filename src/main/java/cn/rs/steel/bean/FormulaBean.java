/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for these formula
 * fields.
 */
package cn.rs.steel.bean;

import java.util.List;

import lombok.Data;

@Data
public class FormulaBean {
    //公式ID
    private Long id;
    //公式名称
    private String name;
    //公式
    private String formula;
    //参数
    private List<String> paramList;
}
