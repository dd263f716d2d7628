// Stand-in for the app's cores: the file store core without the store: no upload is made, so the page gets no answer.
package com.yymobile.core.tieba;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class TiebaCoreImpl implements ITiebaCore {
    @Override
    public void upLoadToBS2(String bucketName, String localFileName, String remoteFileName, String postToken, String getToken, String putToken, String fileType, String fileId, IApiModule.IJSCallback callback) {
    }
}
