// Stand-in for the app's cores: the sensitive-words core: no list is loaded without the server.
package com.yymobile.core.sensitivewords;

public class SensitiveWordsCoreImpl implements ISensitiveWordsCore {
}
