package cn.rs.steel.bean;

import lombok.Data;

/**
 * Prices are kept as strings. type is boxed and may be null.
 */
@Data
public class GoodsBean {
    //商品ID
    private String id;
    //商品名称
    private String name;
    //商品类型
    private Integer type;
    //商品价格
    private String price;
    //原价
    private String originalPrice;

}
