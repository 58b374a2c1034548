/*
 * result holds either a boxed Integer or a String, so readers must check its type.
 */
package event;

/**
 * 微信支付结果: 0 成功, 2 用户取消, 或错误描述
 */
public final class PayEvent {
    public final Object result;

    public PayEvent(int code) {
        this.result = code;
    }

    public PayEvent(String message) {
        this.result = message;
    }
}
