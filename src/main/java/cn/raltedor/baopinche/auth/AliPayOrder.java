/*
 * Turns a PayOrderModel into the order string for the Alipay mobile.securitypay.pay service. The
 * constructor writes static fields, so every instance shares them and the most recently
 * constructed order is the one getOrderInfo reads. getOrderInfo then joins those fields as
 * key="value" pairs separated by &.
 */
package cn.raltedor.baopinche.auth;

import android.util.Log;

import cn.raltedor.baopinche.modul.PayOrderModel;

import core.util.DateFormatter;

import java.io.Serializable;
import java.math.BigDecimal;

public class AliPayOrder implements Serializable{
	
	/**
	 * Static, not per instance: each construction replaces the values for all instances.
	 */
	public static String partner;
	public static String seller_id;
	public static String out_trade_no;
	public static String subject;
	public static String body;
	public static String total_fee;
	public static String notify_url;
	public static String service;
	public static String payment_type;
	public static String _input_charset;
	public static String it_b_pay;
	public static String return_url;
	

    public AliPayOrder(PayOrderModel orderinfo) {
    	AliPayOrder.partner = "YOUR_ALIPAY_PARTNER_ID";
		AliPayOrder.seller_id = "seller@shop.example";
	    AliPayOrder.out_trade_no = orderinfo.getOrderId();
	    AliPayOrder.subject = "包拼车支付";
		AliPayOrder.body = "包拼车的支付";
	    // The amount is rounded half-up to two places and printed with Double.toString, e.g.
	    // 12.346 becomes 12.35 and gives "12.35", while a whole amount of 20 gives "20.0".
	    AliPayOrder.total_fee =  Double.toString(DateFormatter.roundDecimal(orderinfo.getAmount(), 2, BigDecimal.ROUND_HALF_UP));
	    AliPayOrder.notify_url = "http://shop.example/alipay/appNotify.action";
	    AliPayOrder.service = "mobile.securitypay.pay";
		AliPayOrder.payment_type = "1";
		AliPayOrder._input_charset = "utf-8";
		AliPayOrder.it_b_pay = "30m";
		AliPayOrder.return_url = "m.alipay.com";
	    
	}

    /**
     * Fields come out in a fixed order; return_url is not included, and _input_charset and
     * it_b_pay are written as literals instead of being read from their fields.
     */
    public String getOrderInfo() {

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + partner + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + seller_id + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + total_fee + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=" + "\"" + service + "\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=" + "\"" + payment_type + "\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        Log.d("Alipay_orderInfo", orderInfo);
        return orderInfo;
    }
}
