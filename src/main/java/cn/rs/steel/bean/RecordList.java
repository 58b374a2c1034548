/*
 * Wraps a list of records in one object, made by Lombok builder or constructor.
 */
package cn.rs.steel.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@AllArgsConstructor
@Builder
@Data
@ToString
public class RecordList {
    private List<RecordBean> list;
}
