// Stand-in for the JPush client's JCommonService: the service apps subclass to host the push connection;
// there is no push connection here, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
