// Stand-in for the config center: where the config center logs (Publess.enableLog).
package com.example.configcenter;

public interface Logger {
    void i(String message);

    void e(Throwable error);
}
