/*
 * Wraps a list of MaterialBean with Lombok accessors, a builder and an all-fields constructor.
 */
package cn.rs.steel.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class MaterialList {
    private List<MaterialBean> list;
}
