// Stand-in for the config center: turns an entry's properties (name -> value) into its config object.
package com.example.configcenter;

import java.util.Map;

public interface DataParser<T> {
    T parse(Map<String, String> properties);
}
