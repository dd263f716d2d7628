/*
 * Fills the activity's routed fields from its launch intent extras. Each extra is read by its key,
 * with the field's current value as the default, so a missing extra leaves the field's initializer
 * in place. The serialization service is looked up from ARouter on every call.
 */
package com.yy.mobile.ui.profile.anchor.personalpage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPersonPageActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        NewPersonPageActivity substitute = (NewPersonPageActivity)target;
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // Using the field itself as the default means an absent "extra_tab_id" keeps mTabId at 0.
        // The same pattern holds for each primitive extra below.
        substitute.mTabId = substitute.getIntent().getIntExtra("extra_tab_id", substitute.mTabId);

        substitute.mUid = substitute.getIntent().getLongExtra("extra_anchor_uid", substitute.mUid);

        substitute.likeAid = substitute.getIntent().getLongExtra("likeAid", substitute.likeAid);

        substitute.isAnchor = substitute.getIntent().getBooleanExtra("isanchor", substitute.isAnchor);

        substitute.isDummy = substitute.getIntent().getBooleanExtra("isDummy", substitute.isDummy);

        substitute.supportRightSlideBack = substitute.getIntent().getBooleanExtra("support_right_slide_back", substitute.supportRightSlideBack);

        // getStringExtra takes no default and gives null when the key is absent.
        String source = substitute.getIntent().getStringExtra("extra_person_source");
        // The null check keeps the field's "" initializer when no source was passed.
        if (null != source) {
            substitute.source = source;
        }

        substitute.facevalueLiving = substitute.getIntent().getIntExtra("extra_face_value_live_card_living", substitute.facevalueLiving);

        // getLongExtra returns a primitive long, which is boxed here into the Long field type.
        Long faceValueSid = substitute.getIntent().getLongExtra("extra_face_value_live_card_sid", substitute.faceValueSid);
        if (null != faceValueSid) {
            substitute.faceValueSid = faceValueSid;
        }

        substitute.faceValueSsid = substitute.getIntent().getLongExtra("extra_face_value_live_card_ssid", substitute.faceValueSsid);
    }
}
