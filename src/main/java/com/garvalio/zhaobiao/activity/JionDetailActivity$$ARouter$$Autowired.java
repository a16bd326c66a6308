/*
 * Sets the activity's type and id fields from the launching intent's string extras of the same
 * names when ARouter injects it, before initData reads either field.
 */
package com.garvalio.zhaobiao.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JionDetailActivity substitute = (JionDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
