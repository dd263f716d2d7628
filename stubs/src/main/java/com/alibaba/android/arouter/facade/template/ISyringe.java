// Stand-in for the ARouter fork: fills a target's @Autowired fields (the generated X$$ARouter$$Autowired).
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
