package com.elriren.a1986.binary.mvvm.model.entity.pay;

/**
 * The server's reply to a WeChat order; the app hands it to the view unread.
 */
public class WXPayBean {
}
