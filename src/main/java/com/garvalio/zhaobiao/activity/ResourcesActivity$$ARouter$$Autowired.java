/*
 * Copies the "type" and "id" string extras of a ResourcesActivity's launching intent into its
 * fields when ARouter injection runs on it; a missing extra leaves that field null.
 */
package com.garvalio.zhaobiao.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResourcesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResourcesActivity substitute = (ResourcesActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
