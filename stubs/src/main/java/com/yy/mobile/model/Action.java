// Stand-in for the app's SDK: a store action; R is the type a processor answers it with.
package com.yy.mobile.model;

public interface Action<R> {
}
