/*
 * Fills CommissionActivity's bean field from the launching intent's serializable extra named bean,
 * cast to UserInfoDataM; ARouter runs it when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.garvalio.zhaobiao.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.zhaobiao.bean.UserInfoDataM;

public class CommissionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommissionActivity substitute = (CommissionActivity)target;
    // A missing extra leaves bean null, and an extra of another type throws ClassCastException.
    substitute.bean = (UserInfoDataM) substitute.getIntent().getSerializableExtra("bean");
  }
}
