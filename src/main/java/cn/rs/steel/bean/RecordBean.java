/*
 * Holds one saved calculation record: type codes, input parameters, quantity and price text, unit
 * labels, material, results and save time. Lombok generates accessors, equals/hashCode, toString,
 * a builder and an all-args constructor, but no no-arg constructor.
 */
package cn.rs.steel.bean;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@AllArgsConstructor
@Builder
@Data
@ToString
public class RecordBean {
    private String recordName; // 计算记录名称
    private int type;
    private int detailType;
    private int calculateType;
    private String title;
    private int checkItem;
    private String selectItem;
    private List<String> params;
    private List<ResultBean> resultList;
    /**
     * Length, weight, count and price are kept as strings, not numbers.
     */
    private String length;
    private String weight;
    private String count;
    private String unitPrice;
    private String sectionUnit;
    private String inputLengthUnit;
    private String inputWeightUnit;
    private String currencyUnit;
    private String outputLengthUnit;
    private String outputWeightUnit;
    private MaterialBean materialBean;
    private Date saveTime;
    private Double area;
    private Double volume;
}
