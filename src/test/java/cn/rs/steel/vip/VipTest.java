/*
 * Tests buying membership from OpenVipActivity against StubServer: the login requirement, the
 * Alipay path and the WeChat path. On the Alipay path the imported PayTask's static resultStatus
 * decides whether a purchase reads as cancelled or paid, and a finally block resets it to "6001".
 * On the WeChat path the result is delivered by calling WXEntryActivity.onResp directly.
 */
package cn.rs.steel.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.PersonManager;
import cn.rs.steel.AppTestCase;
import cn.rs.steel.R;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.wxapi.WXEntryActivity;
import server.StubServer;

/** J10.1: buying VIP; the Alipay stand-in answers unpaid unless this test sets it to paid. */
public class VipTest extends AppTestCase {
    @Test
    public void vipPageNeedsALogin_J10_1() {
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.ll_order);
        // Without a logged-in user, the order row shows a toast instead of opening the page.
        assertEquals(RuntimeEnvironment.getApplication().getString(2131820668), toast());
    }

    @Test
    public void alipayPurchaseEndsUnpaidUnlessPaid_J10_1() throws Exception {
        StubServer.User user = loginAs("13700000001", false);
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.ll_order);
        OpenVipActivity a = start(OpenVipActivity.class, nextStarted());
        // Prices load asynchronously; once the year price is awaited, the month price is already
        // set.
        await(() -> "68.00".equals(a.yearPriceTv.getText().toString()));
        assertEquals("9.90", a.monthPriceTv.getText().toString());
        // Year plan and Alipay are selected; with the default resultStatus the purchase ends in
        // the cancelled toast.
        a.yearVipLl.performClick();
        a.zfbLl.performClick();
        a.buyTv.performClick();
        await(() -> "购买取消".equals(toast()));
        // The server order is found by comparing the user object by identity; it records goods id
        // "7", stays unpaid, and the user is not yet a member.
        StubServer.Order order = StubServer.orders.values().stream().filter(o -> o.user == user).findFirst().get();
        assertEquals("7", order.goodsId);
        assertFalse(order.paid);
        assertFalse(PersonManager.isVip());
        // the test pays: the channel records the order, the stand-in answers 9000
        PayTask.resultStatus = "9000";
        try {
            StubServer.markPaid(order.orderNo);
            a.buyTv.performClick();
            await(PersonManager::isVip);
            await(() -> a.vipTimeTv.getText().toString().startsWith("到期时间:"));
        } finally {
            PayTask.resultStatus = "6001";
        }
    }

    @Test
    public void weChatPayResultRefreshesTheMember_J10_1() throws Exception {
        StubServer.User user = loginAs("13700000002", false);
        OpenVipActivity a = start(OpenVipActivity.class);
        a.permanentVipLl.performClick();
        a.wxLl.performClick();
        // Choosing WeChat sets payType to 1.
        assertEquals(1, a.payType);
        a.buyTv.performClick();
        // buyTv leaves a static payCallback on WXEntryActivity. The test waits for it, makes the
        // user permanent on the server and feeds in an errCode 0 response, after which the page
        // refreshes to the permanent-member label.
        await(() -> WXEntryActivity.payCallback != null);
        user.vipPermanent = true;
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        await(() -> "永久会员".equals(a.vipTimeTv.getText().toString()));
        assertTrue(PersonManager.isVip());
    }
}
