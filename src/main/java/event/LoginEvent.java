package event;

/**
 * 登录状态变化 (登录、退出、用户信息刷新)
 */
public final class LoginEvent {
}
