/*
 * Copies the order id, file type and already-uploaded list from the launching Intent onto the
 * activity's @Autowired fields; the activity calls ARouter.inject before it reads them. The list
 * extra is read as a Serializable and cast to ArrayList<String>.
 */
package com.garsaria.prl_app.view.uplode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class UploadingImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadingImageActivity substitute = (UploadingImageActivity)target;
    substitute.mAlreadyUploadData = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("mAlreadyUploadData");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.mFileType = substitute.getIntent().getStringExtra("mFileType");
  }
}
