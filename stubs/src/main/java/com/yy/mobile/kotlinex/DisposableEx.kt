// Stand-in for the app's SDK: `composite + disposable` adds, `composite - disposable` removes and disposes.
package com.yy.mobile.kotlinex

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plus(disposable: Disposable): CompositeDisposable {
    add(disposable)
    return this
}

operator fun CompositeDisposable.minus(disposable: Disposable): CompositeDisposable {
    remove(disposable)
    return this
}
