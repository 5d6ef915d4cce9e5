package tw.pelrolio.android.service;

import cn.jpush.android.service.JCommonService;

//JCommonService being a service class, it must be declared in manifest file.
public class UserPushService extends JCommonService{}
