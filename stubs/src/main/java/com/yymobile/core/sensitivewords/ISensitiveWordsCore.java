// Stand-in for the app's cores: ISensitiveWordsCore, the list of words the app filters, loaded from the server.
package com.yymobile.core.sensitivewords;

public interface ISensitiveWordsCore {

}
