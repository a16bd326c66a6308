package com.garvalio.zhaobiao.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills MsgDetailPtActivity's routed field msgId from the launching Intent.
 */
public class MsgDetailPtActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgDetailPtActivity substitute = (MsgDetailPtActivity)target;
    substitute.msgId = substitute.getIntent().getStringExtra("msgId");
  }
}
