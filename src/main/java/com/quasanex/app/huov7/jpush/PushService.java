/*
 * Empty subclass of JPush's JCommonService, adding no behaviour.
 */
package com.quasanex.app.huov7.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService{
}
