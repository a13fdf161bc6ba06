/*
 * Stand-in for github.nisrulz.easydeviceinfo.base.b, a class the Application calls that the served
 * easydeviceinfo-base library does not hold. Plain: a() does nothing.
 */
package github.nisrulz.easydeviceinfo.base;

import android.content.Context;

public class b {

    public b(Context context) {
    }

    public void a() {
    }
}
