package com.elriren.a1986.app.constant;

/**
 * @描述：全局状态标记
 */
public class FlagConfig {

    /**
     * Whether the network was available at the last connectivity change (NetStatusReceiver).
     */
    public static boolean networkAvailable;
}
