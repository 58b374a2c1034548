package cn.rs.steel.bean;

import lombok.Data;

@Data
public class PersonBean {
    //用户手机号
    private String phone;
    //用户名称
    private String name;
    //是否vip
    private int isVip;
    //vip到期时间
    private String vipExpirationTime;
    //头像地址
    private String headPortraitPath;
    //时间戳
    private String timestamp;
    //随机数
    private String nonceStr;
    //盐值
    private String salt;
}
