/*
 * Fills MsgDetailActivity's msgId and type from its launch intent when ARouter.inject is called.
 * msgId is null if that extra is absent; type falls back to its current field value, which is
 * false on a fresh activity.
 */
package com.garvalio.zhaobiao.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MsgDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgDetailActivity substitute = (MsgDetailActivity)target;
    substitute.msgId = substitute.getIntent().getStringExtra("msgId");
    substitute.type = substitute.getIntent().getBooleanExtra("type", substitute.type);
  }
}
