/** Stand-in for ARouter's IProvider: a service that ARouter.navigation(Class) finds through the providers table. */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    /** Called once, when the service is first looked up. */
    void init(Context context);
}
