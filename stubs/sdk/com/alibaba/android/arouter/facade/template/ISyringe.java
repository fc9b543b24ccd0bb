/** Stand-in for ARouter's ISyringe: what the generated *$$ARouter$$Autowired classes implement. */
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    /** Fills target's @Autowired fields, e.g. from its Intent extras. */
    void inject(Object target);
}
