/*
 * Fills TenderDetailActivity's tid field from the launching Intent's "tid" string extra when
 * ARouter's inject is called on the activity, after first fetching the SerializationService from
 * ARouter.
 */
package com.garvalio.zhaobiao.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TenderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TenderDetailActivity substitute = (TenderDetailActivity)target;
    substitute.tid = substitute.getIntent().getStringExtra("tid");
  }
}
