// Stand-in for the app's cores: DbAuth, hands out the app's database cores (registered through Darts).
package com.yymobile.core.db;

import com.yymobile.core.CoreFactory;

public class DbAuth {
    public static <T> T getDb(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }
}
