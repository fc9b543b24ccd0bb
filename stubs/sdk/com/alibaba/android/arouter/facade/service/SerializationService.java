/** Stand-in for ARouter's SerializationService: the service generated injectors use for object extras (the app registers none). */
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Declares no methods, unlike ARouter's interface, which has object2Json and parseObject.
 */
public interface SerializationService extends IProvider {
}
