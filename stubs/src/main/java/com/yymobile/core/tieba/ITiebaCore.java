// Stand-in for the app's cores: ITiebaCore, uploads a local file to the app's file store for a web page.
package com.yymobile.core.tieba;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface ITiebaCore {
    void upLoadToBS2(String bucketName, String localFileName, String remoteFileName, String postToken, String getToken, String putToken, String fileType, String fileId, IApiModule.IJSCallback callback);
}
